/*
 * Keeps the comment input at most maxLength (100) characters and marks the send button selected
 * while the input has text.
 */
package app.shortvideo.detail;

import a.b.i.a.d0;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.res.StringIds;

public class CommentTextLimitWatcher implements TextWatcher {

    public final ShortVideoFragment videoFragment;
    public int maxLength;

    public CommentTextLimitWatcher(ShortVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
        this.maxLength = 100;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the live input rather than s, so the whole field is checked after every change.
        Editable editable = videoFragment.commentInput.getText();

        if (editable.length() > maxLength) {
            d0.a(videoFragment.getActivity().getResources().getString(StringIds.comment_input_max_toast));

            // The caret end is saved before setText resets the selection, then clamped; e.g. a
            // caret at 105 in a 105-character paste ends at 100.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLength);
            // setText fires this watcher again, but the new length equals maxLength, so this
            // branch is not entered a second time.
            videoFragment.commentInput.setText(newStr);
            editable = videoFragment.commentInput.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        videoFragment.sendButton.setSelected(!TextUtils.isEmpty(videoFragment.commentInput.getText().toString()));
    }
}
