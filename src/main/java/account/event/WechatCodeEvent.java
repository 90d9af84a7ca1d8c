/*
 * Carries a WeChat auth code that LoginFragment exchanges for OAuth tokens.
 */
package account.event;

public final class WechatCodeEvent {

  public final String code;

  public WechatCodeEvent(String code) {
    this.code = code;
  }
}
