// Backend replacement, safety agreements: the teacher's classes, the agreements of a class with
// how many parents signed, and who signed an agreement in the teacher's classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class SecurityArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("security");
        server.on("getTeacherClassData", this::teacherClassData);
        server.on("SchoolSecurityList", this::securityList);
        server.on("getSignScheduleData", this::signSchedule);
    }

    /** The classes the teacher of the account heads or teaches, in the order of the classes table. */
    static List<JsonObject> teacherClasses(Store store, String uid) {
        JsonObject t = store.one("teachers", "AccountInfoID", uid);
        String id = str(t, "SchoolTeacherID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            boolean teaches = id.equals(str(c, "HeadTeacherID"));
            for (JsonElement teach : t.getAsJsonArray("Teaches")) {
                teaches |= str(c, "SchoolClassID").equals(str(teach.getAsJsonObject(), "SchoolClassID"));
            }
            if (teaches) {
                list.add(c);
            }
        }
        return list;
    }

    static String fullClassName(Store store, JsonObject c) {
        return str(store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")), "GradeName") + str(c, "ClassName");
    }

    private Object teacherClassData(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : teacherClasses(store, req.need("uid"))) {
            JsonObject row = new JsonObject();
            row.add("schoolClassID", c.get("SchoolClassID"));
            row.addProperty("fullClassName", fullClassName(store, c));
            row.add("schoolGradeID", c.get("SchoolGradeID"));
            list.add(row);
        }
        return ok(list);
    }

    private boolean signed(String securityId, String studentId) {
        for (JsonObject s : store.where("securitySigns", "StudentID", studentId)) {
            if (securityId.equals(str(s, "SCHOOLSECURITYID"))) {
                return true;
            }
        }
        return false;
    }

    /** Agreements of the school given to the class; counts are sent as decimals, as the school's database gives them. */
    private Object securityList(BackendServer.Req req) {
        String school = req.need("schoolInfoID");
        String classId = req.need("schoolClassID");
        List<JsonObject> students = store.where("students", "SchoolClassID", classId);
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("securities", "SCHOOLINFOID", school)) {
            if (!s.getAsJsonArray("Classes").contains(new JsonPrimitive(classId))) {
                continue;
            }
            int done = 0;
            for (JsonObject st : students) {
                done += signed(str(s, "SCHOOLSECURITYID"), str(st, "StudentID")) ? 1 : 0;
            }
            JsonObject row = s.deepCopy();
            row.remove("Classes");
            row.addProperty("STUCOUNT", (double) students.size());
            row.addProperty("OKCOUNT", (double) done);
            list.add(row);
        }
        return ok(list);
    }

    /** Each student of the teacher's classes that the agreement was given to, signed or not, with the totals. */
    private Object signSchedule(BackendServer.Req req) {
        JsonObject security = store.one("securities", "SCHOOLSECURITYID", req.need("schoolSecurityID"));
        List<JsonObject> rows = new ArrayList<>();
        int done = 0;
        for (JsonObject c : teacherClasses(store, req.need("uid"))) {
            if (!security.getAsJsonArray("Classes").contains(c.get("SchoolClassID"))) {
                continue;
            }
            for (JsonObject st : store.where("students", "SchoolClassID", str(c, "SchoolClassID"))) {
                boolean signed = signed(str(security, "SCHOOLSECURITYID"), str(st, "StudentID"));
                done += signed ? 1 : 0;
                JsonObject row = Store.pick(st, "StudentID", "StudentName");
                row.add("Name", st.get("StudentName"));
                row.add("mobile", st.get("ParentTel"));
                row.addProperty("fullClassName", fullClassName(store, c));
                row.add("securityTitle", security.get("SECURITYTITLE"));
                row.addProperty("signStatusText", signed ? "已签阅" : "未签阅");
                rows.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("signNumber", String.valueOf(done));
            row.addProperty("noSignNumber", String.valueOf(rows.size() - done));
            list.add(row);
        }
        return ok(list);
    }
}
