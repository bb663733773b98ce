package headlineserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.CashProtos.CashTaskSection;
import com.valnodex.headline.data.proto.MineProtos;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.data.proto.WalletRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the second program's server stand-in: the "mine" tab, the wallet and sharing, from the
 * data file's "mine" section. The tab's config; the first-cash tasks; a withdrawal of the
 * first-cash amount, which lowers the user's balance and is refused above it; the user's gold and
 * money records page by page ("pageSize" a page, the next offset -1 after the last); the share info
 * of a content for a target, or the share bar of its targets (the seeded shares, a user's invite
 * with the user's code, and what the other areas compute for their content types); share reports,
 * which are kept; the red-packet actions.
 */
public final class MineRoutes {
    /** The content type of a user's invite, whose content id is the user's uid. */
    static final int INVITE_SHARE = 2049;

    private MineRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        JsonObject mine = data.seed.getAsJsonObject("mine");
        JsonObject firstCash = mine.getAsJsonObject("firstCash");
        int amount = firstCash.get("amount").getAsInt();
        List<ShareProto.ShareReport> reports = new ArrayList<>();
        data.shareContents.put(INVITE_SHARE, uid -> {
            User user = data.users.get(uid);
            if (user == null) {
                return null;
            }
            JsonObject invite = seededShare(mine, INVITE_SHARE, 0).deepCopy();
            invite.addProperty("content", invite.get("content").getAsString() + "：" + uid);
            invite.addProperty("url", invite.get("url").getAsString() + "?code=" + uid);
            return invite;
        });

        server.route("mine/getConfig", call -> config(mine.getAsJsonObject("config")));
        server.route("mine/getFirstCash", call -> {
            data.user(call.request);
            CashTaskSection.Builder section = CashTaskSection.newBuilder()
                    .setTitle(firstCash.get("title").getAsString())
                    .setButtonText(firstCash.get("buttonText").getAsString())
                    .setSubtitle(firstCash.get("subtitle").getAsString());
            for (JsonElement element : firstCash.getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject();
                section.addTasks(CashTaskSection.CashTask.newBuilder()
                        .setAction(CashTaskSection.CashTask.Action.valueOf(task.get("action").getAsString()))
                        .setTitle(task.get("title").getAsString())
                        .setUnit(task.get("unit").getAsString())
                        .setTotal(task.get("total").getAsInt())
                        .setDone(task.get("done").getAsInt()));
            }
            return section.build();
        });
        server.route("mine/withdraw", call -> {
            User user = data.user(call.request);
            synchronized (user) {
                if (user.balance < amount) {
                    throw new HeadlineServer.Refusal(-3001, String.format("余额不足%.2f元，无法提现", amount / 100f));
                }
                user.balance -= amount;
            }
            return user.toProto();
        });
        server.route("income/getRecordList", call -> {
            User user = data.user(call.request);
            WalletRecords.RecordListRequest request = WalletRecords.RecordListRequest.parseFrom(call.body());
            JsonObject records = mine.getAsJsonObject("records").getAsJsonObject(String.valueOf(user.uid));
            JsonArray list = records == null ? null : records.getAsJsonArray(request.getType().name());
            int size = list == null ? 0 : list.size();
            int pageSize = mine.get("pageSize").getAsInt();
            int start = (int) Math.max(0, request.getOffset());
            int end = Math.min(size, start + pageSize);
            WalletRecords.Record.RecordPage.Builder page = WalletRecords.Record.RecordPage.newBuilder()
                    .setOffset(end < size ? end : -1);
            for (int i = start; i < end; i++) {
                JsonObject record = list.get(i).getAsJsonObject();
                page.addRecords(WalletRecords.WalletRecord.newBuilder()
                        .setTitle(record.get("title").getAsString())
                        .setContent(record.get("content").getAsString())
                        .setTime(record.get("time").getAsString())
                        .setType(request.getType())
                        .setValue(record.get("value").getAsInt()));
            }
            return page.build();
        });
        server.route("share/getInfo2", call -> {
            ShareProto.ShareRequest request = ShareProto.ShareRequest.parseFrom(call.body());
            JsonObject share = seededShare(mine, request.getContentType(), request.getContentId());
            if (share == null && data.shareContents.containsKey(request.getContentType())) {
                share = data.shareContents.get(request.getContentType()).apply(request.getContentId());
            }
            if (share == null) {
                throw new HeadlineServer.Refusal(-5001, "分享内容不存在");
            }
            ShareProto.ShareResponse.Builder response = ShareProto.ShareResponse.newBuilder();
            if (request.getTarget() == ShareProto.ShareTarget.all) {
                response.setKind(ShareProto.ShareResponse.Kind.SHAREBAR).setShareBarInfo(ShareProto.ShareBarInfo.newBuilder()
                        .setTitle(share.get("title").getAsString())
                        .addShares(shareInfo(share, request, ShareProto.ShareTarget.wechat))
                        .addShares(shareInfo(share, request, ShareProto.ShareTarget.timeline)));
            } else {
                response.setKind(ShareProto.ShareResponse.Kind.SHAREINFO)
                        .setShareInfo(shareInfo(share, request, request.getTarget()));
            }
            return response.build();
        });
        server.route("share/report", call -> {
            synchronized (reports) {
                reports.add(ShareProto.ShareReport.parseFrom(call.body()));
            }
            return null;
        });
        server.route("global/actiontest", call -> {
            String type = call.query.get("type");
            if (!"popRedpack".equals(type) && !"adRedpack".equals(type)) {
                throw new HeadlineServer.Refusal(-404, "没有这个活动");
            }
            return null;
        });
    }

    private static JsonObject seededShare(JsonObject mine, int contentType, int contentId) {
        JsonObject share = null;
        for (JsonElement element : mine.getAsJsonArray("shares")) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("contentType").getAsInt() == contentType && candidate.get("contentId").getAsInt() == contentId) {
                share = candidate;
            }
        }
        return share;
    }

    private static ShareProto.ShareInfo shareInfo(JsonObject share, ShareProto.ShareRequest request, ShareProto.ShareTarget target) {
        return ShareProto.ShareInfo.newBuilder()
                .setTarget(target)
                .setId(request.getContentId())
                .setUrl(share.get("url").getAsString())
                .setTitle(share.get("title").getAsString())
                .setContent(share.get("content").getAsString())
                .setThumbUrl(share.get("thumbUrl").getAsString())
                .setPlatform(target == ShareProto.ShareTarget.timeline ? 0 : 1)
                .build();
    }

    private static MineProtos.MineConfig config(JsonObject seed) {
        MineProtos.MineConfig.Builder config = MineProtos.MineConfig.newBuilder()
                .setGridColumns(seed.get("gridColumns").getAsInt());
        for (JsonElement element : seed.getAsJsonArray("incomes")) {
            JsonObject income = element.getAsJsonObject();
            config.addIncomes(MineProtos.IncomeItem.newBuilder()
                    .setTitle(income.get("title").getAsString())
                    .setType(MineProtos.IncomeItem.IncomeType.valueOf(income.get("type").getAsString()))
                    .setUnit(income.get("unit").getAsString()));
        }
        for (JsonElement element : seed.getAsJsonArray("marquee")) {
            config.addMarquee(MineProtos.MarqueeItem.newBuilder().setText(element.getAsString()));
        }
        for (JsonElement element : seed.getAsJsonArray("list")) {
            JsonObject item = element.getAsJsonObject();
            MineProtos.MineItem.Builder row = MineProtos.MineItem.newBuilder()
                    .setType(MineProtos.MineItem.ItemType.valueOf(item.get("type").getAsString()))
                    .setTitle(item.get("title").getAsString());
            if (item.has("route")) {
                row.setRoute(route(item.get("route").getAsString()));
            }
            config.addList(row);
        }
        for (JsonElement element : seed.getAsJsonArray("gridItems")) {
            JsonObject item = element.getAsJsonObject();
            config.addGridItems(MineProtos.GridItem.newBuilder()
                    .setTitle(item.get("title").getAsString())
                    .setIconUrl(item.get("iconUrl").getAsString())
                    .setRoute(route(item.get("route").getAsString())));
        }
        return config.build();
    }

    private static NavigationProto.ModifyArgs route(String target) {
        return NavigationProto.ModifyArgs.newBuilder()
                .setTarget(NavigationProto.NavigationTarget.valueOf(target)).build();
    }
}
