/*
 * Registers the comment routes over one list of comments seeded from the "comments" section, which
 * post, list and laud each lock as a whole, and puts the section's pages into the server's files.
 * A new comment's id is one more than the last one's, and a reply takes its parent's article and
 * raises its reply count; list walks the list backward and looks up the caller only when a token
 * is sent. Lauds are a set of uids, so a second laud or removing an absent one is refused.
 */
package headlineserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.CommentProto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the second program's server stand-in: the comments on articles (post one or a reply,
 * list an article's, laud one: each user's laud counts once and can be taken back), seeded from the
 * data file's "comments" section, and the web pages of that section ("pages": path to HTML), which
 * pages in the app's bridge view load from this server.
 */
public final class CommentRoutes {

    private static class Comment {
        int id;
        int article;
        int replyTo;
        int uid;
        String content;
        int publishTime;
        int replyCount;
        final Set<Integer> lauds = new HashSet<>();

        CommentProto.CommentResult toProto(User reader) {
            return CommentProto.CommentResult.newBuilder().setId(id).setContent(content)
                    .setLaudCount(lauds.size()).setReplyCount(replyCount).setPublishTime(publishTime)
                    .setDidLaud(reader != null && lauds.contains(reader.uid)).build();
        }
    }

    private CommentRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        JsonObject section = data.seed.getAsJsonObject("comments");
        List<Comment> comments = new ArrayList<>();
        for (JsonElement element : section.getAsJsonArray("comments")) {
            JsonObject seed = element.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = seed.get("id").getAsInt();
            comment.article = seed.get("article").getAsInt();
            comment.uid = seed.get("uid").getAsInt();
            comment.content = seed.get("content").getAsString();
            comment.publishTime = seed.get("publishTime").getAsInt();
            for (JsonElement uid : seed.getAsJsonArray("lauds")) {
                comment.lauds.add(uid.getAsInt());
            }
            comments.add(comment);
        }
        for (Map.Entry<String, JsonElement> page : section.getAsJsonObject("pages").entrySet()) {
            data.files.put(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }

        server.route("comment/post", call -> {
            User user = data.user(call.request);
            CommentProto.CommentRequest request = CommentProto.CommentRequest.parseFrom(call.body());
            if (request.getContent().trim().isEmpty()) {
                throw new HeadlineServer.Refusal(-3001, "评论内容不能为空");
            }
            synchronized (comments) {
                Comment comment = new Comment();
                comment.article = request.getArticleId();
                if (request.getReplyId() > 0) {
                    Comment replied = find(comments, request.getReplyId());
                    replied.replyCount++;
                    comment.article = replied.article;
                    comment.replyTo = replied.id;
                }
                comment.id = comments.isEmpty() ? 1 : comments.get(comments.size() - 1).id + 1;
                comment.uid = user.uid;
                comment.content = request.getContent().trim();
                comment.publishTime = (int) (System.currentTimeMillis() / 1000);
                comments.add(comment);
                return comment.toProto(user);
            }
        });
        server.route("comment/list", call -> {
            User reader = call.request.getToken().isEmpty() ? null : data.user(call.request);
            int article = CommentProto.CommentListRequest.parseFrom(call.body()).getArticleId();
            CommentProto.CommentList.Builder list = CommentProto.CommentList.newBuilder();
            synchronized (comments) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Comment comment = comments.get(i);
                    if (comment.article == article) {
                        User publisher = data.users.get(comment.uid);
                        list.addItems(CommentProto.CommentList.Item.newBuilder().setComment(comment.toProto(reader))
                                .setUid(comment.uid).setNickname(publisher.nickname).setAvatarUrl(publisher.avatar)
                                .setReplyId(comment.replyTo));
                    }
                }
            }
            return list.build();
        });
        server.route("comment/laud", call -> {
            User user = data.user(call.request);
            CommentProto.LaudRequest request = CommentProto.LaudRequest.parseFrom(call.body());
            synchronized (comments) {
                Comment comment = find(comments, request.getCommentId());
                if (request.getAgree() && !comment.lauds.add(user.uid)) {
                    throw new HeadlineServer.Refusal(-3003, "已经赞过了");
                }
                if (!request.getAgree() && !comment.lauds.remove(user.uid)) {
                    throw new HeadlineServer.Refusal(-3004, "还没有赞过");
                }
            }
            return null;
        });
    }

    private static Comment find(List<Comment> comments, int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        throw new HeadlineServer.Refusal(-3002, "评论不存在");
    }
}
