/*
 * Carries one UserProfile in a final field set once at construction.
 */
package app.live.holder;

import app.live.model.UserProfile;

public final class InfoHolder {

  public final UserProfile info;

  public InfoHolder(UserProfile info) {
    this.info = info;
  }
}
