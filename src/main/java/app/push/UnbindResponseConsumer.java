/*
 * Stateless singleton passed as the success handler of the unbind request in PushLoginListener;
 * the private constructor keeps INSTANCE the only instance.
 */
package app.push;

import net.ellazo.wrap.FollowResult;

import io.reactivex.functions.Consumer;

public final class UnbindResponseConsumer implements Consumer<FollowResult> {
  public static final UnbindResponseConsumer INSTANCE = new UnbindResponseConsumer();

  private UnbindResponseConsumer() {
  }

  @Override
  public final void accept(FollowResult followResult) {
    // The unbind result is ignored.
  }
}
