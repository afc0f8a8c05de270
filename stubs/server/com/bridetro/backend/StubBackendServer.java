// Stand-in for the app's backend server, which cannot be had here: an in-memory HTTP server on 127.0.0.1.
package com.bridetro.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves an in-memory imitation of the app's backend over HTTP on a free loopback port, seeded
 * with accounts and groups read from a JSON file; call start, read baseUrl, then stop. One
 * synchronized handler takes every request, so the shared maps and the id counter change one
 * request at a time. POST /brave/sys/login trades a matching account and password for a random
 * token; the other listed routes need it in the Authorization header, else they get a 500 with
 * code A10001. Answers are success/message/result envelopes, and malformed input yields a failure
 * envelope. Uploaded files stay in memory and are served back under /files/.
 */
public class StubBackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] VIDEO_FIELDS = {"videoDisc", "videoTime", "videoTitle", "videoUrl", "videoTime1",
            "videoTime1Url", "videoTime2", "videoTime2Url", "videoTime3", "videoTime3Url", "contentType"};
    private static final Set<String> ROUTES = Set.of("GET /brave/groups/page", "GET /brave/groups/shareGrouplist",
            "POST /brave/groups/addGroup", "POST /brave/groups/addShare", "POST /brave/video/add",
            "POST /brave/video/edit", "POST /brave/video/delete", "GET /brave/video/detail", "GET /brave/video/page",
            "GET /brave/video/sharelist", "GET /brave/video/view", "POST /brave/uploadFiles");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> groups = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Long, JsonObject> videos = new TreeMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;

    private StubBackendServer(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        data.getAsJsonArray("accounts").forEach(e -> accounts.add(e.getAsJsonObject()));
        data.getAsJsonArray("groups").forEach(e -> groups.add(e.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static StubBackendServer start(Path dataFile) throws IOException {
        StubBackendServer s = new StubBackendServer(dataFile);
        s.server.start();
        return s;
    }

    public static StubBackendServer start() throws IOException {
        return start(Path.of("stubs/server/stub-data.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Path.of(args[0]) : Path.of("stubs/server/stub-data.json")).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), route = ex.getRequestMethod() + " " + path;
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.toLowerCase();
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                        ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", files.get(path.substring(7)));
            } else if (route.equals("POST /brave/sys/login")) {
                reply(ex, login(ex));
            } else if (!ROUTES.contains(route)) {
                send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            } else {
                JsonObject user = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    send(ex, 500, "application/json; charset=utf-8", "{\"code\":\"A10001\",\"message\":\"登录已过期\"}".getBytes(UTF_8));
                } else {
                    reply(ex, route(ex, path, user));
                }
            }
        }
    }

    private void reply(HttpExchange ex, JsonObject envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private JsonObject login(HttpExchange ex) throws IOException {
        try {
            JsonObject req = body(ex);
            for (JsonObject a : accounts) {
                if (a.get("account").equals(req.get("account")) && a.get("password").equals(req.get("password"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, a);
                    JsonObject r = new JsonObject();
                    r.addProperty("token", token);
                    r.add("account", a.get("account"));
                    r.add("userCode", a.get("userCode"));
                    return ok(r);
                }
            }
            return fail("账号或密码错误");
        } catch (RuntimeException e) {
            return fail("请求参数错误");
        }
    }

    private JsonObject route(HttpExchange ex, String path, JsonObject user) throws IOException {
        String account = user.get("account").getAsString();
        try {
            Map<String, String> q = query(ex);
            switch (path) {
                case "/brave/groups/page": {
                    String keyword = q.getOrDefault("keyword", ""), tag = q.getOrDefault("tag", "");
                    Comparator<JsonObject> order = Comparator.comparingLong(g -> g.get(
                            "group_numbers".equals(q.get("sortField")) ? "groupNumbers" : "id").getAsLong());
                    if ("desc".equals(q.get("sortOrder"))) order = order.reversed();
                    return ok(page(groups.stream()
                            .filter(g -> g.get("groupName").getAsString().contains(keyword))
                            .filter(g -> tag.isEmpty() || (tag.equals("TC") ? g.get("groupArea").getAsString().equals(q.get("area"))
                                    : g.get("groupTag").getAsString().equals(tag)))
                            .sorted(order.thenComparingLong(g -> g.get("id").getAsLong())).collect(Collectors.toList()), q));
                }
                case "/brave/groups/shareGrouplist":
                    return ok(GSON.toJsonTree(groups.stream().filter(g -> g.get("groupAdd").getAsInt() == 1).collect(Collectors.toList())));
                case "/brave/groups/addGroup": {
                    JsonObject req = body(ex);
                    for (JsonObject g : groups) {
                        if (g.get("id").getAsLong() == req.get("id").getAsLong()) {
                            g.addProperty("groupAdd", req.get("groupAdd").getAsInt());
                            g.addProperty("updateTime", now());
                            g.addProperty("updateUser", account);
                            return ok(null);
                        }
                    }
                    return fail("群组不存在");
                }
                case "/brave/groups/addShare": {
                    JsonObject v = videos.get(body(ex).get("videoId").getAsLong());
                    if (v == null) return fail("素材不存在");
                    count(v, "videoShares");
                    return ok(null);
                }
                case "/brave/video/add": {
                    JsonObject req = body(ex), v = new JsonObject();
                    long id = nextId++;
                    String time = now();
                    v.addProperty("createTime", time);
                    v.addProperty("createUser", account);
                    v.addProperty("updateTime", time);
                    v.addProperty("updateUser", account);
                    v.addProperty("id", id);
                    v.addProperty("contentType", "C");
                    for (String f : VIDEO_FIELDS) if (!v.has(f)) v.add(f, null);
                    v.add("videoTag", null);
                    v.addProperty("dataState", 1);
                    v.addProperty("videoViews", "0");
                    v.addProperty("videoShares", "0");
                    v.add("shareTime", null);
                    v.addProperty("avgTime", 0);
                    copy(req, v);
                    videos.put(id, v);
                    return ok(GSON.toJsonTree(id));
                }
                case "/brave/video/edit": {
                    JsonObject req = body(ex);
                    JsonObject v = req.has("id") && !req.get("id").isJsonNull() ? videos.get(req.get("id").getAsLong()) : null;
                    if (v == null) return fail("素材不存在");
                    copy(req, v);
                    v.addProperty("updateTime", now());
                    v.addProperty("updateUser", account);
                    return ok(v.get("id"));
                }
                case "/brave/video/delete":
                    return videos.remove(body(ex).get("videoId").getAsLong()) == null ? fail("素材不存在") : ok(null);
                case "/brave/video/detail": {
                    JsonObject v = videos.get(Long.parseLong(q.get("videoId")));
                    return v == null ? fail("素材不存在") : ok(v);
                }
                case "/brave/video/page": {
                    String keyword = q.getOrDefault("keyword", "");
                    List<JsonObject> list = videos.values().stream()
                            .filter(v -> !v.get("videoDisc").isJsonNull() ? v.get("videoDisc").getAsString().contains(keyword) : keyword.isEmpty())
                            .collect(Collectors.toList());
                    Collections.reverse(list);
                    return ok(page(list, q));
                }
                case "/brave/video/sharelist":
                    return ok(GSON.toJsonTree(videos.values()));
                case "/brave/video/view": {
                    long videoId = Long.parseLong(q.get("id"));
                    JsonObject v = videos.get(videoId), r = new JsonObject();
                    if (v == null) return fail("素材不存在");
                    count(v, "videoViews");
                    r.addProperty("createTime", now());
                    r.addProperty("createUser", account);
                    r.addProperty("dataState", 1);
                    r.addProperty("id", nextId++);
                    r.addProperty("isShare", "0");
                    r.addProperty("userId", accounts.indexOf(user) + 1);
                    r.addProperty("videoId", videoId);
                    r.addProperty("viewTime", now());
                    return ok(r);
                }
                default:
                    return upload(ex);
            }
        } catch (RuntimeException e) {
            return fail("请求参数错误");
        }
    }

    private JsonObject upload(HttpExchange ex) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!b.find()) return fail("请求格式错误");
        JsonArray result = new JsonArray();
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find() || !part.substring(0, split).matches("(?s).*\\bname=\"files\".*")) continue;
            String fileName = new String(name.group(1).getBytes(ISO_8859_1), UTF_8);
            long id = nextId++;
            files.put(id + "/" + fileName, part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1));
            JsonObject a = new JsonObject();
            a.addProperty("path", baseUrl() + "/files/" + id + "/" + URLEncoder.encode(fileName, UTF_8).replace("+", "%20"));
            a.addProperty("localName", fileName);
            a.addProperty("serverName", id + "/" + fileName);
            result.add(a);
        }
        return result.isEmpty() ? fail("未收到文件") : ok(result);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (String f : VIDEO_FIELDS) if (from.has(f) && !from.get(f).isJsonNull()) to.add(f, from.get(f));
    }

    private static void count(JsonObject v, String field) {
        v.addProperty(field, String.valueOf(Long.parseLong(v.get(field).getAsString()) + 1));
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int no = Math.max(1, Integer.parseInt(q.getOrDefault("pageNo", "1"))), size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
        JsonObject p = new JsonObject();
        p.add("originList", GSON.toJsonTree(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
        p.addProperty("totalCount", all.size());
        p.addProperty("pageSize", size);
        return p;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "操作成功");
        r.add("result", result);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", message);
        r.add("result", null);
        return r;
    }
}
