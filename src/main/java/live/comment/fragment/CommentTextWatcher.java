/*
 * Limits the panel's comment field to maxLength characters and keeps the send button's selected
 * state in step with whether the field is empty. It reads CommentInputFragment.sendButton, so it
 * must be attached after createView has set that field.
 */
package live.comment.fragment;

import a.b.i.a.d0;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.kuaishou.android.base.view.BaseEditText;

import app.publish.StringIds;

public class CommentTextWatcher implements TextWatcher {
    /**
     * Set to 100 characters in the constructor.
     */
    public int maxLength;
    public final CommentInputFragment fragment;
    public final BaseEditText editText;
    public CommentTextWatcher(CommentInputFragment fragment, BaseEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
        this.maxLength = 100;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Selected means the field has text, giving the send button a distinct state only when
        // there is something to send.
        fragment.sendButton.setSelected(!TextUtils.isEmpty(editText.getText().toString()));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        Editable editable = editText.getText();
        // For example, pasting to 120 characters passes the limit message to d0.a and cuts the
        // text to its first 100 characters. The cursor, previously at 120, is then clamped to 100.
        if (editable.length() > maxLength) {
            d0.a(fragment.getActivity().getResources().getString(StringIds.comment_input_max_toast));
            int selEndIndex = Selection.getSelectionEnd(editable);
            String limitStr = editable.toString().substring(0, maxLength);
            // setText fires this watcher again, but the length is now exactly maxLength, so the
            // branch is skipped and the calls do not repeat.
            editText.setText(limitStr);
            editable = editText.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            // The selection is set on the fresh Editable because setText replaced the old one.
            Selection.setSelection(editable, selEndIndex);
        }
    }
}
