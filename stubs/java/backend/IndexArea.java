// Backend replacement, the Office tab's news: school news and education news (top lists, paged
// lists, details with read counts), the banner slides, and the app-use records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class IndexArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("index");
        server.on("SchoolDynamic", req -> ok(page(schoolNews(req), 1, Integer.parseInt(req.need("Top")))));
        server.on("SchoolDynamicMore", req -> ok(page(schoolNews(req), num(req, "Page"), num(req, "PageSize"))));
        server.on("EduNews", req -> ok(page(newest("eduNews", "CREATETIME"), 1, Integer.parseInt(req.need("Top")))));
        server.on("EduNewsMore", req -> ok(page(newest("eduNews", "CREATETIME"), num(req, "Page"), num(req, "PageSize"))));
        server.on("DynamicInfo", req -> ok(single(store.one("schoolNews", "SCHOOLINFORMID", req.need("SchoolInformID")))));
        server.on("EduNewsInfo", req -> {
            JsonObject news = store.one("eduNews", "EDUCATIONNEWSID", req.need("EducationNewsID"));
            news.addProperty("READQTY", news.get("READQTY").getAsInt() + 1);
            return ok(single(news));
        });
        server.on("IndexSlide", req -> {
            JsonArray slides = new JsonArray();
            for (JsonObject s : store.where("slides", "SCHOOLINFOID", req.need("SchoolInfoID"))) {
                if (s.get("ISENABLE").getAsInt() == 1) {
                    slides.add(s);
                }
            }
            return ok(slides);
        });
        server.on("GetAppUsedCircs", req -> {
            JsonObject use = new JsonObject();
            use.addProperty("uid", req.need("uid"));
            use.addProperty("UsedType", req.need("UsedType"));
            use.addProperty("UsedIP", req.get("UsedIP"));
            store.table("appUses").add(use);
            return ok(store.where("appUses", "uid", req.get("uid")));
        });
    }

    private static int num(BackendServer.Req req, String name) {
        return Integer.parseInt(req.need(name));
    }

    private List<JsonObject> schoolNews(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newest("schoolNews", "PUBLISHDATETIME")) {
            if (req.need("SchoolInfoID").equals(str(n, "SCHOOLINFOID"))) {
                rows.add(n);
            }
        }
        return rows;
    }

    private List<JsonObject> newest(String table, String dateField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> str(b, dateField).compareTo(str(a, dateField)));
        return rows;
    }

    /** Page (from 1) of the rows. */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonArray single(JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        return list;
    }
}
