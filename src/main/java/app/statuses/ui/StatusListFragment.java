/*
 * Base of the status tabs: each subclass picks one list from the shared StatusLoader, and every
 * adapter callback index is looked up in that list. onCreateView shows an empty three-column grid
 * and creates the loader, which calls onLoaded to swap in a StatusAdapter over the chosen list. A
 * tap opens StatusViewerFragment, a long press shares the file, and save copies it into a folder
 * on external storage. A swipe refresh rebuilds the loader after a short delay.
 */
package app.statuses.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.adapters.EmptyStatusAdapter;
import com.pellavo.statussaver.adapters.StatusAdapter;
import com.pellavo.statussaver.utils.StatusLoader;
import com.pellavo.statussaver.utils.UriCompat;

import app.statuses.main.model.StatusFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public abstract class StatusListFragment extends Fragment implements StatusAdapter.StatusActionListener, StatusLoader.LoadListener, StatusViewerFragment.ViewerCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fixed once, when the class loads, as the external storage root plus a StatusSaver folder.
     */
    private static final String SAVE_DIR = Environment.getExternalStorageDirectory() + File.separator + "StatusSaver";

    StatusViewerFragment viewerFragment;

    @Override
    public void onMessage(String message) {

    }

    private RecyclerView statusList;

    /**
     * Package-visible so RefreshTask can replace it; it is null until onCreateView runs, and
     * subclasses read their lists through it.
     */
    StatusLoader statusLoader;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Creates any missing parent folders and the destination file, then copies the source in one
     * channel transfer from position 0 for the source's full size. Both channels are closed in
     * finally, and any IOException reaches the caller.
     */
    private static void copyFile(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();

        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            FileInputStream fin = new FileInputStream(src);
            inChannel = fin.getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {

            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    @Override
    public void onItemLongClicked(int i) {
        Toast.makeText(getActivity(),"Choose app to share",Toast.LENGTH_SHORT).show();
        // Index i is looked up in getStatuses(), the list that onLoaded built the adapter over.
        StatusFile sf = getStatuses().get(i);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Video files are sent as video/mp4 and everything else as image/jpg, along with the file
        // URI and a fixed text line.
        shareIntent.setType(sf.isVideo() ? "video/mp4" : "image/jpg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, UriCompat.getShareableUri(getActivity(), sf.getFile(), shareIntent));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared using WhatsApp Statuses Downloader - https://play.google.com/store/apps/details?id=com.example.statusapp");
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    @Override
    public void onLoaded() {

        try {
            RecyclerView.Adapter statusAdapter = new StatusAdapter(getActivity(), getStatuses(), this);
            statusList.setAdapter(statusAdapter);
            statusAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception while building or attaching the adapter is dropped, and a new loader
            // reporting to this fragment takes the old one's place.
            statusLoader = new StatusLoader(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statuses_fragment, container, false);

        statusList = view.findViewById(R.id.rvStatuses);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        EmptyStatusAdapter statusAdapter = new EmptyStatusAdapter();
        statusList.setAdapter(statusAdapter);
        statusList.setLayoutManager(layoutManager);

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        // The loader is created after statusList is assigned, so a load callback finds the list it
        // sets the adapter on.
        statusLoader = new StatusLoader(getActivity(), this);
        return view;
    }

    @Override
    public void onItemClicked(int i) {
        StatusFile sf = getStatuses().get(i);
        // These two strings are the ones StatusViewerFragment compares to choose between video and
        // image display.
        String filetype = sf.isVideo() ? "video/mp4" : "image/jpg";

        try {
            viewerFragment = new StatusViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Img", sf.getFile().toString());
            bundle.putString("Type", filetype);
            viewerFragment.setArguments(bundle);
            FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.scale_up, R.anim.show_from_bottom);
            transaction.replace(R.id.replacefrage, viewerFragment);
            // Added to the back stack, so Back undoes the replace and the viewer's onDestroyView
            // restores the tabs.
            transaction.addToBackStack("12");
            transaction.commit();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.No_viewer_found, Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().findViewById(R.id.tabs).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveClicked(int i) {
        // Example: a status named a.jpg is copied to StatusSaver/a.jpg, and any older file of that
        // name is deleted first. On success a toast and a media scan broadcast follow; an
        // IOException shows a failure toast instead.
        File saveDir = new File(SAVE_DIR);
        if (!saveDir.exists())
            saveDir.mkdirs();
        StatusFile sf = getStatuses().get(i);
        File savePath = new File(saveDir + File.separator + sf.getFileName());
        if (savePath.exists())
            savePath.delete();
        try {
            copyFile(sf.getFile(), savePath);
            Toast.makeText(getActivity(), R.string.Saved_to_gallery, Toast.LENGTH_SHORT).show();
            // let the media scanner pick up the copied file
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(savePath));
            getActivity().sendBroadcast(scanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.Failed_to_save_to_gallery, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each callback index refers to the list returned here.
     */
    public abstract List<StatusFile> getStatuses();

    protected StatusLoader getStatusLoader() {
        return statusLoader;
    }

    @Override
    public void onRefresh() {
        // RefreshTask runs 500 ms later on a Handler bound to this thread's looper, stopping the
        // spinner and rebuilding the loader.
        new Handler().postDelayed(new RefreshTask(this), 500);
    }
}
