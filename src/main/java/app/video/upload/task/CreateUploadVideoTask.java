/*
 * Sends a CreateUploadVideo request built from one video's metadata and the caller's credentials,
 * and reports the outcome to session.callback. That callback is cast to
 * VideoUploader.UploadAuthListener and receives onAuthSuccess with the parsed upload auth,
 * onTokenExpired when the security token has expired, or onError. run reads the endpoint from the
 * shared UploadSession and stores the built call back on it before dispatch. Every listener call
 * is preceded by a null check on session.callback, so the task can run with no listener attached.
 */
package app.video.upload.task;

import a.b.i.a.d0;

import android.text.TextUtils;

import app.common.core.model.ErrorResponse;
import app.common.core.model.UploadAuthResponse;
import app.common.core.type.UploadFileType;
import app.common.net.callback.RequestCallback;
import app.video.upload.VideoUploader;
import app.video.upload.model.VideoUploadInfo;

import okhttp3.Headers;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * All inputs are fixed at construction, but run overwrites session.call, so tasks sharing one
 * session leave only the most recent call there.
 */
public class CreateUploadVideoTask implements Runnable {

    public final String regionId;
    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;
    public final VideoUploadInfo videoInfo;
    public final boolean transcodeEnabled;
    public final String templateGroupId;
    public final String storageLocation;
    public final String workflowId;
    public final String appId;

    /**
     * Shared with the caller: it supplies the endpoint, the client parser and the listener, and it
     * receives the built call.
     */
    public final UploadSession session;

    public CreateUploadVideoTask(UploadSession session,
                                 String accessKeyId, String accessKeySecret, String securityToken,
                                 VideoUploadInfo videoInfo, boolean transcodeEnabled,
                                 String templateGroupId, String storageLocation,
                                 String workflowId, String appId, String regionId) {
        this.session = session;
        this.regionId = regionId;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.videoInfo = videoInfo;
        this.transcodeEnabled = transcodeEnabled;
        this.templateGroupId = templateGroupId;
        this.storageLocation = storageLocation;
        this.workflowId = workflowId;
        this.appId = appId;
    }

    @Override
    public void run() {
        String endpoint = session.endpoint;
        // Credentials are kept in a map separate from the action parameters, and both are passed
        // together with the region when the call is built.
        Map<String, String> signParams = d0.a(accessKeyId, accessKeySecret, securityToken);
        Map<String, String> params = new HashMap<>();
        params.put("Action", "CreateUploadVideo");
        params.put("Title", videoInfo.title);
        params.put("FileName", videoInfo.fileName);
        params.put("FileSize", videoInfo.fileSize);
        params.put("Description", videoInfo.description);
        params.put("CoverURL", videoInfo.coverUrl);
        params.put("CateId", String.valueOf(videoInfo.cateId));
        params.put("Tags", d0.a(videoInfo.tags));
        params.put("StorageLocation", storageLocation);
        params.put("UserData", videoInfo.userData);
        // A template group replaces the transcode mode
        if (TextUtils.isEmpty(templateGroupId)) {
            // For example, an empty templateGroupId with transcodeEnabled true sends TranscodeMode
            // FastTranscode and no TemplateGroupId key at all.
            params.put("TranscodeMode", transcodeEnabled ? "FastTranscode" : "NoTranscode");
        } else {
            params.put("TemplateGroupId", templateGroupId);
        }
        params.put("WorkflowId", workflowId);
        params.put("AppId", appId);
        // The call is stored on the session before it is dispatched, so it can be reached through
        // the session while the request is in flight.
        session.call = d0.a(endpoint, signParams, params, regionId);
        d0.a(session.call, new RequestCallback() {
            @Override
            public void onResponse(Response httpResponse, String data, Headers headers) {
                // Only a non-null reply whose code is not 200 is handled; a null reply or a 200 does
                // nothing here.
                if (httpResponse != null && httpResponse.code() != 200) {
                    try {
                        String body = "onResponse --- createUploadVideo" + httpResponse + data;
                        // Parsing runs before the listener null check, so an unparsable error body
                        // reaches the catch below and is reported as Http.Abnormal.
                        ErrorResponse response = session.client.parser.fromJson(data, ErrorResponse.class);
                        if (null == session.callback) {
                            return;
                        }
                        // An expired token goes to onTokenExpired instead of onError. If parsing,
                        // the code lookup or the cast throws, the failure is printed and reported
                        // to the listener as an error.
                        if (response.code.equals("InvalidSecurityToken.Expired")) {
                            ((VideoUploader.UploadAuthListener) session.callback).onTokenExpired(UploadFileType.VIDEO);
                        } else {
                            ((VideoUploader.UploadAuthListener) session.callback).onError(response.code, response.message);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        if (session.callback != null) {
                            ((VideoUploader.UploadAuthListener) session.callback).onError("Http.Abnormal", "http error response unknown.");
                        }
                    }
                }

            }

            @Override
            public void onSuccess(Headers headers, Object data) {
                String body = (String) data;
                try {
                    UploadAuthResponse response = session.client.parser.fromJson(body, UploadAuthResponse.class);
                    String body1 = "onSuccess --- createUploadVideo" + "getUploadAuth:" + response.getUploadAuth() + "getUploadAddress" + response.uploadAddress + '\n' + "requestID:" + response.requestId;
                    if (session.callback == null) {
                        return;
                    }

                    VideoUploader.UploadAuthListener ec = (VideoUploader.UploadAuthListener) session.callback;
                    // The listener receives the parsed auth together with the video's extra info,
                    // whereas the refresh task passes its stored userData instead.
                    ec.onAuthSuccess(response, videoInfo.getExtraInfo());

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while parsing or calling back is printed and reported to the
                    // listener.
                    if (session.callback != null) {
                        ((VideoUploader.UploadAuthListener) session.callback).onError("Http.Abnormal", "The network is abnormal. Please check your network connection. Your network may need to log in.");
                    }
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                String body = "code" + errorType + "msg" + errorMsg;
                // Only error type 1003 produces a listener call, and every other failure type ends
                // here without one.
                if (errorType == 1003 && session.callback != null) {
                    ((VideoUploader.UploadAuthListener) session.callback).onError("Http.Abnormal", "http error response unknown.");
                }
            }
        });
    }
}
