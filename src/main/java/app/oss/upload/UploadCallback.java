/*
 * Caller-side hooks to which OssUploader forwards its put request's progress, success and failure;
 * onFailure may receive either exception as null.
 */
package app.oss.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface UploadCallback {
  void onProgress(PutObjectRequest request, long currentSize, long totalSize);

  void onSuccess(PutObjectRequest request, PutObjectResult result);

  void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
