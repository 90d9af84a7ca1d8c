/*
 * Gson model of temporary credentials. OssUploader reads endPoint, accessKeyId, accessKeySecret
 * and securityToken from it to build its client, while expiration is carried but not read there.
 */
package app.oss.upload;

import com.google.gson.annotations.SerializedName;

/**
 * 临时授权
 */
public class StsToken {

  @SerializedName("endPoint")
  public String endPoint;
  @SerializedName("accessKeyId")
  public String accessKeyId;
  @SerializedName("accessKeySecret")
  public String accessKeySecret;
  @SerializedName("expiration")
  public String expiration;
  @SerializedName("securityToken")
  public String securityToken;


}
