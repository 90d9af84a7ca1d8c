package app.common.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of CreateUploadVideo / RefreshUploadVideo: where and with what auth to upload the video.
 */
public class UploadAuthResponse {
    @SerializedName("RequestId")
    public String requestId;
    @SerializedName("VideoId")
    public String videoId;
    @SerializedName("UploadAddress")
    public String uploadAddress;
    @SerializedName("UploadAuth")
    public String uploadAuth;

    public String getUploadAuth() {
        return uploadAuth;
    }
}
