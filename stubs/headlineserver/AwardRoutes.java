/*
 * Registers the bigAward routes on the server, with all their state held in locals captured by the
 * route lambdas: the open round, the past rounds built by round() from the seed's "award" section,
 * and one last-sign day per user. The config's checksum is the hex CRC32 of the config message
 * serialized before that field is set, so getConfig refuses with -1 when the caller sends the same
 * value. Join, sign, getCurrent and getUserAwardInfo lock on the open round, which also guards the
 * past rounds' parts; join takes multiple times price from the user's balance and adds it to the
 * pool. The last-sign day is kept per user, not per round, so a sign in any round blocks another
 * that day; a part seeded as signed starts with a count of one.
 */
package headlineserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.AwardProto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Part of the second program's server stand-in: the morning award (bigAward). One round is open
 * at a time; a user joins it once, with a multiple up to the config's, paying the multiple's price
 * from the balance, and signs once a day. The past rounds keep each user's part. The config's
 * checksum is its text's CRC32; a call that already has it is answered with code -1, and the
 * client keeps its cached copy. A round is shared under the section's "shareType" and its id: the
 * share title, its pool and its count of users.
 */
public final class AwardRoutes {

    /** One user's part in a round. */
    static final class Part {
        int multiple;
        int signCount;
        boolean signed;
        int award;
    }

    /** A round: the open one, or a past one. */
    static final class Round {
        int activityId;
        String date;
        int awardTotal;
        int joinCount;
        int carveCount;
        int multipleTotal;
        final Map<Integer, Part> parts = new HashMap<>();
    }

    private AwardRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        JsonObject seed = data.seed.getAsJsonObject("award");
        AwardProto.AwardConfigResponse.Builder config = AwardProto.AwardConfigResponse.newBuilder()
                .setMaxMultiple(seed.get("maxMultiple").getAsInt())
                .setPrice(seed.get("price").getAsInt())
                .setSignTime(seed.get("signTime").getAsString())
                .setSignInstruction(seed.get("signInstruction").getAsString())
                .setShareTitle(seed.get("shareTitle").getAsString());
        CRC32 crc = new CRC32();
        crc.update(config.build().toByteArray());
        String checksum = Long.toHexString(crc.getValue());
        config.setConfig(checksum);

