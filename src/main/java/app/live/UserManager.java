/*
 * Keeps the signed-in user in a process-wide singleton. The profile is held in currentUser and
 * passed as JSON to d0 under CURRENT_USER_KEY, and the token is passed under TOKEN_KEY. Being
 * logged in needs both a non-empty token and a loaded profile.
 */
package app.live;

import a.b.i.a.d0;

import android.text.TextUtils;

import app.concurrent.GlobalExecutors;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.holder.BooleanHolder;
import app.live.model.UserProfile;

import com.google.gson.Gson;

@SuppressWarnings("unused") public class UserManager {
  public UserProfile currentUser;

  public static final UserManager instance = new UserManager();

  public void restoreUser() {
    String userJson = d0.a(CURRENT_USER_KEY, "");
    if (!TextUtils.isEmpty(userJson)) {
      // A parse failure is swallowed and leaves currentUser unchanged.
      try {
        currentUser = new Gson().fromJson(userJson, UserProfile.class);
      } catch (Exception ignored) {
      }
    }
  }

  public boolean isLoggedIn() {
    // currentUser starts null, so this stays false after process start until restoreUser or
    // setCurrentUser sets it.
    return !TextUtils.isEmpty(d0.a(UserManager.TOKEN_KEY, ""))
        && currentUser != null;
  }

  /**
   * BooleanHolder channel listeners receive false while the user is still set (PushLoginListener
   * unbinds that user's push client id); screens stopped under the settings screen see it cleared
   * when they come back.
   */
  public UserManager logout() {
    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BooleanHolder.class)).postValue(new BooleanHolder(false));

    // clear user related data
    currentUser = null;
    d0.b(UserManager.CURRENT_USER_KEY, null);
    d0.b(UserManager.TOKEN_KEY, null);
    return this;
  }

  public UserManager setToken(String token) {
    d0.b(UserManager.TOKEN_KEY, token);
    return this;
  }

  public String getToken() {
    return d0.a(UserManager.TOKEN_KEY, "");
  }

  public UserManager setCurrentUser(UserProfile userProfile) {
    this.currentUser = userProfile;
    if (currentUser == null) {
      // An empty string, which restoreUser skips, marks that no user is saved.
      d0.b(UserManager.CURRENT_USER_KEY, "");
    } else {
      // The JSON is built on the default pool and reads currentUser when the task runs, so a
      // change made before then is what gets written.
      GlobalExecutors.executeTask(() -> d0.b(UserManager.CURRENT_USER_KEY,
          new Gson().toJson(currentUser)));
    }
    return this;
  }

  private static final String CURRENT_USER_KEY = "current_user";

  public static final String TOKEN_KEY = "user_token";

  public String getUserId() {
    // Logged out gives "", so isToken("") is true and isToken(null) is false then.
    return isLoggedIn() ? currentUser.userId : "";
  }

  public boolean isToken(String userId) {
    return TextUtils.equals(getUserId(), userId);
  }
}
