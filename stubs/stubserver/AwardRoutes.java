/*
 * Loads the rounds of the seed's "award" section at registration into a map by idx that all routes
 * share, with past joins and sign-ins taken from each round's records. A round's day index comes
 * from today() against its begin date in the server zone, and status() turns it into unstart,
 * normal or timeout for the current round, and finished otherwise. Join and sign lock the round
 * while they check and update its joins. Join needs a normal current round, no earlier join and a
 * multiple within the round's maximum; sign needs a join and marks today's index once. info() and
 * userInfo() count as sharers the joins that missed no day, via sharing(), and divide the money by
 * the summed multiples.
 */
package stubserver;

import com.elvetor.module.data.protobuf.big_award.PBBigAwardConfig;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfoList;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardUserInfo;
import com.elvetor.module.data.protobuf.big_award.PBUserAwardParams;
import com.elvetor.module.data.protobuf.big_award.PBUserJoinAwardParams;
import com.elvetor.module.data.protobuf.big_award.PBUserSignAwardResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the server stand-in: the big award of the data file's "award" section. Each round has
 * a prize pool and runs a number of days from its first day (the server's days); a user joins the
 * current round once, with a multiple of one up to the round's maximum, and then signs in once a
 * day. When a round is over, those who signed every day share the pool by their multiples.
 */
public final class AwardRoutes {
    private static final DateTimeFormatter JOIN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M.d");

    private static final class Round {
        int idx;
        String title;
        float money;
        int multiple;
        int days;
        LocalDate begin;
        boolean current;
        final Map<Integer, Join> joins = new LinkedHashMap<>();
    }

    private static final class Join {
        int multiple;
        String time;
        final TreeSet<Integer> signedIds = new TreeSet<>();
    }

    private AwardRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        JsonObject section = data.seed.has("award") ? data.seed.getAsJsonObject("award") : new JsonObject();
        PBBigAwardConfig config = section.has("config") ? Json.toMessage(section.get("config"), PBBigAwardConfig.class) : null;
        Map<Integer, Round> rounds = new LinkedHashMap<>();
        if (section.has("rounds")) {
            for (JsonElement element : section.getAsJsonArray("rounds")) {
                Round round = round(element.getAsJsonObject());
                rounds.put(round.idx, round);
            }
        }

        server.route("award/config", call -> {
            if (config == null) {
                throw new StubServer.Refusal(-6000, "大奖赛暂未开放");
            }
            return config;
        });
        server.route("award/records", call -> {
            List<PBBigAwardInfo> list = new ArrayList<>();
            for (Round round : rounds.values()) {
                list.add(info(round, null));
            }
            return new PBBigAwardInfoList(list);
        });
        server.route("award/info", call -> {
            Round round = null;
            for (Round each : rounds.values()) {
                if (each.current) {
                    round = each;
                }
            }
            if (round == null) {
                throw new StubServer.Refusal(-6001, "本期大奖赛还没开始");
            }
            PBUserAwardParams params = call.base.data == null ? null : call.params(PBUserAwardParams.ADAPTER);
            return info(round, params == null ? null : data.user(params.loginInfo));
        });
        server.route("award/user", call -> {
            PBUserAwardParams params = call.params(PBUserAwardParams.ADAPTER);
            User user = data.user(params.loginInfo);
            return userInfo(round(rounds, params.idx), user);
        });
        server.route("award/join", call -> {
            PBUserJoinAwardParams params = call.params(PBUserJoinAwardParams.ADAPTER);
            User user = data.user(params.loginInfo);
            Round round = round(rounds, params.idx);
            synchronized (round) {
                if (!round.current || status(round) != PBBigAwardInfo.Status.normal) {
                    throw new StubServer.Refusal(-6003, "本期已不能参与");
                }
                if (round.joins.containsKey(user.uid)) {
                    throw new StubServer.Refusal(-6004, "你已经参与本期了");
                }
                if (params.multiple < 1 || params.multiple > round.multiple) {
                    throw new StubServer.Refusal(-6005, "倍数须在1到" + round.multiple + "之间");
                }
                Join join = new Join();
                join.multiple = params.multiple;
                join.time = LocalDateTime.now(User.SERVER_ZONE).format(JOIN_TIME);
                round.joins.put(user.uid, join);
            }
            return userInfo(round, user);
        });
        server.route("award/sign", call -> {
            PBUserAwardParams params = call.params(PBUserAwardParams.ADAPTER);
            User user = data.user(params.loginInfo);
            Round round = round(rounds, params.idx);
            synchronized (round) {
                Join join = round.joins.get(user.uid);
                if (join == null) {
                    throw new StubServer.Refusal(-6006, "请先参与本期大奖赛");
                }
                int today = today(round);
                if (!round.current || today < 0 || today >= round.days) {
                    throw new StubServer.Refusal(-6007, "现在不是本期的签到时间");
                }
                if (!join.signedIds.add(today)) {
                    throw new StubServer.Refusal(-6008, "今天已经签到过了，明天再来吧");
                }
                return new PBUserSignAwardResult(today);
            }
        });
    }

    private static Round round(JsonObject json) {
        Round round = new Round();
        round.idx = json.get("idx").getAsInt();
        round.title = json.get("title").getAsString();
        round.money = json.get("money").getAsFloat();
        round.multiple = json.get("multiple").getAsInt();
        round.days = json.get("days").getAsInt();
        round.current = json.has("current") && json.get("current").getAsBoolean();
        // The current round's first day is given as days before today, so that it runs whenever the server starts.
        round.begin = json.has("beginDaysAgo")
                ? LocalDate.now(User.SERVER_ZONE).minusDays(json.get("beginDaysAgo").getAsInt())
                : LocalDate.parse(json.get("begin").getAsString());
        if (json.has("records")) {
            for (JsonElement element : json.getAsJsonArray("records")) {
                JsonObject record = element.getAsJsonObject();
                Join join = new Join();
                join.multiple = record.get("multiple").getAsInt();
                join.time = record.has("joinTime") ? record.get("joinTime").getAsString()
                        : round.begin.atTime(9, 0).format(JOIN_TIME);
                for (JsonElement signed : record.getAsJsonArray("signedIds")) {
                    join.signedIds.add(signed.getAsInt());
                }
                round.joins.put(record.get("uid").getAsInt(), join);
            }
        }
        return round;
    }

    private static Round round(Map<Integer, Round> rounds, Integer idx) {
        Round round = rounds.get(idx);
        if (round == null) {
            throw new StubServer.Refusal(-6002, "没有这一期大奖赛");
        }
        return round;
    }

    /** The index of today among the round's days: negative before its first day, days or more after its last. */
    private static int today(Round round) {
        return (int) (LocalDate.now(User.SERVER_ZONE).toEpochDay() - round.begin.toEpochDay());
    }

    private static PBBigAwardInfo.Status status(Round round) {
        if (!round.current) {
            return PBBigAwardInfo.Status.finished;
        }
        int today = today(round);
        return today < 0 ? PBBigAwardInfo.Status.unstart
                : today < round.days ? PBBigAwardInfo.Status.normal : PBBigAwardInfo.Status.timeout;
    }

    /**
     * Whether the join still shares the pool: a finished round's joins that signed every day, the
     * current round's joins that missed no day before today.
     */
    private static boolean sharing(Round round, Join join) {
        int days = round.current ? Math.min(today(round), round.days) : round.days;
        for (int day = 0; day < days; day++) {
            if (!join.signedIds.contains(day)) {
                return false;
            }
        }
        return true;
    }

    private static int shares(Round round) {
        int shares = 0;
        for (Join join : round.joins.values()) {
            if (sharing(round, join)) {
                shares += join.multiple;
            }
        }
        return shares;
    }

    private static PBBigAwardInfo info(Round round, User user) {
        int sharers = 0;
        for (Join join : round.joins.values()) {
            if (sharing(round, join)) {
                sharers++;
            }
        }
        int shares = shares(round);
        List<PBBigAwardInfo.SignInfo> signInfos = new ArrayList<>();
        int today = round.current ? today(round) : round.days;
        for (int day = 0; day < round.days; day++) {
            signInfos.add(new PBBigAwardInfo.SignInfo(round.begin.plusDays(day).format(DAY),
                    day < today ? PBBigAwardInfo.SignInfo.Status.timeout
                            : day == today ? PBBigAwardInfo.SignInfo.Status.signable : PBBigAwardInfo.SignInfo.Status.normal));
        }
        PBBigAwardInfo.Status status = status(round);
        String statusString;
        switch (status) {
            case unstart:
                statusString = "未开始，敬请期待";
                break;
            case normal:
                statusString = "进行中，每天签到一次";
                break;
            case timeout:
                statusString = "待开奖，签到已结束";
                break;
            default:
                statusString = "已开奖，奖金已瓜分";
                break;
        }
        return new PBBigAwardInfo.Builder()
                .idx(round.idx)
                .title(round.title)
                .money(round.money)
                .multiple(round.multiple)
                .joinCountString(round.joins.size() + "人参与")
                .awardMoneyString(String.format("%.2f元", round.money))
                .awardCountString(sharers + "人瓜分")
                .beginTimeString(round.begin.toString())
                .awardTimeString(round.begin.plusDays(round.days).toString())
                .status(status)
                .statusString(statusString)
                .signInfos(signInfos)
                .isCurrent(round.current)
                .userInfo(user == null ? null : userInfo(round, user))
                .signalAwardString(shares == 0 ? "暂无" : String.format("%.2f元", round.money / shares))
                .awardMultipleString(shares + "份")
                .build();
    }

    private static PBBigAwardUserInfo userInfo(Round round, User user) {
        Join join = round.joins.get(user.uid);
        if (join == null) {
            return new PBBigAwardUserInfo(round.idx, "未参与本期", "", "", "", new ArrayList<Integer>(), false, false);
        }
        String award;
        if (round.current) {
            award = "待开奖";
        } else if (sharing(round, join)) {
            award = String.format("瓜分%.2f元", round.money * join.multiple / shares(round));
        } else {
            award = "未签满" + round.days + "天，未瓜分到奖金";
        }
        return new PBBigAwardUserInfo(round.idx, "已参与 " + join.multiple + "倍", join.multiple + "倍", join.time, award,
                new ArrayList<>(join.signedIds), true, round.current && join.signedIds.contains(today(round)));
    }
}
