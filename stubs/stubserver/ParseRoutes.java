package stubserver;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.data.protobuf.article.PBGetParsedArticlesParams;
import com.elvetor.module.data.protobuf.article.PBParseArticleParams;
import com.elvetor.module.data.protobuf.share.PBShareItem;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the articles users submit as links. A link from a host that
 * config.parseArticleConfig.parsedHost lists (or from a subdomain of one) becomes an article of
 * that user; the same link twice is refused with -101. The stand-in fetches no pages, so the
 * article's title is its link and its page is the link itself.
 */
public final class ParseRoutes {
    static final int ALREADY_ADDED = -101;
    static final int NOT_SUPPORTED = -102;
    /** Ids of submitted articles start here, apart from the seeded articles'. */
    private static final int FIRST_ID = 100001;

    private ParseRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        List<String> hosts = data.config.parseArticleConfig == null
                ? new ArrayList<String>() : data.config.parseArticleConfig.parsedHost;
        // Each user's articles, the last added first.
        Map<Integer, LinkedList<PBArticle>> added = new HashMap<>();
        int[] nextId = {FIRST_ID};

        server.route("article/parse/add", call -> {
            PBParseArticleParams params = call.params(PBParseArticleParams.ADAPTER);
            User user = data.user(params.loginInfo);
            String link = params.content == null ? "" : params.content.trim();
            if (!supported(link, hosts)) {
                throw new StubServer.Refusal(NOT_SUPPORTED, "暂不支持该网站的文章，请从支持的网站复制链接");
            }
            synchronized (added) {
                LinkedList<PBArticle> articles = added.computeIfAbsent(user.uid, uid -> new LinkedList<>());
                for (PBArticle article : articles) {
                    if (article.url.equals(link)) {
                        throw new StubServer.Refusal(ALREADY_ADDED, "这篇文章已经添加过了");
                    }
                }
                PBArticle article = new PBArticle.Builder()
                        .id(nextId[0]++)
                        .title(link)
                        .coverurl_1("")
                        .coverurl_2("")
                        .coverurl_3("")
                        .url(link)
                        .author(user.nickname)
                        .share_num(0)
                        .read_num(0)
                        .like_num(0)
                        .is_recommend(0)
                        .time((int) (System.currentTimeMillis() / 1000))
                        .s_url(link)
                        .abstract_("")
                        .shareItem(new PBShareItem.Builder().platforms(1 | 2 | 4 | 8 | 16).build())
                        .build();
                articles.addFirst(article);
                return article;
            }
        });

        server.route("article/parse/list", call -> {
            PBGetParsedArticlesParams params = call.params(PBGetParsedArticlesParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (params.page < 1 || params.size < 1) {
                throw new StubServer.Refusal(-5004, "分页参数有误");
            }
            synchronized (added) {
                List<PBArticle> articles = added.getOrDefault(user.uid, new LinkedList<>());
                int from = Math.min((params.page - 1) * params.size, articles.size());
                int to = Math.min(from + params.size, articles.size());
                return new PBArticleList.Builder().article(new ArrayList<>(articles.subList(from, to))).build();
            }
        });
    }

    /** Whether the link is an http(s) address on a listed host or a subdomain of one. */
    private static boolean supported(String link, List<String> hosts) {
        String host;
        try {
            URI uri = new URI(link);
            host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
                return false;
            }
        } catch (URISyntaxException e) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String listed : hosts) {
            String name = listed.toLowerCase(Locale.ROOT);
            if (host.equals(name) || host.endsWith("." + name)) {
                return true;
            }
        }
        return false;
    }
}
