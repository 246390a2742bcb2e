// Backend replacement, students' attendance: the clock-ins of a class per day and period, one
// student's clock-ins of a day, the counts and the abnormal students of a period, the results a
// teacher may give an abnormal clock-in and giving one, and a class's abnormal counts of the week
// and month.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class StudentAttendanceArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("student_attendance");
        server.on("getClassClockData", this::classClockData);
        server.on("getStudentClockinDetail", this::studentDetail);
        server.on("BJXSCQ", this::periodCounts);
        server.on("BJXSCQList", this::periodExceptions);
        server.on("GetClockResultDict", this::resultDict);
        server.on("UpdateStudentClockInDataGet", this::updateResult);
        server.on("AllKQList", this::allList);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure("日期格式错误");
        }
    }

    private List<JsonObject> students(String classId) {
        store.one("classes", "SchoolClassID", classId);
        return store.where("students", "SchoolClassID", classId);
    }

    /** The student's clock-ins of the days from first to last, in day and period order. */
    private List<JsonObject> clockIns(JsonObject student, LocalDate first, LocalDate last) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("clockIns", "StudentID", str(student, "StudentID"))) {
            LocalDate day = LocalDate.parse(str(r, "Day"));
            if (!day.isBefore(first) && !day.isAfter(last)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "Day")).thenComparing(r -> str(r, "ClockInSection")));
        return rows;
    }

    private static boolean abnormal(JsonObject r) {
        return !"正常".equals(str(r, "RecordStatus"));
    }

    private JsonObject period(String section) {
        return store.one("clockPeriods", "ClockInSection", section);
    }

    private Object classClockData(BackendServer.Req req) {
        store.one("teachers", "AccountInfoID", req.need("uid"));
        LocalDate day = date(req.need("daytime"));
        JsonArray list = new JsonArray();
        for (JsonObject s : students(req.need("schoolClassID"))) {
            int normal = 1;
            for (JsonObject r : clockIns(s, day, day)) {
                normal = abnormal(r) ? 0 : normal;
            }
            JsonObject row = new JsonObject();
            row.add("studentInfoID", s.get("StudentID"));
            row.add("name", s.get("StudentName"));
            row.addProperty("isNormal", normal);
            list.add(row);
        }
        return ok(list);
    }

    private Object studentDetail(BackendServer.Req req) {
        JsonObject s = store.one("students", "StudentID", req.need("uid"));
        LocalDate day = date(req.need("day"));
        JsonArray list = new JsonArray();
        for (JsonObject r : clockIns(s, day, day)) {
            if (str(r, "ClockTime") != null) {
                JsonObject row = new JsonObject();
                row.add("studentInfoID", s.get("StudentID"));
                row.add("name", s.get("StudentName"));
                row.add("parentTel", s.get("ParentTel"));
                row.add("clockInTypeText", period(str(r, "ClockInSection")).get("ClockInTypeText"));
                row.add("clockInTime", r.get("ClockTime"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** A class's clock-ins of a day in one period. */
    private List<JsonObject> sectionClockIns(String classId, LocalDate day, String section) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : students(classId)) {
            for (JsonObject r : clockIns(s, day, day)) {
                if (section.equals(str(r, "ClockInSection"))) {
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    private JsonObject classData(String classId, int count) {
        JsonObject c = store.one("classes", "SchoolClassID", classId);
        JsonObject data = Store.pick(c, "SchoolClassID", "SchoolGradeID");
        data.addProperty("StudentCount", count);
        return data;
    }

    private Object periodCounts(BackendServer.Req req) {
        String classId = req.need("schoolClassID");
        LocalDate day = date(req.need("KQData"));
        JsonArray jl = new JsonArray();
        for (JsonElement e : store.table("clockPeriods")) {
            JsonObject p = e.getAsJsonObject();
            String late = "入校时间".equals(str(p, "ClockInTypeText")) ? "迟到" : "早退";
            int yc = 0, ycl = 0, cd = 0;
            for (JsonObject r : sectionClockIns(classId, day, str(p, "ClockInSection"))) {
                yc += abnormal(r) ? 1 : 0;
                ycl += abnormal(r) && str(r, "ProcessResult") != null ? 1 : 0;
                cd += late.equals(str(r, "RecordStatus")) ? 1 : 0;
            }
            JsonObject row = Store.pick(p, "ClockInSection", "text", "Time");
            row.addProperty("yccount", yc);
            row.addProperty("yclcount", ycl);
            row.addProperty("cdcount", cd);
            jl.add(row);
        }
        JsonObject data = classData(classId, students(classId).size());
        data.add("jl", jl);
        return ok(data);
    }

    private Object periodExceptions(BackendServer.Req req) {
        String classId = req.need("SchoolClassID");
        String section = req.need("ClockInSection");
        JsonObject p = period(section);
        JsonArray list = new JsonArray();
        for (JsonObject r : sectionClockIns(classId, date(req.need("KQData")), section)) {
            if (abnormal(r)) {
                JsonObject s = store.one("students", "StudentID", str(r, "StudentID"));
                JsonObject row = Store.pick(r, "RecordStatus", "ProcessResult", "ClockTime");
                row.addProperty("ProcessStatus", str(r, "ProcessResult") == null ? "0" : "1");
                row.add("StudentName", s.get("StudentName"));
                row.add("StudentXuehao", s.get("StudentID"));
                JsonObject clock = Store.pick(r, "ClockAddress");
                clock.add("ClockInExplain", p.get("text"));
                clock.add("SWXKTime", r.get("ClockTime"));
                JsonArray clocks = new JsonArray();
                clocks.add(clock);
                row.add("List", clocks);
                list.add(row);
            }
        }
        JsonObject data = classData(classId, students(classId).size());
        String[] times = {"SWSKTime", "SWXKTime", "XWSKTime", "XWXKTime"};
        for (int i = 0; i < times.length; i++) {
            data.add(times[i], period(String.valueOf(i + 1)).get("Time"));
        }
        data.add("YCList", list);
        return ok(data);
    }

    /** The clock-in that a result is asked for or given to: student, period and its day. */
    private JsonObject clockIn(BackendServer.Req req) {
        JsonObject s = store.one("students", "StudentID", req.need("StudentXuehao"));
        LocalDate day = date(req.need("SectionTime"));
        String section = req.need("ClockInSection");
        for (JsonObject r : clockIns(s, day, day)) {
            if (section.equals(str(r, "ClockInSection"))) {
                return r;
            }
        }
        throw new BackendServer.Failure("没有该时段的打卡记录");
    }

    private Object resultDict(BackendServer.Req req) {
        JsonObject r = clockIn(req);
        JsonObject s = store.one("students", "StudentID", str(r, "StudentID"));
        JsonObject data = Store.pick(r, "ClockInSection", "ProcessResult");
        data.add("Phone", s.get("ParentTel"));
        data.add("Xm", s.get("StudentName"));
        data.addProperty("SectionTime", req.need("SectionTime"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("clockResults")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("SchoolID", store.db.getAsJsonObject("school").get("SchoolInfoID"));
            list.add(row);
        }
        data.add("list", list);
        return ok(data);
    }

    private Object updateResult(BackendServer.Req req) {
        JsonObject r = clockIn(req);
        String result = req.need("ProcessResult");
        store.one("clockResults", "ClockResult", result);
        r.addProperty("ProcessResult", result);
        return ok(null);
    }

    /** Students with abnormal clock-ins between the days, most first, at most top of them. */
    private JsonArray mostAbnormal(List<JsonObject> students, LocalDate first, LocalDate last, int top) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : students) {
            int count = 0;
            for (JsonObject r : clockIns(s, first, last)) {
                count += abnormal(r) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject row = new JsonObject();
                row.add("STUDENTNAME", s.get("StudentName"));
                row.add("STUDENTXUEHAO", s.get("StudentID"));
                row.addProperty("YCCOUNT", count);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> -r.get("YCCOUNT").getAsInt()));
        JsonArray list = new JsonArray();
        rows.stream().limit(top).forEach(list::add);
        return list;
    }

    private Object allList(BackendServer.Req req) {
        List<JsonObject> students = students(req.need("SchoolClassID"));
        LocalDate day = date(req.need("KQData"));
        int top = Integer.parseInt(req.need("top"));
        JsonArray inList = new JsonArray();
        for (JsonObject s : students) {
            JsonObject row = new JsonObject();
            row.add("StudentXuehao", s.get("StudentID"));
            row.add("StudentName", s.get("StudentName"));
            JsonArray clocks = new JsonArray();
            String status = "正常";
            for (JsonObject r : clockIns(s, day, day)) {
                String result = str(r, "ProcessResult") != null ? str(r, "ProcessResult") : str(r, "RecordStatus");
                status = abnormal(r) ? "异常" : status;
                JsonObject clock = Store.pick(r, "ClockAddress");
                clock.addProperty("ClockInExplain", str(period(str(r, "ClockInSection")), "text") + " " + result);
                clock.addProperty("SWXKTime", str(r, "ClockTime") == null ? "--" : str(r, "ClockTime"));
                clocks.add(clock);
            }
            row.addProperty("RecordStatus", status);
            row.add("List", clocks);
            inList.add(row);
        }
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        JsonObject data = new JsonObject();
        data.add("benzhou", mostAbnormal(students, monday, monday.plusDays(6), top));
        data.add("benyue", mostAbnormal(students, day.withDayOfMonth(1), day.withDayOfMonth(day.lengthOfMonth()), top));
        data.add("Inlist", inList);
        return ok(data);
    }
}
