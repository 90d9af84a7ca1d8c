/*
 * Render rotations, each with the int code that TxPlayer passes to setRenderRotation.
 */
package app.media.model;

public enum RenderRotation {

    RENDER_ROTATION_PORTRAIT(0),
    RENDER_ROTATION_LANDSCAPE(270),
    RENDER_ROTATION_90(90);

    public int value;

    RenderRotation(int value) {
        this.value = value;
    }
}
