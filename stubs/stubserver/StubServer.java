package stubserver;

import com.elvetor.module.data.protobuf.base.PBBaseParams;
import com.elvetor.module.data.protobuf.base.PBBaseResponse;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Stand-in of the app's server, which can't be had: an HTTP server on the loopback address that
 * reads each call's PBBaseParams, runs the route for its path against the state in StubData, and
 * answers with a PBBaseResponse: code 0 with the answer, or the refusal's code and message.
 * Start it with {@code java stubserver.StubServer [port] [data file]}.
 */
public class StubServer {

    /** One path of the server. It returns the answer: a message, the data's own bytes, or null for no data. */
    public interface Route {
        Object handle(Call call) throws IOException;
    }

    /** A path whose body is not a PBBaseParams; it answers with the bytes it returns. */
    public interface RawRoute {
        byte[] handle(byte[] body) throws IOException;
    }

    /** Thrown by a route to refuse a call with the server's code and message. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call as the server received it. */
    public static class Call {
        public final PBBaseParams base;

        Call(PBBaseParams base) {
            this.base = base;
        }

        public <T> T params(ProtoAdapter<T> adapter) throws IOException {
            return adapter.decode(base.data != null ? base.data : ByteString.EMPTY);
        }
    }

    public final StubData data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();

    /** Binds the port (0 for a free one) and loads the data file, where ${server} stands for this server's URL. */
    public StubServer(Path dataFile, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        data = StubData.load(dataFile, url());
        ConfigRoutes.register(this);
        UserRoutes.register(this);
        StatisticsRoutes.register(this);
        AccountRoutes.register(this);
        ArticleRoutes.register(this);
        NoticeRoutes.register(this);
        SignRoutes.register(this);
        IncomeRoutes.register(this);
        CashRoutes.register(this);
        UpdateRoutes.register(this);
        EnvelopeRoutes.register(this);
        ParseRoutes.register(this);
        AwardRoutes.register(this);
        HomeRoutes.register(this);
    }

    /** A started server with the data file of this folder, on a free port. */
    public static StubServer local() throws IOException {
        return new StubServer(Paths.get("stubs", "server-data.json"), 0).start();
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void rawRoute(String path, RawRoute route) {
        rawRoutes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        RawRoute raw = rawRoutes.get(exchange.getRequestURI().getPath().substring(1));
        if (raw != null) {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = raw.handle(readAll(in));
            }
            send(exchange, body);
            return;
        }
        PBBaseResponse answer;
        try (InputStream in = exchange.getRequestBody()) {
            Call call = new Call(PBBaseParams.ADAPTER.decode(readAll(in)));
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (route == null) {
                throw new Refusal(-404, "没有这个接口");
            }
            Object result = route.handle(call);
            answer = new PBBaseResponse(0, "", result == null ? null : result instanceof byte[]
                    ? ByteString.of((byte[]) result) : ByteString.of(((Message<?, ?>) result).encode()));
        } catch (Refusal refusal) {
            answer = new PBBaseResponse(refusal.code, refusal.getMessage(), null);
        } catch (IOException | RuntimeException e) {
            answer = new PBBaseResponse(-1, "请求数据有误: " + e.getMessage(), null);
        }
        send(exchange, answer.encode());
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        String file = args.length > 1 ? args[1] : "stubs/server-data.json";
        StubServer server = new StubServer(Paths.get(file), port).start();
        System.out.println("Server stand-in at " + server.url());
    }
}
