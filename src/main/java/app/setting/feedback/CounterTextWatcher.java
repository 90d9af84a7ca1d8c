/*
 * Text watcher for the description field: after each edit, it shows the current length against
 * 1000 and then asks the feedback fragment to recheck its submit button.
 */
package app.setting.feedback;

import android.text.Editable;

import app.ui.TextWatcherAdapter;

import com.kuaishou.android.base.view.BaseTextView;

public class CounterTextWatcher extends TextWatcherAdapter {
    public final BaseTextView counterView;
    public final FeedbackFragment owner;

    public CounterTextWatcher(FeedbackFragment owner, BaseTextView counterView) {
        this.owner = owner;
        this.counterView = counterView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 37 characters display as "37/1000".
        counterView.setText(s.length() + "/1000");
        FeedbackFragment.onTextChanged(owner);
    }
}
