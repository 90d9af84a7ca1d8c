package app.push;

import net.ellazo.wrap.FollowResult;

import e.a.p.c_2;

public final class RegistResponseConsumer implements c_2<FollowResult> {
  public static final RegistResponseConsumer INSTANCE = new RegistResponseConsumer();

  private RegistResponseConsumer() {
  }

  @Override
  public final void a(FollowResult followResult) {
    // The registration result is ignored.
  }
}
