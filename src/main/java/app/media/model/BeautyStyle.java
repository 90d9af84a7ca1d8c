/*
 * Three beauty styles, each carrying a public int code from 0 to 2.
 */
package app.media.model;

public enum BeautyStyle {
  BEAUTY_STYLE_SMOOTH(0), BEAUTY_STYLE_NATURE(1), BEAUTY_STYLE_HAZY(2);

  public int value;

  BeautyStyle(int value) {
    this.value = value;
  }
}
