/*
 * Render modes, each with the int code that TxPlayer passes to the SDK's setRenderMode.
 */
package app.media.model;

public enum RenderMode {
  RENDER_MODE_ADJUST_RESOLUTION(1),
  RENDER_MODE_FILL_SCREEN(0);
  public int value;

  RenderMode(int value) {
    this.value = value;
  }
}
