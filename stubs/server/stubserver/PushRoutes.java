// Part of the stand-in API server (see StubServer): binding the push client id of a device to a
// user (PushApi). No push is sent from here; the push SDK's stand-in hands payloads to the app.
package stubserver;

public final class PushRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // source "1" is the app on Android; a client id belongs to one user at a time.
        server.route("rest/p/push/regist", request -> {
            store.user(request.get("userId"));
            String clientId = request.get("clientId", "");
            if (clientId.isEmpty()) {
                throw new StubServer.ApiError(400, "No client id");
            }
            store.pushClients.put(clientId, request.get("userId"));
            return null;
        });
        // Sent after signing out, so it carries no token: the pair itself says what to unbind.
        server.route("rest/p/push/unbind", request -> {
            store.pushClients.remove(request.get("clientId", ""), request.get("userId"));
            return null;
        });
    }
}
