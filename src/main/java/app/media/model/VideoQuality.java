/*
 * Three quality levels, each carrying a public int code from 0 to 2.
 */
package app.media.model;

public enum VideoQuality {
  VIDEO_QUALITY_LOW(0),
  VIDEO_QUALITY_MEDIUM(1),
  VIDEO_QUALITY_HIGH(2);

  public int value;

  VideoQuality(int value) {
    this.value = value;
  }
}
