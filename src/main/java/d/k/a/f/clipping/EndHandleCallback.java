/*
 * Moves the end handle of a VideoTouchLayout by a drag step converted to milliseconds, clamps the
 * new end time, and repositions the handle through its right margin. While dragging it reports the
 * new end time; when the drag ends it reports the full start, end and duration range.
 */
package d.k.a.f.clipping;

import android.view.ViewGroup;

import com.britenor.video.publish.clipping.VideoTouchLayout;
import com.tencent.liteav.basic.log.TXCLog;

import java.util.Locale;

public class EndHandleCallback implements DragTouchListener.DragCallback {
    public final VideoTouchLayout touchLayout;

    public EndHandleCallback(VideoTouchLayout touchLayout) {
        this.touchLayout = touchLayout;
    }

    @Override
    public void onDrag(float dx) {
        // Drags too small to map to a whole millisecond give 0 and change nothing.
        long dTimeMs = touchLayout.pxToTime(dx);
        if (dTimeMs == 0) {
            return;
        }
        if (dTimeMs < 0) {
            // 向左拖动
            if (touchLayout.endTimeMs + dTimeMs < touchLayout.startTimeMs + touchLayout.maxDurationMs) {
                touchLayout.endTimeMs = touchLayout.startTimeMs + touchLayout.maxDurationMs;
            } else {
                touchLayout.endTimeMs += dTimeMs;
            }
        } else {
            // 向右拖动
            if (touchLayout.endTimeMs + dTimeMs > touchLayout.totalDurationMs) {
                touchLayout.endTimeMs = touchLayout.totalDurationMs;
            } else {
                touchLayout.endTimeMs += dTimeMs;
            }
        }
        // durationMs is kept in step with the handles, so onDragEnd reports the current length.
        touchLayout.durationMs = touchLayout.endTimeMs - touchLayout.startTimeMs;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)touchLayout.endView.getLayoutParams();
        TXCLog.i("VideoTouchLayout", String.format(Locale.getDefault(), "onPostionChanged, mStartView layoutParams.leftMargin = %d", layoutParams.leftMargin));
        // The right margin is the pixel distance from the end time to the end of the total
        // duration.
        layoutParams.rightMargin = touchLayout.timeToPx(touchLayout.totalDurationMs - touchLayout.endTimeMs);
        touchLayout.endView.setLayoutParams(layoutParams);
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.setEndTime(touchLayout.endTimeMs);
        }
    }

    @Override
    public void onDragEnd() {
        // Flags the slider model for a seek, then reports the final range, which
        // ProgressController turns into playback.
        touchLayout.sliderModel.needSeek = true;
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.setTimeRange(touchLayout.startTimeMs, touchLayout.endTimeMs, touchLayout.durationMs);
        }
    }
}
