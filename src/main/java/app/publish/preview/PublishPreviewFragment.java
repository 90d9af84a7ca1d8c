/*
 * Plays the video named by the "publish_uri" argument inside a preview frame, between the
 * "publish_start" and "publish_end" times, with PreviewListener replaying the range whenever it
 * ends. The frame is sized 16:9 for landscape video and fills the parent otherwise. Tapping the
 * root view finishes the activity, and onDestroy releases the editor.
 */
package app.publish.preview;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import app.live.BaseFragment;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import app.ui.UiUtils;

public class PublishPreviewFragment extends BaseFragment {
    public FrameLayout previewView;
    public TXVideoEditer videoEditor;
    public TXVideoEditConstants.TXVideoInfo videoInfo;

    public long startTime;
    public long endTime;
    public String publishUri;

    public View.OnClickListener backClickListener = v -> {
        finishActivity();
    };


    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_preview_layout;
    }

    /**
     * Stops playback, clears listeners, then cancels and releases the editor. Nulling it lets the
     * delayed start in onViewCreated skip work after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoEditor != null) {
            videoEditor.stopPlay();
            videoEditor.setThumbnailListener(null);
            videoEditor.setVideoProcessListener(null);
            videoEditor.cancel();
            videoEditor.release();
            videoEditor = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(backClickListener);
        previewView = view.findViewById(ViewIds.publish_preview_view);

        publishUri = getArguments().getString("publish_uri");
        startTime = getArguments().getLong("publish_start");
        endTime = getArguments().getLong("publish_end");

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewView.getLayoutParams();

        videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(publishUri);
        // An end time of 0 means no range was given, so the whole file plays from 0 to its
        // reported duration.
        if (endTime == 0) {
            startTime = 0;
            endTime = (long) videoInfo.duration;
        }

        // Landscape video gets full screen width and a 16:9 height computed with integer division:
        // a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 pixels, placed 225 dp from the
        // top. Portrait or square video fills the parent.
        if (videoInfo.width > videoInfo.height) {
            layoutParams.height = (getScreenWidth(getActivity()) / 16) * 9;
            layoutParams.width = getScreenWidth(getActivity());
            layoutParams.topMargin = UiUtils.dpToPx(225);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = UiUtils.dpToPx(0);
        }

        previewView.setLayoutParams(layoutParams);
        previewView.setVisibility(View.VISIBLE);

        videoEditor = new TXVideoEditer(getActivity());
        videoEditor.setVideoPath(publishUri);
        videoEditor.setTXVideoPreviewListener(new PreviewListener(this));

        // Playback starts 200 ms after layout; the null check covers the fragment being destroyed
        // within that delay.
        previewView.postDelayed(() -> {
            if (videoEditor == null) return;
            TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
            param.videoView = previewView;
            param.renderMode = 1;
            videoEditor.initWithPreview(param);
            videoEditor.startPlayFromTime(startTime, endTime);
        }, 200);
    }

    /**
     * Reads the default display's metrics and returns its width in pixels, used for the landscape
     * sizing above.
     */
    public int getScreenWidth(Context context) {
        final WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }
}
