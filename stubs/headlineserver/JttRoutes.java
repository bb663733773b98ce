package headlineserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodex.headline.data.proto.ActionMessages;
import com.valnodex.headline.data.proto.JttProtos;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the second program's server stand-in: the reading tasks and the red-packet groups
 * (com.ralreza.jtt). A task advances by one for each of its articles a user reads, and pays its
 * reward into the balance when the last one is read; its articles are served as small pages. A
 * user enters a group and sees its packets; each user receives a packet once, a random share of
 * what is left (the last one takes all of it), credited to the balance, and the result carries the
 * packet's action from the seed (an image and a route), which the result dialog's button shows.
 */
public final class JttRoutes {
    private static final Random random = new Random();

    static final class Task {
        JttProtos.ReadTask seed;
        final Map<Integer, Set<Integer>> readBy = new HashMap<>();
    }

    static final class Packet {
        int id;
        int groupId;
        String sender;
        String title;
        int total;
        int count;
        int leftCount;
        int leftAmount;
        ActionMessages.ActionResponse action;
        final Map<Integer, Integer> receivers = new HashMap<>();
    }

    private JttRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        JsonObject seed = data.seed.getAsJsonObject("jtt");
        Map<Integer, Task> tasks = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            JsonObject json = element.getAsJsonObject();
            JttProtos.ReadTask.Builder task = JttProtos.ReadTask.newBuilder()
                    .setId(json.get("id").getAsInt())
                    .setTitle(json.get("title").getAsString())
                    .setReward(json.get("reward").getAsInt());
            for (JsonElement item : json.getAsJsonArray("articles")) {
                JsonObject article = item.getAsJsonObject();
                int id = article.get("id").getAsInt();
                String path = "reading/article/" + id + ".html";
                task.addArticles(JttProtos.TaskArticle.newBuilder()
                        .setId(id)
                        .setTitle(article.get("title").getAsString())
                        .setUrl(server.url() + path));
                data.files.put(path, ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + article.get("title").getAsString()
                        + "</h1><p>" + article.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            Task state = new Task();
            state.seed = task.setTotal(task.getArticlesCount()).build();
            tasks.put(state.seed.getId(), state);
        }
        Map<Integer, JttProtos.HongBaoGroup> groups = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("groups")) {
            JsonObject json = element.getAsJsonObject();
            JttProtos.HongBaoGroup group = JttProtos.HongBaoGroup.newBuilder()
                    .setId(json.get("id").getAsInt())
                    .setTitle(json.get("title").getAsString())
                    .setSubtitle(json.get("subtitle").getAsString())
                    .setIcon(json.get("icon").getAsString())
                    .build();
            groups.put(group.getId(), group);
        }
        Map<Integer, Packet> packets = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("packets")) {
            JsonObject json = element.getAsJsonObject();
            Packet packet = new Packet();
            packet.id = json.get("id").getAsInt();
            packet.groupId = json.get("groupId").getAsInt();
            packet.sender = json.get("sender").getAsString();
            packet.title = json.get("title").getAsString();
            packet.total = json.get("total").getAsInt();
            packet.count = json.get("count").getAsInt();
            packet.leftCount = packet.count;
            packet.leftAmount = packet.total;
            JsonObject action = json.getAsJsonObject("action");
            packet.action = ActionMessages.ActionResponse.newBuilder().setImage(action.get("image").getAsString())
                    .setRoute(HeadlineData.route(action)).build();
            packets.put(packet.id, packet);
        }
        // the group each user entered last
        Map<Integer, Integer> entered = new HashMap<>();

        server.route("reading/getTasks", call -> {
            User user = data.user(call.request);
            JttProtos.ReadTaskListResponse.Builder answer = JttProtos.ReadTaskListResponse.newBuilder();
            synchronized (tasks) {
                for (Task task : tasks.values()) {
                    answer.addTasks(progress(task, user));
                }
            }
            return answer.build();
        });
        server.route("reading/read", call -> {
            User user = data.user(call.request);
            JttProtos.ReadArticleRequest request = JttProtos.ReadArticleRequest.parseFrom(call.body());
            synchronized (tasks) {
                Task task = tasks.get(request.getTaskId());
                if (task == null) {
                    throw new HeadlineServer.Refusal(-5001, "任务不存在");
                }
                boolean inTask = false;
                for (JttProtos.TaskArticle article : task.seed.getArticlesList()) {
                    inTask |= article.getId() == request.getArticleId();
                }
                if (!inTask) {
                    throw new HeadlineServer.Refusal(-5002, "文章不属于这个任务");
                }
                Set<Integer> read = task.readBy.computeIfAbsent(user.uid, uid -> new HashSet<>());
                int reward = 0;
                if (read.add(request.getArticleId()) && read.size() == task.seed.getTotal()) {
                    reward = task.seed.getReward();
                    user.earn(reward);
                }
                return JttProtos.ReadArticleResponse.newBuilder().setTask(progress(task, user)).setReward(reward).build();
            }
        });
        server.route("hongBao/getGroups", call -> {
            data.user(call.request);
            return JttProtos.HongBaoGroupListResponse.newBuilder().addAllGroups(groups.values()).build();
        });
        server.route("hongBao/enterGroup", call -> {
            User user = data.user(call.request);
            int groupId = JttProtos.HongBaoGroupRequest.parseFrom(call.body()).getGroupId();
            if (!groups.containsKey(groupId)) {
                throw new HeadlineServer.Refusal(-5101, "红包群不存在");
            }
            entered.put(user.uid, groupId);
            return null;
        });
        server.route("hongBao/getList", call -> {
            User user = data.user(call.request);
            Integer groupId = entered.get(user.uid);
            if (groupId == null) {
                throw new HeadlineServer.Refusal(-5102, "请先进入红包群");
            }
            JttProtos.HongBaoListResponse.Builder answer = JttProtos.HongBaoListResponse.newBuilder().setGroup(groups.get(groupId));
            synchronized (packets) {
                for (Packet packet : packets.values()) {
                    if (packet.groupId == groupId) {
                        answer.addPackets(toProto(packet, user));
                    }
                }
            }
            return answer.build();
        });
        server.route("hongBao/receive", call -> {
            User user = data.user(call.request);
            int packetId = JttProtos.ReceiveRequest.parseFrom(call.body()).getPacketId();
            synchronized (packets) {
                Packet packet = packets.get(packetId);
                if (packet == null) {
                    throw new HeadlineServer.Refusal(-5103, "红包不存在");
                }
                if (packet.receivers.containsKey(user.uid)) {
                    throw new HeadlineServer.Refusal(-5104, "你已经领过这个红包了");
                }
                if (packet.leftCount == 0) {
                    throw new HeadlineServer.Refusal(-5105, "红包已经被领完了");
                }
                int amount = packet.leftAmount;
                if (packet.leftCount > 1) {
                    // at most twice the even share, leaving at least one hundredth for each one left
                    int most = Math.max(1, Math.min(2 * packet.leftAmount / packet.leftCount, packet.leftAmount - (packet.leftCount - 1)));
                    amount = 1 + random.nextInt(most);
                }
                packet.leftCount--;
                packet.leftAmount -= amount;
                packet.receivers.put(user.uid, amount);
                user.earn(amount);
                return JttProtos.ReceiveResponse.newBuilder()
                        .setPacket(toProto(packet, user))
                        .setAmount(amount)
                        .setBalance(user.balance)
                        .setResult(ActionMessages.ActionResponse.ResultRepository.newBuilder()
                                .setData(packet.action))
                        .build();
            }
        });
    }

    private static JttProtos.ReadTask progress(Task task, User user) {
        Set<Integer> read = task.readBy.getOrDefault(user.uid, new HashSet<>());
        JttProtos.ReadTask.Builder answer = task.seed.toBuilder().setDone(read.size());
        for (int i = 0; i < answer.getArticlesCount(); i++) {
            answer.setArticles(i, answer.getArticles(i).toBuilder().setRead(read.contains(answer.getArticles(i).getId())));
        }
        return answer.build();
    }

    private static JttProtos.HongBao toProto(Packet packet, User user) {
        Integer amount = packet.receivers.get(user.uid);
        return JttProtos.HongBao.newBuilder()
                .setId(packet.id)
                .setSender(packet.sender)
                .setTitle(packet.title)
                .setTotal(packet.total)
                .setCount(packet.count)
                .setLeftCount(packet.leftCount)
                .setLeftAmount(packet.leftAmount)
                .setReceived(amount != null)
                .setAmount(amount == null ? 0 : amount)
                .build();
    }
}
