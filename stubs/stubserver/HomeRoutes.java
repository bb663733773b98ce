package stubserver;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBBanner;
import com.elvetor.module.data.protobuf.global.PBHomeInfo;
import com.elvetor.module.data.protobuf.income.PBCashMessage;
import com.elvetor.module.data.protobuf.income.PBCashMessageList;
import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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

        server.route("home/info", call -> {
            List<PBArticle> hot = new ArrayList<>(data.articles.values());
            hot.sort(Comparator.comparingInt((PBArticle a) -> -a.read_num));
            return new PBHomeInfo.Builder().banner(banners).message(data.notices)
                    .article(new ArrayList<>(hot.subList(0, Math.min(hotCount, hot.size())))).build();
        });

        server.route("cash/messages", call -> {
            // Each withdrawal's time and its line in the ticker.
            List<Map.Entry<Integer, String>> withdrawals = new ArrayList<>();
            for (User user : data.users.values()) {
                for (PBCashRecord record : user.cashRecords) {
                    withdrawals.add(new AbstractMap.SimpleEntry<>(record.cashTime, "<font color='#ff6600'>"
                            + user.nickname + "</font>提现" + record.money + "元 "));
                }
            }
            withdrawals.sort(Map.Entry.<Integer, String>comparingByKey().reversed());
            List<PBCashMessage> messages = new ArrayList<>();
            for (Map.Entry<Integer, String> withdrawal : withdrawals.subList(0, Math.min(tickerSize, withdrawals.size()))) {
                messages.add(new PBCashMessage.Builder().content(withdrawal.getValue()).build());
            }
            return new PBCashMessageList.Builder().messages(messages).build();
        });
    }
}
