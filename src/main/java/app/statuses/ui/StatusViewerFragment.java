/*
 * Full-screen viewer for one status file, opened with the path under "Img" and the type under
 * "Type". A video/mp4 type plays in the VideoView, where the touch listeners and the size-change
 * listener all share one MediaController; image/jpg shows the TouchImageView. The floating menu's
 * buttons share one click listener that reads filePath and mediaType. The lifecycle methods hide
 * the action bar and tabs while the viewer is shown, and restore them together with the
 * force-not-fullscreen flag as it goes away.
 */
package app.statuses.ui;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.adapters.TouchImageView;
import com.pellavo.statussaver.fab.ButtonFloatingAction;
import com.pellavo.statussaver.fab.MenuFloatingAction;

import java.util.ArrayList;
import java.util.List;

public class StatusViewerFragment extends Fragment {

    /**
     * Video position in milliseconds, saved in onPause; zero means onResume neither seeks nor
     * restarts playback.
     */
    int savedPosition;
    private ButtonFloatingAction fabAction1, fabAction2, fabAction3;
    /**
     * Read by FabClickListener to set intent types; the list fragment passes only video/mp4 or
     * image/jpg.
     */
    String mediaType;
    private String mediaUrl;
    private Handler handler = new Handler();

    private MenuFloatingAction menuFab;

    /**
     * Menus to reveal in onViewCreated; that method adds the menu button to this list.
     */
    private List<MenuFloatingAction> fabList = new ArrayList<>();
    private View.OnClickListener fabClickListener = new FabClickListener(this);

    boolean isPrepared;
    MediaController mediaController;
    private TouchImageView imageView;
    VideoView videoView;
    String filePath;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fullscreen with a translucent window format; an earlier viewer's force-not-fullscreen
        // flag is cleared
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        final View parentView = inflater.inflate(R.layout.status__viewer_fragment, container, false);
        // These keys match what StatusListFragment.onItemClicked puts into the bundle.
        if (getArguments() != null) {
            mediaUrl = getArguments().getString("Img");
            mediaType = getArguments().getString("Type");
        }

        imageView = parentView.findViewById(R.id.fimageview);
        videoView = parentView.findViewById(R.id.fvideoview);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().hide();

        mediaController = new MediaController(getContext());
        filePath = mediaUrl;
        // The type picks the branch: video/mp4 plays the video and image/jpg shows the image. Any
        // other string leaves both views as the layout sets them.
        if (mediaType.equals("video/mp4")) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            mediaController.setMediaPlayer(videoView);
            // The controller is attached to the video view only later, from the size-change
            // listener that this prepared listener registers.
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setVideoURI(Uri.parse(filePath));

            FrameLayout frameLayout = parentView.findViewById(R.id.frameclick);
            frameLayout.setOnTouchListener(new ControllerTouchListener(this));
            videoView.setOnTouchListener(new VideoTouchListener(this));
            videoView.start();
        } else if (mediaType.equals("image/jpg")) {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(Uri.parse(filePath));
        }


        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuFab = view.findViewById(R.id.menu_red);
        fabAction1 = view.findViewById(R.id.fab1);
        fabAction2 = view.findViewById(R.id.fab2);
        fabAction3 = view.findViewById(R.id.fab3);

        fabList.add(menuFab);

        // The first reveal comes 400 ms after the view is created, and each further menu 150 ms
        // after the one before. With one menu in the list, only the 400 ms reveal is posted.
        int delay = 400;

        // reveal the menu buttons one after another
        for (MenuFloatingAction fab : fabList) {
            handler.postDelayed(new FabRevealRunnable(this, fab), delay);
            delay += 150;
        }

        fabAction1.setEnabled(true);

        menuFab.setClosedOnTouchOutside(true);
        // The menu is hidden now without animation; the posted reveal shows it again after the
        // delay.
        menuFab.hideButton(false);
    } @Override
    public void onDestroyView() {
        // Undoes what onCreateView and onResume changed: the tabs are shown, fullscreen is forced
        // off, the action bar is shown and the pager is clickable again.
        getActivity().findViewById(R.id.tabs).setVisibility(View.VISIBLE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().show();
        getActivity().findViewById(R.id.vpStatuses).setClickable(true);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are set here because the button fields are found in onViewCreated, which
        // runs before this method.
        fabAction1.setOnClickListener(fabClickListener);
        fabAction2.setOnClickListener(fabClickListener);
        fabAction3.setOnClickListener(fabClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrepared = true;

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }


    @Override
    public void onPause() { //Pause
        super.onPause();

        // Pauses playback and keeps the position so onResume can continue from it.
        if (isPrepared) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tabs are hidden on every resume and shown again in onDestroyView.
        getActivity().findViewById(R.id.tabs).setVisibility(View.GONE);
        // Seeks and restarts only after a pause has stored a nonzero position.
        if (isPrepared && savedPosition != 0) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
        //Resume
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }


    public interface ViewerCallback {
    }
}
