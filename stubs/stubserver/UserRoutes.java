package stubserver;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;

/**
 * Part of the server stand-in: user accounts.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        server.route("user/info", call -> data.user(call.params(PBUserTokenParams.ADAPTER)).toPB());
    }
}
