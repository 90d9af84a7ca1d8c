/*
 * Keeps the comment input to at most maxLength characters and keeps sendButton selected only while
 * the field has text. onTextChanged cuts text over the limit, calls d0.a with the limit message,
 * and puts the cursor back within the shorter text; afterTextChanged updates the send button.
 */
package comment.ui;

import a.b.i.a.d0;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.live.res.StringIds;

import com.kuaishou.android.base.view.BaseEditText;

public class CommentTextLimitWatcher implements TextWatcher {

    /**
     * Set to 100 in the constructor; nothing shown changes it afterwards.
     */
    public int maxLength;
    public final BaseEditText editText;
    public final CommentInputFragment fragment;

    public CommentTextLimitWatcher(CommentInputFragment fragment, BaseEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
        maxLength = 100;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Needs fragment.sendButton, which createView sets before adding this watcher.
        fragment.sendButton.setSelected(!TextUtils.isEmpty(editText.getText().toString()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editText.getText();
        int length = editable.length();
        // For example, pasting 5 characters into 98 gives 103, which is over 100, so the text is
        // cut to its first 100 characters.
        if (length > maxLength) {
            // toast telling that the comment is too long
            d0.a(fragment.getActivity().getResources().getString(StringIds.comment_input_max_toast));
            // The cursor end is saved before setText, which replaces the text and its selection.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText fires this watcher again, but the new length of 100 is not over maxLength,
            // so the second pass changes nothing.
            editText.setText(newStr);
            editable = editText.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                // For example, a cursor at 103 is moved to 100, the end of the cut text.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
    }
}
