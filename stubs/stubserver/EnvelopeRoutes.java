package stubserver;

import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupParams;
import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupResponse;
import com.elvetor.module.data.protobuf.envelopes.PBGetHongBaoReceiveInfosParams;
import com.elvetor.module.data.protobuf.envelopes.PBGetHongBaosParams;
import com.elvetor.module.data.protobuf.envelopes.PBHongBao;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAds;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroupIdParams;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoList;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoNewConfig;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfo;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfoList;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoParams;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResponse;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResult;
import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.elvetor.module.data.protobuf.user.PBUserBaseInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the server stand-in: the red envelope groups of the data file's "envelopes" section.
 * Each envelope holds an amount for a number of receivers; each user may receive one envelope
 * once, and gets a random share of what is left (the last receiver gets all that is left), which
 * is credited as an envelope income. A group may ask for a number of invited friends before its
 * envelopes may be received. The rank lists an envelope's receivers, largest share first.
 */
public final class EnvelopeRoutes {
    /** How many envelopes one page of the stream holds. */
    static final int LIST_PAGE = 10;
    /** The title of the income a received share is credited as. */
    static final String INCOME_TITLE = "红包群红包";

    private static final class Group {
        PBHongBaoGroup pb;
        int minInvites;
        String refusal;
        PBHongBaoPopUpRote enterRoute;
        PBHongBaoPopUpRote popUpRoute;
        List<PBHongBaoAd> ads;
        final List<Envelope> envelopes = new ArrayList<>();
    }

    private static final class Envelope {
        Group group;
        PBHongBao pb;
        int count;
        /** What is left to share, in cents. */
        int left;
        final List<Receipt> receipts = new ArrayList<>();
    }

    private static final class Receipt {
        final int uid;
        final int cents;
        final int time;
        final int rank;

        Receipt(int uid, int cents, int time, int rank) {
            this.uid = uid;
            this.cents = cents;
            this.time = time;
            this.rank = rank;
        }
    }

    private EnvelopeRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        JsonObject section = data.seed.has("envelopes") ? data.seed.getAsJsonObject("envelopes") : new JsonObject();
        Map<Integer, Group> groups = new LinkedHashMap<>();
        Map<Integer, Envelope> envelopes = new LinkedHashMap<>();
        if (section.has("groups")) {
            for (JsonElement element : section.getAsJsonArray("groups")) {
                Group group = group(element.getAsJsonObject(), envelopes);
                groups.put(group.pb.idx, group);
            }
        }
        Integer delay = section.has("qiangResultDisplayDelay") ? section.get("qiangResultDisplayDelay").getAsInt() : null;
        Integer adSpace = section.has("hongBaoAdTimeSpace") ? section.get("hongBaoAdTimeSpace").getAsInt() : null;
        Random random = new Random();

