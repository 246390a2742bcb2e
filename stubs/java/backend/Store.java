// Backend replacement: the data of the school, loaded from the seed files beside the server and
// changed by the actions; plus the answer envelopes that the app's beans parse.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** Every table of every seed file, by name. */
    public final JsonObject db = new JsonObject();
    private int nextId = 1000;

    /** Adds the tables of the seed file backend/seed/<name>.json. */
    public void load(String name) {
        try (InputStreamReader r = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed/" + name + ".json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                db.add(e.getKey(), e.getValue());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Keeps an uploaded file (base64) under a new /upload/ path, which the "upload" action serves. */
    public String addFile(String dir, String base64) {
        JsonObject file = new JsonObject();
        file.addProperty("path", "/upload/" + dir + "/" + newId("F") + ".jpg");
        file.addProperty("data", base64);
        table("files").add(file);
        return str(file, "path");
    }

    /** The rows of a table whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) {
                rows.add(o);
            }
        }
        return rows;
    }

    public JsonObject one(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        if (rows.isEmpty()) {
            throw new BackendServer.Failure("没有找到" + field + "=" + value);
        }
        return rows.get(0);
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** A copy of the row with only the named fields. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject c = new JsonObject();
        for (String f : fields) {
            c.add(f, o.has(f) ? o.get(f) : null);
        }
        return c;
    }

    /** teacher.ashx / common.ashx success: status, scode, stext and data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("scode", "0");
        m.put("stext", "成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("scode", "1");
        m.put("stext", text);
        return m;
    }

    /** apis.backend.example envelope: StatusCode, Message and Data. */
    public static Map<String, Object> backendOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", "0");
        m.put("Message", "成功");
        m.put("Data", data);
        return m;
    }

    public static Map<String, Object> backendFail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", "1");
        m.put("Message", message);
        m.put("Data", null);
        return m;
    }
}
