// Part of the stand-in API server (see StubServer): broadcasting (PublishApi's live side). An official
// user posts a notice (multipart: caption, desc, liveStartTime and the cover file) into Store.notices,
// where viewers find it. It waits for review (status "1") and passes ("2") the next time its owner's
// app asks for it (notice/latest), and is ready once its start time has come. startPush
// opens a live from a ready notice in Store.lives, where viewers watch it; stopPush ends it (status 2).
// A cancelled or started notice is closed ("0"). Counts and status come from LiveRoutes.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class LivePushRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // The user's open notice, if any (NoticeInfo{notice}); one in review passes now.
        server.route("rest/p/live/notice/latest", request -> {
            String userId = store.requireViewer(request);
            JsonObject reply = new JsonObject();
            for (JsonObject notice : store.notices) {
                if (owner(notice).equals(userId) && !notice.get("status").getAsString().equals("0")) {
                    notice.addProperty("status", "2");
                    reply.add("notice", LiveRoutes.notice(store, ready(notice), userId));
                    break;
                }
            }
            return reply;
        });
        // A new notice, in review, newest first (LiveNoticeInfo{liveNoticeId, liveStreamId}).
        server.route("rest/p/live/notice", request -> {
            String userId = official(store, request);
            byte[] cover = request.files.get("cover");
            String caption = request.get("caption", "");
            String desc = request.get("desc", "");
            if (cover == null || cover.length == 0) {
                throw new StubServer.ApiError(1001, "No cover");
            }
            if (caption.trim().isEmpty()) {
                throw new StubServer.ApiError(1002, "No title");
            }
            if (desc.trim().isEmpty()) {
                throw new StubServer.ApiError(1003, "No introduction");
            }
            long start;
            try {
                start = Long.parseLong(request.get("liveStartTime", ""));
            } catch (NumberFormatException e) {
                start = 0;
            }
            if (start <= System.currentTimeMillis()) {
                throw new StubServer.ApiError(1004, "The start time must be in the future");
            }
            UserRoutes.checkWords(caption, 1007, "The title holds a sensitive word");
            UserRoutes.checkWords(desc, 1008, "The introduction holds a sensitive word");
            for (JsonObject notice : store.notices) {
                if (owner(notice).equals(userId) && !notice.get("status").getAsString().equals("0")) {
                    throw new StubServer.ApiError(1009, "A notice is still open");
                }
            }
            String id = "n" + (store.notices.size() + 1);
            store.objects.put("covers/" + id + ".jpg", cover);
            JsonObject notice = new JsonObject();
            notice.addProperty("liveNoticeId", id);
            notice.addProperty("liveStreamId", "");
            notice.addProperty("caption", caption);
            notice.addProperty("description", desc);
            notice.add("user", store.user(userId).deepCopy());
            notice.addProperty("status", "1");
            notice.add("coverUrls", store.urls("covers/" + id + ".jpg"));
            notice.addProperty("liveStartTime", String.valueOf(start));
            notice.addProperty("displayLiveStartTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(start)));
            notice.addProperty("isReady", false);
            store.notices.add(0, notice);
            JsonObject reply = new JsonObject();
            reply.addProperty("liveNoticeId", id);
            reply.addProperty("liveStreamId", "");
            return reply;
        });
        server.route("rest/p/live/notice/cancel", request -> {
            mine(store, request, store.notice(request.get("liveNoticeId"))).addProperty("status", "0");
            return null;
        });
        // startPush {authorId, liveNoticeId, screenType (1 landscape, 2 portrait)}: a live from the
        // ready notice (LiveRoomInfo); a portrait room has the room tab (the broadcaster reads the flag
        // as isVertical, and its landscape screen has no comment button).
        server.route("rest/p/live/startPush", request -> {
            String userId = official(store, request);
            if (!userId.equals(request.get("authorId"))) {
                throw new StubServer.ApiError(52, "Not your live");
            }
            JsonObject notice = ready(mine(store, request, store.notice(request.get("liveNoticeId"))));
            if (!notice.get("isReady").getAsBoolean()) {
                throw new StubServer.ApiError(1004, "The notice is not due yet");
            }
            for (JsonObject live : store.lives) {
                if (owner(live).equals(userId) && live.get("status").getAsInt() == 1) {
                    throw new StubServer.ApiError(1010, "A live is still on");
                }
            }
            String id = "l" + (store.lives.size() + 1);
            int screenType = request.getInt("screenType", 2);
            JsonObject live = new JsonObject();
            live.addProperty("type", 2);
            live.addProperty("id", id);
            live.addProperty("status", 1);
            live.add("caption", notice.get("caption"));
            live.add("user", store.user(userId).deepCopy());
            live.add("coverUrls", notice.get("coverUrls").deepCopy());
            live.add("playUrls", store.urls("media/live/" + id + ".flv"));
            live.add("mvUrls", store.urls("media/video/" + id + ".mp4"));
            live.addProperty("shareUrl", store.base + "share/live/" + id);
            live.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            live.add("description", notice.get("description"));
            live.addProperty("displayTime", "just now");
            live.addProperty("screenType", screenType);
            live.addProperty("hasLiveRoomTab", screenType == 2);
            live.addProperty("likeCount", 0);
            live.addProperty("totalWatchingCount", 0);
            store.lives.add(0, live);
            notice.addProperty("liveStreamId", id);
            notice.addProperty("status", "0");
            JsonObject reply = new JsonObject();
            for (String name : new String[] {"shareUrl", "coverUrls", "hasLiveRoomTab"}) {
                reply.add(name, live.get(name));
            }
            reply.addProperty("pushRtmpUrl", "rtmp://" + server.host + "/live/" + id);
            reply.addProperty("liveStreamId", id);
            return reply;
        });
        // stopPush {authorId, liveStreamId}: ends the live (LiveStatistics, liveDuration in ms).
        server.route("rest/p/live/stopPush", request -> {
            JsonObject live = mine(store, request, store.live(request.get("liveStreamId")));
            if (live.get("status").getAsInt() != 1) {
                throw new StubServer.ApiError(1005, "The live has ended");
            }
            live.addProperty("status", 2);
            JsonObject reply = new JsonObject();
            reply.add("likeCount", live.get("likeCount"));
            reply.addProperty("displayLikeCount", live.get("likeCount").getAsString());
            reply.add("totalWatchingCount", live.get("totalWatchingCount"));
            reply.addProperty("displayTotalWatchingCount", live.get("totalWatchingCount").getAsString());
            reply.addProperty("liveDuration", System.currentTimeMillis() - Long.parseLong(live.get("timestamp").getAsString()));
            return reply;
        });
    }

    static String owner(JsonObject item) {
        return item.getAsJsonObject("user").get("userId").getAsString();
    }

    /** The signed-in user, who must be official to broadcast (as live/authStatus says). */
    static String official(Store store, StubServer.Request request) throws StubServer.ApiError {
        String userId = store.requireViewer(request);
        if (store.user(userId).get("userType").getAsInt() != 2) {
            throw new StubServer.ApiError(52, "Only official accounts may broadcast");
        }
        return userId;
    }

    /** A notice or live of the signed-in user that is still open (1006 / 52 otherwise). */
    static JsonObject mine(Store store, StubServer.Request request, JsonObject item) throws StubServer.ApiError {
        if (!owner(item).equals(store.requireViewer(request))) {
            throw new StubServer.ApiError(52, "Not yours");
        }
        if (item.has("liveNoticeId") && item.get("status").getAsString().equals("0")) {
            throw new StubServer.ApiError(1006, "The notice has ended");
        }
        return item;
    }

    /** The notice with isReady brought up to date: passed review and its start time come. */
    static JsonObject ready(JsonObject notice) {
        notice.addProperty("isReady", notice.get("status").getAsString().equals("2")
                && Long.parseLong(notice.get("liveStartTime").getAsString()) <= System.currentTimeMillis());
        return notice;
    }
}
