/*
 * Reuses the phone-code screen of PhoneVerifyFragment to bind a phone instead of logging in. It
 * relabels the title, the close icon and the submit button, and hides the third-party login group.
 * On submit it sends bindPhone with notifyDetach() and the typed code. A successful bind is posted
 * on the BindResultEvent channel, where LoginFragment's observer completes its login, and then
 * this screen closes.
 */
package account.bind;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.account.verify.AccountApi;
import app.account.verify.DrawableIds;
import app.account.verify.LayoutIds;
import app.account.verify.PhoneVerifyFragment;
import app.account.verify.ResourceIds;
import app.account.verify.StringRes;
import account.event.BindResultEvent;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import app.common.ApiCall;
import io.reactivex.Observable;

public class AccountBindFragment extends PhoneVerifyFragment {

  @Override
  public int getLayoutId() {
    return LayoutIds.account_layout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseTextView) view.findViewById(ResourceIds.title)).setText(StringRes.account_bind_title);
    ((BaseImageView) findView(ResourceIds.close))
        .setImageResource(DrawableIds.universal_icon_back_black);

    submitButton.setText(StringRes.account_bind);
    // Hides the QQ and WeChat group that LoginFragment shows on its own copy of this layout.
    findView(ResourceIds.login_group).setVisibility(View.GONE);
    // On success, BindResultEvent(true) is posted before the screen finishes, so an observer such
    // as LoginFragment gets it first. On failure, the empty consumer drops the error and the screen
    // stays open.
    submitButton.setOnClickListener(
        v ->
            ApiCall.request(
                    AccountApi.service
                        .bindPhone(notifyDetach(), codeInput.getText().toString())
                        .compose(lifecycle()))
                .subscribe(
                    response -> {
                      ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BindResultEvent.class))
                          .postValue(new BindResultEvent(true));

                      finishActivity();
                    },
                    io.reactivex.internal.functions.Functions.emptyConsumer()));
  }

  @Override
  public Observable<ApiResponse<FollowResult>> notifyDestroy() {
    // Returns the bind-code request without subscribing to it, built from the same notifyDetach()
    // value that the bindPhone call sends.
    return AccountApi.service.sendBindPhoneCode(notifyDetach());
  }
}
