/*
 * Text watcher for the contact field: after each edit, it has the owning feedback fragment recheck
 * whether the submit button should be enabled.
 */
package app.setting.feedback;

import android.text.Editable;

import app.ui.TextWatcherAdapter;

public class ButtonStateWatcher extends TextWatcherAdapter {
    public final FeedbackFragment owner;

    public ButtonStateWatcher(FeedbackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        FeedbackFragment.onTextChanged(owner);
    }
}
