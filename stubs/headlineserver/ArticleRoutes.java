package headlineserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the second program's server stand-in: articles, from the data file's "articles"
 * section. The channels of each type and the choice a user (or, logged out, a device) saved; each
 * channel's articles page by page, a refresh bringing those the reader was not sent yet above a
 * last-read row, or, with none, starting again from the first page; an article's
 * detail; the reading report, which pays the reward once per article and user and keeps the
 * user's reading history; the page tips of a route; the search keywords and the search by title;
 * the favourites. Each article has its page at this server, whose share button opens the article's
 * share bar, and its share content (title, info, page) under the section's "shareKey". The dynamic
 * data of a user: the count of the articles whose reading was paid, and the hot article, the one
 * most users read of those the user has not, with the badge of the "global" section.
 */
public final class ArticleRoutes {

    /** One article as the data file holds it. */
    static class SeedArticle {
        int id;
        String category = "";
        String kind = "article";
        String title = "";
        String info = "";
        String url = "";
        String cover = "";
        int shareKey;

        ArticleModels.Article toProto() {
            return ArticleModels.Article.newBuilder()
                    .setId(id)
                    .setShareKey(shareKey)
                    .setKind(ArticleModels.Article.ArticleKind.valueOf(kind))
                    .setTitle(title)
                    .setInfo(info)
                    .setUrl(url)
                    .setCover(cover)
                    .build();
        }
    }

    /** One channel as the data file holds it. */
    static class SeedCategory {
        String title;
        String type = "normal";
        int pageSize;
        boolean requiresLogin;
        boolean selected;
    }

    private final Map<Integer, SeedArticle> articles = new LinkedHashMap<>();
    private final List<SeedCategory> categories = new ArrayList<>();
    private final List<String> hotKeywords = new ArrayList<>();
    private final List<String> keywords = new ArrayList<>();
    private final JsonObject routeExtras;
    private final int readReward;
    /** The content type articles are shared under, their ids the content ids. */
    private final int shareKey;
    private final int pageSize;
    /** The channels each user or device chose, by "type/key". */
    private final Map<String, List<String>> choices = new ConcurrentHashMap<>();
    /** The articles whose reading was paid, per user. */
    private final Map<Integer, Set<Integer>> paid = new ConcurrentHashMap<>();
    /** The reading history and the favourites of each user, newest first. */
    private final Map<Integer, List<Integer>> history = new ConcurrentHashMap<>();
    private final Map<Integer, List<Integer>> favorites = new ConcurrentHashMap<>();
    /** The articles each user or device was sent of a channel, by "key/channel", since its last first page. */
    private final Map<String, Set<Integer>> sent = new ConcurrentHashMap<>();

