/*
 * Carries whether a phone bind succeeded, from AccountBindFragment to LoginFragment.
 */
package account.event;

public final class BindResultEvent {

  public final boolean bound;

  public BindResultEvent(boolean bound) {
    this.bound = bound;
  }
}
