// Stand-in for the maker's content server (not served): on 127.0.0.1, answers the tag requests from
// stubs/content/content.json and serves that folder's pictures and pages.
package stark.common.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentServer {
    private static final Path DIR = Paths.get("stubs/content");
    private static HttpServer server;
    private static String host;

    /** Starts the server once on a free port, points the client at it (stk.api.host) and returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ContentServer::handle);
            server.start();
            host = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("stk.api.host", host);
        }
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String json = new String(Files.readAllBytes(DIR.resolve("content.json")), StandardCharsets.UTF_8);
        JsonObject tags = JsonParser.parseString(json.replace("{host}", host)).getAsJsonObject();
        JsonObject tag = tags.getAsJsonObject(path.substring(path.lastIndexOf('/') + 1));
        byte[] body = null;
        if (path.startsWith("/api/tag/getTagResourceList/") && tag != null && tag.has("res")) {
            // page 0 and page 1 are both the first page
            String[] query = exchange.getRequestURI().getQuery().split("[=&]");
            int page = Integer.parseInt(query[1]), size = Integer.parseInt(query[3]);
            JsonArray all = tag.getAsJsonArray("res"), list = new JsonArray();
            for (int i = Math.max(page - 1, 0) * size; i < all.size() && list.size() < size; i++) list.add(all.get(i));
            body = list.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/tag/getChildTagAndResource/") && tag != null && tag.has("children")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : tag.getAsJsonArray("children")) {
                JsonObject child = new JsonObject();
                child.add("hashid", id);
                child.add("dataList", tags.getAsJsonObject(id.getAsString()).get("res"));
                list.add(child);
            }
            body = list.toString().getBytes(StandardCharsets.UTF_8);
        } else if (!path.startsWith("/api/") && Files.isRegularFile(DIR.resolve(path.substring(1)))) {
            body = Files.readAllBytes(DIR.resolve(path.substring(1)));
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
