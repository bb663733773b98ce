package headlineserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.WalletRecords;

import java.awt.Color;
import java.io.IOException;
import java.util.Map;

/**
 * Part of the second program's server stand-in: the global config that the app fetches at start
 * (its tabs, a tab of a web page among them; the page links of ArticleConfig at this server; the
 * share config, the share info link and the app script's path; the contact and licence pages; the
 * rank, an article of the "articles" section; and, for a logged-in caller, the wallet's rate tip),
 * seeded from the data file's "global" section, and the small pages and plain images of that
 * section ("pages": path to title and text; "images": path to color), served as files.
 */
public final class GlobalRoutes {

    private GlobalRoutes() {
    }

    public static void register(HeadlineServer server) throws IOException {
        JsonObject global = server.data.seed.getAsJsonObject("global");
        AccountProtos.ArticleInfo.Builder config = AccountProtos.ArticleInfo.newBuilder()
                .setShareConfig(global.get("shareConfig").getAsString())
                .setShareEnabled(global.get("shareEnabled").getAsBoolean())
                .setShareInfo(global.get("shareInfo").getAsString())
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
                    .setRoute(HeadlineData.route(tab)));
        }
        JsonObject links = global.getAsJsonObject("config");
        config.setConfig(AccountProtos.ArticleConfig.newBuilder()
                .setWalletUrl(links.get("walletUrl").getAsString())
                .setHybridUrl(links.get("hybridUrl").getAsString())
                .setRuleUrl(links.get("ruleUrl").getAsString())
                .setNoticeUrl(links.get("noticeUrl").getAsString())
                .setLevelUrl(links.get("levelUrl").getAsString())
                .setSignUrl(links.get("signUrl").getAsString())
                .setApprenticesUrl(links.get("apprenticesUrl").getAsString())
                .build().toByteString());
        JsonObject additionals = global.getAsJsonObject("additionals");
        config.setAdditionals(AccountProtos.ArticleConfig.newBuilder()
                .setContactId(additionals.get("contactId").getAsString())
                .setLicenseId(additionals.get("licenseId").getAsString())
                .build().toByteString());
        int rankId = global.get("rankArticle").getAsInt();
        for (JsonElement element : server.data.seed.getAsJsonObject("articles").getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (article.get("id").getAsInt() == rankId) {
                // the route's data is the article page's own: the article
                config.setRankInfo(AccountProtos.ArticleConfig.newBuilder().setRoute(ArticleModels.Article.newBuilder()
                        .setId(rankId).setTitle(article.get("title").getAsString()).setUrl(article.get("url").getAsString())
                        .build().toByteString()).build().toByteString());
            }
        }
        // the rate tip is no one user's: every caller gets it
        AccountProtos.ArticleInfo answer = config.setUser(WalletRecords.SimpleUser.newBuilder().setRateTip(global.get("rateTip").getAsString())).build();
        server.route("global/getConfig", call -> answer);

        for (Map.Entry<String, JsonElement> page : global.getAsJsonObject("pages").entrySet()) {
            server.data.files.put(page.getKey(), HeadlineServer.page(page.getValue().getAsJsonArray().get(0).getAsString(),
                    "<p>" + page.getValue().getAsJsonArray().get(1).getAsString() + "</p>"));
        }
        for (Map.Entry<String, JsonElement> image : global.getAsJsonObject("images").entrySet()) {
            server.data.files.put(image.getKey(), HeadlineServer.image(Color.decode(image.getValue().getAsString())));
        }
    }
}
