// Part of the stand-in API server (see StubServer): the settings screens' endpoints (SettingApi).
package stubserver;

import com.google.gson.JsonObject;

final class SettingRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // Ends the session: the token no longer names a user.
        server.route("rest/p/logout", request -> {
            store.tokens.remove(request.get("token", ""));
            return null;
        });

        // Keeps each feedback with who sent it (null when signed out).
        server.route("rest/p/feedback/add", request -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", store.viewer(request));
            feedback.addProperty("userContactInfo", request.get("userContactInfo"));
            feedback.addProperty("description", request.get("description"));
            store.feedbacks.add(feedback);
            return null;
        });
    }
}
