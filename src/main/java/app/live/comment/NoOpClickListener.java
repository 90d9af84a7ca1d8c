/*
 * Shared click listener with an empty onClick; setting it on a view makes that view clickable and
 * swallow taps.
 */
package app.live.comment;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
