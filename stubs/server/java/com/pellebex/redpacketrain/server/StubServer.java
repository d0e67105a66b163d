// Stand-in for the app's backend server: answers the redRainInterface/ endpoints from the seed data on 127.0.0.1.
package com.pellebex.redpacketrain.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final String PREFIX = "/redRainInterface/";
    public static final String SEED = "stubs/server/seed.json";

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final File seed;
    private volatile JsonObject data;

    public interface Route {
        /** Returns the envelope's data (a JsonElement or any Gson-serialisable value, null for none). */
        Object handle(Request request) throws Exception;
    }

    private StubServer(int port, File seed) throws IOException {
        this.seed = seed;
        reset();
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        WalletRoutes.register(this);
        PointsRoutes.register(this);
        MallRoutes.register(this);
        SearchRoutes.register(this);
        InfoRoutes.register(this);
        OrdersRoutes.register(this);
        PresentsRoutes.register(this);
        RedRainRoutes.register(this);
        MapRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // the app's API calls and its image loads come at once: one thread each
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts on the port (0 = any free one) with a fresh copy of the seed data. */
    public static StubServer start(int port) {
        File seed = new File(SEED);
        if (!seed.exists()) {
            seed = new File(System.getProperty("user.dir"), SEED);
        }
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    /** Drops every write: the data is the seed's again. */
    public void reset() {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live data: each top-level key of seed.json, as changed by the writes so far. */
    public JsonObject data() {
        return data;
    }

    /** The collection under key, created empty when the seed has none. */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The object under key, created empty when the seed has none. */
    public JsonObject object(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** Registers a handler for the path after "/redRainInterface/", e.g. "app/user/login". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".png")) {
                send(exchange, 200, "image/png", Images.png(path.substring(path.lastIndexOf('/') + 1)));
                return;
            }
            Route route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            synchronized (data) {
                Request request = new Request(this, exchange, readBody(exchange));
                try {
                    Object result = route.handle(request);
                    envelope.addProperty("status", 1);
                    envelope.addProperty("msg", "成功");
                    envelope.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                } catch (Fail fail) {
                    envelope.addProperty("status", fail.status);
                    envelope.addProperty("msg", fail.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(server.url());
    }
}
