/*
 * Reformats the phone field as the user types into 3-4-4 digit groups separated by spaces, capped
 * at 13 characters. It shows the clear button while the field is non-empty and refreshes the
 * fragment's button states after every change.
 */
package app.account.verify;

import android.text.TextUtils;
import android.view.View;

import app.ui.TextWatcherAdapter;

/**
 * 格式化输入内容, 改变按钮状态
 */
public class PhoneTextWatcher extends TextWatcherAdapter {

    public final PhoneVerifyFragment controller;
    public final View clearButton;

    public PhoneTextWatcher(PhoneVerifyFragment controller, View clearButton) {
        this.controller = controller;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Works from the digits alone, so spaces inserted earlier are rebuilt instead of doubled.
        StringBuilder builder = new StringBuilder(controller.notifyDetach());
        // Reformatting runs only when characters were added; on deletion the text is left as is,
        // so a space can be removed.
        if (count > 0) {
            if (builder.length() >= 3) {
                // Example: digits 13800138000 become "138 0013 8000"; the second insert at 8
                // already counts the first space.
                builder.insert(3, " ");
            }
            if (builder.length() >= 8) {
                builder.insert(8, " ");
            }
            String result = builder.toString();
            // 13 is 11 digits plus 2 spaces; any extra characters are cut off.
            if (builder.length() > 13) {
                result = builder.substring(0, 13);
            }
            // Skipping setText when nothing changed stops the loop, since setText fires this
            // watcher again.
            if (!TextUtils.equals(s, result)) {
                controller.phoneInput.setText(result);
                controller.phoneInput.setSelection(result.length());
            }
        }
        PhoneVerifyFragment.refreshButtons(controller);
    }
}
