// Backend replacement, accounts: login, teacher info, SMS codes, forgotten password, app version,
// and the unread counts of a user's reminders and notices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static backend.Store.ok;
import static backend.Store.str;

public class AccountArea implements BackendServer.Area {

    private Store store;
    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("school");
        server.on("login", this::login);
        server.on("TeacherInfo", req -> ok(teacherInfo(store.one("teachers", "SchoolTeacherID", req.need("SchoolTeacherID")))));
        server.on("NewGetMcode", this::newMcode);
        server.on("forgotPassword", this::forgotPassword);
        server.on("GetVer", this::version);
        server.on("getUnReadCount", this::unreadCounts);
    }

    private Object login(BackendServer.Req req) {
        String mobile = req.need("mobile");
        String password = req.need("password");
        for (JsonObject t : store.where("teachers", "Mobile", mobile)) {
            if (password.equals(str(t, "password"))) {
                JsonObject user = Store.pick(t, "RoleType", "AccountInfoID", "SchoolTeacherID", "Name", "IsAdmin", "IsAttendance");
                addSchool(user);
                user.add("Classlist", classList(t));
                user.add("Subjectlist", subjectList(t));
                return ok(user);
            }
        }
        throw new BackendServer.Failure("账号或密码错误");
    }

    /** The teacher's profile as TeacherInfo answers it (also used after a change). */
    JsonObject teacherInfo(JsonObject t) {
        JsonObject info = Store.pick(t, "SchoolTeacherID", "AccountInfoID", "SchoolDepartmentID", "Name", "Mobile",
                "TeacherPhoto", "TeacherDetail", "IDCard");
        info.addProperty("SchoolInfoID", str(store.db.getAsJsonObject("school"), "SchoolInfoID"));
        info.add("Classlist", classList(t));
        info.add("Subjectlist", subjectList(t));
        return info;
    }

    private void addSchool(JsonObject user) {
        JsonObject school = store.db.getAsJsonObject("school");
        for (String f : new String[]{"SchoolInfoID", "SchoolName", "SchoolCode"}) {
            user.add(f, school.get(f));
        }
    }

    /** The classes this teacher is head teacher of. */
    private JsonArray classList(JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.where("classes", "HeadTeacherID", str(t, "SchoolTeacherID"))) {
            list.add(classRow(c));
        }
        return list;
    }

    private JsonObject classRow(JsonObject c) {
        JsonObject row = Store.pick(c, "SchoolClassID", "SchoolGradeID", "ClassName");
        row.add("SchoolInfoID", store.db.getAsJsonObject("school").get("SchoolInfoID"));
        row.add("GradeName", store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")).get("GradeName"));
        return row;
    }

    /** The subjects this teacher teaches, one row per class. */
    private JsonArray subjectList(JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("Teaches")) {
            JsonObject teach = e.getAsJsonObject();
            JsonObject row = classRow(store.one("classes", "SchoolClassID", str(teach, "SchoolClassID")));
            JsonObject subject = store.one("subjects", "SchoolSubjectID", str(teach, "SchoolSubjectID"));
            row.add("SchoolSubjectID", subject.get("SchoolSubjectID"));
            row.add("SubjectName", subject.get("SubjectName"));
            list.add(row);
        }
        return list;
    }

    /** Makes a 6-digit code for the mobile and the purpose; a later check compares with it. */
    private Object newMcode(BackendServer.Req req) {
        String mobile = req.need("mobile");
        String type = req.need("type");
        if (!"modifyMobile-newMcode".equals(type) && store.where("teachers", "Mobile", mobile).isEmpty()) {
            throw new BackendServer.Failure("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("type", type);
        row.addProperty("mcode", code);
        store.table("smsCodes").add(row);
        JsonObject data = new JsonObject();
        data.addProperty("mcode", code);
        return ok(data);
    }

    /** Throws unless code is the last one sent to the mobile for that purpose. */
    static void checkCode(Store store, String mobile, String type, String code) {
        String last = null;
        for (JsonObject row : store.where("smsCodes", "mobile", mobile)) {
            if (type.equals(str(row, "type"))) {
                last = str(row, "mcode");
            }
        }
        if (last == null || !last.equals(code)) {
            throw new BackendServer.Failure("验证码错误");
        }
    }

    private Object forgotPassword(BackendServer.Req req) {
        String mobile = req.need("mobile");
        checkCode(store, mobile, "forgotLoginPassword", req.need("mcode"));
        JsonObject t = store.one("teachers", "Mobile", mobile);
        t.addProperty("password", req.need("newPassword"));
        JsonObject data = new JsonObject();
        data.add("uid", t.get("AccountInfoID"));
        return ok(data);
    }

    private Object version(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject v : store.where("versions", "SYSTEMFLAG", req.need("SystemFlag"))) {
            list.add(v);
        }
        return ok(list);
    }

    /** Unread reminders (userMessages) and unread notices (informReceivers) of the user. */
    private Object unreadCounts(BackendServer.Req req) {
        String uid = req.need("uid");
        java.util.Map<String, Object> answer = ok(null);
        answer.put("UNMESSAGECOUNT", unread("userMessages", uid));
        answer.put("UNINFORMCOUNT", unread("informReceivers", uid));
        return answer;
    }

    private int unread(String table, String uid) {
        int n = 0;
        for (JsonObject row : store.where(table, "ReceiverID", uid)) {
            if ("0".equals(str(row, "IsRead")) && !"1".equals(str(row, "Deleted"))) {
                n++;
            }
        }
        return n;
    }
}
