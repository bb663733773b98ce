package stubserver;

import com.elvetor.module.data.protobuf.income.PBUserIncomeInfo;
import com.elvetor.module.data.protobuf.income.PBUserSignParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the daily sign-in. Each sign item of config.signConfig may be
 * signed once a calendar day (the server's day, China time) and credits its "income" (a key of the
 * data file that the app's PBSignItem doesn't carry) to the user as a sign-in income.
 */
public final class SignRoutes {
    private SignRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        Map<Integer, Float> incomes = new HashMap<>();
        Map<Integer, String> titles = new HashMap<>();
        JsonObject signConfig = data.seed.getAsJsonObject("config").getAsJsonObject("signConfig");
        if (signConfig != null) {
            for (JsonElement element : signConfig.getAsJsonArray("item")) {
                JsonObject item = element.getAsJsonObject();
                incomes.put(item.get("idx").getAsInt(), item.get("income").getAsFloat());
                titles.put(item.get("idx").getAsInt(), item.get("title").getAsString());
            }
        }
        server.route("user/sign", call -> {
            PBUserSignParams params = call.params(PBUserSignParams.ADAPTER);
            User user = data.user(params.loginInfo);
            Float income = incomes.get(params.idx);
            if (income == null) {
                throw new StubServer.Refusal(-3001, "没有这个签到项目");
            }
            String today = LocalDate.now(User.SERVER_ZONE).toString();
            if (today.equals(user.signDays.get(params.idx))) {
                throw new StubServer.Refusal(-3002, "今天已经签到过了，明天再来吧");
            }
            user.signDays.put(params.idx, today);
            data.credit(user, Income.SIGN, income, titles.get(params.idx));
            return new PBUserIncomeInfo(income, user.balance);
        });
    }
}
