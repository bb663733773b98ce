package stubserver;

import com.elvetor.module.statistics.protobuf.PBActionParams;
import com.elvetor.module.statistics.protobuf.PBBaseGeneralizeRequest;
import com.elvetor.module.statistics.protobuf.PBBaseGeneralizeResponse;

/**
 * Part of the server stand-in: the statistics path, which counts the actions the app reports.
 */
public final class StatisticsRoutes {

    private StatisticsRoutes() {
    }

    public static void register(StubServer server) {
        server.rawRoute("statistics/report", body -> {
            PBBaseGeneralizeRequest request = PBBaseGeneralizeRequest.ADAPTER.decode(body);
            for (PBActionParams action : request.actions) {
                server.data.actionCounts.merge(action.action, 1, Integer::sum);
            }
            return new PBBaseGeneralizeResponse(0, "", null).encode();
        });
    }
}
