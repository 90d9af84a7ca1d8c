// Part of the stand-in API server (see StubServer): reporting content (AccountApi.reportContent).
package stubserver;

import com.google.gson.JsonObject;

public final class ReportRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // contentType: "1" work, "2" live, "3" user, "4" topic; reasonType: one to three of the
        // reason ids 1..10, comma-separated in the order picked.
        server.route("rest/p/report/add", request -> {
            String reporter = store.requireViewer(request);
            String contentId = request.get("contentId", "");
            String contentType = request.get("contentType", "");
            if ("3".equals(contentType)) {
                store.user(contentId);
            } else if ("1".equals(contentType) || "2".equals(contentType) || "4".equals(contentType)) {
                store.work(contentId);
            } else {
                throw new StubServer.ApiError(400, "Unknown content type");
            }
            String[] reasons = request.get("reasonType", "").split(",");
            if (reasons.length > 3 || reasons[0].isEmpty()) {
                throw new StubServer.ApiError(400, "Pick one to three reasons");
            }
            for (String reason : reasons) {
                if (!reason.matches("[1-9]|10")) {
                    throw new StubServer.ApiError(400, "Unknown reason");
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("reporter", reporter);
            report.addProperty("contentId", contentId);
            report.addProperty("contentType", contentType);
            report.addProperty("reasonType", request.get("reasonType"));
            report.addProperty("description", request.get("description"));
            store.reports.add(report);
            return null;
        });
    }
}
