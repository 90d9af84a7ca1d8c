// Part of the stand-in API server (see StubServer): comments, which the short-video player, the
// live viewer and the broadcaster all list and post through the same two endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CommentRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // ShortVideoApi, LiveApi, PublishApi: comment/list {subBiz, objectId, pcursor}
        server.route("rest/p/comment/list", request -> {
            List<JsonObject> all = store.commentsOf(request.getInt("subBiz", 0), request.get("objectId"));
            String viewerId = store.viewer(request);
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject comment : all) {
                JsonObject copy = comment.deepCopy();
                copy.add("commentUser", store.userFor(store.user(comment.getAsJsonObject("commentUser").get("userId").getAsString()), viewerId));
                seen.add(copy);
            }
            JsonObject reply = server.page(seen, request, "comments");
            reply.addProperty("commentCount", all.size());
            return reply;
        });
        // comment/add {subBiz, objectId, content, replyToCommentId, extParams, ztExtParams}
        server.route("rest/p/comment/add", request -> {
            String userId = store.requireViewer(request);
            String content = request.get("content", "");
            if (content.trim().isEmpty()) {
                throw new StubServer.ApiError(400, "Empty comment");
            }
            int subBiz = request.getInt("subBiz", 0);
            String objectId = request.get("objectId");
            JsonObject target = store.work(objectId);
            int count = 0;
            for (List<JsonObject> list : store.comments.values()) {
                count += list.size();
            }
            JsonObject comment = store.comment(subBiz, objectId, store.user(userId), content, "c" + (count + 100));
            store.commentsOf(subBiz, objectId).add(0, comment);
            // A work's count moves; a live's is counted from its comments (live/summary).
            if (subBiz == 0) {
                target.addProperty("commentCount", target.get("commentCount").getAsInt() + 1);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("commentId", comment.get("commentId").getAsString());
            return reply;
        });
    }
}
