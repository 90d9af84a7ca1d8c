/*
 * Gson model that pairs a UserProfile from the user key with a LoginCredential from the login key.
 */
package app.login.model;

import app.live.model.UserProfile;

public class LoginResponse {

  @com.google.gson.annotations.SerializedName("user")
  public UserProfile user;

  @com.google.gson.annotations.SerializedName("login")
  public LoginCredential login;

}
