// Part of the stand-in API server (see StubServer): the app's endpoints, by the Retrofit
// interface that calls them.
package stubserver;

import com.google.gson.JsonObject;

public final class Routes {

    public static void register(StubServer server) {
        Store store = server.store;

        // ConfigService
        server.route("rest/p/config/startup", request -> {
            JsonObject config = new JsonObject();
            config.addProperty("liveStreamLikeIntervalMillis", 1000);
            config.addProperty("clientLogUploadInterval", 30000);
            config.addProperty("disableWeiboShare", false);
            config.addProperty("queryLiveStatusIntervalMillis", 5000);
            config.addProperty("queryLiveSummaryIntervalMillis", 5000);
            config.addProperty("userIdentityApplyTimeLimit", 30000);
            return config;
        });

        // LogApi
        server.route("rest/p/client/log", request -> {
            store.logs.add(request.get("data", "[]"));
            return null;
        });

        // HomeApiService
        server.route("rest/p/feed/hot", request -> server.page(store.itemsFor(store.hotFeed(), store.viewer(request)), request, "feeds"));

        // Likes and follows, which several interfaces call.
        server.route("rest/p/like/add", request -> {
            JsonObject work = store.work(request.get("photoId"));
            if (store.likesOf(store.requireViewer(request)).add(request.get("photoId"))) {
                work.addProperty("likedCount", work.get("likedCount").getAsInt() + 1);
            }
            return null;
        });
        server.route("rest/p/like/cancel", request -> {
            JsonObject work = store.work(request.get("photoId"));
            if (store.likesOf(store.requireViewer(request)).remove(request.get("photoId"))) {
                work.addProperty("likedCount", work.get("likedCount").getAsInt() - 1);
            }
            return null;
        });
        server.route("rest/p/official/follow", request -> {
            store.user(request.get("userId"));
            store.followsOf(store.requireViewer(request)).add(request.get("userId"));
            return null;
        });
        server.route("rest/p/official/unFollow", request -> {
            store.followsOf(store.requireViewer(request)).remove(request.get("userId"));
            return null;
        });
        // The areas' endpoints, one class each.
        HomeRoutes.register(server);
        SearchRoutes.register(server);
        AccountRoutes.register(server);
        VideoRoutes.register(server);
        SettingRoutes.register(server);
        ReportRoutes.register(server);
        CommentRoutes.register(server);
        LiveRoutes.register(server);
        LivePushRoutes.register(server);
        UserRoutes.register(server);
        PublishRoutes.register(server);
        PushRoutes.register(server);
    }
}
