package app.video.upload.task;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * State shared by the upload-auth tasks: the API endpoint, the request in flight, the JSON parser
 * and the listener (a VideoUploader.UploadAuthListener) that hears the outcome.
 */
public class UploadSession {
    public String endpoint;
    public Call call;
    public final Client client = new Client();
    public Object callback;

    public static class Client {
        public final Gson parser = new Gson();

        public <T> T parse(String json, Class<T> type) {
            return parser.fromJson(json, type);
        }
    }
}
