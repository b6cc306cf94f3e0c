// Stand-in for the app's backend API: a small HTTP server on 127.0.0.1 that answers the paths the
// app calls, from state seeded by seed.json and changed by the requests.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ApiServer {

    /** Answers one path: returns the JSON object to send. */
    public interface Route {
        JsonObject handle(Req req);
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final State state = new State();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new AccountRoutes(state).register(this);
        new HomeRoutes(state).register(this);
        new ReadRoutes(state).register(this);
        new ShelfRoutes(state).register(this);
        new WalletRoutes(state).register(this);
        new MarketRoutes(state).register(this);
    }

    /** Sets the route of path; returns the one it replaces. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts on a free port. */
    public static ApiServer startLocal() throws IOException {
        return new ApiServer(0).start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            picture(ex, path.substring(5));
            return;
        }
        JsonObject answer;
        Route route = routes.get(path);
        if (route == null) {
            answer = null;
        } else {
            Req req = new Req(state);
            readQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, req);
            } else {
                readQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            synchronized (state) {
                answer = route.handle(req);
            }
        }
        // The answers' pictures are on the picture host, which this server stands in for too.
        String json = answer == null ? "not found" : new Gson().toJson(answer)
                .replace("https://img.example/", "http://127.0.0.1:" + port() + "/img/");
        send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The picture host: an uploaded ID photo by the name get_file gave, else a solid colour per name. */
    private void picture(HttpExchange ex, String name) throws IOException {
        byte[] upload;
        synchronized (state) {
            upload = state.uploads.get(name);
        }
        if (upload != null) {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(upload));
            send(ex, 200, type == null ? "application/octet-stream" : type, upload);
            return;
        }
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, Color.HSBtoRGB(new Random(name.hashCode()).nextFloat(), 0.6f, 0.9f));
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void readQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
