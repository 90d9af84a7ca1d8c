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
    /** What users sent from the feedback screen. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /** Reports of content, in the order they came. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** Signed-in users by token. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Push client ids bound to a user (client id -> user id). */
    public final Map<String, String> pushClients = new LinkedHashMap<>();
    /** Sign-in: the user behind each phone and each third-party account ("wechat:openId"), the last
     *  code sent to each phone, and the WeChat access tokens handed out (token -> openId). */
    public final Map<String, String> phones = new LinkedHashMap<>();
    public final Map<String, String> accounts = new LinkedHashMap<>();
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final Map<String, String> wechatTokens = new LinkedHashMap<>();
    /** Per user: the works they like and the users they follow. */
    public final Map<String, java.util.Set<String>> likes = new LinkedHashMap<>();
    public final Map<String, java.util.Set<String>> follows = new LinkedHashMap<>();
    /** Per user: the topics they follow. */
    public final Map<String, java.util.Set<String>> tagFollows = new LinkedHashMap<>();
    /** Files put through the object-storage SDK, by "bucket/key", and the upload tokens handed out (token -> user id). */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    public final Map<String, String> uploadTokens = new LinkedHashMap<>();
    /** Per user: the real-name audit sent for publishing (status 1 pending, 2 passed; none: 0). */
    public final Map<String, JsonObject> audits = new LinkedHashMap<>();
    /** Comments, newest first, by "subBiz/objectId" (subBiz 0 a work, 1 a live room, 2 a live). */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** Per live: who watches it now (user id or device id). */
    public final Map<String, java.util.Set<String>> watchers = new LinkedHashMap<>();
    /** Upcoming-live notices, and per user the notices they subscribed to. */
    public final List<JsonObject> notices = new ArrayList<>();
    public final Map<String, java.util.Set<String>> subscriptions = new LinkedHashMap<>();
    /** The app's notices to everyone (type 2 urgent, 1 announcement), newest first; per user the ones they have seen. */
    public final List<JsonObject> appNotices = new ArrayList<>();
    public final Map<String, java.util.Set<String>> noticesSeen = new LinkedHashMap<>();
    /** The explore banner: the items it shows by id, with their operation text and cover. */
    public final List<JsonObject> operations = new ArrayList<>();

    public Store(String base) {
        this.base = base;
        // u6, an official account with no live or notice yet, signs in by code on its phone and may broadcast.
        String[] names = {"City News", "Morning Voice", "Lena", "Marco", "Aiko", "Studio Live"};
        for (int i = 0; i < names.length; i++) {
            boolean official = i < 2 || i == 5;
            JsonObject user = new JsonObject();
            user.addProperty("userId", "u" + (i + 1));
            user.addProperty("userName", names[i]);
            user.addProperty("userText", "Hello from " + names[i]);
            user.addProperty("userType", official ? 2 : 1);
            user.add("userHeadUrls", urls("media/avatar/u" + (i + 1) + ".png"));
            user.addProperty("shareUrl", base + "share/user/u" + (i + 1));
            if (official) {
                JsonObject verification = new JsonObject();
                verification.addProperty("attestation", "Official account of " + names[i]);
                user.add("verification", verification);
            }
            users.put("u" + (i + 1), user);
        }
        phones.put("13800000006", "u6");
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
            // Works of an official topic are single photos (photoType 1), as the topic feed keeps them.
            work.addProperty("photoType", topic.get("tagType").getAsInt() == 1 ? 1 : 0);
            JsonArray tags = new JsonArray();
            JsonObject tag = topic.deepCopy();
            tag.remove("photos");
            tags.add(tag);
            work.add("tags", tags);
            topic.getAsJsonArray("photos").add(work.deepCopy());
            works.add(work);
        }
        // Work p1 has six comments, the newest with two pictures.
        for (int i = 6; i >= 1; i--) {
            JsonObject comment = comment(0, "p1", users.get("u" + (i % 3 + 3)), "Comment " + i + " on work 1", "w" + i);
            comment.addProperty("displayTime", i + "h ago");
            for (int k = 1; i == 1 && k <= 2; k++) {
                JsonObject picture = new JsonObject();
                picture.addProperty("pictureId", "w1-" + k);
                picture.addProperty("pictureUrl", base + "media/comment/w1-" + k + ".png");
                comment.getAsJsonArray("commentPictures").add(picture);
            }
            commentsOf(0, "p1").add(0, comment);
        }
        works.get(0).addProperty("commentCount", 6);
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
            live.addProperty("description", "Come and watch " + user.get("userName").getAsString());
            live.addProperty("displayTime", i * 10 + " minutes ago");
            // l1 a 16:9 landscape stream with the room tab, the others full screen.
            live.addProperty("screenType", i == 1 ? 1 : 2);
            live.addProperty("hasLiveRoomTab", i == 1);
            live.addProperty("likeCount", i * 10);
            live.addProperty("totalWatchingCount", i * 100);
            lives.add(live);
        }
        // Live l2 has 25 comments (more than a page), the first with a picture; l1 has none yet.
        for (int i = 1; i <= 25; i++) {
            JsonObject comment = comment(2, "l2", users.get("u" + (i % 5 + 1)), "Comment " + i + " on live 2", "c" + i);
            comment.addProperty("displayTime", i + " minutes ago");
            if (i == 25) {
                JsonObject picture = new JsonObject();
                picture.addProperty("pictureId", "pic1");
                picture.addProperty("pictureUrl", base + "media/comment/pic1.png");
                comment.getAsJsonArray("commentPictures").add(picture);
            }
            commentsOf(2, "l2").add(0, comment);
        }
        // One open notice each for u2 and u1, in review.
        for (int i = 1; i <= 2; i++) {
            JsonObject notice = new JsonObject();
            JsonObject user = users.get("u" + (i % 2 + 1));
            notice.addProperty("liveNoticeId", "n" + i);
            notice.addProperty("liveStreamId", "");
            notice.addProperty("caption", "Coming up " + i);
            notice.addProperty("description", "What we will talk about in live " + i);
            notice.add("user", user.deepCopy());
            notice.addProperty("status", "1");
            notice.add("coverUrls", urls("media/cover/n" + i + ".png"));
            notice.addProperty("liveStartTime", String.valueOf(now + i * 86400_000L));
            notice.addProperty("displayLiveStartTime", "Day " + i + " 20:00");
            notice.addProperty("isReady", false);
            notices.add(notice);
        }
        String[][] appNoticeTexts = {{"2", "Service pause tonight 23:00-24:00"}, {"1", "New: live notices on the live tab"}, {"1", "Welcome to the app"}};
        for (int i = 0; i < appNoticeTexts.length; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "a" + (appNoticeTexts.length - i));
            notice.addProperty("type", Integer.parseInt(appNoticeTexts[i][0]));
            notice.addProperty("title", appNoticeTexts[i][1]);
            notice.addProperty("createTime", String.valueOf(now - i * 86400_000L));
            notice.addProperty("displayTime", "12-0" + (9 - i));
            appNotices.add(notice);
        }
        String[][] banner = {{"t1", "This week: Topic 1"}, {"p3", ""}, {"l1", "On air now"}};
        for (String[] entry : banner) {
            JsonObject operation = new JsonObject();
            operation.addProperty("id", entry[0]);
            operation.addProperty("operationDescription", entry[1]);
            operation.add("operationCoverUrls", urls("media/banner/" + entry[0] + ".png"));
            operations.add(operation);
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

    public java.util.Set<String> tagFollowsOf(String userId) {
        return tagFollows.computeIfAbsent(userId, id -> new java.util.LinkedHashSet<>());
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

    public List<JsonObject> commentsOf(int subBiz, String objectId) {
        return comments.computeIfAbsent(subBiz + "/" + objectId, key -> new ArrayList<>());
    }

    /** A new comment by user on the object (not yet stored). */
    public JsonObject comment(int subBiz, String objectId, JsonObject user, String content, String commentId) {
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", commentId);
        comment.addProperty("objectId", objectId);
        comment.addProperty("subBiz", subBiz);
        comment.addProperty("content", content);
        comment.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        comment.addProperty("displayTime", "just now");
        comment.add("commentUser", user.deepCopy());
        comment.add("commentPictures", new JsonArray());
        return comment;
    }

    public JsonObject live(String id) throws StubServer.ApiError {
        for (JsonObject live : lives) {
            if (live.get("id").getAsString().equals(id)) {
                return live;
            }
        }
        throw new StubServer.ApiError(404, "No such live");
    }

    public JsonObject notice(String id) throws StubServer.ApiError {
        for (JsonObject notice : notices) {
            if (notice.get("liveNoticeId").getAsString().equals(id)) {
                return notice;
            }
        }
        throw new StubServer.ApiError(404, "No such notice");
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

    /** A feed item as viewerId sees it: isLiked, and its user as above; a topic with its counts. */
    public JsonObject itemFor(JsonObject item, String viewerId) {
        if (item.get("type").getAsInt() == 3) {
            return SearchRoutes.topicFor(this, item, viewerId);
        }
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
        if (objects.containsKey(path)) {
            return objects.get(path);
        }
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
