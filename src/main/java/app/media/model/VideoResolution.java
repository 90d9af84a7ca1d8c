/*
 * Three definition levels, each with an int code starting at 1 rather than 0.
 */
package app.media.model;

public enum VideoResolution {
    VIDEO_QUALITY_STANDARD_DEFINITION(1),
    VIDEO_QUALITY_HIGH_DEFINITION(2),
    VIDEO_QUALITY_SUPER_DEFINITION(3);

    public int value;

    VideoResolution(int value) {
        this.value = value;
    }
}