        server.route("hongbao/config", call -> {
            List<PBHongBaoGroup> list = new ArrayList<>();
            for (Group group : groups.values()) {
                list.add(group.pb);
            }
            return new PBHongBaoNewConfig(now(), delay, adSpace, list);
        });
        server.route("hongbao/enter", call -> {
            PBEnterHongBaoGroupParams params = call.params(PBEnterHongBaoGroupParams.ADAPTER);
            User user = data.user(params.loginInfo);
            Group group = groups.get(params.groupId);
            if (group == null) {
                throw new StubServer.Refusal(-5001, "没有这个红包群");
            }
            if (invites(data, user) < group.minInvites) {
                return new PBEnterHongBaoGroupResponse(group.refusal, group.enterRoute);
            }
            return new PBEnterHongBaoGroupResponse("", null);
        });
        server.route("hongbao/ads", call -> {
            Group group = groups.get(call.params(PBHongBaoGroupIdParams.ADAPTER).idx);
            return new PBHongBaoAds(group == null ? new ArrayList<PBHongBaoAd>() : group.ads);
        });
        server.route("hongbao/list", call -> {
            PBGetHongBaosParams params = call.params(PBGetHongBaosParams.ADAPTER);
            Group group = groups.get(params.groupId);
            if (group == null) {
                throw new StubServer.Refusal(-5001, "没有这个红包群");
            }
            // Oldest first; pushTime 0 asks for the newest page, any other for the page before it.
            List<PBHongBao> older = new ArrayList<>();
            for (Envelope envelope : group.envelopes) {
                if (params.pushTime == 0 || envelope.pb.pushTime < params.pushTime) {
                    older.add(envelope.pb);
                }
            }
            older.sort(Comparator.comparing(envelope -> envelope.pushTime));
            return new PBHongBaoList(older.subList(Math.max(0, older.size() - LIST_PAGE), older.size()));
        });
        server.route("hongbao/receive", call -> {
            PBReceiveHongBaoParams params = call.params(PBReceiveHongBaoParams.ADAPTER);
            User user = data.user(params.loginInfo);
            Envelope envelope = envelopes.get(params.idx);
            if (envelope == null) {
                throw new StubServer.Refusal(-5001, "没有这个红包");
            }
            Group group = envelope.group;
            if (invites(data, user) < group.minInvites) {
                throw new StubServer.Refusal(-5003, group.refusal);
            }
            synchronized (envelope) {
                for (Receipt receipt : envelope.receipts) {
                    if (receipt.uid == user.uid) {
                        throw new StubServer.Refusal(-5002, "你已经领过这个红包了");
                    }
                }
                int waiting = envelope.count - envelope.receipts.size();
                if (waiting <= 0) {
                    return new PBReceiveHongBaoResponse("手慢了，红包已被抢完", null, group.popUpRoute);
                }
                // A random share up to twice the average of what is left, a cent at least for
                // each receiver still to come.
                int cents = envelope.left;
                if (waiting > 1) {
                    int most = Math.min(envelope.left - (waiting - 1), 2 * envelope.left / waiting);
                    cents = 1 + random.nextInt(Math.max(1, most));
                }
                envelope.left -= cents;
                Receipt receipt = new Receipt(user.uid, cents, now(), envelope.receipts.size() + 1);
                envelope.receipts.add(receipt);
                data.credit(user, Income.ENVELOPE, cents / 100f, INCOME_TITLE);
                return new PBReceiveHongBaoResponse("恭喜你抢到红包", result(receipt), group.popUpRoute);
            }
        });
        server.route("hongbao/rank", call -> {
            PBGetHongBaoReceiveInfosParams params = call.params(PBGetHongBaoReceiveInfosParams.ADAPTER);
            Envelope envelope = envelopes.get(params.idx);
            if (envelope == null) {
                throw new StubServer.Refusal(-5001, "没有这个红包");
            }
            List<Receipt> ranked;
            synchronized (envelope) {
                ranked = new ArrayList<>(envelope.receipts);
            }
            ranked.sort(Comparator.comparing((Receipt receipt) -> -receipt.cents).thenComparing(receipt -> receipt.rank));
            List<PBHongBaoReceiveInfo> page = new ArrayList<>();
            int from = (params.page - 1) * params.size;
            for (int i = Math.max(0, from); i < Math.min(ranked.size(), from + params.size); i++) {
                Receipt receipt = ranked.get(i);
                User receiver = data.users.get(receipt.uid);
                page.add(new PBHongBaoReceiveInfo(new PBUserBaseInfo(receiver.uid, receiver.nickname,
                        receiver.sex, receiver.avatarURL, 0), result(receipt)));
            }
            return new PBHongBaoReceiveInfoList(page);
        });
    }

    private static Group group(JsonObject json, Map<Integer, Envelope> envelopes) {
        Group group = new Group();
        group.pb = Json.toMessage(json, PBHongBaoGroup.class);
        group.minInvites = json.has("minInvites") ? json.get("minInvites").getAsInt() : 0;
        group.refusal = json.has("refusal") ? json.get("refusal").getAsString() : "";
        group.enterRoute = json.has("enterRoute") ? Json.toMessage(json.get("enterRoute"), PBHongBaoPopUpRote.class) : null;
        group.popUpRoute = Json.toMessage(json.get("popUpRoute"), PBHongBaoPopUpRote.class);
        group.ads = Json.toList(json.getAsJsonArray("ads"), PBHongBaoAd.class);
        PBUserBaseInfo pusher = Json.toMessage(json.get("pusher"), PBUserBaseInfo.class);
        for (JsonElement element : json.getAsJsonArray("envelopes")) {
            JsonObject item = element.getAsJsonObject();
            Envelope envelope = new Envelope();
            envelope.group = group;
            envelope.pb = new PBHongBao(item.get("idx").getAsInt(), item.get("name").getAsString(),
                    item.get("content").getAsString(), pusher, item.get("pushTime").getAsInt(),
                    item.get("pushTime").getAsInt(), new ArrayList<PBHongBaoReceiveInfo>());
            envelope.count = item.get("count").getAsInt();
            envelope.left = Math.round(item.get("amount").getAsFloat() * 100);
            if (item.has("receipts")) {
                for (JsonElement had : item.getAsJsonArray("receipts")) {
                    JsonObject receipt = had.getAsJsonObject();
                    int cents = Math.round(receipt.get("amount").getAsFloat() * 100);
                    envelope.receipts.add(new Receipt(receipt.get("uid").getAsInt(), cents,
                            receipt.get("time").getAsInt(), envelope.receipts.size() + 1));
                    envelope.left -= cents;
                }
            }
            group.envelopes.add(envelope);
            envelopes.put(envelope.pb.idx, envelope);
        }
        return group;
    }

    private static PBReceiveHongBaoResult result(Receipt receipt) {
        return new PBReceiveHongBaoResult(receipt.time, receipt.cents / 100f, receipt.rank);
    }

    /** How many users registered with the user's invite code. */
    private static int invites(StubData data, User user) {
        int count = 0;
        for (User other : data.users.values()) {
            if (other.inviter == user.uid) {
                count++;
            }
        }
        return count;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
