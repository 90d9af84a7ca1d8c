/*
 * Wraps a single boolean in a final field set once at construction.
 */
package app.live.holder;

public final class BooleanHolder {

  public final boolean value;

  public BooleanHolder(boolean value) {
    this.value = value;
  }
}
