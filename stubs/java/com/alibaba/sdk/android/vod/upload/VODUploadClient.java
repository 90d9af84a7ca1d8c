// Stand-in for the VOD upload SDK's client interface (a stand-in: the calls the app makes; see VODUploadClientImpl).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    /** Sets the STS credentials and the callback for the files added next. */
    void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration, VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo);

    /** Uploads every added file that is not uploaded yet. */
    void start();

    /** Takes new credentials after onUploadTokenExpired and carries on with the files left. */
    void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration);
}
