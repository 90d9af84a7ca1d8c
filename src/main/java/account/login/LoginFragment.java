/*
 * Logs the user in by phone code, by QQ or by WeChat, and every path ends in onLoginResult. Phone
 * login sends the typed code from the submit button. QQ goes through the Tencent SDK and
 * qqListener into loginQq. WeChat sends an auth request, receives its code later as a
 * WechatCodeEvent, exchanges that code for OAuth tokens and logs in with them. onLoginResult
 * stores the token and user at once but sets loginInfo only when login is complete, which may be
 * after a phone bind. onDestroyView then keeps the session and posts BooleanHolder(true), or
 * clears the token and user if loginInfo is still null.
 */
package account.login;

import android.arch.lifecycle.Observer;
import a.b.i.a.d0;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import app.account.verify.AccountApi;
import app.account.verify.DrawableIds;
import app.account.verify.PhoneVerifyFragment;
import app.account.verify.ResourceIds;
import app.account.verify.StringRes;
import account.event.BindResultEvent;
import account.event.WechatCodeEvent;
import app.login.model.LoginResponse;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.UserManager;
import app.live.holder.BooleanHolder;
import app.live.model.UserProfile;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import app.common.ApiCall;
import com.kuaishou.android.account.bind.BindPhoneActivity;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import io.reactivex.Observable;

import org.json.JSONObject;

public class LoginFragment extends PhoneVerifyFragment {

  /**
   * Created in onViewCreated before notifyPause or notifyResume run, because their click handlers
   * use wxApi and tencent.
   */
  public IWXAPI wxApi;
  public Tencent tencent;
  /**
   * A non-null value marks a finished login, and onDestroyView uses it to decide whether to keep
   * or clear the session.
   */
  public UserProfile loginInfo;

  public final IUiListener qqListener =
      new IUiListener() {

        @Override
        public void onComplete(Object response) {
          // optString does not throw on a missing key, so whatever it returns is passed straight
          // to loginQq.
          JSONObject qqResult = (JSONObject) response;
          loginQq(qqResult.optString("openid"), qqResult.optString("access_token"));
        }

        // Errors and cancels are ignored, and the screen stays open with no login.
        @Override
        public void onError(UiError uiError) {}

        @Override
        public void onCancel() {}
      };

