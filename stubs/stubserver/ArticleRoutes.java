/*
 * Builds the articles from the seed's "articles" section at registration, copies them into
 * data.articles and adds a cover route per article. It then registers routes that share that map,
 * along with favourites, short links and paid-read keys kept per registration. Listing and search
 * walk the articles newest first by time: the list takes up to pageSize matches older than the
 * given time, and search pages its results by page and size. A read raises all three click
 * counters, and a finished read by a logged-in user is credited readReward once per user and
 * article, tracked in paidReads. The ranking sorts by the chosen counter, highest first with ties
 * broken by id, and keeps at most RANK_SIZE articles that have clicks.
 */
package stubserver;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleCategory;
import com.elvetor.module.data.protobuf.article.PBArticleCategoryList;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.data.protobuf.article.PBArticleReadParams;
import com.elvetor.module.data.protobuf.income.PBUserIncomeInfo;
import com.elvetor.module.data.protobuf.article.PBArticleSearchInfo;
import com.elvetor.module.data.protobuf.article.PBArticleSearchInfoList;
import com.elvetor.module.data.protobuf.article.PBArticleSearchParams;
import com.elvetor.module.data.protobuf.article.PBArticleSharedShortURL;
import com.elvetor.module.data.protobuf.article.PBGetArticleListParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleRankListParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleShortURLParams;
import com.elvetor.module.data.protobuf.article.PBUserOperateArticleParams;
import com.elvetor.module.data.protobuf.share.PBShareItem;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in: the articles of the data file's "articles" section. It serves the
 * categories, a category's articles a page at a time by their time, one article, each user's
 * favourites, the short share links, the title search and the click ranking. A reported read
 * counts as a click of the article, and a read to the end pays the logged-in reader the reward,
 * once per article.
 */
public final class ArticleRoutes {
    /** Rank types of PBGetArticleRankListParams: the clicks of the last day, week and month. */
    static final int RANK_DAY = 0;
    static final int RANK_MONTH = 2;
    static final int RANK_SIZE = 20;
    /** A 1x1 grey PNG, served as every article's cover. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYN28eAAO4AdvqohIbAAAAAElFTkSuQmCC");

    /** One article as the server keeps it, with its clicks of the last day, week and month. */
    static final class Article {
        final int cid;
        final PBArticle pb;
        final int[] clicks = new int[RANK_MONTH + 1];

        Article(int cid, PBArticle pb) {
            this.cid = cid;
            this.pb = pb;
        }
    }

    private ArticleRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        JsonObject seed = data.seed.has("articles") ? data.seed.getAsJsonObject("articles") : new JsonObject();
        int pageSize = seed.has("pageSize") ? seed.get("pageSize").getAsInt() : 10;
        float readReward = seed.has("readReward") ? seed.get("readReward").getAsFloat() : 0f;
        List<PBArticleCategory> categories = seed.has("categories")
                ? Json.toList(seed.getAsJsonArray("categories"), PBArticleCategory.class) : new ArrayList<>();
        Map<Integer, Article> articles = new LinkedHashMap<>();
        if (seed.has("list")) {
            for (JsonElement element : seed.getAsJsonArray("list")) {
                Article article = article(element.getAsJsonObject(), server.url());
                articles.put(article.pb.id, article);
                data.articles.put(article.pb.id, article.pb);
                server.rawRoute("cover/" + article.pb.id + ".png", body -> COVER);
            }
        }
        Map<Integer, LinkedList<Integer>> favourites = new HashMap<>();
        Map<String, String> shortUrls = new HashMap<>();
        Set<String> paidReads = new HashSet<>();

        server.route("article/category/list", call -> new PBArticleCategoryList.Builder().cate(categories).build());

        server.route("article/list", call -> {
            PBGetArticleListParams params = call.params(PBGetArticleListParams.ADAPTER);
            List<PBArticle> page = new ArrayList<>();
            for (Article article : newestFirst(articles)) {
                if (article.cid == params.cid && (params.time == 0 || article.pb.time < params.time)
                        && page.size() < pageSize) {
                    page.add(article.pb);
                }
            }
            return new PBArticleList.Builder().article(page).build();
        });

        server.route("article/get", call -> {
            PBGetArticleParams params = call.params(PBGetArticleParams.ADAPTER);
            for (Article article : articles.values()) {
                if (article.pb.id.equals(params.aid) || (params.aid == 0 && params.url != null
                        && !params.url.isEmpty() && article.pb.url.endsWith(params.url))) {
                    return article.pb;
                }
            }
            throw new StubServer.Refusal(-5001, "文章不存在");
        });

        server.route("article/fav", call -> {
            PBUserOperateArticleParams params = call.params(PBUserOperateArticleParams.ADAPTER);
            User user = data.user(params.loginInfo);
            find(articles, params.aid);
            LinkedList<Integer> kept = favourites.computeIfAbsent(user.uid, uid -> new LinkedList<>());
            kept.remove(params.aid);
            if (params.operate == 1) {
                kept.addFirst(params.aid);
            } else if (params.operate != 2) {
                throw new StubServer.Refusal(-5002, "不支持的操作");
            }
            return null;
        });

