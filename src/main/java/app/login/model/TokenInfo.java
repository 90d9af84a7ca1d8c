package app.login.model;

/**
 * Every field, expiresIn included, is a string, so parse it before doing arithmetic.
 */
public class TokenInfo {

  @d.i.a.b0.c_2("openId")
  public String openId;

  @d.i.a.b0.c_2("expiresIn")
  public String expiresIn;

  @d.i.a.b0.c_2("accessToken")
  public String accessToken;

  @d.i.a.b0.c_2("scope")
  public String scope;

  @d.i.a.b0.c_2("refreshToken")
  public String refreshToken;

}
