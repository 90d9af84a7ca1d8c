// Part of the stand-in API server (see StubServer): signing in and binding a phone (AccountApi).
// No SMS is sent: each code the server issues is printed on its console. There is no WeChat or QQ
// server behind it either: a WeChat code stands for the account that made it, and a QQ sign-in is
// taken as the QQ SDK reports it.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AccountRoutes {

    static final SecureRandom random = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;

        server.route("rest/p/login/phone/code", request -> {
            sendCode(store, phone(request));
            return null;
        });
        // A phone that no user has yet makes a new user.
        server.route("rest/p/login/phone", request -> {
            String phone = phone(request);
            checkCode(store, phone, request);
            String userId = store.phones.get(phone);
            if (userId == null) {
                userId = newUser(store, "User " + phone.substring(7));
                store.phones.put(phone, userId);
            }
            return login(store, userId);
        });

        server.route("rest/p/wechat/oauth2/code", request -> {
            String code = request.get("code", "");
            if (code.isEmpty()) {
                throw new StubServer.ApiError(553, "Invalid code");
            }
            JsonObject token = new JsonObject();
            token.addProperty("openId", "wx" + StubServer.md5(code.getBytes()).substring(0, 16));
            token.addProperty("accessToken", UUID.randomUUID().toString());
            token.addProperty("refreshToken", UUID.randomUUID().toString());
            token.addProperty("expiresIn", "7200");
            token.addProperty("scope", "snsapi_userinfo");
            store.wechatTokens.put(token.get("accessToken").getAsString(), token.get("openId").getAsString());
            return token;
        });
        // A third-party account seen for the first time makes a new user, who has no phone yet.
        server.route("rest/p/login/thirdparty", request -> {
            String platform = request.get("platform", "");
            String openId = request.get("openId", "");
            String accessToken = request.get("accessToken", "");
            if ("wechat".equals(platform)) {
                if (!openId.equals(store.wechatTokens.get(accessToken))) {
                    throw new StubServer.ApiError(554, "Invalid WeChat access token");
                }
            } else if ("qq".equals(platform)) {
                if (openId.isEmpty() || accessToken.isEmpty()) {
                    throw new StubServer.ApiError(12, "Invalid QQ sign-in");
                }
            } else {
                throw new StubServer.ApiError(555, "Invalid platform");
            }
            String userId = store.accounts.get(platform + ":" + openId);
            if (userId == null) {
                userId = newUser(store, ("wechat".equals(platform) ? "WeChat user " : "QQ user ") + openId.substring(Math.max(0, openId.length() - 4)));
                store.accounts.put(platform + ":" + openId, userId);
            }
            return login(store, userId);
        });

        server.route("rest/p/bind/phone/code", request -> {
            sendCode(store, bindablePhone(store, request));
            return null;
        });
        server.route("rest/p/bind/phone", request -> {
            String phone = bindablePhone(store, request);
            checkCode(store, phone, request);
            store.phones.put(phone, store.requireViewer(request));
            return null;
        });
    }

    static String phone(StubServer.Request request) throws StubServer.ApiError {
        String phone = request.get("phone", "");
        if (!phone.matches("\\d{11}")) {
            throw new StubServer.ApiError(552, "Invalid phone number");
        }
        return phone;
    }

    /** A phone the signed-in user may bind: the user has none yet and nobody else has this one. */
    static String bindablePhone(Store store, StubServer.Request request) throws StubServer.ApiError {
        String userId = store.requireViewer(request);
        String phone = phone(request);
        if (store.phones.containsValue(userId)) {
            throw new StubServer.ApiError(144, "You have already bound a phone");
        }
        if (store.phones.containsKey(phone)) {
            throw new StubServer.ApiError(145, "This phone is bound to another account");
        }
        return phone;
    }

    static void sendCode(Store store, String phone) {
        String code = String.format("%05d", random.nextInt(100000));
        store.codes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
    }

    /** The code must be the last one sent to the phone; it works once. */
    static void checkCode(Store store, String phone, StubServer.Request request) throws StubServer.ApiError {
        String code = store.codes.get(phone);
        if (code == null || !code.equals(request.get("code"))) {
            throw new StubServer.ApiError(127, "Wrong verification code");
        }
        store.codes.remove(phone);
    }

    static String newUser(Store store, String name) {
        int n = store.users.size() + 1;
        while (store.users.containsKey("u" + n)) {
            n++;
        }
        String id = "u" + n;
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("userName", name);
        user.addProperty("userText", "");
        user.addProperty("userType", 1);
        user.add("userHeadUrls", store.urls("media/avatar/" + id + ".png"));
        user.addProperty("shareUrl", store.base + "share/user/" + id);
        store.users.put(id, user);
        return id;
    }

    /** LoginResponse: the user and a new token; a user without a phone has to bind one. */
    static JsonObject login(Store store, String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, userId);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("needBindPhone", !store.phones.containsValue(userId));
        JsonObject reply = new JsonObject();
        reply.add("user", store.userFor(store.users.get(userId), userId));
        reply.add("login", login);
        return reply;
    }
}
