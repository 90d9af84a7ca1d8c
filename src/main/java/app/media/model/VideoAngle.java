/*
 * Four orientations named by home button position; the declaration order differs from the order of
 * their int codes.
 */
package app.media.model;

public enum VideoAngle {

    VIDEO_ANGLE_HOME_DOWN(1),
    VIDEO_ANGLE_HOME_RIGHT(0),
    VIDEO_ANGLE_HOME_LEFT(2),
    VIDEO_ANGLE_HOME_UP(3);

    public int value;

    VideoAngle(int value) {
        this.value = value;
    }
}
