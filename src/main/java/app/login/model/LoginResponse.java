package app.login.model;

import app.live.model.UserProfile;

/**
 * One login reply: the user's profile together with its login credential.
 */
public class LoginResponse {

  @d.i.a.b0.c_2("user")
  public UserProfile user;

  @d.i.a.b0.c_2("login")
  public LoginCredential login;

}
