/*
 * Stand-in for the app's PHP server, which can't be had here: the JDK's HTTP server on 127.0.0.1
 * at a free port, answering getpaperlist.php, get_requirement_details.php?user_id=ID and
 * uploads/NAME from the paper rows, requirement rows (each with its user_id) and folder it is given.
 */
package com.fentevia.userapp.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ServerStub {
    private final HttpServer server;

    public ServerStub(final JSONArray papers, final JSONArray requirements, final File uploads) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
                if (path.equals("getpaperlist.php")) {
                    send(exchange, 200, new JSONObject().put("success", 1).put("papers", papers).toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("get_requirement_details.php")) {
                    send(exchange, 200, requirementsOf(userId(exchange.getRequestURI().getRawQuery()), requirements).toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("uploads/") && new File(uploads, path.substring(8)).isFile()) {
                    send(exchange, 200, Files.readAllBytes(new File(uploads, path.substring(8)).toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private static String userId(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("user_id=")) {
                return URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static JSONObject requirementsOf(String userId, JSONArray requirements) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < requirements.length(); i++) {
            if (!userId.isEmpty() && userId.equals(requirements.getJSONObject(i).optString("user_id"))) {
                rows.put(requirements.getJSONObject(i));
            }
        }
        if (rows.length() == 0) {
            return new JSONObject().put("success", 0).put("message", "No requirements found");
        }
        return new JSONObject().put("success", 1).put("requirements", rows);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
