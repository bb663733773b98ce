package stubserver;

import com.elvetor.module.data.protobuf.global.PBGetMessageListParams;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.data.protobuf.global.PBMessageList;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the system notices, newest first, a page at a time.
 */
public final class NoticeRoutes {

    static final int PAGE_SIZE = 10;

    private NoticeRoutes() {
    }

    public static void register(StubServer server) {
        List<PBMessage> notices = server.data.notices;
        if (server.data.seed.has("notices")) {
            notices.addAll(Json.toList(server.data.seed.getAsJsonArray("notices"), PBMessage.class));
        }
        notices.sort((a, b) -> Integer.compare(b.idx, a.idx));
        server.route("notice/list", call -> {
            Integer page = call.params(PBGetMessageListParams.ADAPTER).page;
            if (page == null || page < 1) {
                throw new StubServer.Refusal(-2, "页码有误");
            }
            int from = Math.min((page - 1) * PAGE_SIZE, notices.size());
            int to = Math.min(from + PAGE_SIZE, notices.size());
            return new PBMessageList.Builder().message(new ArrayList<>(notices.subList(from, to))).build();
        });
    }
}
