package app.statuses.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.utils.UriCompat;

import java.io.File;

/**
 * Handles the three action buttons of the viewer; every action uses the file that is currently
 * open.
 */
class FabClickListener implements View.OnClickListener {
    final StatusViewerFragment outer;

    FabClickListener(StatusViewerFragment statusViewerFragment) {
        outer = statusViewerFragment;
    }

    @Override
    public void onClick(View view) {
        File file = new File(outer.filePath);
        Intent i = new Intent(Intent.ACTION_SEND);
        // One shareable Uri is built against the first intent and then reused by all three
        // actions.
        Uri shareableUri = UriCompat.getShareableUri(outer.getContext(), file, i);

        switch (view.getId()) {
            // Sends straight to the WhatsApp package; with no matching app installed, starting the
            // activity throws.
            case R.id.fab1:
                i.setType(outer.mediaType.equals("video/mp4") ? outer.mediaType : "image/jpeg");
                i.setPackage("com.whatsapp");
                i.putExtra(Intent.EXTRA_STREAM, shareableUri);
                outer.startActivity(i);
                break;
            case R.id.fab2:
                // Opens a "set as" chooser, such as for wallpaper, with request code 200 and read
                // access granted on the Uri.
                Intent ia = new Intent(Intent.ACTION_ATTACH_DATA);
                ia.setDataAndType(shareableUri, outer.mediaType);
                ia.putExtra("mimeType", outer.mediaType);
                ia.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                outer.startActivityForResult(Intent.createChooser(ia, "Set image as"), 200);
                break;
            case R.id.fab3:
                // Sends through a general chooser with the viewer's type; for an image that is
                // image/jpg, though the WhatsApp button uses image/jpeg.
                Intent iD = new Intent(Intent.ACTION_SEND);
                iD.setType(outer.mediaType);
                iD.putExtra(Intent.EXTRA_STREAM, shareableUri);
                outer.startActivity(Intent.createChooser(iD, "Share image using"));
                break;
        }
    }
}
