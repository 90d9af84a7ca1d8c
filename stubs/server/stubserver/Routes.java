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
        server.route("rest/p/feed/hot", request -> server.page(store.hotFeed(), request, "feeds"));
    }
}
