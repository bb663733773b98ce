package headlineserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.RequestProto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;

/**
 * Part of the second program's server stand-in: what the server knows, kept in memory and seeded
 * from its data file: the users and their sessions, and each area's own sections.
 */
public class HeadlineData {
    /** The data file as read; each area takes its section from it. */
    public final JsonObject seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The SMS code last texted to each phone for each purpose ("purpose/phone"); no SMS leaves the stand-in, so tests read it here. */
    public final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** The files users uploaded (their avatars), by their path at this server. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The share contents each area computes for its content type, by content id (null for none): title, content, url, thumbUrl. */
    public final Map<Integer, IntFunction<JsonObject>> shareContents = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private int nextUid;

    public HeadlineData(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            User user = gson.fromJson(element, User.class);
            users.put(user.uid, user);
            nextUid = Math.max(nextUid, user.uid + 1);
        }
    }

    public synchronized User newUser() {
        User user = new User();
        user.uid = nextUid++;
        user.nickname = "用户" + user.uid;
        users.put(user.uid, user);
        return user;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public static HeadlineData load(Path file, String serverUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new HeadlineData(new JsonParser().parse(text.replace("${server}/", serverUrl)).getAsJsonObject());
    }

    /** Starts a session for the user and returns its token. */
    public String login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.uid);
        return token;
    }

    /** The user whose session the call's token is; a call without a session the server knows is refused. */
    public User user(RequestProto.Request request) {
        Integer uid = tokens.get(request.getToken());
        if (uid == null || uid != request.getUserId()) {
            throw new HeadlineServer.Refusal(-4001, "登录已过期，请重新登录");
        }
        return users.get(uid);
    }

    /** The route a seed entry names: its "target", with its "data" when it has some. */
    static NavigationProto.ModifyArgs.Builder route(JsonObject entry) {
        NavigationProto.ModifyArgs.Builder route = NavigationProto.ModifyArgs.newBuilder()
                .setTarget(NavigationProto.NavigationTarget.valueOf(entry.get("target").getAsString()));
        if (entry.has("data")) {
            route.setData(ByteString.copyFromUtf8(entry.get("data").getAsString()));
        }
        return route;
    }
}
