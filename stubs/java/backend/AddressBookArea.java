// Backend replacement, address book: the school's teachers as one list or in groups (departments,
// grades, classes), the parents of a teacher's classes, and a chat user's friends.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.Store.ok;
import static backend.Store.str;

public class AddressBookArea implements BackendServer.Area {

    private static final String[] COLORS = {"#4ba9e9", "#16c194", "#f1735d", "#f6b45d"};
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.on("Contacts", this::contacts);
        server.on("GetParentsContacts", this::parents);
        server.on("userFriendsData", this::friends);
    }

    private Object contacts(BackendServer.Req req) {
        if (!req.need("SchoolInfoID").equals(str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
            throw new BackendServer.Failure("学校不存在");
        }
        switch (req.need("type")) {
            case "0":
                return ok(everyone(req.get("Keyword")));
            case "1":
                return ok(groups("departments", "SchoolDepartmentID", "DepartmentName"));
            case "2":
                return ok(groups("grades", "SchoolGradeID", "GradeName"));
            case "3":
                return ok(groups("classes", "SchoolClassID", "ClassName"));
            default:
                throw new BackendServer.Failure("未知的分组");
        }
    }

    /** The teachers whose name or mobile holds the keyword, in pinyin order of their names. */
    private JsonArray everyone(String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.table("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (keyword == null || str(t, "Name").contains(keyword) || str(t, "Mobile").contains(keyword)) {
                found.add(person(t));
            }
        }
        Collator pinyin = Collator.getInstance(Locale.CHINA);
        found.sort((a, b) -> pinyin.compare(str(a, "Name"), str(b, "Name")));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** One group per row of the table, with the teachers belonging to it. */
    private JsonArray groups(String table, String idField, String nameField) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            JsonArray people = new JsonArray();
            for (JsonElement te : store.table("teachers")) {
                JsonObject t = te.getAsJsonObject();
                if (belongs(t, idField, str(row, idField))) {
                    people.add(person(t));
                }
            }
            JsonObject group = new JsonObject();
            group.add("GroupName", row.get(nameField));
            group.add("Info", people);
            list.add(group);
        }
        return list;
    }

    /** A teacher belongs to a department by its field, to a class or grade by heading or teaching in it. */
    private boolean belongs(JsonObject t, String idField, String id) {
        if (idField.equals("SchoolDepartmentID")) {
            return id.equals(str(t, idField));
        }
        for (String classId : classesOf(t)) {
            if (id.equals(str(store.one("classes", "SchoolClassID", classId), idField))) {
                return true;
            }
        }
        return false;
    }

    /** The classes a teacher heads or teaches. */
    private Set<String> classesOf(JsonObject t) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject c : store.where("classes", "HeadTeacherID", str(t, "SchoolTeacherID"))) {
            ids.add(str(c, "SchoolClassID"));
        }
        for (JsonElement e : t.getAsJsonArray("Teaches")) {
            ids.add(str(e.getAsJsonObject(), "SchoolClassID"));
        }
        return ids;
    }

    private JsonObject person(JsonObject t) {
        JsonObject p = Store.pick(t, "AccountInfoID", "Name", "Mobile");
        p.addProperty("PhotoColor", color(store.table("teachers"), t));
        return p;
    }

    private static String color(JsonArray table, JsonObject row) {
        return COLORS[table.asList().indexOf(row) % COLORS.length];
    }

    /** Per class of the teacher, the students whose parent has a phone, with that phone. */
    private Object parents(BackendServer.Req req) {
        JsonObject t = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonArray list = new JsonArray();
        for (String classId : classesOf(t)) {
            JsonObject c = store.one("classes", "SchoolClassID", classId);
            JsonArray info = new JsonArray();
            for (JsonObject s : store.where("students", "SchoolClassID", classId)) {
                if (!str(s, "ParentTel").isEmpty()) {
                    JsonObject row = Store.pick(s, "SchoolClassID", "StudentName");
                    row.add("Mobile", s.get("ParentTel"));
                    row.addProperty("PhotoColor", color(store.table("students"), s));
                    info.add(row);
                }
            }
            JsonObject group = new JsonObject();
            group.add("SchoolTeacherID", t.get("SchoolTeacherID"));
            group.add("GradeClass", c.get("ClassName"));
            group.add("Info", info);
            list.add(group);
        }
        return ok(list);
    }

    /** The chat user's friends: the other teachers of the school. */
    private Object friends(BackendServer.Req req) {
        JsonObject me = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("teachers")) {
            if (!e.equals(me)) {
                list.add(person(e.getAsJsonObject()));
            }
        }
        return ok(list);
    }
}
