/*
 * A stand-in for the programme guide server: a small HTTP server on this machine that answers
 * GET /?name=CHANNEL&date=yyyy-MM-dd with that channel's programmes for that day, looked up in a
 * JSON data file of the form {"CHANNEL": {"yyyy-MM-dd": [{"start","end","title"}, ...]}}. An
 * unknown channel or day answers an empty list. Point ChannelHolder's epgUrl at
 * http://127.0.0.1:PORT/?name={name}&date={date}.
 */
package epg;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;

public final class GuideServer {
    private GuideServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns it. */
    public static HttpServer start(int port, File dataFile) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            HashMap<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JSONObject channel = data.optJSONObject(query.getOrDefault("name", ""));
            JSONArray programmes = channel == null ? null : channel.optJSONArray(query.getOrDefault("date", ""));
            byte[] body = (programmes == null ? new JSONArray() : programmes).toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("guide on http://127.0.0.1:" + server.getAddress().getPort() + "/?name={name}&date={date}");
    }
}
