/*
 * Base screen for phone verification, where the user enters an 11-digit phone number and a 5-digit
 * code; subclasses supply the send request. Text watchers on both inputs call refreshButtons,
 * which enables get-code only for a valid number with no code pending, and submit only when the
 * code is also valid. A successful send sets codeSent, disables the button and schedules a
 * CountdownTask every second. The countdown reaching zero, or the view being destroyed, cancels
 * that schedule through notifyDestroyView.
 */
package app.account.verify;

import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import app.concurrent.GlobalExecutors;
import app.live.BaseFragment;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseTextView;

import io.reactivex.Observable;

import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * 输入手机号码
 * 输入手机短信验证码
 */
public abstract class PhoneVerifyFragment extends BaseFragment {

    public BaseEditText phoneInput;
    public BaseEditText codeInput;
    public BaseTextView getCodeButton;
    public BaseTextView submitButton;

    public boolean codeSent;
    /**
     * Handle to the repeating countdown; it is null until the first successful send and replaced
     * on each later one.
     */
    public ScheduledFuture countdownTask;

    /**
     * The phone number must be exactly 11 digits after stripping non-digits; the code must be
     * exactly 5 digits as typed.
     */
    public final Pattern phonePattern = Pattern.compile("^\\d{11}$");
    public final Pattern codePattern = Pattern.compile("^\\d{5}$");

    /**
     * Subclasses supply the Observable that the get-code button subscribes to.
     */
    public abstract Observable<ApiResponse<FollowResult>> notifyDestroy();

    @Override
    public int getLayoutId() {
        return LayoutIds.account_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any running countdown so it stops firing after the views are gone.
        notifyDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(ResourceIds.close).setOnClickListener(v -> finishActivity());
        phoneInput = (BaseEditText) findView(ResourceIds.phone);
        codeInput = (BaseEditText) findView(ResourceIds.verification);
        getCodeButton = (BaseTextView) findView(ResourceIds.get_verification);
        submitButton = (BaseTextView) findView(ResourceIds.execute);
        View clearPhone = findView(ResourceIds.clear_phone);
        clearPhone.setOnClickListener(v -> phoneInput.setText(""));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this, clearPhone));
        findView(ResourceIds.clear_verification).setOnClickListener(v -> codeInput.setText(""));
        codeInput.addTextChangedListener(new VerificationTextWatcher(this));
        // The request is composed with bindLifecycle(), and its error consumer is empty, so a
        // failed send leaves codeSent and the buttons unchanged.
        getCodeButton.setOnClickListener(v -> app.common.ApiCall.a(notifyDestroy().compose(bindLifecycle()))
                .subscribe(response -> {
                    d0.a(UiUtils.getText(StringRes.account_send_verification),
                            d0.c().getDrawable(DrawableIds.toast_success));
                    codeSent = true;
                    getCodeButton.setEnabled(false);
                    codeInput.requestFocus();
                    // Cancels any earlier countdown before the new one starts, so two schedules
                    // never update the same button.
                    notifyDestroyView();
                    countdownTask = GlobalExecutors.scheduleRepeating(new CountdownTask(this), 0, 1, TimeUnit.SECONDS);
                }, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    public String notifyDetach() {
        // Strips spaces and all other non-digits so the patterns see only digits, e.g. "138 0013
        // 8000" gives "13800138000".
        return phoneInput.getText().toString().replaceAll("[^0-9]", "");
    }

    /**
     * 更新按钮状态
     */
    public static void refreshButtons(PhoneVerifyFragment fragment) {
        if (fragment.phonePattern.matcher(fragment.notifyDetach()).matches()) {
            // With a valid number, get-code stays disabled while a sent code's countdown is
            // active; submit also needs a 5-digit code.
            fragment.getCodeButton.setEnabled(!fragment.codeSent);
            fragment.submitButton.setEnabled(fragment.codePattern.matcher(fragment.codeInput.getText()).matches());
        } else {
            fragment.getCodeButton.setEnabled(false);
            fragment.submitButton.setEnabled(false);
        }
    }

    public final void notifyDestroyView() {
        // Absent or finished tasks are left alone, so repeated calls do nothing extra;
        // cancel(true) may interrupt a running tick.
        if (countdownTask != null && !countdownTask.isDone()) {
            countdownTask.cancel(true);
        }
    }
}
