/*
 * Uploads one local file asynchronously. upload builds a put request from the bucket and key in
 * UploadInfo, builds a client from the token's endpoint and temporary credentials, and starts the
 * put. Progress, success and failure are forwarded to callback when it is set, so setCallback
 * should run before upload for every event to be seen. A new client is built on each call, and
 * upload returns this.
 */
package app.oss.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssUploader {

  /**
   * May be null; every forwarding path checks it before use.
   */
  public UploadCallback callback;

  public OssUploader() {
  }

  public OssUploader upload(Context context, final String filePath, UploadInfo uploadInfo) {
    PutObjectRequest put = new PutObjectRequest(uploadInfo.bucket, uploadInfo.fileKey, filePath);

    // 文件上传进度回调接口
    put.setProgressCallback(progressCallback);

    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(uploadInfo.token.accessKeyId, uploadInfo.token.accessKeySecret, uploadInfo.token.securityToken);
    OSSClient oss = new OSSClient(context, uploadInfo.token.endPoint, credentialProvider);
    // asyncPutObject returns without waiting and the outcome arrives later through this anonymous
    // callback, so upload's return says nothing about whether the put succeeded.
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String eTag = result.getETag();
        String requestId = result.getRequestId();

        if (callback != null) {
          callback.onSuccess(request, result);
        }
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Either exception argument may be null, so each is checked on its own before use.
        if (clientException != null) {
          clientException.printStackTrace();
        }

        if (serviceException != null) {
          serviceException.getErrorCode();
          serviceException.getRequestId();
          serviceException.getHostId();
          serviceException.getRawMessage();
        }

        if (callback != null) {
          callback.onFailure(request, clientException, serviceException);
        }
      }
    });
    return this;
  }


  public OSSProgressCallback<PutObjectRequest> progressCallback = new OSSProgressCallback<PutObjectRequest>() {
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
      StringBuilder sb = new StringBuilder();
      sb.append("currentSize: ").append(currentSize).append(" totalSize: ").append(totalSize);
      String info = sb.toString();

      // Progress and the final result both go through the same callback field, so replacing it
      // during an upload redirects later events.
      if (callback != null) {
        callback.onProgress(request, currentSize, totalSize);
      }
    }
  };

  public OssUploader setCallback(UploadCallback callback) {
    this.callback = callback;
    return this;
  }
}
