/*
 * Marker type for upload listeners; it declares no methods, so callers cast to
 * PublishUploadCallback.
 */
package app.publish.brightness;

public interface UploadListener {
}
