package headlineserver;

/**
 * Part of the second program's server stand-in: the logged-in user's own data.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        server.route("user/getBaseUser", call -> data.user(call.request).toProto());
    }
}
