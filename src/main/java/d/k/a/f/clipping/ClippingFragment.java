/*
 * Runs a video clipping screen. On an IO thread it reads the video path from the fragment
 * arguments, loads the video info and builds a Tencent UGC editor that produces strip thumbnails.
 * Each thumbnail is delivered on the main thread; the first one also sizes the preview container
 * and starts playback. ProgressController calls back through seekTo, playRange and
 * updateDurationText as the handles and strip move, and playRange records the clip bounds that the
 * next button passes on. The background emitter and onDestroy both touch videoEditor while holding
 * the fragment's own monitor.
 */
package d.k.a.f.clipping;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.britenor.video.publish.clipping.VideoProgressView;
import com.britenor.video.publish.clipping.VideoTouchLayout;
import com.britenor.video.publish.upload.BritenorPublishUploadActivity;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import app.live.BaseFragment;
import app.ui.UiUtils;
import app.publish.LayoutRes;
import app.publish.StringIds;
import app.publish.ViewIds;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClippingFragment extends BaseFragment implements ProgressController.ProgressListener {

    public BaseImageView backView;
    public BaseTextView nextView;
    public FrameLayout videoContainer;
    public BaseTextView durationText;
    public VideoProgressView progressView;
    public VideoTouchLayout touchLayout;

    /**
     * Set by the background emitter before the first bitmap is emitted, so it is filled in when
     * the main-thread subscriber reads width and height.
     */
    public TXVideoEditConstants.TXVideoInfo videoInfo;
    public TXVideoEditer videoEditor;
    public boolean previewReady = false;
    /**
     * Set to 1 whenever playback starts, 6 after a paused seek and 5 once released;
     * PreviewListener forwards progress only while it is 1.
     */
    public int playState = 0;
    public ProgressController progressController;
    /**
     * Clip bounds in absolute video milliseconds; they start at 0 and 60000 and are overwritten by
     * each playRange call.
     */
    public long clipStartMs;
    public long clipEndMs;
    private Disposable thumbnailDisposable;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_video_clipping_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing makes the emitter's isDisposed check succeed, so an editor built after this
        // point is released there instead of being stored.
        if (thumbnailDisposable != null) {
            thumbnailDisposable.dispose();
        }
        // Holds the same monitor as the emitter block, so the editor is either published before
        // this runs and released here, or never published.
        synchronized (this) {
            if (videoEditor != null) {
                videoEditor.stopPlay();
                videoEditor.setThumbnailListener(null);
                videoEditor.setVideoProcessListener(null);
                videoEditor.cancel();
                videoEditor.release();
                playState = 5;
                // Nulling the field makes seekTo and playRange skip the editor after release.
                videoEditor = null;
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoContainer = (FrameLayout) view.findViewById(ViewIds.clipping_video_view);
        durationText = (BaseTextView) view.findViewById(ViewIds.clipping_duration_text);
        progressView = (VideoProgressView) view.findViewById(ViewIds.clipping_progress_view);
        touchLayout = (VideoTouchLayout) view.findViewById(ViewIds.clipping_progress_controller);
        backView = (BaseImageView) view.findViewById(ViewIds.clipping_back_view);
        nextView = (BaseTextView) view.findViewById(ViewIds.clipping_next_view);
        backView.setOnClickListener((v) -> {
            getActivity().finish();
        });
        nextView.setOnClickListener((v) -> {
            // Forwards the last range recorded by playRange, or the 0 to 60000 ms default if no
            // handle was moved.
            BritenorPublishUploadActivity.start(getActivity(),
                    getArguments().getString("video_type"),
                    getArguments().getString("video_path"),
                    clipStartMs,
                    clipEndMs,
                    getArguments().getString("tag_id"));
            getActivity().finish();
        });
        progressView.initAdapter();
        // Screen width minus the two 25dp spacers from ThumbnailAdapter, split into ten, so ten
        // thumbnails fill the visible strip; for example, a 1080 px screen where 50dp is 150 px
        // gives (1080 - 150) / 10 = 93 px.
        progressView.setSingleThumbnailWidth((getScreenWidth(getActivity()) - UiUtils.dpToPx(50))/ 10);
        progressController = new ProgressController(progressView, touchLayout, this);
        // The emitter body runs on the IO scheduler, and bitmaps are observed on the main thread.
        thumbnailDisposable = Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            String videoPath = getArguments().getString("video_path");

            clipStartMs = 0;
            clipEndMs = 60 * 1000;

            videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
            List<Long> thumbnailList = new ArrayList<>();
            // One thumbnail timestamp every 6 s while below the duration; a 20000 ms video gives
            // 0, 6000, 12000 and 18000, and a zero duration gives an empty list.
            for (long i = 0; i < videoInfo.duration; i += 6 * 1000) {
                thumbnailList.add(i);
            }
            // Lets the adapter narrow the last thumbnail when the video does not fill a whole 6 s
            // slot.
            progressView.setVideoDuration(videoInfo.duration);
            TXVideoEditer editor = new TXVideoEditer(getActivity());
            editor.setVideoPath(videoPath);
            synchronized (this) {
                // If the subscription was disposed while the editor was being built, the new
                // editor is released and never assigned.
                if (emitter.isDisposed()) {
                    editor.release();
                    return;
                }
                videoEditor = editor;
                // Asks for 200 x 200 bitmaps at the listed times; each one is pushed to the
                // emitter as it arrives.
                editor.getThumbnail(thumbnailList, 200, 200, false, (idx, timetrampMs, bitmap) -> {
                    emitter.onNext(bitmap);
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((bitmap) -> {
            // Preview setup runs only once, on the first bitmap, when videoInfo and videoEditor
            // are already set.
            if (!previewReady) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
                // Landscape video gets a full-width 16:9 box, for example 1080 / 16 * 9 = 67 * 9 =
                // 603 px after integer division; otherwise -1 makes the container match its parent
                // in both directions.
                if (videoInfo.width > videoInfo.height) {
                    lp.height = getScreenWidth(getActivity()) / 16 * 9;
                    lp.width = getScreenWidth(getActivity());
                    lp.topMargin = UiUtils.dpToPx(225);
                } else {
                    lp.width = -1;
                    lp.height = -1;
                    lp.topMargin = UiUtils.dpToPx(0);
                }
                videoContainer.setLayoutParams(lp);
                videoContainer.setVisibility(View.VISIBLE);
                TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
                param.videoView = videoContainer;
                param.renderMode = 1;
                videoEditor.initWithPreview(param);
                videoEditor.previewAtTime(0);
                // Plays from 0 up to minDuration, which ProgressController sets to 60000 ms.
                videoEditor.startPlayFromTime(0, progressController.minDuration);
                // PreviewListener restarts the recorded range when playback finishes and moves the
                // position indicator while playing.
                videoEditor.setTXVideoPreviewListener(new PreviewListener(this));
                playState = 1;
                previewReady = true;
            }
            progressView.addThumbnail(bitmap);
        }, e -> {
            e.getMessage();
        });
    }

    /**
     * Returns the default display's width in pixels.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Converts absolute video time to strip-relative time by subtracting scrollTimeOffset, moves
     * the indicator, then pauses and shows the frame at that time.
     */
    @Override
    public void seekTo(long videoTimeMs) {
        progressController.currentTime = videoTimeMs - progressController.scrollTimeOffset;
        progressController.touchLayout.updateCurrentTime(progressController.currentTime);
        if (videoEditor != null) {
            videoEditor.pausePlay();
            videoEditor.previewAtTime(videoTimeMs);
            playState = 6;
        }
    }

    /**
     * Records the range as the clip bounds, then plays from seekTimeMs until endTimeMs.
     */
    @Override
    public void playRange(long seekTimeMs, long startTimeMs, long endTimeMs) {
        if (videoEditor != null) {
            clipStartMs = startTimeMs;
            clipEndMs = endTimeMs;
            videoEditor.startPlayFromTime(seekTimeMs, endTimeMs);
            playState = 1;
        }
    }

    /**
     * Replaces the literal "%d" in the string resource with whole seconds; for example, 45900 ms
     * shows 45.
     */
    @Override
    public void updateDurationText(long durationMs) {
        durationText.setText(getResources().getString(StringIds.publish_clipping_duration_text)
                .replace("%d", "" + durationMs / 1000L));
    }
}
