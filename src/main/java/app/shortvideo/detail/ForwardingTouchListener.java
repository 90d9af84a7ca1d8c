/*
 * Single shared touch listener that returns false for every event, so the view it is set on never
 * claims a touch through it.
 */
package app.shortvideo.detail;

import android.view.MotionEvent;
import android.view.View;

public final class ForwardingTouchListener implements View.OnTouchListener {

    public static final ForwardingTouchListener INSTANCE = new ForwardingTouchListener();

    private ForwardingTouchListener() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
