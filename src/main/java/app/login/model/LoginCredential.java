/*
 * Gson model read from the keys token and needBindPhone; a missing key leaves null or false.
 */
package app.login.model;

public class LoginCredential {

  @com.google.gson.annotations.SerializedName("token")
  public String token;

  @com.google.gson.annotations.SerializedName("needBindPhone")
  public boolean needBindPhone;


}
