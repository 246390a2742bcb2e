// Backend replacement, parent meetings: the meetings of each class with their live addresses and
// live status, publishing and editing them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class ParentMeetArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("parentmeet");
        server.on("ParentsMeetingList", this::list);
        server.on("ParentsMeetingDetail", req -> {
            JsonArray one = new JsonArray();
            one.add(row(meeting(req)));
            return ok(one);
        });
        server.on("AddParentsMeeting", this::add);
        server.on("EditParentsMeeting", this::edit);
        server.on("EditParentsMeetingUrlAddress", this::editAddress);
        server.on("EditStatusParentsMeeting", this::editStatus);
    }

    /** The school's meetings of the classes the teacher heads or teaches, latest first. */
    private Object list(BackendServer.Req req) {
        JsonObject t = store.one("teachers", "SchoolTeacherID", req.need("schoolTeacherID"));
        List<String> classes = new ArrayList<>();
        for (JsonObject c : store.where("classes", "HeadTeacherID", str(t, "SchoolTeacherID"))) {
            classes.add(str(c, "SchoolClassID"));
        }
        for (JsonElement e : t.getAsJsonArray("Teaches")) {
            classes.add(str(e.getAsJsonObject(), "SchoolClassID"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("parentsMeetings", "SCHOOLINFOID", req.need("schoolInfoID"))) {
            if (classes.contains(str(m, "SCHOOLCLASSID"))) {
                rows.add(row(m));
            }
        }
        rows.sort((a, b) -> str(b, "BEGINTIME").compareTo(str(a, "BEGINTIME")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return ok(list);
    }

    private JsonObject row(JsonObject m) {
        JsonObject row = m.deepCopy();
        JsonObject creator = store.one("teachers", "AccountInfoID", str(m, "CREATER"));
        row.add("CLASSNAME", store.one("classes", "SchoolClassID", str(m, "SCHOOLCLASSID")).get("ClassName"));
        row.add("SCHOOLTEACHERID", creator.get("SchoolTeacherID"));
        row.add("TEACHERNAME", creator.get("Name"));
        return row;
    }

    private JsonObject meeting(BackendServer.Req req) {
        return store.one("parentsMeetings", "PARENTSMEETINGID", req.need("ParentsMeetingID"));
    }

    private Object add(BackendServer.Req req) {
        JsonObject m = new JsonObject();
        m.addProperty("PARENTSMEETINGID", store.newId("PM"));
        m.addProperty("SCHOOLINFOID", req.need("schoolInfoID"));
        m.addProperty("CREATETIME", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        m.addProperty("STATUS", 0);
        m.addProperty("ADDRESS1", "");
        m.addProperty("ADDRESS2", "");
        m.addProperty("CREATER", req.need("Creater"));
        fill(m, req);
        store.table("parentsMeetings").add(m);
        return ok(null);
    }

    private Object edit(BackendServer.Req req) {
        JsonObject m = meeting(req);
        if (!req.need("Creater").equals(str(m, "CREATER"))) {
            throw new BackendServer.Failure("只有发布人可以修改家长会");
        }
        fill(m, req);
        return ok(null);
    }

    /** Subject, description, start, live flag and class, after checking them. */
    private void fill(JsonObject m, BackendServer.Req req) {
        String classId = req.need("SchoolClassID");
        JsonObject creator = store.one("teachers", "AccountInfoID", req.need("Creater"));
        if (!str(creator, "SchoolTeacherID").equals(str(store.one("classes", "SchoolClassID", classId), "HeadTeacherID"))) {
            throw new BackendServer.Failure("只有班主任可以发布本班家长会");
        }
        try {
            Date begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.need("BeginTime"));
            m.addProperty("BEGINTIME", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(begin));
        } catch (ParseException e) {
            throw new BackendServer.Failure("开始时间格式不正确");
        }
        m.addProperty("SUBJECT", req.need("Subject"));
        m.addProperty("MS", req.get("Ms") == null ? "" : req.get("Ms"));
        m.addProperty("ISLIVE", "1".equals(req.need("IsLive")) ? 1 : 0);
        m.addProperty("SCHOOLCLASSID", classId);
    }

    private Object editAddress(BackendServer.Req req) {
        JsonObject m = meeting(req);
        m.addProperty("ADDRESS1", req.get("address1") == null ? "" : req.get("address1"));
        m.addProperty("ADDRESS2", req.get("address2") == null ? "" : req.get("address2"));
        return ok(null);
    }

    /** 1 when the live starts, 2 when it ends; only for a meeting with live on and its address set. */
    private Object editStatus(BackendServer.Req req) {
        JsonObject m = meeting(req);
        String status = req.need("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new BackendServer.Failure("状态不正确");
        }
        if (m.get("ISLIVE").getAsInt() != 1 || str(m, "ADDRESS1").isEmpty()) {
            throw new BackendServer.Failure("该家长会未开启直播");
        }
        m.addProperty("STATUS", Integer.parseInt(status));
        return ok(null);
    }
}
