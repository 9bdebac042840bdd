package com.dalvafen.http.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's cloud API server (outside code): the endpoints that
 * com.dalvafen.http.api.DeviceController calls, on the JDK's HTTP server bound to the loopback
 * address, state in memory, the demo list read from demo_list.json beside this class.
 * <pre>
 * POST   /devices            {eseeId, nick, user, pwd}   add to the account; refused (1001) if already there
 * GET    /demos                                         {"code":0,"list":[demo...]}
 * POST   /demos/play         {shareId}                  one more play; refused (1003) for an unknown demo
 * POST   /thumbs/fish        {key, channel, centerX, centerY, radius, angleX, angleY, angleZ,
 *                             angleData, pictureStart, pictureEnd}   fisheye parameters of a channel
 * POST   /thumbs             {key, channel, path, time, panoramaPreload, sourceWidth, sourceHeight}
 * </pre>
 * Replies are {"code":0,...}; a refusal has a non-zero code and a msg. Other paths get HTTP 404.
 */
public class CloudApiServer {

    public static final int CODE_DEVICE_ALREADY_ADDED = 1001;
    public static final int CODE_NO_SUCH_DEMO = 1003;

    private final HttpServer mServer;
    // eseeId -> the add request's body, in the order added.
    private final Map<String, JsonObject> mDevices = new LinkedHashMap<>();
    private final List<JsonObject> mDemos = new ArrayList<>();
    // key + "_" + channel -> the last body received.
    private final Map<String, JsonObject> mFishParams = new LinkedHashMap<>();
    private final Map<String, JsonObject> mThumbs = new LinkedHashMap<>();

    private CloudApiServer(HttpServer server) throws IOException {
        mServer = server;
        try (Reader reader = new InputStreamReader(CloudApiServer.class.getResourceAsStream("demo_list.json"), StandardCharsets.UTF_8)) {
            for (JsonElement demo : JsonParser.parseReader(reader).getAsJsonArray()) {
                mDemos.add(demo.getAsJsonObject());
            }
        }
        mServer.createContext("/", this::handle);
    }

    /**
     * Starts the server on the loopback address; port 0 picks a free port.
     */
    public static CloudApiServer start(int port) throws IOException {
        CloudApiServer server = new CloudApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.mServer.start();
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /**
     * The address to give OpenAPIManager.setBaseUrl, e.g. "http://127.0.0.1:8090".
     */
    public String getBaseUrl() {
        return "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The devices on the account: eseeId -> {eseeId, nick, user, pwd}.
     */
    public synchronized Map<String, JsonObject> getDevices() {
        return copy(mDevices);
    }

    /**
     * shareId -> play count of each demo.
     */
    public synchronized Map<String, Long> getPlayCounts() {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (JsonObject demo : mDemos) {
            counts.put(demo.get("shareId").getAsString(), demo.get("playCount").getAsLong());
        }
        return Collections.unmodifiableMap(counts);
    }

    /**
     * key + "_" + channel -> the last fisheye parameters stored for that channel.
     */
    public synchronized Map<String, JsonObject> getFishParams() {
        return copy(mFishParams);
    }

    /**
     * key + "_" + channel -> the last thumbnail record stored for that channel.
     */
    public synchronized Map<String, JsonObject> getThumbs() {
        return copy(mThumbs);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if ("POST".equals(method) && "/devices".equals(path)) {
            reply = addDevice(readBody(exchange));
        } else if ("GET".equals(method) && "/demos".equals(path)) {
            reply = getDemoList();
        } else if ("POST".equals(method) && "/demos/play".equals(path)) {
            reply = playDemo(readBody(exchange));
        } else if ("POST".equals(method) && "/thumbs/fish".equals(path)) {
            reply = putFishParam(readBody(exchange));
        } else if ("POST".equals(method) && "/thumbs".equals(path)) {
            reply = updateThumb(readBody(exchange));
        } else {
            send(exchange, 404, result(404, "no such endpoint: " + method + " " + path));
            return;
        }
        send(exchange, 200, reply);
    }

    private synchronized JsonObject addDevice(JsonObject body) {
        String eseeId = body.get("eseeId").getAsString();
        if (mDevices.containsKey(eseeId)) {
            return result(CODE_DEVICE_ALREADY_ADDED, "device " + eseeId + " is already on the account");
        }
        mDevices.put(eseeId, body);
        return result(0, "ok");
    }

    private synchronized JsonObject getDemoList() {
        JsonArray list = new JsonArray();
        for (JsonObject demo : mDemos) {
            list.add(demo.deepCopy());
        }
        JsonObject reply = result(0, "ok");
        reply.add("list", list);
        return reply;
    }

    private synchronized JsonObject playDemo(JsonObject body) {
        String shareId = body.get("shareId").getAsString();
        for (JsonObject demo : mDemos) {
            if (shareId.equals(demo.get("shareId").getAsString())) {
                demo.addProperty("playCount", demo.get("playCount").getAsLong() + 1);
                return result(0, "ok");
            }
        }
        return result(CODE_NO_SUCH_DEMO, "no demo " + shareId);
    }

    private synchronized JsonObject putFishParam(JsonObject body) {
        mFishParams.put(body.get("key").getAsString() + "_" + body.get("channel").getAsInt(), body);
        return result(0, "ok");
    }

    private synchronized JsonObject updateThumb(JsonObject body) {
        mThumbs.put(body.get("key").getAsString() + "_" + body.get("channel").getAsInt(), body);
        return result(0, "ok");
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, JsonObject> copy(Map<String, JsonObject> map) {
        Map<String, JsonObject> copy = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> entry : map.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().deepCopy());
        }
        return Collections.unmodifiableMap(copy);
    }
}
