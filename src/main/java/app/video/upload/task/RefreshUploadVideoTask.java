/*
 * Asks for a fresh upload auth for an existing video id with the caller's credentials, storing the
 * built call on the shared UploadSession before dispatch. Replies are routed to session.callback
 * as a VideoUploader.UploadAuthListener. Success yields the parsed auth, with this task's video id
 * written into it, plus the stored userData. An expired-token error yields onTokenExpired and
 * other errors yield onError.
 */
package app.video.upload.task;

import a.b.i.a.d0;

import app.common.core.model.ErrorResponse;
import app.common.core.model.UploadAuthResponse;
import app.common.core.type.UploadFileType;
import app.common.net.callback.RequestCallback;
import app.video.upload.VideoUploader;

import okhttp3.Headers;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class RefreshUploadVideoTask implements Runnable {

    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;
    public final String videoId;
    public final String regionId;

    public final UploadSession session;
    public final String userData;

    public RefreshUploadVideoTask(UploadSession session, String accessKeyId, String accessKeySecret, String securityToken, String videoId, String regionId, String userData) {
        this.session = session;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.videoId = videoId;
        this.regionId = regionId;
        this.userData = userData;
    }

    @Override
    public void run() {
        String endpoint = session.endpoint;
        Map<String, String> signParams = d0.a(accessKeyId, accessKeySecret, securityToken);
        Map<String, String> params = new HashMap<>();
        // Only the action and the video id are sent, with none of the metadata or transcode
        // settings of the create request.
        params.put("Action", "RefreshUploadVideo");
        params.put("VideoId", videoId);
        // As in the create task, the call is kept on the session before dispatch and replaces any
        // call already stored there.
        session.call = d0.a(endpoint, signParams, params, regionId);
        d0.a(session.call, new RequestCallback() {
            @Override
            public void onResponse(Response response, String data, Headers headers) {
                if (response != null && response.code() != 200) {
                    try {
                        // Here the listener check comes before parsing, so when there is no
                        // listener the error body is never parsed.
                        if (session.callback == null) {
                            return;
                        }
                        ErrorResponse errorResponse = null;
                        // Parse errors are caught locally, so an unreadable body falls back to
                        // code and message UNKNOWN and still reaches onError.
                        try {
                            errorResponse = session.client.parser.fromJson(data, ErrorResponse.class);
                        } catch (Exception parseError) {
                            parseError.printStackTrace();
                        }
                        String code = "UNKNOWN";
                        String msg = "UNKNOWN";
                        if (errorResponse != null) {
                            code = errorResponse.code;
                            msg = errorResponse.message;
                        }

                        // Putting the constant first keeps the comparison working when the parsed
                        // code is null, and such a reply goes to onError with a null code.
                        if ("InvalidSecurityToken.Expired".equals(code)) {
                            ((VideoUploader.UploadAuthListener) session.callback).onTokenExpired(UploadFileType.VIDEO);
                        } else {
                            ((VideoUploader.UploadAuthListener) session.callback).onError(code, msg);
                        }

                    } catch (Exception e2) {
                        // Unlike the create task, a failure at this level is only printed and no
                        // onError follows.
                        e2.printStackTrace();
                    }
                }

            }

            @Override
            public void onSuccess(Headers headers, Object data) {
                try {
                    if (session.callback == null) {
                        return;
                    }
                    UploadAuthResponse response = session.client.parse((String) data, UploadAuthResponse.class);
                    // The reply's videoId is set to the id this task was built with, so the
                    // listener sees the requested id.
                    response.videoId = videoId;

                    VideoUploader.UploadAuthListener ec = (VideoUploader.UploadAuthListener) session.callback;
                    // userData comes from the constructor, not from the reply.
                    ec.onAuthSuccess(response, userData);
                } catch (Exception e) {
                    e.printStackTrace();
                    // As in the create task, any failure while parsing or calling back is printed
                    // and reported to the listener.
                    if (session.callback != null) {
                        ((VideoUploader.UploadAuthListener) session.callback).onError("Http.Abnormal", "The network is abnormal. Please check your network connection. Your network may need to log in.");
                    }
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                String body = "code" + errorType + "msg" + errorMsg;
                // As in the create task, only error type 1003 reaches the listener.
                if (errorType == 1003 && session.callback != null) {
                    ((VideoUploader.UploadAuthListener) session.callback).onError("Http.Abnormal", "http error response unknown.");
                }
            }
        });
    }
}
