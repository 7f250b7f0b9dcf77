/*
 * Handles the viewer's three action buttons by the clicked view's id. Each button reads the
 * fragment's filePath and mediaType and builds an intent around one shareable URI for the file.
 * One button sends the file straight to a fixed app package, one opens a chooser to set the file
 * as something, and one opens a general share chooser.
 */
package app.statuses.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.utils.UriCompat;

import java.io.File;

class FabClickListener implements View.OnClickListener {
    final StatusViewerFragment outer;

    FabClickListener(StatusViewerFragment statusViewerFragment) {
        outer = statusViewerFragment;
    }

    @Override
    public void onClick(View view) {
        File file = new File(outer.filePath);
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        // The URI is built once before the switch and reused by whichever intent the clicked id
        // picks; an id that matches no case does nothing.
        Uri shareableUri = UriCompat.getShareableUri(outer.getContext(), file, whatsappIntent);

        switch (view.getId()) {
            case R.id.fab1:
                // Any type other than video/mp4 is sent as image/jpeg.
                whatsappIntent.setType(outer.mediaType.equals("video/mp4") ? outer.mediaType : "image/jpeg");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, shareableUri);
                outer.startActivity(whatsappIntent);
                break;
            case R.id.fab2:
                Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                setAsIntent.setDataAndType(shareableUri, outer.mediaType);
                setAsIntent.putExtra("mimeType", outer.mediaType);
                setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser is started for a result with request code 200, and read permission
                // on the URI is granted to the receiving app.
                outer.startActivityForResult(Intent.createChooser(setAsIntent, "Set image as"), 200);
                break;
            case R.id.fab3:
                // Sends through a general chooser with the viewer's type; for an image that is
                // image/jpg, though the WhatsApp button uses image/jpeg.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(outer.mediaType);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareableUri);
                outer.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                break;
        }
    }
}
