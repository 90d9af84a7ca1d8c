/*
 * Subscribes to BooleanHolder events on the LiveEventBus when constructed and turns each event
 * into a push call: true registers through PushNotifier.registClient, and false sends an unbind
 * request.
 */
package app.push;

import android.arch.lifecycle.Observer;

import android.text.TextUtils;

import app.common.ApiCall;
import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.UserManager;
import app.live.holder.BooleanHolder;
import app.list.marker.HeaderMarker;

public class PushLoginListener implements HeaderMarker {
  public PushLoginListener() {
    // Binds the push client id on login and unbinds it on logout.
    EventChannel channel = LiveEventBus.INSTANCE.getChannel(BooleanHolder.class);
    Observer<BooleanHolder> observer = booleanHolder -> {
      if (booleanHolder.value) {
        // registClient does its own empty checks, so a missing user id or client id just skips the
        // request.
        PushNotifier.registClient(UserManager.instance.getUserId());
        return;
      }
      // The user id is read when the false event arrives, so unbinding works only if UserManager
      // still holds it then; a missing user id or client id sends nothing.
      String userId = UserManager.instance.getUserId();
      if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(PushNotifier.clientId)) {
        ApiCall.of(PushApi.api.unbind(userId, PushNotifier.clientId, "1")).subscribe(UnbindResponseConsumer.INSTANCE, UnbindErrorConsumer.INSTANCE);
      }
    };
    ((LiveEvent<BooleanHolder>) channel).observe(observer);
  }
}
