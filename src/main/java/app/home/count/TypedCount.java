/*
 * Wraps an int type as a UserProfile whose userId is that number's text, and treats type 1 as
 * single.
 */
package app.home.count;

import app.live.model.UserProfile;

public class TypedCount extends UserProfile {
  public final int type;

  public TypedCount(int type) {
    this.type = type;
    this.userId = String.valueOf(type);
  }

  public boolean isSingle() {
    return type == 1;
  }
}
