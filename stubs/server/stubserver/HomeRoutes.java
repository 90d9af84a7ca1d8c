// Part of the stand-in API server (see StubServer): the home screen's HomeApiService, that is the
// explore banner, the subscribed feed and its strip of followed official accounts, the live feed
// and its upcoming-live preview, and the app's notices with their new-notice flag.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // The banner: each operation's item as the viewer sees it, with the operation's text and cover.
        server.route("rest/p/feed/operation", request -> {
            List<JsonObject> feeds = new ArrayList<>();
            for (JsonObject operation : store.operations) {
                JsonObject item = store.itemFor(store.work(operation.get("id").getAsString()), store.viewer(request));
                item.add("operationDescription", operation.get("operationDescription"));
                item.add("operationCoverUrls", operation.get("operationCoverUrls"));
                feeds.add(item);
            }
            return server.page(feeds, request, "feeds");
        });
        // The signed-in user's feed: lives and works of the users they follow, and the topics they
        // follow (at their newest work), newest first.
        server.route("rest/p/feed/subscribe", request -> {
            String viewer = store.requireViewer(request);
            List<JsonObject> feed = new ArrayList<>();
            for (List<JsonObject> list : java.util.Arrays.asList(store.lives, store.works)) {
                for (JsonObject item : list) {
                    if (store.followsOf(viewer).contains(item.getAsJsonObject("user").get("userId").getAsString())) {
                        feed.add(item);
                    }
                }
            }
            for (JsonObject topic : store.topics) {
                if (store.tagFollowsOf(viewer).contains(topic.get("id").getAsString()) && topic.getAsJsonArray("photos").size() > 0) {
                    feed.add(topic);
                }
            }
            feed.sort((a, b) -> Long.compare(time(b), time(a)));
            return server.page(store.itemsFor(feed, viewer), request, "feeds");
        });
        // userId's followed official accounts, and whether they follow general (isFollowTag) or
        // politics topics (isFollowWenzhengTag: tagType 1).
        server.route("rest/p/subscribe/official/list", request -> {
            String userId = store.user(request.get("userId")).get("userId").getAsString();
            List<JsonObject> officials = new ArrayList<>();
            for (String followed : store.followsOf(userId)) {
                JsonObject user = store.users.get(followed);
                if (user != null && user.get("userType").getAsInt() == 2) {
                    officials.add(store.userFor(user, store.viewer(request)));
                }
            }
            boolean general = false;
            boolean politics = false;
            for (JsonObject topic : store.topics) {
                if (store.tagFollowsOf(userId).contains(topic.get("id").getAsString())) {
                    politics |= topic.get("tagType").getAsInt() == 1;
                    general |= topic.get("tagType").getAsInt() != 1;
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("officials", server.gson.toJsonTree(officials));
            reply.addProperty("isFollowTag", general);
            reply.addProperty("isFollowWenzhengTag", politics);
            return reply;
        });
        server.route("rest/p/live/feed", request -> server.page(store.itemsFor(store.lives, store.viewer(request)), request, "feeds"));
        // How many upcoming-live notices are open, and the first of them.
        server.route("rest/p/live/notice/preview", request -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject notice : store.notices) {
                if (!notice.get("status").getAsString().equals("0")) {
                    open.add(notice);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("noticeCount", open.size());
            if (!open.isEmpty()) {
                reply.add("latestNotice", LiveRoutes.notice(store, open.get(0), store.viewer(request)));
            }
            return reply;
        });
        // A page of the app's notices; a signed-in user has then seen them.
        server.route("rest/p/notice/list", request -> {
            JsonObject page = server.page(store.appNotices, request, "noticeList");
            String viewer = store.viewer(request);
            if (viewer != null) {
                page.getAsJsonArray("noticeList").forEach(notice -> store.noticesSeen.computeIfAbsent(viewer, id -> new java.util.LinkedHashSet<>())
                        .add(notice.getAsJsonObject().get("id").getAsString()));
            }
            return page;
        });
        // Whether the signed-in user has a notice they have not seen.
        server.route("rest/p/notice/new", request -> {
            String viewer = store.viewer(request);
            boolean unseen = false;
            for (JsonObject notice : store.appNotices) {
                unseen |= viewer != null && !store.noticesSeen.getOrDefault(viewer, new java.util.HashSet<>()).contains(notice.get("id").getAsString());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("newNotice", unseen);
            return reply;
        });
    }

    /** When an item was posted; a topic at its newest work. */
    static long time(JsonObject item) {
        if (item.has("photos")) {
            return item.getAsJsonArray("photos").size() == 0 ? 0 : time(item.getAsJsonArray("photos").get(0).getAsJsonObject());
        }
        return Long.parseLong(item.get("timestamp").getAsString());
    }
}
