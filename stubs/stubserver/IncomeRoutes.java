package stubserver;

import com.elvetor.module.data.protobuf.income.PBGetIncomeRecordParams;
import com.elvetor.module.data.protobuf.income.PBInviteIncomeRecord;
import com.elvetor.module.data.protobuf.income.PBInviteIncomeRecordList;
import com.elvetor.module.data.protobuf.income.PBMissionIncomeRecord;
import com.elvetor.module.data.protobuf.income.PBMissionIncomeRecordList;
import com.elvetor.module.data.protobuf.income.PBUserIncomeRank;
import com.elvetor.module.data.protobuf.income.PBUserIncomeRankList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the user's income records and the income rank, read from the
 * incomes that {@link StubData#credit} keeps.
 */
public final class IncomeRoutes {

    private static final int INCOME_MISSION = 0;
    private static final int INCOME_INVITE = 1;

    private IncomeRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        server.route("income/records", call -> {
            PBGetIncomeRecordParams params = call.params(PBGetIncomeRecordParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (params.incomeType == INCOME_MISSION) {
                return missionRecords(user);
            } else if (params.incomeType == INCOME_INVITE) {
                return inviteRecords(data, user);
            }
            throw new StubServer.Refusal(-1, "没有这种收益");
        });
        server.route("income/rank", call -> rank(data));
    }

    /** One record for each day and title, with the day's sum; the newest first. */
    private static PBMissionIncomeRecordList missionRecords(User user) {
        Map<String, PBMissionIncomeRecord> rows = new LinkedHashMap<>();
        for (Income income : user.incomes) {
            if (!income.isMission()) {
                continue;
            }
            String key = User.day(income.time) + "/" + income.title;
            PBMissionIncomeRecord row = rows.get(key);
            float sum = row == null ? income.amount : row.income + income.amount;
            // Moved to the end, so the rows stay in the order of their latest income.
            rows.remove(key);
            rows.put(key, new PBMissionIncomeRecord(sum, income.title, income.time));
        }
        List<PBMissionIncomeRecord> newestFirst = new ArrayList<>(rows.values());
        Collections.reverse(newestFirst);
        return new PBMissionIncomeRecordList(newestFirst);
    }

    /** For each user the user invited: what that user brought the inviter, and their own mission income. */
    private static PBInviteIncomeRecordList inviteRecords(StubData data, User user) {
        List<PBInviteIncomeRecord> records = new ArrayList<>();
        for (User invited : data.users.values()) {
            if (invited.inviter != user.uid) {
                continue;
            }
            float brought = 0;
            for (Income income : user.incomes) {
                if (!income.isMission() && income.from == invited.uid) {
                    brought += income.amount;
                }
            }
            records.add(new PBInviteIncomeRecord(invited.nickname, brought, invited.missionIncome()));
        }
        return new PBInviteIncomeRecordList(records);
    }

    /** The users who earned anything, by their whole income, highest first. */
    private static PBUserIncomeRankList rank(StubData data) {
        List<User> earners = new ArrayList<>();
        for (User user : data.users.values()) {
            if (!user.incomes.isEmpty()) {
                earners.add(user);
            }
        }
        earners.sort(Comparator.comparingDouble(user -> -(user.missionIncome() + user.inviteIncome())));
        List<PBUserIncomeRank> rank = new ArrayList<>();
        for (User user : earners) {
            int invited = 0;
            for (User other : data.users.values()) {
                if (other.inviter == user.uid) {
                    invited++;
                }
            }
            rank.add(new PBUserIncomeRank(user.nickname, user.avatarURL,
                    user.missionIncome() + user.inviteIncome(), invited));
        }
        return new PBUserIncomeRankList(rank);
    }
}
