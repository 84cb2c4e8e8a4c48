// Stand-in for the app's WordPress content site: serves posts, more-apps, images and .mcpack files from stubs/data on 127.0.0.1.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ContentServer {
    public static final int PORT = 18080;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", ContentServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (java.net.BindException e) {
            // Already served: a test sandbox of this JVM loads this class again.
        } catch (IOException e) {
            throw new IllegalStateException("content server cannot bind port " + PORT, e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        // Requests are routed by path alone: the query string is dropped, so page or per_page
        // parameters, which the WordPress REST API honors, still get the whole posts.json here.
        String path = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getPath() : "";
        byte[] body = null;
        String type = null;
        if (path.equals("/wp-json/wp/v2/posts") || path.equals("/more_apps.json")) {
            String name = path.equals("/more_apps.json") ? "more_apps.json" : "posts.json";
            byte[] json = read("/stubdata/content/" + name);
            if (json != null) {
                body = new String(json, StandardCharsets.UTF_8).replace("{base}", BASE).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        } else if (path.matches("/images/[\\w.-]+")) {
            body = read("/stubdata/content" + path);
            type = "image/png";
        } else if (path.matches("/files/[\\w.-]+")) {
            body = read("/stubdata/content" + path);
            type = "application/octet-stream";
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
