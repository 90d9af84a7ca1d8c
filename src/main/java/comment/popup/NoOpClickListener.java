package comment.popup;

import android.view.View;

/**
 * Click listener with an empty onClick, shared as one instance; LiveCommentPopup sets it on its
 * root view so taps there are absorbed.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
