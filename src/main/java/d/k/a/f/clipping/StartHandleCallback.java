/*
 * Moves the start handle of a VideoTouchLayout by a drag step converted to milliseconds, clamps
 * the new start time, and repositions the handle through its left margin. While dragging it
 * reports the new start time; when the drag ends it reports the full start, end and duration
 * range.
 */
package d.k.a.f.clipping;

import android.view.ViewGroup;

import com.britenor.video.publish.clipping.VideoTouchLayout;
import com.tencent.liteav.basic.log.TXCLog;

import java.util.Locale;

public class StartHandleCallback implements DragTouchListener.DragCallback {
    public final VideoTouchLayout touchLayout;

    public StartHandleCallback(VideoTouchLayout touchLayout) {
        this.touchLayout = touchLayout;
    }

    @Override
    public void onDrag(float distance) {
        long dTimeMs = touchLayout.pxToTime(distance);
        TXCLog.i("VideoTouchLayout", String.format(Locale.getDefault(), "onPostionChanged, mStartView distance = %f, dtime = %d", distance, dTimeMs));
        // Drags too small to map to a whole millisecond give 0 and change nothing.
        if (dTimeMs == 0) {
            return;
        }
        if (dTimeMs > 0) {
            // 向右拖动
            if (touchLayout.startTimeMs + dTimeMs > touchLayout.endTimeMs - touchLayout.maxDurationMs) {
                touchLayout.startTimeMs = touchLayout.endTimeMs - touchLayout.maxDurationMs;
            } else {
                touchLayout.startTimeMs += dTimeMs;
            }
        } else {
            // 向左拖动
            if (touchLayout.startTimeMs + dTimeMs < 0) {
                touchLayout.startTimeMs = 0L;
            } else {
                touchLayout.startTimeMs += dTimeMs;
            }
        }
        // durationMs is kept in step with the handles, so onDragEnd reports the current length.
        touchLayout.durationMs = touchLayout.endTimeMs - touchLayout.startTimeMs;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)touchLayout.startView.getLayoutParams();
        TXCLog.i("VideoTouchLayout", String.format(Locale.getDefault(), "onPostionChanged, mStartView layoutParams.leftMargin = %d", layoutParams.leftMargin));
        // The left margin is the start time converted to pixels from the strip's left edge.
        layoutParams.leftMargin = touchLayout.timeToPx(touchLayout.startTimeMs);
        touchLayout.startView.setLayoutParams(layoutParams);
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.setStartTime(touchLayout.startTimeMs);
        }
    }

    @Override
    public void onDragEnd() {
        // After the seek flag is set, the final range is reported, and ProgressController plays
        // it.
        touchLayout.sliderModel.needSeek = true;
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.setTimeRange(touchLayout.startTimeMs, touchLayout.endTimeMs, touchLayout.durationMs);
        }
    }
}
