/*
 * Re-evaluates both button states on every change to the code field, so submit enables as soon as
 * the input is exactly five digits.
 */
package app.account.verify;

import app.ui.TextWatcherAdapter;

public class VerificationTextWatcher extends TextWatcherAdapter {

    public final PhoneVerifyFragment controller;

    public VerificationTextWatcher(PhoneVerifyFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PhoneVerifyFragment.refreshButtons(controller);
    }
}
