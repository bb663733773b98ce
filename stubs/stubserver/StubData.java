package stubserver;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: what the server knows, kept in memory and seeded from the data
 * file: the config, the users and their sessions, and each area's own sections.
 */
public class StubData {
    /** The data file as read; each area takes its section from it. */
    public final JsonObject seed;
    public final PBConfig config;
    /** The part of an invited user's mission income that the inviter is credited as well. */
    public final float inviteShare;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The articles by id, as ArticleRoutes serves them. */
    public final Map<Integer, PBArticle> articles = new LinkedHashMap<>();
    /** The system notices, newest first, as NoticeRoutes serves them. */
    public final List<PBMessage> notices = new ArrayList<>();
    /** How often the app reported each statistics action. */
    public final Map<Integer, Integer> actionCounts = new ConcurrentHashMap<>();
    /** The SMS code last texted to each phone; no SMS leaves the stand-in, so tests read it here. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** The avatar of a user who has not uploaded one. */
    public String defaultAvatarURL = "";
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextUid = 10000;

    public StubData(JsonObject seed) {
        this.seed = seed;
        this.config = Json.toMessage(seed.get("config"), PBConfig.class);
        Gson gson = new Gson();
        JsonObject income = seed.has("income") ? seed.getAsJsonObject("income") : new JsonObject();
        for (JsonObject section : new JsonObject[] {seed, income}) {
            if (section.has("users")) {
                for (JsonElement element : section.getAsJsonArray("users")) {
                    User user = gson.fromJson(element, User.class);
                    users.put(user.uid, user);
                    nextUid = Math.max(nextUid, user.uid + 1);
                }
            }
        }
        for (User user : users.values()) {
            if (users.containsKey(user.inviter)) {
                users.get(user.inviter).invited++;
            }
        }
        inviteShare = income.has("inviteShare") ? income.get("inviteShare").getAsFloat() : 0;
        if (income.has("credits")) {
            for (JsonElement element : income.getAsJsonArray("credits")) {
                JsonObject credit = element.getAsJsonObject();
                credit(users.get(credit.get("uid").getAsInt()), credit.get("kind").getAsString(),
                        credit.get("amount").getAsFloat(), credit.get("title").getAsString());
            }
        }
    }

    /**
     * Credits the user an income of a kind of {@link Income}: raises the balance and keeps the
     * record. A mission income of an invited user credits the inviter the invite share of it too.
     */
    public void credit(User user, String kind, float amount, String title) {
        int now = (int) (System.currentTimeMillis() / 1000);
        user.balance += amount;
        user.incomes.add(new Income(kind, amount, title, now, 0));
        User inviter = users.get(user.inviter);
        if (inviter != null && !Income.INVITE.equals(kind) && inviteShare > 0) {
            float share = amount * inviteShare;
            inviter.balance += share;
            inviter.incomes.add(new Income(Income.INVITE, share, "好友" + user.nickname + "贡献", now, user.uid));
        }
    }

    public static StubData load(Path file, String serverUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new StubData(new JsonParser().parse(text.replace("${server}/", serverUrl)).getAsJsonObject());
    }

    public User newUser() {
        User user = new User();
        user.uid = nextUid++;
        user.avatarURL = defaultAvatarURL;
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

    /** Starts a session for the user and returns its token. */
    public String login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.uid);
        return token;
    }

    /** The user whose session the token is; a token the server doesn't know is refused. */
    public User user(PBUserTokenParams login) {
        Integer uid = login == null ? null : tokens.get(login.token);
        if (uid == null || !uid.equals(login.uid)) {
            throw new StubServer.Refusal(-4001, "登录已过期，请重新登录");
        }
        return users.get(uid);
    }

    /** Ends every session of the user. */
    public void logoutEverywhere(User user) {
        tokens.values().removeIf(uid -> uid == user.uid);
    }
}
