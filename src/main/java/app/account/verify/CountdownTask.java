/*
 * Counts down on the get-code button once per run, always on the main thread. At zero it restores
 * the button label, clears codeSent, cancels its own repeating schedule and re-evaluates both
 * buttons.
 */
package app.account.verify;

import app.ui.UiUtils;

/**
 * 每隔 1s 倒计时
 * 只有在获取手机短信验证码时会用
 */
public class CountdownTask implements Runnable {

    public final PhoneVerifyFragment fragment;

    public int secondsLeft;

    public CountdownTask(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
        this.secondsLeft = 60;
    }

    @Override
    public void run() {
        UiUtils.runOnMain(() -> {
            // Skips the tick once the fragment is detached, so its views are not touched.
            if (!fragment.isAdded()) {
                return;
            }
            fragment.getCodeButton.setText(secondsLeft + fragment.getString(StringRes.account_reacquire_verification));
            secondsLeft--;
            // Example: the first run shows 60, decrements to 59 and shows 59; the sixtieth run
            // brings the count to 0 and resets the button.
            if (secondsLeft == 0) {
                fragment.getCodeButton.setText(StringRes.account_get_verification);
                fragment.codeSent = false;
                fragment.notifyDestroyView();
                PhoneVerifyFragment.refreshButtons(fragment);
            } else {
                fragment.getCodeButton.setText(secondsLeft + fragment.getString(StringRes.account_reacquire_verification));
            }
        });
    }
}
