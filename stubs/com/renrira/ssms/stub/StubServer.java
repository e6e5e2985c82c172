/*
 * Stand-in for the school's server, not the real one: a small HTTP server on this machine that
 * answers the app's AppService calls from its own data, stubs/server-data.json: the known tokens,
 * whose sessions logout ends, and the lookup lists. Tests and the start example run it in-process.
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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** The students' updates, by "token/kind". */
    public final Map<String, JsonElement> updates = new ConcurrentHashMap<>();

    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final JsonObject lists;
    private final HttpServer server;

    /** Starts the server at the address of url, such as ServiceLoader.BASE_URL. */
    public StubServer(String url) throws IOException {
        try (var reader = new FileReader("stubs/server-data.json", StandardCharsets.UTF_8)) {
            lists = JsonParser.parseReader(reader).getAsJsonObject();
        }
        lists.remove("tokens").getAsJsonArray().forEach(token -> sessions.add(token.getAsString()));
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            query.put(pair.replaceAll("=.*", ""), pair.replaceAll("^[^=]*=?", ""));
        }
        String token = query.getOrDefault("token", "");
        String path = exchange.getRequestURI().getPath();
        String message = "OK";
        JsonElement data = null;
        if (!sessions.contains(token)) {
            message = "Your session has ended, please sign in again";
        } else if (path.startsWith("/lists/") && lists.has(path.substring(7))) {
            data = lists.get(path.substring(7));
        } else if (path.equals("/logout")) {
            sessions.remove(token);
        } else if (path.equals("/student/update")) {
            data = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            updates.put(token + "/" + query.get("type"), data);
        } else {
            message = "Unknown call " + path;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", message.equals("OK"));
        reply.addProperty("message", message);
        reply.add("data", data);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (var body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
