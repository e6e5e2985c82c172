/*
 * Stand-in for the school's server, not the real one: a small HTTP server on this machine that
 * answers the app's AppService calls from its own data file, stubs/server-data.json (the tokens
 * of the users that it knows and the lookup lists). A known token gets its list; an unknown or
 * ended one is refused; logout ends that token's session; a student's update is kept per token
 * and kind and sent back. Tests and the start example run it in their own process.
 */
package com.renrira.ssms.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** The students' updates, by token and kind: "token/kind". */
    public final Map<String, JsonElement> updates = new ConcurrentHashMap<>();

    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final JsonObject lists;
    private final HttpServer server;

    /** Starts the server at the address of url, such as ServiceLoader.BASE_URL. */
    public StubServer(String url) throws IOException {
        JsonObject data;
        try (var reader = new FileReader("stubs/server-data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        data.getAsJsonArray("tokens").forEach(token -> sessions.add(token.getAsString()));
        lists = data.getAsJsonObject("lists");
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new ConcurrentHashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        String token = query.getOrDefault("token", "");
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        JsonElement data = null;
        String message = "OK";
        boolean accepted = sessions.contains(token);
        if (!accepted) {
            message = "Your session has ended, please sign in again";
        } else if (path.startsWith("/lists/") && lists.has(path.substring(7))) {
            data = lists.get(path.substring(7));
        } else if (path.equals("/logout")) {
            sessions.remove(token);
            message = "Logged out";
        } else if (path.equals("/student/update") && query.containsKey("type")) {
            data = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            updates.put(token + "/" + query.get("type"), data);
            message = "Saved";
        } else {
            accepted = false;
            message = "Unknown call " + path;
        }
        reply.addProperty("status", accepted);
        reply.addProperty("message", message);
        reply.add("data", data);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (var body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
