// Part of the stand-in API server (see StubServer): search (app/res/drawable/SearchApi) and topics
// (app/resources/TopicApi): the search over the users, topics and works kept, a topic's info and
// feed, following topics, and the politics and subscribed topic lists.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SearchRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // SearchResponse: the users, topics and works (and lives) whose name or caption holds the
        // keyword, all in one page.
        server.route("rest/p/search", request -> {
            String keyword = request.get("keyword", "").toLowerCase(Locale.ROOT);
            String viewer = store.viewer(request);
            List<JsonObject> users = new ArrayList<>();
            List<JsonObject> tags = new ArrayList<>();
            List<JsonObject> feeds = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (JsonObject user : store.users.values()) {
                    if (holds(user, "userName", keyword)) {
                        users.add(store.userFor(user, viewer));
                    }
                }
                for (JsonObject topic : store.topics) {
                    if (holds(topic, "tagName", keyword)) {
                        tags.add(topicFor(store, topic, viewer));
                    }
                }
                List<JsonObject> items = new ArrayList<>(store.works);
                items.addAll(store.lives);
                for (JsonObject item : items) {
                    if (holds(item, "caption", keyword)) {
                        feeds.add(store.itemFor(item, viewer));
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("users", server.gson.toJsonTree(users));
            reply.add("tags", server.gson.toJsonTree(tags));
            reply.add("feeds", server.gson.toJsonTree(feeds));
            reply.addProperty("pcursor", "no_more");
            return reply;
        });

        // TopicTagHolder: the topic under "tag".
        server.route("rest/p/tag/info", request -> {
            JsonObject reply = new JsonObject();
            reply.add("tag", topicFor(store, topic(store, request.get("tagId")), store.viewer(request)));
            return reply;
        });

        // TopicFeedResponse: one page of the works tagged with the topic, newest first.
        server.route("rest/p/feed/tag", request -> {
            String id = topic(store, request.get("tagId")).get("id").getAsString();
            return server.page(store.itemsFor(worksOf(store, id), store.viewer(request)), request, "feeds");
        });

        server.route("rest/p/tag/follow", request -> {
            topic(store, request.get("tagId"));
            store.tagFollowsOf(store.requireViewer(request)).add(request.get("tagId"));
            return null;
        });
        server.route("rest/p/tag/unFollow", request -> {
            store.tagFollowsOf(store.requireViewer(request)).remove(request.get("tagId"));
            return null;
        });

        // TopicListResponse: the official (politics) topics, and the topics the viewer follows.
        server.route("rest/p/subscribe/wenzhengTag/list", request -> {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject topic : store.topics) {
                if (topic.get("tagType").getAsInt() == 1) {
                    tags.add(topicFor(store, topic, store.viewer(request)));
                }
            }
            return server.page(tags, request, "tags");
        });
        server.route("rest/p/subscribe/tag/list", request -> {
            String viewer = store.requireViewer(request);
            List<JsonObject> tags = new ArrayList<>();
            for (String id : store.tagFollowsOf(viewer)) {
                tags.add(topicFor(store, topic(store, id), viewer));
            }
            return server.page(tags, request, "tags");
        });
    }

    static boolean holds(JsonObject object, String field, String keyword) {
        JsonElement value = object.get(field);
        return value != null && value.getAsString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    static JsonObject topic(Store store, String id) throws StubServer.ApiError {
        for (JsonObject topic : store.topics) {
            if (topic.get("id").getAsString().equals(id)) {
                return topic;
            }
        }
        throw new StubServer.ApiError(404, "No such topic");
    }

    /** The works that carry the topic's tag, in the store's order (newest first). */
    static List<JsonObject> worksOf(Store store, String topicId) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject work : store.works) {
            if (work.has("tags")) {
                for (JsonElement tag : work.getAsJsonArray("tags")) {
                    if (tag.getAsJsonObject().get("id").getAsString().equals(topicId)) {
                        works.add(work);
                        break;
                    }
                }
            }
        }
        return works;
    }

    /** A topic as viewerId sees it: followed, and its work and taking-part counts. */
    static JsonObject topicFor(Store store, JsonObject topic, String viewerId) {
        JsonObject copy = topic.deepCopy();
        String id = topic.get("id").getAsString();
        copy.addProperty("followed", viewerId != null && store.tagFollowsOf(viewerId).contains(id));
        List<JsonObject> works = worksOf(store, id);
        Set<String> authors = new LinkedHashSet<>();
        for (JsonObject work : works) {
            authors.add(work.getAsJsonObject("user").get("userId").getAsString());
        }
        copy.addProperty("photoCount", works.size());
        copy.addProperty("takePartCount", authors.size());
        return copy;
    }
}
