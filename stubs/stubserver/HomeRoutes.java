package stubserver;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBBanner;
import com.elvetor.module.data.protobuf.global.PBHomeInfo;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.data.protobuf.income.PBCashMessage;
import com.elvetor.module.data.protobuf.income.PBCashMessageList;
import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the server stand-in: the home tab. The home info holds the data file's "home" banners,
 * the most read articles and the notices; the cash ticker names the latest withdrawals of all
 * users.
 */
public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        JsonObject home = data.seed.has("home") ? data.seed.getAsJsonObject("home") : new JsonObject();
        List<PBBanner> banners = home.has("banners")
                ? Json.toList(home.getAsJsonArray("banners"), PBBanner.class) : new ArrayList<>();
        int hotCount = home.has("hotCount") ? home.get("hotCount").getAsInt() : 5;
        int tickerSize = home.has("tickerSize") ? home.get("tickerSize").getAsInt() : 10;
        List<PBMessage> notices = data.seed.has("notices")
                ? Json.toList(data.seed.getAsJsonArray("notices"), PBMessage.class) : new ArrayList<>();

        server.route("home/info", call -> {
            List<PBArticle> hot = new ArrayList<>(data.articles.values());
            hot.sort(Comparator.comparingInt((PBArticle a) -> -a.read_num));
            return new PBHomeInfo.Builder().banner(banners).message(notices)
                    .article(new ArrayList<>(hot.subList(0, Math.min(hotCount, hot.size())))).build();
        });

        server.route("cash/messages", call -> {
            List<Object[]> withdrawals = new ArrayList<>();
            for (User user : data.users.values()) {
                for (PBCashRecord record : user.cashRecords) {
                    withdrawals.add(new Object[]{user, record});
                }
            }
            withdrawals.sort(Comparator.comparingInt((Object[] w) -> -((PBCashRecord) w[1]).cashTime));
            List<PBCashMessage> messages = new ArrayList<>();
            for (Object[] w : withdrawals.subList(0, Math.min(tickerSize, withdrawals.size()))) {
                messages.add(new PBCashMessage.Builder().content("<font color='#ff6600'>" + ((User) w[0]).nickname
                        + "</font>提现" + ((PBCashRecord) w[1]).money + "元 ").build());
            }
            return new PBCashMessageList.Builder().messages(messages).build();
        });
    }
}