        server.route("article/fav/list", call -> {
            User user = data.user(call.params(PBUserTokenParams.ADAPTER));
            List<PBArticle> kept = new ArrayList<>();
            for (Integer aid : favourites.getOrDefault(user.uid, new LinkedList<>())) {
                kept.add(articles.get(aid).pb);
            }
            return new PBArticleList.Builder().article(kept).build();
        });

        server.route("article/share/url", call -> {
            PBGetArticleShortURLParams params = call.params(PBGetArticleShortURLParams.ADAPTER);
            find(articles, params.aid);
            if (params.uid != 0 && !data.users.containsKey(params.uid)) {
                throw new StubServer.Refusal(-5003, "用户不存在");
            }
            String key = params.uid + "/" + params.aid + "/" + params.sharePlatform;
            String url = shortUrls.computeIfAbsent(key, k -> server.url() + "s/" + Integer.toString(shortUrls.size() + 1, 36));
            return new PBArticleSharedShortURL.Builder().url(url).build();
        });

        server.route("article/read", call -> {
            PBArticleReadParams read = call.params(PBArticleReadParams.ADAPTER);
            Article article = find(articles, read.aid);
            User user = read.loginInfo.uid == 0 ? null : data.user(read.loginInfo);
            for (int i = 0; i < article.clicks.length; i++) {
                article.clicks[i]++;
            }
            boolean toTheEnd = read.readingFinishTime > 0 && read.readingFinishTime >= read.readingStartTime;
            float earned = 0f;
            if (user != null && toTheEnd && paidReads.add(user.uid + "/" + read.aid)) {
                data.credit(user, Income.READING, readReward, "阅读文章奖励");
                earned = readReward;
            }
            // The reward earned by this read and the balance after it.
            return user == null ? null : new PBUserIncomeInfo(earned, user.balance);
        });

        server.route("article/search", call -> {
            PBArticleSearchParams params = call.params(PBArticleSearchParams.ADAPTER);
            String keyword = params.keyword.trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty() || params.page < 1 || params.size < 1) {
                throw new StubServer.Refusal(-5004, "搜索条件有误");
            }
            List<PBArticleSearchInfo> found = new ArrayList<>();
            for (Article article : newestFirst(articles)) {
                if (article.pb.title.toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(new PBArticleSearchInfo.Builder().idx(article.pb.id).title(article.pb.title).build());
                }
            }
            int from = Math.min((params.page - 1) * params.size, found.size());
            int to = Math.min(from + params.size, found.size());
            return new PBArticleSearchInfoList.Builder().info(new ArrayList<>(found.subList(from, to))).build();
        });

        server.route("article/rank", call -> {
            int type = call.params(PBGetArticleRankListParams.ADAPTER).rankType;
            if (type < RANK_DAY || type > RANK_MONTH) {
                throw new StubServer.Refusal(-5005, "没有这个排行");
            }
            List<Article> ranked = new ArrayList<>(articles.values());
            ranked.sort(Comparator.comparingInt((Article a) -> -a.clicks[type]).thenComparingInt(a -> a.pb.id));
            List<PBArticle> top = new ArrayList<>();
            for (Article article : ranked) {
                if (article.clicks[type] > 0 && top.size() < RANK_SIZE) {
                    top.add(article.pb);
                }
            }
            return new PBArticleList.Builder().article(top).build();
        });
    }

    /**
     * Builds an article from its entry in the data file; its page, cover and share link are at
     * this server.
     */
    private static Article article(JsonObject entry, String serverUrl) {
        int id = entry.get("id").getAsInt();
        String page = serverUrl + "HtmlPage/" + id + ".html";
        PBArticle pb = new PBArticle.Builder()
                .id(id)
                .title(entry.get("title").getAsString())
                .coverurl_1(serverUrl + "cover/" + id + ".png")
                .coverurl_2("")
                .coverurl_3("")
                .url(page)
                .author(entry.get("author").getAsString())
                .share_num(0)
                .read_num(entry.get("reads").getAsInt())
                .like_num(0)
                .is_recommend(0)
                .time(entry.get("time").getAsInt())
                .s_url(page)
                .abstract_(entry.get("abstract").getAsString())
                .shareItem(new PBShareItem.Builder().platforms(1 | 2 | 4 | 8 | 16).build())
                .build();
        Article article = new Article(entry.get("cid").getAsInt(), pb);
        if (entry.has("clicks")) {
            for (int i = 0; i < article.clicks.length; i++) {
                article.clicks[i] = entry.getAsJsonArray("clicks").get(i).getAsInt();
            }
        }
        return article;
    }

    private static List<Article> newestFirst(Map<Integer, Article> articles) {
        List<Article> sorted = new ArrayList<>(articles.values());
        sorted.sort(Comparator.comparingInt((Article a) -> -a.pb.time));
        return sorted;
    }

    private static Article find(Map<Integer, Article> articles, Integer aid) {
        Article article = articles.get(aid);
        if (article == null) {
            throw new StubServer.Refusal(-5001, "文章不存在");
        }
        return article;
    }
}