  public final void onLoginResult(LoginResponse response) {
    // The token and user are set before the bind check, so they are already in place while
    // BindPhoneActivity runs. If binding never succeeds, loginInfo stays null and onDestroyView
    // clears them.
    UserManager.instance.setToken(response.login.token);
    d0.b("user_phone", notifyDetach());
    UserManager.instance.setCurrentUser(response.user);

    // The observer is bound to this fragment's lifecycle and registered before BindPhoneActivity
    // starts, so it receives the BindResultEvent that AccountBindFragment posts before it
    // finishes.
    if (response.login.needBindPhone) {
      ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BindResultEvent.class))
          .observe(
              this,
              (Observer<BindResultEvent>)
                  event -> {
                    // Only bound == true completes the login. AccountBindFragment posts nothing on
                    // failure, so this screen stays open.
                    if (event.bound) {
                      loginInfo = response.user;

                      finishActivity();
                    }
                  });
      startActivity(new Intent(getContext(), BindPhoneActivity.class));

    } else {
      loginInfo = response.user;

      finishActivity();
    }
  }

  @Override
  public Observable<ApiResponse<FollowResult>> notifyDestroy() {
    // Returns the login-code request for the same notifyDetach() value that loginByPhone sends.
    return AccountApi.service.sendLoginPhoneCode(notifyDetach());
  }

  /**
   * Wires only the QQ button. onViewCreated calls it only when QQ SSO login is supported.
   */
  public final void notifyPause() {
    findView(ResourceIds.qq_login)
        .setOnClickListener(
            v -> {
              // A still-valid Tencent session skips the SDK login and reuses its open id and
              // access token. Otherwise the SDK result comes back through onActivityResult to
              // qqListener.
              if (!tencent.isSessionValid()) {
                tencent.login(this, "all", qqListener);
              } else {
                loginQq(tencent.getOpenId(), tencent.getAccessToken());
              }
            });
  }

  /**
   * Wires the WeChat button and subscribes to WechatCodeEvent. onViewCreated calls it only when
   * WeChat is installed and registerApp succeeded.
   */
  public final void notifyResume() {
    findView(ResourceIds.wechat_login)
        .setOnClickListener(
            v -> {
              SendAuth.Req req = new SendAuth.Req();

              // Requests the user-info scope. The reply is not read here; its code arrives later
              // as a WechatCodeEvent.
              req.scope = "snsapi_userinfo";
              req.state = "none";

              wxApi.sendReq(req);
            });

    // The WeChat auth code arrives as an event; exchange it for a token, then log in with it
    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(WechatCodeEvent.class))
        .observe(
            this,
            (Observer<WechatCodeEvent>)
                event ->
                    ApiCall.request(AccountApi.service.getWechatOAuth(event.code).compose(lifecycle()))
                        .flatMap(
                                wechatOAuth ->
                                    ApiCall.request(
                                        AccountApi.service
                                            .loginByThirdParty(
                                                "wechat",
                                                wechatOAuth.accessToken,
                                                wechatOAuth.refreshToken,
                                                wechatOAuth.openId)))
                        .subscribe(response -> onLoginResult(response), io.reactivex.internal.functions.Functions.emptyConsumer()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Passes every activity result to the Tencent SDK, which calls qqListener when the result
    // belongs to a QQ login.
    Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (loginInfo != null) {
      // Sets the current user again from loginInfo before posting BooleanHolder(true), so
      // observers of that channel see the final user.
      UserManager.instance.setCurrentUser(loginInfo);

      ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BooleanHolder.class))
          .postValue(new BooleanHolder(true));

    } else {
      // Login was not completed: clear the session state set so far
      UserManager.instance.setToken(null);
      d0.b("user_phone", null);
      UserManager.instance.setCurrentUser((UserProfile) null);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseTextView) findView(ResourceIds.title)).setText(StringRes.account_login_title);
    ((BaseImageView) findView(ResourceIds.close))
        .setImageResource(DrawableIds.universal_icon_close_black);

    submitButton.setText(StringRes.universal_login);
    // Sends notifyDetach() and the typed code to loginByPhone. The empty consumer swallows
    // failures, so the screen stays open for another try.
    submitButton.setOnClickListener(
        v ->
            ApiCall.request(
                    AccountApi.service
                        .loginByPhone(notifyDetach(), codeInput.getText().toString())
                        .compose(lifecycle()))
                .subscribe(response -> onLoginResult(response), io.reactivex.internal.functions.Functions.emptyConsumer()));

    // True only if WeChat is installed and registerApp also succeeds. An installed app whose
    // registration fails counts as unavailable.
    boolean wechatInstalled = false;

    wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);

    if (wxApi.isWXAppInstalled() && wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
      wechatInstalled = true;
    }

    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());

    boolean qqInstalled = tencent.isSupportSSOLogin(getActivity());

    // Handles four cases. With neither app, the whole third-party group is hidden. With one app,
    // its button is centered and the other button's image is cleared, and that other button never
    // gets a click listener. With both apps, both buttons are wired.
    if (!wechatInstalled && !qqInstalled) {
      findView(ResourceIds.login_group).setVisibility(View.GONE);

    } else if (!wechatInstalled) {
      // Only QQ login is available
      android.support.constraint.ConstraintSet constraints = new android.support.constraint.ConstraintSet();

      // getView() must be a ConstraintLayout here. Passing 0 to centerHorizontally centers the
      // button in its parent.
      constraints.clone((ConstraintLayout) getView());
      constraints.centerHorizontally(ResourceIds.qq_login, 0);
      constraints.applyTo((ConstraintLayout) getView());

      ((BaseImageView) findView(ResourceIds.wechat_login)).setImageDrawable(null);

      notifyPause();

    } else if (!qqInstalled) {
      // Only WeChat login is available
      android.support.constraint.ConstraintSet constraints = new android.support.constraint.ConstraintSet();

      constraints.clone((ConstraintLayout) getView());
      constraints.centerHorizontally(ResourceIds.wechat_login, 0);
      constraints.applyTo((ConstraintLayout) getView());

      ((BaseImageView) findView(ResourceIds.qq_login)).setImageDrawable(null);

      notifyResume();

    } else {
      notifyPause();
      notifyResume();
    }
  }

  /**
   * QQ gives no refresh token, so null fills that slot. The arguments follow the same order as the
   * WeChat call: access token, refresh token, open id.
   */
  public final void loginQq(String openId, String accessToken) {
    ApiCall.request(
            AccountApi.service
                .loginByThirdParty("qq", accessToken, null, openId)
                .compose(lifecycle()))
        .subscribe(response -> onLoginResult(response), io.reactivex.internal.functions.Functions.emptyConsumer());
  }
}
