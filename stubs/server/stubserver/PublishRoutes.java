// Part of the stand-in API server (see StubServer): publishing (PublishApi). Whether the user may go
// live, the real-name audit (status 0 none, 1 pending, 2 passed; an ID photo is uploaded first; a
// pending audit passes the next time the app asks for it), and a new work: its file is put with the
// object-storage SDK to this server (StubServer.putObject) under the key that upload/token hands
// out, then publish adds it to the works, newest first.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class PublishRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // Official accounts may broadcast (1); others may not (0).
        server.route("rest/p/live/authStatus", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("authStatus", store.user(store.requireViewer(request)).get("userType").getAsInt() == 2 ? 1 : 0);
            return reply;
        });
        // The viewer's audit, with the phone bound to the account; a pending one passes now.
        server.route("rest/p/user/audit/info", request -> {
            String userId = store.requireViewer(request);
            JsonObject audit = store.audits.getOrDefault(userId, new JsonObject());
            if (audit.has("status")) {
                audit.addProperty("status", 2);
            }
            JsonObject info = new JsonObject();
            info.addProperty("status", audit.has("status") ? audit.get("status").getAsInt() : 0);
            info.addProperty("phone", phoneOf(store, userId));
            JsonObject reply = new JsonObject();
            reply.add("audit", info);
            return reply;
        });
        server.route("rest/p/user/idCardUploadToken", request -> uploadToken(server, store.requireViewer(request), "idcards"));
        // An application waits for review (1); the photo must be one this user uploaded.
        server.route("rest/p/user/audit", request -> {
            String userId = store.requireViewer(request);
            String photo = request.get("identityPhotoBucket", "") + "/" + request.get("identityPhoto", "");
            if (request.get("realName", "").isEmpty() || request.get("identityNo", "").isEmpty()) {
                throw new StubServer.ApiError(12, "Name and ID number are required");
            }
            if (!request.get("phone", "").equals(phoneOf(store, userId))) {
                throw new StubServer.ApiError(12, "The phone is not the account's");
            }
            if (!store.objects.containsKey(photo)) {
                throw new StubServer.ApiError(12, "No such upload");
            }
            JsonObject audit = new JsonObject();
            audit.addProperty("status", 1);
            for (String field : new String[] {"realName", "identityNo", "phone", "identityPhoto", "identityPhotoBucket"}) {
                audit.addProperty(field, request.get(field));
            }
            store.audits.put(userId, audit);
            return null;
        });
        server.route("rest/p/upload/token", request -> uploadToken(server, store.requireViewer(request), "videos"));
        // The uploaded file becomes a work of the viewer, on the topic tagId when one is given.
        server.route("rest/p/upload/publish", request -> {
            String userId = store.requireViewer(request);
            String path = request.get("bucket", "") + "/" + request.get("fileKey", "");
            if (!store.objects.containsKey(path)) {
                throw new StubServer.ApiError(12, "No such upload");
            }
            String id = "p" + (store.works.size() + 1);
            JsonObject work = new JsonObject();
            work.addProperty("type", 1);
            work.addProperty("id", id);
            work.addProperty("caption", request.get("caption", ""));
            work.add("user", store.user(userId).deepCopy());
            work.add("coverUrls", store.urls("media/cover/" + id + ".png"));
            work.add("mvUrls", store.urls(path));
            work.addProperty("shareUrl", store.base + "share/photo/" + id);
            work.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            work.addProperty("likedCount", 0);
            work.addProperty("viewCount", 0);
            work.addProperty("commentCount", 0);
            work.addProperty("photoType", request.getInt("videoType", 0));
            JsonArray tags = new JsonArray();
            work.add("tags", tags);
            if (!request.get("tagId", "").isEmpty()) {
                JsonObject topic = SearchRoutes.topic(store, request.get("tagId"));
                JsonObject tag = topic.deepCopy();
                tag.remove("photos");
                tags.add(tag);
                JsonArray photos = new JsonArray();
                photos.add(work.deepCopy());
                photos.addAll(topic.getAsJsonArray("photos"));
                topic.add("photos", photos);
            }
            store.works.add(0, work);
            JsonObject reply = new JsonObject();
            reply.addProperty("photoId", id);
            return reply;
        });
    }

    static String phoneOf(Store store, String userId) {
        for (Map.Entry<String, String> entry : store.phones.entrySet()) {
            if (entry.getValue().equals(userId)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** Where and as what userId may put one file into bucket: this server, one key per upload. */
    static JsonObject uploadToken(StubServer server, String userId, String bucket) {
        JsonObject token = new JsonObject();
        token.addProperty("endPoint", "http://" + server.host);
        token.addProperty("accessKeyId", "key-" + userId);
        token.addProperty("accessKeySecret", UUID.randomUUID().toString());
        token.addProperty("securityToken", UUID.randomUUID().toString());
        token.addProperty("expiration", String.valueOf(System.currentTimeMillis() + 3600_000L));
        server.store.uploadTokens.put(token.get("securityToken").getAsString(), userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("bucket", bucket);
        reply.addProperty("fileKey", userId + "/" + UUID.randomUUID());
        reply.add("token", token);
        return reply;
    }
}