    private ArticleRoutes(JsonObject section) {
        Gson gson = new Gson();
        shareKey = section.get("shareKey").getAsInt();
        for (JsonElement element : section.getAsJsonArray("articles")) {
            SeedArticle article = gson.fromJson(element, SeedArticle.class);
            article.shareKey = shareKey;
            articles.put(article.id, article);
        }
        for (JsonElement element : section.getAsJsonArray("categories")) {
            categories.add(gson.fromJson(element, SeedCategory.class));
        }
        for (JsonElement element : section.getAsJsonArray("hotKeywords")) {
            hotKeywords.add(element.getAsString());
        }
        for (JsonElement element : section.getAsJsonArray("keywords")) {
            keywords.add(element.getAsString());
        }
        routeExtras = section.getAsJsonObject("routeExtras");
        readReward = section.get("readReward").getAsInt();
        pageSize = section.get("pageSize").getAsInt();
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        ArticleRoutes routes = new ArticleRoutes(data.seed.getAsJsonObject("articles"));
        for (SeedArticle article : routes.articles.values()) {
            data.files.put("article/" + article.id + ".html", HeadlineServer.page(article.title, "<p>" + article.info + "</p>\n"
                    + "<button onclick=\"$app.openShareToolbar({shareFlag: " + article.shareKey + ", id: " + article.id + "})\">分享</button>"));
        }
        data.shareContents.put(routes.shareKey, id -> {
            SeedArticle article = routes.articles.get(id);
            if (article == null) {
                return null;
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", article.title);
            share.addProperty("content", article.info);
            share.addProperty("url", article.url);
            share.addProperty("thumbUrl", article.cover);
            return share;
        });
        JsonObject badge = data.seed.getAsJsonObject("global").getAsJsonObject("badge");
        server.route("user/getDynamicData", call -> {
            User user = data.user(call.request);
            AccountProtos.Article.Builder answer = AccountProtos.Article.newBuilder()
                    .setReadCount(routes.paid.getOrDefault(user.uid, Collections.emptySet()).size())
                    .setBadgeVisible(true).setBadgeText(badge.get("text").getAsString())
                    .setTab(AccountProtos.ChannelItem.newBuilder().setId(badge.get("tab").getAsString()));
            SeedArticle hot = routes.hot(user);
            if (hot != null) {
                answer.setContent(hot.toProto());
            }
            return answer.build();
        });
        server.route("article/getCates", call -> {
            ArticleModels.CategoryRequest request = ArticleModels.CategoryRequest.parseFrom(call.body());
            List<String> choice = routes.choices.get(request.getType() + "/" + chooser(data, call));
            ArticleModels.ArticleListOptions.CategoryListResponse.Builder answer = ArticleModels.ArticleListOptions.CategoryListResponse.newBuilder();
            for (SeedCategory category : routes.categories) {
                if (category.type.equals(request.getType().name())) {
                    answer.addCategories(ArticleModels.ArticleListOptions.newBuilder()
                            .setTitle(category.title)
                            .setType(request.getType())
                            .setPageSize(category.pageSize)
                            .setRequiresLogin(category.requiresLogin)
                            .setSelected(choice == null ? category.selected : choice.contains(category.title)));
                }
            }
            return answer.build();
        });
        server.route("article/saveCates", call -> {
            ArticleModels.SaveCategoriesRequest request = ArticleModels.SaveCategoriesRequest.parseFrom(call.body());
            if (request.getCategoriesCount() == 0) {
                throw new HeadlineServer.Refusal(-3002, "请至少选择一个频道");
            }
            routes.choices.put(request.getType() + "/" + chooser(data, call), new ArrayList<>(request.getCategoriesList()));
            return null;
        });
        server.route("article/getArticles", call -> {
            ArticleModels.ArticleListRequest request = ArticleModels.ArticleListRequest.parseFrom(call.body());
            List<ArticleModels.Article> channel = new ArrayList<>();
            for (SeedArticle article : routes.articles.values()) {
                if (article.category.equals(request.getCategory())) {
                    channel.add(article.toProto());
                }
            }
            boolean more = request.getLoadType() == ArticleModels.ArticleListRequest.LoadType.normal;
            long start = more ? request.getNextPage() : 0;
            int size = request.getPageSize() > 0 ? request.getPageSize() : routes.pageSize;
            Set<Integer> sent = routes.sent.computeIfAbsent(chooser(data, call) + "/" + request.getCategory(), key -> ConcurrentHashMap.newKeySet());
            if (request.getLoadType() == ArticleModels.ArticleListRequest.LoadType.refresh && !sent.isEmpty()) {
                // the articles not sent yet, above the row that marks where the reader was; the next page stays
                ArticleModels.Article.ArticleListResponse.Builder fresh = ArticleModels.Article.ArticleListResponse.newBuilder();
                for (ArticleModels.Article article : channel) {
                    if (fresh.getArticlesCount() < size && sent.add(article.getId())) {
                        fresh.addArticles(article);
                    }
                }
                if (fresh.getArticlesCount() > 0) {
                    return fresh.addArticles(ArticleModels.Article.newBuilder().setKind(ArticleModels.Article.ArticleKind.lastLoadItem))
                            .setNextPage(request.getNextPage()).build();
                }
            }
            if (!more) {
                sent.clear();
            }
            ArticleModels.Article.ArticleListResponse.Builder answer = page(channel, start, size);
            for (int i = answer.getArticlesCount() - 1; i >= 0; i--) {
                if (!sent.add(answer.getArticles(i).getId())) {
                    answer.removeArticles(i);
                }
            }
            return answer.setReset(request.getLoadType() == ArticleModels.ArticleListRequest.LoadType.refresh).build();
        });
        server.route("article/getDetail", call -> {
            ArticleModels.ArticleDetailRequest request = ArticleModels.ArticleDetailRequest.parseFrom(call.body());
            return routes.article(request.getArticleId()).toProto();
        });
        server.route("article/read", call -> {
            ArticleModels.TouchEvents request = ArticleModels.TouchEvents.parseFrom(call.body());
            User user = data.user(call.request);
            int articleId = routes.article(request.getArticleId()).id;
            List<Integer> read = routes.history.computeIfAbsent(user.uid, uid -> new ArrayList<>());
            synchronized (read) {
                read.remove(Integer.valueOf(articleId));
                read.add(0, articleId);
            }
            Set<Integer> paidReads = routes.paid.computeIfAbsent(user.uid, uid -> ConcurrentHashMap.newKeySet());
            ArticleModels.ReadArticleResponse.Builder answer = ArticleModels.ReadArticleResponse.newBuilder();
            if (paidReads.add(articleId)) {
                user.earn(routes.readReward);
                answer.setCoin(routes.readReward);
            }
            return answer.setLimit(paidReads.size()).build();
        });
        server.route("route/getRouteExtra", call -> {
            NavigationProto.RouteExtraRequest request = NavigationProto.RouteExtraRequest.parseFrom(call.body());
            NavigationProto.WelfareResponse.Builder answer = NavigationProto.WelfareResponse.newBuilder();
            JsonObject tips = routes.routeExtras.getAsJsonObject(request.getExtra());
            if (tips != null) {
                Gson gson = new Gson();
                if (tips.has("welfare")) {
                    TipSeed welfare = gson.fromJson(tips.get("welfare"), TipSeed.class);
                    answer.setWelfare(NavigationProto.WelfareInfo.newBuilder().setId(welfare.id).setImage(welfare.image)
                            .setInterval(welfare.interval).setPersistent(welfare.persistent).setRecordOnClose(welfare.recordOnClose));
                }
                if (tips.has("popup")) {
                    TipSeed popup = gson.fromJson(tips.get("popup"), TipSeed.class);
                    answer.setPopup(NavigationProto.PopupInfo.newBuilder().setId(popup.id).setImage(popup.image)
                            .setInterval(popup.interval).setDisplayNextDay(popup.displayNextDay).setRecordOnClose(popup.recordOnClose));
                }
            }
            return answer.build();
        });
        server.route("article/getSearchKeywords", call -> {
            ArticleModels.KeywordRequest request = ArticleModels.KeywordRequest.parseFrom(call.body());
            ArticleModels.Keyword.KeywordListResponse.Builder answer = ArticleModels.Keyword.KeywordListResponse.newBuilder();
            List<String> found = request.getHot() ? routes.hotKeywords : new ArrayList<>();
            if (!request.getHot() && !request.getKeyword().isEmpty()) {
                for (String keyword : routes.keywords) {
                    if (keyword.contains(request.getKeyword())) {
                        found.add(keyword);
                    }
                }
            }
            for (String keyword : found) {
                answer.addKeywords(ArticleModels.Keyword.newBuilder().setKeyword(keyword));
            }
            return answer.build();
        });
        server.route("article/search", call -> {
            ArticleModels.ArticleSearchRequest request = ArticleModels.ArticleSearchRequest.parseFrom(call.body());
            if (request.getKeyword().trim().isEmpty()) {
                throw new HeadlineServer.Refusal(-3003, "请输入搜索内容");
            }
            List<ArticleModels.Article> found = new ArrayList<>();
            for (SeedArticle article : routes.articles.values()) {
                if (article.title.contains(request.getKeyword())) {
                    found.add(article.toProto());
                }
            }
            ArticleModels.Article.ArticleListResponse page = page(found, request.getOffset(), routes.pageSize).build();
            return ArticleModels.Article.SearchResponse.newBuilder()
                    .addAllArticles(page.getArticlesList()).setOffset(page.getNextPage()).build();
        });
        server.route("article/favorite", call -> {
            ArticleModels.FavoriteRequest request = ArticleModels.FavoriteRequest.parseFrom(call.body());
            User user = data.user(call.request);
            int articleId = routes.article(request.getArticleId()).id;
            List<Integer> list = routes.favorites.computeIfAbsent(user.uid, uid -> new ArrayList<>());
            synchronized (list) {
                list.remove(Integer.valueOf(articleId));
                if (request.getFavorite()) {
                    list.add(0, articleId);
                }
            }
            return null;
        });
        server.route("article/getFavorites", call -> {
            ArticleModels.FavoriteListRequest request = ArticleModels.FavoriteListRequest.parseFrom(call.body());
            User user = data.user(call.request);
            List<ArticleModels.Article> found = new ArrayList<>();
            for (int id : routes.list(routes.favorites, user)) {
                ArticleModels.Article article = routes.articles.get(id).toProto();
                if (article.getKind() == request.getKind()) {
                    found.add(article);
                }
            }
            return page(found, request.getOffset(), routes.pageSize).build();
        });
        server.route("article/getBrowses", call -> {
            ArticleModels.BrowseListRequest request = ArticleModels.BrowseListRequest.parseFrom(call.body());
            User user = data.user(call.request);
            List<ArticleModels.Article> found = new ArrayList<>();
            for (int id : routes.list(routes.history, user)) {
                found.add(routes.articles.get(id).toProto());
            }
            return page(found, request.getOffset(), routes.pageSize).build();
        });
        server.route("article/cleanBrowses", call -> {
            routes.history.remove(data.user(call.request).uid);
            return null;
        });
    }

    /** A page tip (welfare badge or popup) as the data file holds it. */
    static class TipSeed {
        int id;
        String image = "";
        int interval;
        boolean persistent;
        boolean recordOnClose;
        boolean displayNextDay;
    }

    /** The listed article that most users read, of those the user has not read (the first listed when no one read any). */
    private SeedArticle hot(User user) {
        List<Integer> read = list(history, user);
        SeedArticle hot = null;
        int most = -1;
        for (SeedArticle article : articles.values()) {
            int readers = 0;
            for (List<Integer> other : history.values()) {
                synchronized (other) {
                    readers += other.contains(article.id) ? 1 : 0;
                }
            }
            if (!article.category.isEmpty() && !read.contains(article.id) && readers > most) {
                hot = article;
                most = readers;
            }
        }
        return hot;
    }

    private SeedArticle article(int id) {
        SeedArticle article = articles.get(id);
        if (article == null) {
            throw new HeadlineServer.Refusal(-3001, "文章不存在");
        }
        return article;
    }

    private List<Integer> list(Map<Integer, List<Integer>> lists, User user) {
        List<Integer> list = lists.get(user.uid);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The logged-in user's uid, or the device's guid for a call without a session. */
    private static String chooser(HeadlineData data, HeadlineServer.Call call) {
        if (call.request.getToken().isEmpty()) {
            return "guid:" + call.request.getGuid();
        }
        return "uid:" + data.user(call.request).uid;
    }

    /** The articles from start, size of them; the next page's start, or -1 after the last. */
    private static ArticleModels.Article.ArticleListResponse.Builder page(List<ArticleModels.Article> all, long start, int size) {
        ArticleModels.Article.ArticleListResponse.Builder answer = ArticleModels.Article.ArticleListResponse.newBuilder();
        if (start < 0 || start >= all.size()) {
            return answer.setNextPage(-1);
        }
        int end = (int) Math.min(all.size(), start + size);
        answer.addAllArticles(all.subList((int) start, end));
        return answer.setNextPage(end < all.size() ? end : -1);
    }
}
