package app.push;

import net.ellazo.wrap.FollowResult;

import e.a.p.c_2;

public final class UnbindResponseConsumer implements c_2<FollowResult> {
  public static final UnbindResponseConsumer INSTANCE = new UnbindResponseConsumer();

  private UnbindResponseConsumer() {
  }

  @Override
  public final void a(FollowResult followResult) {
    // The unbind result is ignored.
  }
}
