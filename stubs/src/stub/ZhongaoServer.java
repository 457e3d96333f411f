/*
 * Stand-in for the company's web server, for tests and the local start. It serves the App/*.ashx
 * JSON endpoints from the records in the data file stubs/data.json (or the file named by the
 * system property zhongao.stub.data) and a plain solid-colour PNG for any picture path.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ZhongaoServer {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;

    private ZhongaoServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ZhongaoServer start(int port) throws IOException {
        String file = System.getProperty("zhongao.stub.data", "stubs/data.json");
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "zhongao-stub");
            thread.setDaemon(true);
            return thread;
        });
        ZhongaoServer stub = new ZhongaoServer(http, executor, data);
        http.createContext("/", stub::handle);
        http.setExecutor(executor);
        try {
            // Started on a daemon pool thread, so the dispatcher thread it makes is a daemon too.
            executor.submit(http::start).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IOException("stub server did not start", e);
        }
        return stub;
    }

    /** The site root, ending in "/"; the app's API base is root() + "App/". */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonArray answer = path.startsWith("/App/") ? answer(path.substring(5), query) : null;
            if (answer != null) {
                send(exchange, 200, "application/json; charset=utf-8",
                        answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (!path.startsWith("/App/") && path.toLowerCase().matches(".*\\.(png|jpe?g|gif)")) {
                send(exchange, 200, "image/png", picture(path));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonArray answer(String name, Map<String, String> query) {
        switch (name) {
            case "DisplayList.ashx": return records("adversity");
            case "news.ashx": return page("news", query.get("newspage"));
            case "newsView.ashx": return find("news", "ID", query.get("newsid"));
            case "product.ashx": return records("products");
            case "productview.ashx": return find("products", "ProductID", query.get("productid"));
            case "customer.ashx": return page("customers", query.get("customerspage"));
            case "customerView.ashx": return find("customers", "CustomerID", query.get("id"));
            case "recruit.ashx": return records("recruits");
            case "recruitView.ashx": return find("recruits", "RecruitID", query.get("id"));
            case "introduct.ashx": return records("introducts");
            default: return null;
        }
    }

    private JsonArray records(String table) {
        JsonArray all = data.getAsJsonArray(table);
        return all == null ? new JsonArray() : all;
    }

    /** Page number (1 first) of PAGE_SIZE records; a bad or out-of-range number gives []. */
    private JsonArray page(String table, String text) {
        JsonArray all = records(table);
        JsonArray page = new JsonArray();
        long number;
        try {
            number = Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return page;
        }
        if (number < 1 || number - 1 > all.size() / PAGE_SIZE) {
            return page;
        }
        int start = (int) (number - 1) * PAGE_SIZE;
        for (int i = start; i < Math.min(all.size(), start + PAGE_SIZE); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The records whose key, read as a string, equals the id. */
    private JsonArray find(String table, String key, String id) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records(table)) {
            JsonElement value = record.getAsJsonObject().get(key);
            if (id != null && value != null && !value.isJsonNull()
                    && id.equals(value.isJsonPrimitive() ? value.getAsString() : value.toString())) {
                found.add(record);
            }
        }
        return found;
    }

    /** A solid-colour PNG whose colour comes from the path, so different pictures differ. */
    private static byte[] picture(String path) throws IOException {
        int width = 200;
        int height = 120;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, path.hashCode() * 0x9E3779B1 >>> 8);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"),
                    parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
