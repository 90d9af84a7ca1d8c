/*
 * Keeps the activity only weakly, so holding this object does not stop the activity being
 * garbage-collected.
 */
package comment.popup;

import app.live.BaseActivity;

import java.lang.ref.WeakReference;

public class WeakContextHolder {

    public WeakReference<BaseActivity> activityRef;

    public WeakContextHolder(BaseActivity context) {
        this.activityRef = new WeakReference<>(context);
    }
}
