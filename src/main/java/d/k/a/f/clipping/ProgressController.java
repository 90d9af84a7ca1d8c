/*
 * Coordinates the thumbnail strip's RecyclerView with the VideoTouchLayout handles. It keeps
 * start, end and current times relative to the scrolled strip and adds scrollTimeOffset before
 * handing them to the ProgressListener as absolute video time. For example, a strip scrolled by
 * 12000 ms with a handle at 5000 ms seeks to 17000 ms. VideoTouchLayout reports handle moves
 * through the DurationChangeListener methods, and ProgressScrollListener updates scrollTimeOffset
 * and triggers seeks as the strip scrolls.
 */
package d.k.a.f.clipping;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.britenor.video.publish.clipping.VideoProgressView;
import com.britenor.video.publish.clipping.VideoTouchLayout;
import com.tencent.liteav.basic.log.TXCLog;

public class ProgressController implements VideoTouchLayout.DurationChangeListener{

    public VideoProgressView progressView;
    public VideoTouchLayout touchLayout;
    public RecyclerView recyclerView;
    public ProgressListener listener;

    public long startTime;
    public long endTime;
    public long minDuration;
    public long maxDuration;
    public final long totalDuration;
    public long currentTime;
    /**
     * Accumulated horizontal scroll of the strip in pixels; ProgressScrollListener converts it
     * into scrollTimeOffset.
     */
    public int scrollDistance;


    /**
     * Last RecyclerView scroll state; onScrolled checks it for SETTLING.
     */
    public int scrollState;
    public long scrollTimeOffset;
    /**
     * When set, the next onScrolled performs one seek and then clears the flag.
     */
    public boolean needSeek;
    public boolean touching;

    public interface ProgressListener {
        void seekTo(long timeMs);
        void playRange(long seekTimeMs, long startTimeMs, long endTimeMs);
        void updateDurationText(long durationMs);
    }

    public ProgressController(VideoProgressView progressView, VideoTouchLayout touchLayout, ProgressListener progressListener) {
        this.progressView = progressView;
        this.touchLayout = touchLayout;
        this.listener = progressListener;
        // The range starts at 0 to 60000 ms, with totalDuration at 15000 ms; all of these go to
        // the touch layout through setRange.
        this.startTime = 0;
        this.maxDuration = 60 * 1000;
        this.minDuration = 60 * 1000;
        totalDuration = 15 * 1000;
        endTime = startTime + maxDuration;

        touchLayout.setRange(this, startTime, maxDuration, minDuration, totalDuration);
        touchLayout.setOnDurationChangeListener(this);
        this.progressView = progressView;
        recyclerView = this.progressView.getRecyclerView();
        // Only records whether a finger is on the strip; returning false lets the RecyclerView
        // still handle the touch and scroll.
        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    break;
            }
            return false;
        });
        recyclerView.addOnScrollListener(new ProgressScrollListener(this));
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCurrentTime(long videoTimeMs) {
        // Converts absolute to strip-relative time; for example, video time 20000 with a 12000
        // offset puts the indicator at 8000.
        currentTime = videoTimeMs - scrollTimeOffset;
        touchLayout.updateCurrentTime(currentTime);
    }

    @Override
    public void setStartTime(long l) {
        TXCLog.i("VideoProgressController", "onScrollStateChanged, onStartDurationChange startTimeMs = " + l);
        this.startTime = l;
        if (listener != null) {
            long videoTimeMs = l + scrollTimeOffset;
            // Shows the new length and seeks to the frame at the new start while the handle is
            // dragged.
            listener.updateDurationText(getEndTime() - getStartTime());
            listener.seekTo(videoTimeMs);
        }
    }

    @Override
    public void setEndTime(long l) {
        TXCLog.i("VideoProgressController", "onScrollStateChanged, onStartDurationChange endTimeMs = " + l);
        this.endTime = l;
        if (listener != null) {
            long videoTimeMs = endTime + scrollTimeOffset;
            listener.updateDurationText(getEndTime() - getStartTime());
            // Seeks to the frame at the new end so the user sees where the clip stops.
            listener.seekTo(videoTimeMs);
        }
    }

    @Override
    public void setTimeRange(long startTimeMs, long endTimeMs, long duration) {
        TXCLog.i("VideoProgressController", "onScrollStateChanged, onStartDurationChange startTimeMs = " +
                startTimeMs + "endTimeMs" + endTimeMs);
        this.startTime = startTimeMs;
        this.endTime = endTimeMs;
        // The dragged length is stored into maxDuration, then the whole range plays from its
        // start.
        this.maxDuration = duration;
        if (listener != null) {
            long startTimeMs1 = startTimeMs + scrollTimeOffset;
            long endTimeMs1 = endTimeMs + scrollTimeOffset;
            listener.updateDurationText(maxDuration);
            listener.playRange(startTimeMs1, startTimeMs1, endTimeMs1);
        }
    }

    // currentTimeMs is relative to the scrolled thumbnail strip
    @Override
    public void onCurrentTimeChange(long currentTimeMs) {
        currentTime = currentTimeMs;
        if (listener != null) {
            long videoTimeMs = scrollTimeOffset + currentTimeMs;
            // Previews the frame under the position indicator while it is dragged.
            listener.seekTo(videoTimeMs);
        }
    }

    @Override
    public void playRange(long currentTimeMs, long endTimeMs) {
        currentTime = currentTimeMs;
        if (listener != null) {
            // Plays from the indicator to the end while passing the range start, so the clip
            // bounds the fragment records remain the full selection.
            long startTimeMs = scrollTimeOffset + startTime;
            listener.playRange(scrollTimeOffset + currentTimeMs, startTimeMs, scrollTimeOffset + endTimeMs);
        }
    }
}
