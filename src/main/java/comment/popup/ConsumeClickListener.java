/*
 * Stateless do-nothing click listener shared through INSTANCE; setting it makes a view clickable
 * so its taps are absorbed.
 */
package comment.popup;

import android.view.View;

public final class ConsumeClickListener implements View.OnClickListener {

    public static final ConsumeClickListener INSTANCE = new ConsumeClickListener();

    private ConsumeClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
