package app.oss.upload;

import com.google.gson.annotations.SerializedName;

/**
 * 授权信息以及地址
 */
public class UploadInfo {
  /**
   * 上传文件的 key
   */
  @SerializedName("fileKey")
  public String fileKey;
  /**
   * 上传bucket
   */
  @SerializedName("bucket")
  public String bucket;
  /**
   * 临时授权token
   */
  @SerializedName("token")
  public StsToken token;

}
