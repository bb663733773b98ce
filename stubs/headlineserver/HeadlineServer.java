package headlineserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valnodex.headline.data.proto.RequestProto;
import com.valnodex.headline.util.Constants;
import com.valnodex.headline.util.CryptoUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in of the second program's (HeadlineApp's) server, which can't be had: an HTTP server on
 * the loopback address. It reads each call's RequestProto.Request envelope as ApiClientImpl writes
 * it (Base64 of the XOR-coded message, its sign the md5 of its guid), runs the route for its path
 * against the state in HeadlineData, and answers with a RequestProto.Response coded the same way:
 * code 1 with the answer's bytes, or the refusal's code and message. The files users upload, the
 * image of its popups (images/popup.png) and the pages and images the areas put in HeadlineData's
 * files are served as they are. The app's hosts all point at
 * it through the setting Constants.ApiUrls.setServerUrl (or -Dheadline.server.url).
 * Start it with {@code java headlineserver.HeadlineServer [port] [data file]}.
 */
public class HeadlineServer {

    /** One path of the server. It returns the answer: a message, or null for no data. */
    public interface Route {
        MessageLite handle(Call call) throws IOException;
    }

    /** Thrown by a route to refuse a call with the server's code and message. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call as the server received it: its envelope and its path's query parameters. */
    public static class Call {
        public final RequestProto.Request request;
        public final Map<String, String> query;

        Call(RequestProto.Request request, Map<String, String> query) {
            this.request = request;
            this.query = query;
        }

        /** The call's body, the request message of its path. */
        public ByteString body() {
            return request.getBody();
        }
    }

    public final HeadlineData data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    /** Binds the port (0 for a free one) and loads the data file, where ${server} stands for this server's URL. */
    public HeadlineServer(Path dataFile, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        data = HeadlineData.load(dataFile, url());
        data.files.put("images/popup.png", image(new Color(0xD8, 0x3B, 0x2E)));
        UserRoutes.register(this);
        AccountRoutes.register(this);
        CommentRoutes.register(this);
        MineRoutes.register(this);
        ArticleRoutes.register(this);
        AwardRoutes.register(this);
        JttRoutes.register(this);
        GlobalRoutes.register(this);

    }

    /** A started server with the data file of this folder, on a free port. */
    public static HeadlineServer local() throws IOException {
        return new HeadlineServer(Paths.get("stubs", "headline-data.json"), 0).start();
    }

    public HeadlineServer start() {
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

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file = data.files.get(exchange.getRequestURI().getPath().substring(1));
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(file);
            }
            return;
        }
        RequestProto.Response.Builder answer = RequestProto.Response.newBuilder();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = readAll(in);
            RequestProto.Request request = RequestProto.Request.parseFrom(
                    CryptoUtils.decode(Constants.ApiUrls.XOR_KEYS, Base64.getMimeDecoder().decode(body)));
            if (!CryptoUtils.md5(request.getGuid()).equals(request.getSign())) {
                throw new Refusal(-1001, "签名错误");
            }
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (route == null) {
                throw new Refusal(-404, "没有这个接口");
            }
            MessageLite result = route.handle(new Call(request, query(exchange.getRequestURI().getRawQuery())));
            answer.setCode(1);
            if (result != null) {
                answer.setData(result.toByteString());
            }
        } catch (Refusal refusal) {
            answer.setCode(refusal.code).setMsg(refusal.getMessage());
        } catch (IOException | RuntimeException e) {
            answer.setCode(-1).setMsg("请求数据有误: " + e.getMessage());
        }
        byte[] out = Base64.getEncoder().encode(CryptoUtils.encode(Constants.ApiUrls.XOR_KEYS, answer.build().toByteArray()));
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** An image the server serves (its popups', icons', tips'): a plain rectangle of the color. */
    static byte[] image(Color color) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 60, 80);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A small page the server serves: its title and its body's HTML, with the app's script. */
    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">\n"
                + "<title>" + title + "</title>\n<script src=\"//page.example/js/app/app.js\"></script>\n"
                + "</head><body>\n<h3>" + title + "</h3>\n" + body + "\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return query;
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
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8361;
        String file = args.length > 1 ? args[1] : "stubs/headline-data.json";
        HeadlineServer server = new HeadlineServer(Paths.get(file), port).start();
        System.out.println("Headline server stand-in at " + server.url());
    }
}
