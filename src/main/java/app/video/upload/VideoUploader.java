package app.video.upload;

import app.common.core.model.UploadAuthResponse;
import app.common.core.type.UploadFileType;

/**
 * Video upload through the VOD OpenAPI; the create and refresh tasks report to its listener.
 */
public interface VideoUploader {

    interface UploadAuthListener {
        void onAuthSuccess(UploadAuthResponse response, String userData);

        void onError(String code, String message);

        void onTokenExpired(UploadFileType type);
    }
}
