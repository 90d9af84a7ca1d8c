/*
 * Reacts to each edit of SearchFragment's search input through TextWatcherAdapter, and holds only
 * the clear view it was given.
 */
package d.j.a.p.search;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.ui.TextWatcherAdapter;

//输入为空时隐藏清除按钮，否则显示
public class ClearButtonWatcher extends TextWatcherAdapter {
    //清除按钮
    public final View clearButton;

    public ClearButtonWatcher(
                              final SearchFragment fragment,
                              final View clearButton) {
        super();
        this.clearButton = clearButton;
    }


    @Override
    public void afterTextChanged(Editable s) {

        final String text = s.toString();
        // INVISIBLE, not GONE, keeps the button's layout space while it is hidden.
        this.clearButton.setVisibility((TextUtils.isEmpty(text)) ? View.INVISIBLE : View.VISIBLE);
    }
}
