package stubserver;

/**
 * Part of the server stand-in: the app's config, as the data file gives it.
 */
public final class ConfigRoutes {

    private ConfigRoutes() {
    }

    public static void register(StubServer server) {
        server.route("config/get", call -> server.data.config);
    }
}
