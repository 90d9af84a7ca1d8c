// Part of the stand-in API server (see StubServer): the short-video player's photo info
// (app/shortvideo/comment/ShortVideoApi); its comments are CommentRoutes', its feeds Routes' and
// UserRoutes'.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class VideoRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // PhotoList: the works named in photoIds (comma-separated), under "photo" with "photoId".
        server.route("rest/p/photo/info", request -> {
            JsonArray photos = new JsonArray();
            for (String id : request.get("photoIds", "").split(",")) {
                JsonObject photo = store.itemFor(store.work(id.trim()), store.viewer(request));
                photo.addProperty("photoId", id.trim());
                photos.add(photo);
            }
            JsonObject reply = new JsonObject();
            reply.add("photo", photos);
            return reply;
        });
    }
}
