/*
 * Moves the current-position indicator of a VideoTouchLayout by a drag step converted to
 * milliseconds. The indicator is clamped between startTimeMs and endTimeMs, and each new position
 * is reported so the preview seeks. When the drag ends it asks to play from the indicator to the
 * end time.
 */
package d.k.a.f.clipping;

import com.britenor.video.publish.clipping.VideoTouchLayout;

public class RangeHandleCallback implements DragTouchListener.DragCallback {
    public final VideoTouchLayout touchLayout;

    public RangeHandleCallback(VideoTouchLayout touchLayout) {
        this.touchLayout = touchLayout;
    }

    @Override
    public void onDrag(float dx) {
        long dt = touchLayout.pxToTime(dx);
        if (dt == 0) {
            return;
        }
        if (dt < 0) {
            // 向左拖动
            if (touchLayout.currentTimeMs + dt < touchLayout.startTimeMs) {
                touchLayout.updateCurrentTime(touchLayout.startTimeMs);
            } else {
                touchLayout.updateCurrentTime(touchLayout.currentTimeMs + dt);
            }
        } else {
            // 向右拖动
            if (touchLayout.currentTimeMs + dt > touchLayout.endTimeMs) {
                touchLayout.updateCurrentTime(touchLayout.endTimeMs);
            } else {
                touchLayout.updateCurrentTime(touchLayout.currentTimeMs + dt);
            }
        }
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.onCurrentTimeChange(touchLayout.currentTimeMs);
        }
    }

    @Override
    public void onDragEnd() {
        // After the seek flag is set, playback runs from the indicator to endTimeMs.
        touchLayout.sliderModel.needSeek = true;
        if (touchLayout.durationChangeListener != null) {
            touchLayout.durationChangeListener.playRange(touchLayout.currentTimeMs, touchLayout.endTimeMs);
        }
    }
}
