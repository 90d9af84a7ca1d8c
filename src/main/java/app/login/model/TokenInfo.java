/*
 * Gson model with five string fields mapped from same-named JSON keys; expiresIn is a string too,
 * so numeric use needs parsing, and a missing key leaves the field null.
 */
package app.login.model;

public class TokenInfo {

  @com.google.gson.annotations.SerializedName("openId")
  public String openId;

  @com.google.gson.annotations.SerializedName("expiresIn")
  public String expiresIn;

  @com.google.gson.annotations.SerializedName("accessToken")
  public String accessToken;

  @com.google.gson.annotations.SerializedName("scope")
  public String scope;

  @com.google.gson.annotations.SerializedName("refreshToken")
  public String refreshToken;

}
