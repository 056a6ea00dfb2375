package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the remote services the app calls (they can't be had here): app config, news, sports
 * news, products and descriptions, answered from a JSON data file read anew for each request.
 */
public class StandInServer {
    private static final int NEWS_PAGE_SIZE = 10;
    private final Path data;
    private final HttpServer server;

    public StandInServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: the port and the data file. */
    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at " + new StandInServer(Integer.parseInt(args[0]), Paths.get(args[1])).address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject db = new Gson().fromJson(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), JsonObject.class);
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        q.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        JsonArray news = db.getAsJsonArray("news");
        JsonArray products = db.getAsJsonArray("products");
        JsonElement reply;
        if (path.endsWith("/appconfig")) {
            reply = db.get("appconfig");
        } else if (path.endsWith("/news/tianyi/index")) {
            reply = wrap("status", 0, "data", page(news, Integer.parseInt(q.getOrDefault("up", "0")) * NEWS_PAGE_SIZE, NEWS_PAGE_SIZE));
        } else if (path.endsWith("/toutiao/content")) {
            JsonObject article = first(news, "url", q.get("url"));
            reply = wrap("status", article == null ? 1 : 0, "data", article);
        } else if (path.endsWith("/getappnewsbyclassidlist.rest")) {
            reply = wrap("code", 0, "data", filter(db.getAsJsonArray("sports"), item -> q.entrySet().stream()
                    .anyMatch(e -> e.getKey().startsWith("classid") && e.getValue().equals(item.get("classid").getAsString()))));
        } else if (path.endsWith("/api_quanwang.ashx") || path.endsWith("/api_all.ashx")) {
            String cat = q.getOrDefault("cat", "");
            JsonArray found = filter(products, item -> item.get("title").getAsString().contains(q.getOrDefault("q", ""))
                    && (cat.isEmpty() || cat.equals(item.get("cat").getAsString())));
            int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
            reply = wrap("status", 200, "content", page(found, (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size, size));
        } else if (path.endsWith("/api_detail_piliang.ashx")) {
            List<String> ids = List.of(q.getOrDefault("num_iids", "").split(","));
            reply = wrap("status", 200, "content", filter(products, item -> ids.contains(item.get("tao_id").getAsString())));
        } else if (path.endsWith("/api_detail.ashx")) {
            reply = wrap("status", 200, "content", first(products, "tao_id", q.get("tao_id")));
        } else if (path.endsWith("/mtop.taobao.detail.getdesc/6.0/")) {
            String id = new Gson().fromJson(q.get("data"), JsonObject.class).get("id").getAsString();
            JsonObject product = first(products, "tao_id", id);
            reply = wrap("ret", List.of(product == null ? "FAIL_SYS_ITEM_NOT_FOUND" : "SUCCESS"), "data", product);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static JsonObject wrap(String statusName, Object status, String contentName, JsonElement content) {
        JsonObject object = new JsonObject();
        object.add(statusName, new Gson().toJsonTree(status));
        object.add(contentName, content);
        return object;
    }

    private static JsonObject first(JsonArray items, String key, String value) {
        JsonArray found = filter(items, item -> item.get(key).getAsString().equals(value));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        items.forEach(item -> {
            if (test.test(item.getAsJsonObject())) {
                found.add(item);
            }
        });
        return found;
    }

    private static JsonArray page(JsonArray items, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) {
            page.add(items.get(i));
        }
        return page;
    }
}
