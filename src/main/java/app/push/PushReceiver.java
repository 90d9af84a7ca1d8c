/*
 * Handles broadcasts from the push service. It acts only when d0.e() returns one fixed string and
 * the action is the push command action. The cmd extra then chooses between storing a new client
 * id, which triggers registration for a logged-in user, and parsing a JSON payload into a
 * notification.
 */
package app.push;

import a.b.i.a.d0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.ApiCall;
import app.live.UserManager;

import org.json.JSONObject;

public final class PushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (d0.e().equals("com.britenor.video:pushservice")) {
      String action = intent.getAction();
      String message = "processCMD = " + action;
      if (action.equals("com.pdnew.video.PUSH_CMD")) {
        String stringExtra = intent.getStringExtra("cmd");
        if (stringExtra.equals("cmd_client")) {
          String stringExtra2 = intent.getStringExtra("clientId");
          ApiCall.concat("updateClientId clientId=", stringExtra2);
          // Only a changed id is stored and registered, so repeated reports of the same id send no
          // request.
          if (!TextUtils.equals(PushNotifier.clientId, stringExtra2)) {
            PushNotifier.clientId = stringExtra2;
            UserManager me = UserManager.instance;
            String str2 = "user me=" + me;
            // Without a logged-in user the id is only kept; the login listener registers it on the
            // next login.
            if (me != null && me.isLoggedIn()) {
              StringBuilder b2 = ApiCall.builder("user isLogin =");
              b2.append(me.isLoggedIn());
              b2.append(" userId=");
              b2.append(me.getUserId());
              b2.toString();
              PushNotifier.registClient(me.getUserId());
            }
          }
        } else if (stringExtra.equals("cmd_push_msg")) {
          String stringExtra3 = intent.getStringExtra("payload");
          try {
            // Missing keys default to empty strings and 0, and type 0 yields no link, so such a
            // payload posts nothing; a payload that is not valid JSON is caught here and only
            // printed.
            JSONObject jSONObject = new JSONObject(stringExtra3);
            PushNotifier.sendNotification(context, jSONObject.optString("title", ""), jSONObject.optString("description", ""), jSONObject.optInt("type", 0), jSONObject.optInt("iconType", 0), jSONObject.optString("mediaId", ""));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
