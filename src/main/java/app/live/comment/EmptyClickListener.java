/*
 * Shared click listener that does nothing; attaching it makes a view clickable, so that view
 * absorbs taps.
 */
package app.live.comment;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
