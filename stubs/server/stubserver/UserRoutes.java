// Part of the stand-in API server (see StubServer): profiles, their works and liked works, fans and
// followed accounts, and editing one's own profile (UserApi). An avatar is uploaded with the
// object-storage SDK to this server (StubServer.putObject) under the key that iconUploadToken hands out.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class UserRoutes {

    /** Words a nickname or an intro may not hold (150 and 151). */
    static final String[] SENSITIVE_WORDS = {"scam", "gamble"};

    static void register(StubServer server) {
        Store store = server.store;

        server.route("rest/p/user/profile", request -> {
            JsonObject reply = new JsonObject();
            reply.add("user", store.userFor(store.user(request.get("userId")), store.viewer(request)));
            return reply;
        });

        // The user's lives, then their works, newest first.
        server.route("rest/p/feed/profile", request -> {
            String userId = store.user(request.get("userId")).get("userId").getAsString();
            List<JsonObject> items = new ArrayList<>();
            for (List<JsonObject> list : Arrays.asList(store.lives, store.works)) {
                for (JsonObject item : list) {
                    if (item.getAsJsonObject("user").get("userId").getAsString().equals(userId)) {
                        items.add(item);
                    }
                }
            }
            return server.page(store.itemsFor(items, store.viewer(request)), request, "feeds");
        });
        // The works the user likes, the latest liked first.
        server.route("rest/p/feed/liked", request -> {
            List<JsonObject> items = new ArrayList<>();
            for (String id : store.likesOf(store.user(request.get("userId")).get("userId").getAsString())) {
                items.add(0, store.work(id));
            }
            return server.page(store.itemsFor(items, store.viewer(request)), request, "feeds");
        });

        // Who follows the user.
        server.route("rest/p/fans/list", request -> {
            String userId = store.user(request.get("userId")).get("userId").getAsString();
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject user : store.users.values()) {
                if (store.followsOf(user.get("userId").getAsString()).contains(userId)) {
                    fans.add(store.userFor(user, store.viewer(request)));
                }
            }
            return server.page(fans, request, "feeds");
        });
        // The official accounts the user follows, and whether the user follows general or politics
        // topics (tagType 1); with needReco, the last page also recommends the official accounts
        // the user does not follow. HomeApiService calls it too, with userId only; registered after
        // HomeRoutes, this is the one served.
        server.route("rest/p/subscribe/official/list", request -> {
            String userId = store.user(request.get("userId")).get("userId").getAsString();
            String viewer = store.viewer(request);
            List<JsonObject> followed = new ArrayList<>();
            for (String id : store.followsOf(userId)) {
                if (store.user(id).get("userType").getAsInt() == 2) {
                    followed.add(store.userFor(store.user(id), viewer));
                }
            }
            JsonObject reply = server.page(followed, request, "officials");
            if (Boolean.parseBoolean(request.get("needReco")) && "no_more".equals(reply.get("pcursor").getAsString())) {
                JsonArray recommends = new JsonArray();
                for (JsonObject user : store.users.values()) {
                    String id = user.get("userId").getAsString();
                    if (user.get("userType").getAsInt() == 2 && !id.equals(userId) && !store.followsOf(userId).contains(id)) {
                        recommends.add(store.userFor(user, viewer));
                    }
                }
                reply.add("recommends", recommends);
            }
            boolean generalTag = false;
            boolean politicsTag = false;
            for (JsonObject topic : store.topics) {
                if (store.tagFollowsOf(userId).contains(topic.get("id").getAsString())) {
                    politicsTag |= topic.get("tagType").getAsInt() == 1;
                    generalTag |= topic.get("tagType").getAsInt() != 1;
                }
            }
            reply.addProperty("isFollowTag", generalTag);
            reply.addProperty("isFollowWenzhengTag", politicsTag);
            return reply;
        });

        // Where and as what the signed-in user may put a new avatar: this server, one key per upload.
        server.route("rest/p/user/iconUploadToken", request -> PublishRoutes.uploadToken(server, store.requireViewer(request), "avatars"));
        // Only the fields sent change; userHead is the key of an uploaded avatar.
        server.route("rest/p/user/modify", request -> {
            JsonObject user = store.user(store.requireViewer(request));
            String name = request.get("userName");
            String text = request.get("userText");
            String head = request.get("userHead");
            if (name != null) {
                if (name.trim().isEmpty() || name.length() > 12) {
                    throw new StubServer.ApiError(12, "The nickname must have 1 to 12 characters");
                }
                checkWords(name, 150, "The nickname holds a word that is not allowed");
                user.addProperty("userName", name);
            }
            if (text != null) {
                if (text.length() > 150) {
                    throw new StubServer.ApiError(12, "The intro may have at most 150 characters");
                }
                checkWords(text, 151, "The intro holds a word that is not allowed");
                user.addProperty("userText", text);
            }
            if (head != null) {
                if (!store.objects.containsKey("avatars/" + head)) {
                    throw new StubServer.ApiError(12, "No such upload");
                }
                user.add("userHeadUrls", store.urls("avatars/" + head));
            }
            JsonObject reply = new JsonObject();
            reply.add("user", store.userFor(user, user.get("userId").getAsString()));
            return reply;
        });
    }

    static void checkWords(String text, int code, String message) throws StubServer.ApiError {
        for (String word : SENSITIVE_WORDS) {
            if (text.toLowerCase().contains(word)) {
                throw new StubServer.ApiError(code, message);
            }
        }
    }
}
