// Part of the stand-in API server (see StubServer): watching lives (LiveApi's viewer side) and the
// upcoming-live notices. The lives are Store.lives; a viewer joins a live's watchers on startPlay.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LiveRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // startPlay {liveStreamId}: joins the watchers, replies LiveDetailInfo
        server.route("rest/p/live/startPlay", request -> {
            JsonObject live = store.live(request.get("liveStreamId"));
            if (store.watchers.computeIfAbsent(live.get("id").getAsString(), id -> new java.util.LinkedHashSet<>()).add(watcher(store, request))) {
                live.addProperty("totalWatchingCount", live.get("totalWatchingCount").getAsInt() + 1);
            }
            JsonObject info = summary(store, live);
            for (String name : new String[] {"status", "playUrls", "mvUrls", "hasLiveRoomTab", "screenType", "totalWatchingCount"}) {
                info.add(name, live.get(name));
            }
            info.addProperty("displayTotalWatchingCount", live.get("totalWatchingCount").getAsString());
            return info;
        });
        // stopPlay {authorId, liveStreamId}: leaves the watchers
        server.route("rest/p/live/stopPlay", request -> {
            store.live(request.get("liveStreamId"));
            store.watchers.getOrDefault(request.get("liveStreamId"), new java.util.HashSet<>()).remove(watcher(store, request));
            return null;
        });
        server.route("rest/p/live/detail", request -> {
            JsonObject reply = new JsonObject();
            reply.add("live", store.itemFor(store.live(request.get("liveStreamId")), store.viewer(request)));
            return reply;
        });
        server.route("rest/p/live/status", request -> {
            JsonObject reply = new JsonObject();
            reply.add("status", store.live(request.get("liveStreamId")).get("status"));
            return reply;
        });
        server.route("rest/p/live/summary", request -> summary(store, store.live(request.get("liveStreamId"))));
        // like {liveStreamId, count}: count taps at once
        server.route("rest/p/live/like", request -> {
            store.requireViewer(request);
            JsonObject live = store.live(request.get("liveStreamId"));
            live.addProperty("likeCount", live.get("likeCount").getAsInt() + Math.max(0, request.getInt("count", 1)));
            JsonObject reply = new JsonObject();
            reply.addProperty("intervalMillis", 1000);
            return reply;
        });

        // Notices still to come (status "1" submitted, "2" due), as the viewer sees them.
        server.route("rest/p/live/notice/feed", request -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject notice : store.notices) {
                if (!notice.get("status").getAsString().equals("0")) {
                    open.add(notice(store, notice, store.viewer(request)));
                }
            }
            return server.page(open, request, "feeds");
        });
        server.route("rest/p/live/notice/detail", request -> {
            JsonObject reply = new JsonObject();
            reply.add("notice", notice(store, store.notice(request.get("liveNoticeId")), store.viewer(request)));
            return reply;
        });
        server.route("rest/p/live/notice/subscribe", request -> {
            store.notice(request.get("liveNoticeId"));
            store.subscriptions.computeIfAbsent(store.requireViewer(request), id -> new java.util.LinkedHashSet<>()).add(request.get("liveNoticeId"));
            return null;
        });
        server.route("rest/p/live/notice/unsubscribe", request -> {
            store.notice(request.get("liveNoticeId"));
            store.subscriptions.computeIfAbsent(store.requireViewer(request), id -> new java.util.LinkedHashSet<>()).remove(request.get("liveNoticeId"));
            return null;
        });
    }

    /** Who watches: the signed-in user, else the device. */
    static String watcher(Store store, StubServer.Request request) {
        String userId = store.viewer(request);
        return userId != null ? userId : "device:" + request.get("did", "");
    }

    /** The counts of a live (LiveStatistics; startPlay's reply starts from them). */
    static JsonObject summary(Store store, JsonObject live) {
        String id = live.get("id").getAsString();
        int watching = store.watchers.getOrDefault(id, new java.util.HashSet<>()).size();
        JsonObject reply = new JsonObject();
        reply.addProperty("watchingCount", watching);
        reply.addProperty("displayWatchingCount", String.valueOf(watching));
        reply.add("likeCount", live.get("likeCount"));
        reply.addProperty("displayLikeCount", live.get("likeCount").getAsString());
        reply.addProperty("commentCount", String.valueOf(store.commentsOf(2, id).size()));
        reply.addProperty("liveDuration", String.valueOf(Math.max(0, System.currentTimeMillis() - Long.parseLong(live.get("timestamp").getAsString()))));
        return reply;
    }

    static JsonObject notice(Store store, JsonObject notice, String viewerId) {
        JsonObject copy = notice.deepCopy();
        copy.addProperty("isSubscribed", viewerId != null && store.subscriptions.getOrDefault(viewerId, new java.util.HashSet<>()).contains(notice.get("liveNoticeId").getAsString()));
        copy.add("user", store.userFor(store.users.get(notice.getAsJsonObject("user").get("userId").getAsString()), viewerId));
        return copy;
    }
}
