// One call to the backend stand-in: its parameters (query string and form body merged), headers and signed-in user.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final StubServer server;
    public final String method;
    public final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final HttpExchange exchange;

    Request(StubServer server, HttpExchange exchange, String body) {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath().substring(StubServer.PREFIX.length());
        parse(exchange.getRequestURI().getRawQuery());
        parse(body);
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(name, value);
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The parameter's value, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String defaultValue) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public int intParam(String name, int defaultValue) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
    }

    public double doubleParam(String name, double defaultValue) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? defaultValue : Double.parseDouble(value);
    }

    /** True when the parameter was sent with a value other than the app's "all" values ("", "0", "-1"). */
    public boolean has(String name) {
        return !Data.isAll(params.get(name));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The user whose token the `token` header carries, or null. */
    public JsonObject user() {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonElement user : server.list("users")) {
            if (token.equals(Data.str(user.getAsJsonObject(), "token"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new Fail(-1, "请先登录");
        }
        return user;
    }

    /** The signed-in user's id (the users' "userId"); throws the not-signed-in failure when there is none. */
    public int userId() {
        return requireUser().get("userId").getAsInt();
    }
}
