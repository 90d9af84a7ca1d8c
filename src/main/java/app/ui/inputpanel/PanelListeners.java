/*
 * Attach and detach hooks whose bodies are empty, so calling them does nothing.
 */
package app.ui.inputpanel;

public final class PanelListeners {
  public static void attachListener(PanelEventListener eventListener) {
  }

  public static void detachListener(PanelEventListener eventListener) {
  }
}
