/*
 * Turns touch events on one view into horizontal drag steps. Each move reports the change in raw
 * screen X since the previous event, and up or cancel signals the end of the drag to the
 * registered callback.
 */
package d.k.a.f.clipping;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public View view;
    public float lastRawX;
    public DragCallback callback;

    /**
     * Registers itself as the view's touch listener, which replaces any listener set on that view
     * before.
     */
    public DragTouchListener(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the delta is not affected by the handle
                // view moving under the finger.
                lastRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, raw X moving from 100 to 112 reports a drag of 12 px.
                final float dx = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                if (callback != null) {
                    callback.onDrag(dx);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    callback.onDragEnd();
                }
                // UP and CANCEL reset lastRawX.
                lastRawX = 0f;
                break;
            default:
                break;
        }
        // Consuming every event, including DOWN, keeps the MOVE and UP events coming to this view.
        return true;
    }

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public interface DragCallback {

        void onDrag(float distance);

        void onDragEnd();
    }
}
