/*
 * Watches the comment input, keeping it to at most maxLength characters and marking the popup's
 * send button selected whenever the field is non-empty.
 */
package app.live.comment;

import a.b.i.a.d0;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.live.res.StringIds;

import app.live.BaseActivity;

import com.kuaishou.android.base.view.BaseEditText;

public class MaxLengthTextWatcher implements TextWatcher {
    public final NormalCommentPopup popup;
    public final BaseEditText  input;
    public final BaseActivity  context;

    public int maxLength = 100;


    public MaxLengthTextWatcher(NormalCommentPopup popup, BaseEditText input, BaseActivity context) {
        this.popup = popup;
        this.input = input;
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // sendButton is assigned in createInputView before this watcher is attached, so it is set
        // by the time text changes.
        popup.sendButton.setSelected(!TextUtils.isEmpty(input.getText().toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start, int before, int count) {
        Editable mEditable = input.getText();
        int len = mEditable.length();
        // Over the limit, the text is cut to its first maxLength characters. Pasting up to 105
        // characters with the cursor at 105 leaves 100 characters and puts the cursor at 100,
        // while a cursor at 40 stays at 40. setText re-enters this method, but the new length of
        // 100 is not over the limit, so it stops there.
        if (len > maxLength) {
            d0.a(context.getResources().getString(StringIds.comment_input_max_toast));
            int selEndIndex = Selection.getSelectionEnd(mEditable);
            String str = mEditable.toString();
            String newStr = str.substring(0, maxLength);
            input.setText(newStr);
            // Fetches the Editable again, since setText replaces the one read earlier.
            mEditable = input.getText();
            int newLen = mEditable.length();
            if (selEndIndex > newLen) {
                selEndIndex = mEditable.length();
            }
            Selection.setSelection(mEditable, selEndIndex);
        }
    }
}
