/*
 * Caps the comment input at maxLength characters and keeps the popup's send button selected only
 * while the input holds text. onTextChanged cuts overlong text back and restores the caret, and
 * afterTextChanged then updates owner.sendButton.
 */
package comment.popup;

import a.b.i.a.d0;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.kuaishou.android.base.view.BaseEditText;

import app.live.BaseActivity;
import app.publish.StringIds;

public class CommentTextWatcher implements TextWatcher {

    public int maxLength;

    public final NormalCommentPopup owner;
    public final BaseEditText input;
    public final BaseActivity context;

    public CommentTextWatcher(NormalCommentPopup owner, BaseEditText input, BaseActivity context) {
        this.owner = owner;
        this.input = input;
        this.context = context;

        maxLength = 100;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = this.input.getText();
        int len = editable.length();

        // setText below re-enters this method, but the new length equals maxLength, so this branch
        // is not taken again. Example: pasting up to 105 characters with the caret at 103 keeps
        // the first 100 and moves the caret to 100.
        if (len > maxLength) {
            d0.a(this.context.getResources().getString(StringIds.comment_input_max_toast));
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLength);
            input.setText(newStr);
            editable = this.input.getText();
            int newLen = editable.length();
            // The old caret position may lie past the shortened text, so it is clamped to give
            // setSelection a valid index.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.owner.sendButton.setSelected(!TextUtils.isEmpty(this.input.getText().toString()));
    }
}
