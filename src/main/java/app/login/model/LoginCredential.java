package app.login.model;

public class LoginCredential {

  @d.i.a.b0.c_2("token")
  public String token;

  /**
   * Primitive, so never null; it stays false unless the payload sets it.
   */
  @d.i.a.b0.c_2("needBindPhone")
  public boolean needBindPhone;


}
