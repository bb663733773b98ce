package stubserver;

import com.elvetor.module.data.protobuf.income.PBApplyCashParams;
import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.elvetor.module.data.protobuf.income.PBCashRecordList;
import com.elvetor.module.data.protobuf.income.PBUserBalance;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Part of the server stand-in: withdrawals. A withdrawal of one of the offered sums (the data
 * file's "cash" section, the same sums as the app's cash arrays) that the balance covers lowers
 * the balance and is recorded as being processed; WeChat needs a bound account that follows the
 * official account, Alipay an account and a real name.
 */
public final class CashRoutes {
    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    /** Status of a recorded withdrawal: being processed, paid out (2 is failed). */
    public static final int PROCESSING = 0;
    public static final int PAID = 1;

    private CashRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        JsonObject cash = data.seed.getAsJsonObject("cash");
        Set<Float> wechatSums = sums(cash, "wechatSums");
        Set<Float> alipaySums = sums(cash, "alipaySums");
        // Past withdrawals of the data file's users, paid out the given hours ago.
        int now = (int) (System.currentTimeMillis() / 1000);
        for (JsonElement element : cash.getAsJsonArray("withdrawals")) {
            JsonObject past = element.getAsJsonObject();
            int cashType = past.get("cashType").getAsInt();
            data.users.get(past.get("uid").getAsInt()).cashRecords.add(new PBCashRecord(past.get("money").getAsFloat(),
                    PAID, cashType, now - past.get("hoursAgo").getAsInt() * 3600, "", cashType == WECHAT ? "提现到微信" : "提现到支付宝"));
        }
        server.route("cash/wechat", call -> {
            PBApplyCashParams params = call.params(PBApplyCashParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (user.unionId == null || !user.followsWechat) {
                throw new StubServer.Refusal(-5003, "请先绑定微信并关注公众号");
            }
            return withdraw(user, params.money, WECHAT, wechatSums, "提现到微信");
        });
        server.route("cash/alipay", call -> {
            PBApplyCashParams params = call.params(PBApplyCashParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (isBlank(params.alipayAccount) || isBlank(params.alipayName)) {
                throw new StubServer.Refusal(-5004, "请填写支付宝账号和真实姓名");
            }
            return withdraw(user, params.money, ALIPAY, alipaySums, "提现到支付宝");
        });
        server.route("cash/records", call -> {
            User user = data.user(call.params(PBUserTokenParams.ADAPTER));
            return new PBCashRecordList(new ArrayList<>(user.cashRecords));
        });
    }

    private static PBUserBalance withdraw(User user, float money, int cashType, Set<Float> sums, String title) {
        if (!sums.contains(money)) {
            throw new StubServer.Refusal(-5001, "提现金额不正确");
        }
        if (money > user.balance) {
            throw new StubServer.Refusal(-5002, "余额不足，无法提现");
        }
        user.balance -= money;
        int now = (int) (System.currentTimeMillis() / 1000);
        user.cashRecords.add(0, new PBCashRecord(money, PROCESSING, cashType, now, "", title));
        return new PBUserBalance(user.balance);
    }

    private static Set<Float> sums(JsonObject cash, String key) {
        Set<Float> sums = new HashSet<>();
        if (cash != null && cash.has(key)) {
            for (JsonElement sum : cash.getAsJsonArray(key)) {
                sums.add(sum.getAsFloat());
            }
        }
        return sums;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
