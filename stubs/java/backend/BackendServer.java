// Backend replacement: a small HTTP server standing in for the school's servers
// (api.school.example teacher.ashx / common.ashx, apis.backend.example/api/<Controller/Method>).
// The app reaches it through the JVM proxy properties, so every request arrives with its full URL.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request: where it went, and its fields from the query, a form body or a JSON body. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;

        Req(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public String need(String name) {
            String v = get(name);
            if (v == null || v.isEmpty()) {
                throw new Failure("缺少参数" + name);
            }
            return v;
        }
    }

    /** Thrown by an action to answer a refusal with its message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    public interface Action {
        Object handle(Req req);
    }

    /** The areas of actions; each registers its own and may load its own seed file. */
    private static final Area[] AREAS = {
            new AccountArea(),
            new ClothesArea(),
            new FeeArea(),
            new ProfileArea(),
            new ReminderArea(),
            new IndexArea(),
            new ParentMeetArea(),
            new UniformArea(),
            new ShopArea(),
            new StudentAttendanceArea(),
            new LeaveArea(),
            new AddressBookArea(),
            new CourseArea(),
            new SecurityArea(),
            new ScoreArea(),
            new MsgArea(),
            new AttendanceArea(),
            new WorkArea(),
            new OfficeArea(),
    };

    public interface Area {
        void register(BackendServer server);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    private final Map<String, Action> actions = new HashMap<>();
    private HttpServer http;
    /** Requests are answered side by side, as a real server does; actions take turns on the store. */
    private final ExecutorService workers = Executors.newCachedThreadPool();

    /** ashx actions are keyed by their action name; the backend's by path, e.g. "User/GetBiggestRoleLevelOfUser". */
    public void on(String key, Action action) {
        actions.put(key, action);
    }

    public int start() throws IOException {
        for (Area area : AREAS) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(workers);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdown();
    }

    /** Starts a server on a free loopback port and points this JVM's HTTP proxy at it. */
    public static BackendServer startAsProxy() throws IOException {
        BackendServer server = new BackendServer();
        int port = server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        Req req = new Req(uri.getPath());
        parseForm(uri.getRawQuery(), req.params);
        if (ex.getRequestHeaders().containsKey("uid")) {
            req.params.putIfAbsent("uid", ex.getRequestHeaders().getFirst("uid"));
        }
        byte[] raw = read(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!body.isEmpty()) {
            if (body.trim().startsWith("{")) {
                req.json = JsonParser.parseString(body).getAsJsonObject();
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type, req.params);
            } else if (type == null || type.contains("form")) {
                parseForm(body, req.params);
            }
        }
        boolean backend = uri.getPath().startsWith("/api/") && !uri.getPath().endsWith(".ashx")
                && !uri.getPath().contains(".ashx/") && !uri.getPath().endsWith(".html");
        String key = backend ? uri.getPath().substring("/api/".length()) : req.get("action");
        if (key == null && uri.getPath().endsWith(".html")) {
            key = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1, uri.getPath().length() - 5);
        }
        key = key == null && uri.getPath().startsWith("/upload/") ? "upload" : key;
        Action action = key == null ? null : actions.get(key);
        Object answer;
        int code = 200;
        if (action == null) {
            code = 404;
            answer = Store.fail("未知的请求 " + uri.getPath() + " " + key);
        } else {
            try {
                synchronized (store) {
                    answer = action.handle(req);
                }
            } catch (Failure f) {
                answer = backend ? Store.backendFail(f.getMessage()) : Store.fail(f.getMessage());
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The fields of a multipart form, read byte for byte; a file field holds the file's name, and its name + "Data" the bytes in base64. */
    private static void parseMultipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split > 0 && m.find()) {
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                into.put(m.group(1), m.group(3) != null ? m.group(3) : new String(value, StandardCharsets.UTF_8));
                if (m.group(3) != null) {
                    into.put(m.group(1) + "Data", java.util.Base64.getEncoder().encodeToString(value));
                }
            }
        }
    }
}
