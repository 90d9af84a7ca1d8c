/*
 * Stateless singleton passed as the success handler of the regist request in
 * PushNotifier.registClient; the private constructor keeps INSTANCE the only instance.
 */
package app.push;

import net.ellazo.wrap.FollowResult;

import io.reactivex.functions.Consumer;

public final class RegistResponseConsumer implements Consumer<FollowResult> {
  public static final RegistResponseConsumer INSTANCE = new RegistResponseConsumer();

  private RegistResponseConsumer() {
  }

  @Override
  public final void accept(FollowResult followResult) {
    // The registration result is ignored.
  }
}
