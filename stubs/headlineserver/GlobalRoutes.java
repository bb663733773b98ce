package headlineserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.NavigationProto;

/**
 * Part of the second program's server stand-in: the global config that the app fetches at start
 * (its tabs, the page links of ArticleConfig at this server, the share config and the app script's
 * path), seeded from the data file's "global" section, and the dynamic data that puts a tip on one
 * of the main screen's tabs for a logged-in user.
 */
public final class GlobalRoutes {

    private GlobalRoutes() {
    }

    public static void register(HeadlineServer server) {
        JsonObject global = server.data.seed.getAsJsonObject("global");
        AccountProtos.ArticleInfo.Builder config = AccountProtos.ArticleInfo.newBuilder()
                .setShareConfig(global.get("shareConfig").getAsString())
                .setShareEnabled(global.get("shareEnabled").getAsBoolean())
                .setAppJsUrl(global.get("appJsUrl").getAsString())
                .setPageTipsFrequency(global.get("pageTipsFrequency").getAsInt());
        for (JsonElement element : global.getAsJsonArray("tabs")) {
            JsonObject tab = element.getAsJsonObject();
            config.addTabs(AccountProtos.ChannelItem.newBuilder()
                    .setId(tab.get("id").getAsString())
                    .setTitle(tab.get("title").getAsString())
                    .setNormalIcon(tab.get("normalIcon").getAsString())
                    .setSelectedIcon(tab.get("selectedIcon").getAsString())
                    .setRefreshable(tab.get("refreshable").getAsBoolean())
                    .setRoute(NavigationProto.ModifyArgs.newBuilder()
                            .setTarget(NavigationProto.NavigationTarget.valueOf(tab.get("target").getAsString()))));
        }
        JsonObject links = global.getAsJsonObject("config");
        config.setConfig(AccountProtos.ArticleConfig.newBuilder()
                .setWalletUrl(links.get("walletUrl").getAsString())
                .setHybridUrl(links.get("hybridUrl").getAsString())
                .setRuleUrl(links.get("ruleUrl").getAsString())
                .setNoticeUrl(links.get("noticeUrl").getAsString())
                .build().toByteString());
        AccountProtos.ArticleInfo answer = config.build();
        server.route("global/getConfig", call -> answer);
        JsonObject badge = global.getAsJsonObject("badge");
        server.route("user/getDynamicData", call -> {
            server.data.user(call.request);
            return AccountProtos.Article.newBuilder().setBadgeVisible(true).setBadgeText(badge.get("text").getAsString())
                    .setTab(AccountProtos.ChannelItem.newBuilder().setId(badge.get("tab").getAsString())).build();
        });
    }
}
