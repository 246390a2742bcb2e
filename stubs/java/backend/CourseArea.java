// Backend replacement, timetable: each teacher's week of lessons with their preparation marks,
// the teacher search, a preparation's details, and writing or editing a preparation.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class CourseArea implements BackendServer.Area {

    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("course");
        server.on("getCoursetableData", this::timetable);
        server.on("getSameTeacherData", this::sameName);
        server.on("getPrepareCoursetableDetail", this::prepareDetail);
        server.on("teacherPrepareCourse", this::prepare);
    }

    /** The date of the given weekday (1 = Monday) in this week. */
    private static LocalDate dayOfThisWeek(int week) {
        return LocalDate.now().with(DayOfWeek.MONDAY).plusDays(week - 1);
    }

    private JsonObject preparation(String detailId, String date) {
        for (JsonObject p : store.where("coursePrepares", "SchoolCoursetableDetailID", detailId)) {
            if (date.equals(str(p, "AttendDateTime"))) {
                return p;
            }
        }
        return null;
    }

    private Object timetable(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        List<JsonObject> lessons = store.where("courseDetails", "SchoolTeacherID", str(teacher, "SchoolTeacherID"));
        if (lessons.isEmpty()) {
            throw new BackendServer.Failure("暂无课表");
        }
        JsonObject teacherData = new JsonObject();
        teacherData.add("name", teacher.get("Name"));
        teacherData.add("departMentName", store.one("departments", "SchoolDepartmentID", str(teacher, "SchoolDepartmentID")).get("DepartmentName"));
        JsonArray titles = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject title = new JsonObject();
            title.addProperty("Name", WEEK_DAYS[d - 1].replace("星期", "周") + " " + dayOfThisWeek(d).format(DateTimeFormatter.ofPattern("MM/dd")));
            titles.add(title);
        }
        JsonArray parts = new JsonArray();
        JsonArray weekData = new JsonArray();
        for (JsonElement e : store.table("courseParts")) {
            JsonObject part = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("schoolCoursetablePartID", part.get("SchoolCoursetablePartID"));
            p.add("partName", part.get("PartName"));
            p.add("partTime", part.get("PartTime"));
            p.add("partDuration", part.get("PartDuration"));
            p.add("whenAmpm", part.get("WhenAmpm"));
            parts.add(p);
            JsonArray row = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                String date = dayOfThisWeek(d).toString();
                JsonObject cell = new JsonObject();
                cell.addProperty("subjectName", "");
                cell.addProperty("isPrepare", "0");
                cell.addProperty("weekDay", WEEK_DAYS[d - 1]);
                cell.addProperty("attendDateTime", date);
                cell.add("partName", part.get("PartName"));
                for (JsonObject lesson : lessons) {
                    if (lesson.get("Week").getAsInt() == d && str(part, "SchoolCoursetablePartID").equals(str(lesson, "SchoolCoursetablePartID"))) {
                        JsonObject prepared = preparation(str(lesson, "SchoolCoursetableDetailID"), date);
                        cell.add("subjectName", store.one("subjects", "SchoolSubjectID", str(lesson, "SchoolSubjectID")).get("SubjectName"));
                        cell.add("className", store.one("classes", "SchoolClassID", str(lesson, "SchoolClassID")).get("ClassName"));
                        cell.add("teacherName", teacher.get("Name"));
                        cell.add("schoolCoursetableDetailID", lesson.get("SchoolCoursetableDetailID"));
                        cell.addProperty("isPrepare", prepared == null ? "0" : "1");
                        cell.add("schoolCoursetablePrepareID", prepared == null ? null : prepared.get("SchoolCoursetablePrepareID"));
                    }
                }
                row.add(cell);
            }
            weekData.add(row);
        }
        JsonObject prepareData = new JsonObject();
        prepareData.add("WeekTitle", titles);
        prepareData.add("WeekData", weekData);
        JsonObject data = new JsonObject();
        data.add("TeacherData", teacherData);
        data.add("PrepareData", prepareData);
        data.add("PartData", parts);
        return ok(data);
    }

    /** Teachers of the asking teacher's school whose name holds the given text. */
    private Object sameName(BackendServer.Req req) {
        store.one("teachers", "AccountInfoID", req.need("uid"));
        String name = req.need("name");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "Name").contains(name)) {
                JsonObject row = new JsonObject();
                row.add("schoolTeacherID", t.get("SchoolTeacherID"));
                row.add("accountInfoID", t.get("AccountInfoID"));
                row.add("name", t.get("Name"));
                row.add("departMentName", store.one("departments", "SchoolDepartmentID", str(t, "SchoolDepartmentID")).get("DepartmentName"));
                list.add(row);
            }
        }
        return ok(list);
    }

    private Object prepareDetail(BackendServer.Req req) {
        JsonObject p = store.one("coursePrepares", "SchoolCoursetablePrepareID", req.need("schoolCoursetablePrepareID"));
        if (!req.need("schoolCoursetableDetailID").equals(str(p, "SchoolCoursetableDetailID"))) {
            throw new BackendServer.Failure("备课与课程不符");
        }
        JsonObject lesson = store.one("courseDetails", "SchoolCoursetableDetailID", str(p, "SchoolCoursetableDetailID"));
        JsonObject part = store.one("courseParts", "SchoolCoursetablePartID", str(lesson, "SchoolCoursetablePartID"));
        JsonObject teacher = store.one("teachers", "SchoolTeacherID", str(lesson, "SchoolTeacherID"));
        JsonObject info = new JsonObject();
        info.add("schoolCoursetablePrepareID", p.get("SchoolCoursetablePrepareID"));
        info.addProperty("week", WEEK_DAYS[lesson.get("Week").getAsInt() - 1]);
        info.add("partName", part.get("PartName"));
        info.add("partTime", part.get("PartTime"));
        info.add("partDuration", part.get("PartDuration"));
        for (int i = 1; i <= 4; i++) {
            info.add("prepareImage" + i, p.get("PrepareImage" + i));
        }
        info.add("prepareContent", p.get("PrepareContent"));
        info.add("attendDateTime", p.get("AttendDateTime"));
        info.add("subjectName", store.one("subjects", "SchoolSubjectID", str(lesson, "SchoolSubjectID")).get("SubjectName"));
        info.add("teacherPhoto", teacher.get("TeacherPhoto"));
        info.add("teacherDetail", teacher.get("TeacherDetail"));
        JsonArray list = new JsonArray();
        list.add(info);
        return ok(list);
    }

    /** Adds the preparation of a lesson on a date, or replaces the one it already has. */
    private Object prepare(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonObject lesson = store.one("courseDetails", "SchoolCoursetableDetailID", req.need("schoolCoursetableDetailID"));
        if (!str(teacher, "SchoolTeacherID").equals(str(lesson, "SchoolTeacherID"))) {
            throw new BackendServer.Failure("只能为自己的课备课");
        }
        String date = req.need("attendDateTime");
        String content = req.get("prepareContent") == null ? "" : req.get("prepareContent");
        JsonObject p = preparation(str(lesson, "SchoolCoursetableDetailID"), date);
        String id = p == null ? store.newId("CP") : str(p, "SchoolCoursetablePrepareID");
        String[] paths = new String[5];
        boolean images = false;
        for (int i = 1; i <= 4; i++) {
            String data = req.get("imageData" + i);
            paths[i] = "";
            if (data != null && !data.isEmpty()) {
                try {
                    Base64.getDecoder().decode(data);
                } catch (IllegalArgumentException e) {
                    throw new BackendServer.Failure("图片数据有误");
                }
                paths[i] = store.addFile("prepare", data);
                images = true;
            }
        }
        if (content.trim().isEmpty() && !images) {
            throw new BackendServer.Failure("请填写备课的内容或图片");
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("SchoolCoursetablePrepareID", id);
            p.add("SchoolCoursetableDetailID", lesson.get("SchoolCoursetableDetailID"));
            p.addProperty("AttendDateTime", date);
            store.table("coursePrepares").add(p);
        }
        for (int i = 1; i <= 4; i++) {
            p.addProperty("PrepareImage" + i, paths[i]);
        }
        p.addProperty("PrepareContent", content);
        JsonObject data = new JsonObject();
        data.add("schoolCoursetablePrepareID", p.get("SchoolCoursetablePrepareID"));
        return ok(data);
    }
}
