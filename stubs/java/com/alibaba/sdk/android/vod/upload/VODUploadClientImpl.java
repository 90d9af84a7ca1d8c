// Stand-in for the VOD upload SDK's client (a stand-in: the vendor's media service can't be had). It puts each added
// file into its bucket and object with the served object-storage SDK, using the STS credentials from init, and reports
// through the callback; an expired token waits for resumeWithToken.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Context context;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private OSSStsTokenCredentialProvider credentials;
    private VODUploadCallback callback;
    private boolean uploading;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration, VODUploadCallback callback) {
        this.credentials = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object, vodInfo));
    }

    @Override
    public synchronized void start() {
        if (uploading) return;
        for (UploadFileInfo info : files) {
            if (!info.isUploaded()) {
                upload(info);
                return;
            }
        }
    }

    @Override
    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        credentials = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        start();
    }

    private void upload(final UploadFileInfo info) {
        uploading = true;
        final VODUploadCallback callback = this.callback;
        if (callback != null) callback.onUploadStarted(info);
        PutObjectRequest put = new PutObjectRequest(info.getBucket(), info.getObject(), info.getFilePath());
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (callback != null) callback.onUploadProgress(info, currentSize, totalSize);
        });
        OSSClient oss = new OSSClient(context, info.getEndpoint(), credentials);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                synchronized (VODUploadClientImpl.this) {
                    info.setUploaded(true);
                    uploading = false;
                }
                if (callback != null) callback.onUploadSucceed(info);
                start();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                synchronized (VODUploadClientImpl.this) {
                    uploading = false;
                }
                if (callback == null) return;
                if (serviceException != null && ("SecurityTokenExpired".equals(serviceException.getErrorCode())
                        || "InvalidAccessKeyId".equals(serviceException.getErrorCode()))) {
                    callback.onUploadTokenExpired();
                } else if (serviceException != null) {
                    callback.onUploadFailed(info, serviceException.getErrorCode(), serviceException.getRawMessage());
                } else {
                    callback.onUploadFailed(info, "ClientException", clientException != null ? clientException.getMessage() : "");
                }
            }
        });
    }
}
