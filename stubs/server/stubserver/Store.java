// Part of the stand-in API server (see StubServer): the data it keeps in memory. It starts with a
// few users, works, topics and lives so that the feeds have something to show; what the app sends
// (logs, likes, follows, comments, uploads ...) changes it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {
    /** Where the media this server hands out can be fetched: itself. */
    public final String base;

    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Works (type 1), lives (type 2) and topics (type 3), newest first. */
    public final List<JsonObject> works = new ArrayList<>();
    public final List<JsonObject> lives = new ArrayList<>();
    public final List<JsonObject> topics = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    /** Signed-in users by token. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Per user: the works they like and the users they follow. */
    public final Map<String, java.util.Set<String>> likes = new LinkedHashMap<>();
    public final Map<String, java.util.Set<String>> follows = new LinkedHashMap<>();

    public Store(String base) {
        this.base = base;
        String[] names = {"City News", "Morning Voice", "Lena", "Marco", "Aiko"};
        for (int i = 0; i < names.length; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", "u" + (i + 1));
            user.addProperty("userName", names[i]);
            user.addProperty("userText", "Hello from " + names[i]);
            user.addProperty("userType", i < 2 ? 2 : 1);
            user.add("userHeadUrls", urls("media/avatar/u" + (i + 1) + ".png"));
            user.addProperty("shareUrl", base + "share/user/u" + (i + 1));
            users.put("u" + (i + 1), user);
        }
        long now = 1797000000000L;
        for (int i = 1; i <= 4; i++) {
            JsonObject topic = new JsonObject();
            topic.addProperty("type", 3);
            topic.addProperty("id", "t" + i);
            topic.addProperty("tagType", i % 2 + 1);
            topic.addProperty("tagName", "Topic " + i);
            topic.addProperty("description", "All about topic " + i);
            topic.add("coverUrls", urls("media/cover/t" + i + ".png"));
            topic.addProperty("shareUrl", base + "share/tag/t" + i);
            topic.add("photos", new JsonArray());
            topics.add(topic);
        }
        for (int i = 1; i <= 30; i++) {
            JsonObject work = new JsonObject();
            JsonObject user = users.get("u" + ((i % 5) + 1));
            work.addProperty("type", 1);
            work.addProperty("id", "p" + i);
            work.addProperty("caption", "Work " + i + " by " + user.get("userName").getAsString());
            work.add("user", user.deepCopy());
            work.add("coverUrls", urls("media/cover/p" + i + ".png"));
            work.add("mvUrls", urls("media/video/p" + i + ".mp4"));
            work.addProperty("shareUrl", base + "share/photo/p" + i);
            work.addProperty("width", 720);
            work.addProperty("height", 1280);
            work.addProperty("duration", 15 + i);
            work.addProperty("timestamp", String.valueOf(now - i * 3600_000L));
            work.addProperty("likedCount", i * 3);
            work.addProperty("viewCount", i * 40);
            work.addProperty("commentCount", 0);
            work.addProperty("isCurrentPolitics", i % 7 == 0);
            JsonObject topic = topics.get(i % topics.size());
            JsonArray tags = new JsonArray();
            JsonObject tag = topic.deepCopy();
            tag.remove("photos");
            tags.add(tag);
            work.add("tags", tags);
            topic.getAsJsonArray("photos").add(work.deepCopy());
            works.add(work);
        }
        for (int i = 1; i <= 3; i++) {
            JsonObject live = new JsonObject();
            JsonObject user = users.get("u" + i);
            live.addProperty("type", 2);
            live.addProperty("id", "l" + i);
            live.addProperty("status", i == 3 ? 2 : 1);
            live.addProperty("caption", "Live " + i + " with " + user.get("userName").getAsString());
            live.add("user", user.deepCopy());
            live.add("coverUrls", urls("media/cover/l" + i + ".png"));
            live.add("playUrls", urls("media/live/l" + i + ".flv"));
            live.add("mvUrls", urls("media/video/l" + i + ".mp4"));
            live.addProperty("shareUrl", base + "share/live/l" + i);
            live.addProperty("timestamp", String.valueOf(now - i * 600_000L));
            lives.add(live);
        }
    }

    /** The signed-in user's id, or null. */
    public String viewer(StubServer.Request request) {
        return tokens.get(request.get("token", ""));
    }

    /** The signed-in user's id; 109 (not logged in) when there is none. */
    public String requireViewer(StubServer.Request request) throws StubServer.ApiError {
        String userId = viewer(request);
        if (userId == null) {
            throw new StubServer.ApiError(109, "Please log in first");
        }
        return userId;
    }

    public java.util.Set<String> likesOf(String userId) {
        return likes.computeIfAbsent(userId, id -> new java.util.LinkedHashSet<>());
    }

    public java.util.Set<String> followsOf(String userId) {
        return follows.computeIfAbsent(userId, id -> new java.util.LinkedHashSet<>());
    }

    public JsonObject work(String id) throws StubServer.ApiError {
        for (List<JsonObject> list : java.util.Arrays.asList(works, lives, topics)) {
            for (JsonObject item : list) {
                if (item.get("id").getAsString().equals(id)) {
                    return item;
                }
            }
        }
        throw new StubServer.ApiError(404, "No such work");
    }

    public JsonObject user(String id) throws StubServer.ApiError {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new StubServer.ApiError(404, "No such user");
        }
        return user;
    }

    /** A user as viewerId sees it: with followed and the counts worked out from the state. */
    public JsonObject userFor(JsonObject user, String viewerId) {
        JsonObject copy = user.deepCopy();
        String id = user.get("userId").getAsString();
        copy.addProperty("followed", viewerId != null && followsOf(viewerId).contains(id));
        int fans = 0;
        for (java.util.Set<String> followed : follows.values()) {
            fans += followed.contains(id) ? 1 : 0;
        }
        copy.addProperty("fansCount", fans);
        copy.addProperty("subscribeCount", followsOf(id).size());
        copy.addProperty("likeCount", likesOf(id).size());
        int photos = 0;
        for (JsonObject work : works) {
            photos += work.getAsJsonObject("user").get("userId").getAsString().equals(id) ? 1 : 0;
        }
        copy.addProperty("photoCount", photos);
        return copy;
    }

    /** A feed item as viewerId sees it: isLiked, and its user as above. */
    public JsonObject itemFor(JsonObject item, String viewerId) {
        JsonObject copy = item.deepCopy();
        String id = item.get("id").getAsString();
        if (item.get("type").getAsInt() == 1) {
            copy.addProperty("isLiked", viewerId != null && likesOf(viewerId).contains(id));
        }
        if (item.has("user")) {
            copy.add("user", userFor(users.get(item.getAsJsonObject("user").get("userId").getAsString()), viewerId));
        }
        return copy;
    }

    public List<JsonObject> itemsFor(List<JsonObject> items, String viewerId) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : items) {
            copies.add(itemFor(item, viewerId));
        }
        return copies;
    }

    public JsonArray urls(String path) {
        JsonArray array = new JsonArray();
        array.add(base + path);
        return array;
    }

    /** The hot feed: works, with a topic after every fifth work. */
    public List<JsonObject> hotFeed() {
        List<JsonObject> feed = new ArrayList<>();
        for (int i = 0; i < works.size(); i++) {
            feed.add(works.get(i));
            if (i % 5 == 4 && i / 5 < topics.size()) {
                feed.add(topics.get(i / 5));
            }
        }
        return feed;
    }

    /** The bytes behind a media path this server handed out, or null: a plain picture per id. */
    public byte[] media(String path) {
        if (!path.startsWith("media/")) {
            return null;
        }
        if (!path.endsWith(".png")) {
            return new byte[0];
        }
        int hash = path.hashCode();
        return png(64, 64, 0xFF000000 | (hash & 0x7F7F7F) + 0x404040);
    }

    static byte[] png(int width, int height, int argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(argb >> 16 & 0xFF);
                raw.write(argb >> 8 & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[65536];
        byte[] compressed = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write("PNG\r\n\u001a\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, 7);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", compressed);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