        Round current = round(seed.getAsJsonObject("current"));
        current.date = LocalDate.now().toString();
        List<Round> records = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("records")) {
            records.add(round(element.getAsJsonObject()));
        }
        JsonObject share = seed.getAsJsonObject("share");
        data.shareContents.put(seed.get("shareType").getAsInt(), activityId -> {
            Round round = activityId == current.activityId ? current : null;
            for (Round record : records) {
                round = record.activityId == activityId ? record : round;
            }
            if (round == null) {
                return null;
            }
            JsonObject content = share.deepCopy();
            content.addProperty("title", config.getShareTitle());
            synchronized (current) {
                content.addProperty("content", String.format("第%d期奖池%.2f元，已有%d人参加", round.activityId, round.awardTotal / 100f, round.joinCount));
            }
            return content;
        });
        // the day each user last signed
        Map<Integer, LocalDate> lastSign = new HashMap<>();

        server.route("bigAward/getConfig", call -> {
            AwardProto.AwardConfigRequest request = AwardProto.AwardConfigRequest.parseFrom(call.body());
            if (checksum.equals(request.getConfig())) {
                throw new HeadlineServer.Refusal(-1, "配置未更新");
            }
            return config.build();
        });
        server.route("bigAward/getCurrent", call -> {
            synchronized (current) {
                return AwardProto.CurrentResponse.newBuilder()
                        .setActivityId(current.activityId)
                        .setDate(current.date)
                        .setAwardTotal(current.awardTotal)
                        .setJoinCount(current.joinCount)
                        .setMultipleTotal(current.multipleTotal)
                        .build();
            }
        });
        server.route("bigAward/getRecords", call -> {
            User user = data.user(call.request);
            AwardProto.RecordsResponse.Builder answer = AwardProto.RecordsResponse.newBuilder();
            for (Round round : records) {
                Part part = round.parts.get(user.uid);
                AwardProto.RecordsResponse.Record.Builder record = AwardProto.RecordsResponse.Record.newBuilder()
                        .setActivityId(round.activityId)
                        .setDate(round.date)
                        .setAwardTotal(round.awardTotal)
                        .setJoinCount(round.joinCount)
                        .setCarveCount(round.carveCount);
                if (part != null) {
                    record.setMultiple(part.multiple).setSigned(part.signed).setAward(part.award);
                }
                answer.addRecords(record);
            }
            return answer.build();
        });
        server.route("bigAward/getUserAwardInfo", call -> {
            User user = data.user(call.request);
            int activityId = AwardProto.UserAwardInfoRequest.parseFrom(call.body()).getActivityId();
            Round round = find(current, records, activityId);
            synchronized (current) {
                return info(round, round.parts.get(user.uid), lastSign.get(user.uid));
            }
        });
        server.route("bigAward/join", call -> {
            User user = data.user(call.request);
            AwardProto.JoinRequest request = AwardProto.JoinRequest.parseFrom(call.body());
            int multiple = request.getAwardId();
            synchronized (current) {
                if (request.getActivityId() != current.activityId) {
                    throw new HeadlineServer.Refusal(-3001, "本期活动已结束");
                }
                if (multiple < 1 || multiple > config.getMaxMultiple()) {
                    throw new HeadlineServer.Refusal(-3002, "投注倍数不正确");
                }
                if (current.parts.containsKey(user.uid)) {
                    throw new HeadlineServer.Refusal(-3003, "本期已经参加过了");
                }
                int cost = multiple * config.getPrice();
                if (user.balance < cost) {
                    throw new HeadlineServer.Refusal(-3004, "余额不足");
                }
                user.balance -= cost;
                Part part = new Part();
                part.multiple = multiple;
                current.parts.put(user.uid, part);
                current.joinCount++;
                current.multipleTotal += multiple;
                current.awardTotal += cost;
                return info(current, part, lastSign.get(user.uid));
            }
        });
        server.route("bigAward/sign", call -> {
            User user = data.user(call.request);
            int activityId = AwardProto.UserAwardInfoRequest.parseFrom(call.body()).getActivityId();
            Round round = find(current, records, activityId);
            synchronized (current) {
                Part part = round.parts.get(user.uid);
                if (part == null) {
                    throw new HeadlineServer.Refusal(-3005, "未参加本期活动");
                }
                if (LocalDate.now().equals(lastSign.get(user.uid))) {
                    throw new HeadlineServer.Refusal(-3006, "今天已经签到过了");
                }
                lastSign.put(user.uid, LocalDate.now());
                part.signCount++;
                part.signed = true;
                return AwardProto.SignResponse.newBuilder().setActivityId(round.activityId).setSignCount(part.signCount).build();
            }
        });
    }

    private static Round round(JsonObject json) {
        Round round = new Round();
        round.activityId = json.get("activityId").getAsInt();
        round.date = json.has("date") ? json.get("date").getAsString() : "";
        round.awardTotal = json.get("awardTotal").getAsInt();
        round.joinCount = json.has("joinCount") ? json.get("joinCount").getAsInt() : 0;
        round.carveCount = json.has("carveCount") ? json.get("carveCount").getAsInt() : 0;
        if (json.has("parts")) {
            for (JsonElement element : json.getAsJsonArray("parts")) {
                JsonObject item = element.getAsJsonObject();
                Part part = new Part();
                part.multiple = item.get("multiple").getAsInt();
                part.signed = item.get("signed").getAsBoolean();
                part.signCount = part.signed ? 1 : 0;
                part.award = item.get("award").getAsInt();
                round.parts.put(item.get("uid").getAsInt(), part);
            }
        }
        return round;
    }

    private static Round find(Round current, List<Round> records, int activityId) {
        if (activityId == current.activityId) {
            return current;
        }
        for (Round round : records) {
            if (round.activityId == activityId) {
                return round;
            }
        }
        throw new HeadlineServer.Refusal(-3007, "活动不存在");
    }

    private static AwardProto.ActivityResponse info(Round round, Part part, LocalDate lastSign) {
        AwardProto.ActivityResponse.Builder info = AwardProto.ActivityResponse.newBuilder().setActivityId(round.activityId);
        if (part != null) {
            info.setMultiple(part.multiple).setSignCount(part.signCount).setAward(part.award)
                    .setSignedToday(LocalDate.now().equals(lastSign));
        }
        return info.build();
    }
}
