// Backend replacement, teacher attendance: the school's boundary, each teacher's clock windows
// (by role: head teacher 1, other 2) with today's results, clock-ins checked against the boundary
// and the windows, reminder times, and the monthly records. The server's clock is now, or the
// time a test stores as store.db "clock" (yyyy-MM-ddTHH:mm:ss).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static backend.Store.ok;
import static backend.Store.str;

public class AttendanceArea implements BackendServer.Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("attendance");
        server.on("GetTeacherClockRecord2", req -> ok(today(req, true)));
        server.on("GetTeacherClockRecord", req -> ok(today(req, false)));
        server.on("AddTeacherClockRecord", this::clockIn);
        server.on("SetSchoolTeacherAwake2", this::remind);
        server.on("TeacherClockRecordList2", req -> ok(month(req, true)));
        server.on("TeacherClockRecordList", req -> ok(month(req, false)));
    }

    private LocalDateTime now() {
        String clock = str(store.db, "clock");
        return clock == null ? LocalDateTime.now().withNano(0) : LocalDateTime.parse(clock);
    }

    private JsonObject teacher(BackendServer.Req req) {
        if (!req.need("SchoolInfoID").equals(str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
            throw new BackendServer.Failure("学校不存在");
        }
        return store.one("teachers", "SchoolTeacherID", req.need("SchoolTeacherID"));
    }

    /** 1 for a head teacher, 2 for any other teacher. */
    private int role(JsonObject teacher) {
        return store.where("classes", "HeadTeacherID", str(teacher, "SchoolTeacherID")).isEmpty() ? 2 : 1;
    }

    private List<JsonObject> windows(int role) {
        return store.where("clockWindows", "ClockRole", String.valueOf(role));
    }

    private JsonObject record(String teacherId, String date, String window) {
        for (JsonObject r : store.where("clockRecords", "SchoolTeacherID", teacherId)) {
            if (date.equals(str(r, "Date")) && window.equals(str(r, "IsAwake"))) {
                return r;
            }
        }
        return null;
    }

    /** The window's result on the date, with the field names prefixed (e.g. "AM" for the old screen). */
    private void addResult(JsonObject to, String prefix, String teacherId, String date, JsonObject window) {
        JsonObject r = window == null ? null : record(teacherId, date, str(window, "IsAwake"));
        to.addProperty(prefix + "ClockMode", r == null ? 0 : r.get("ClockMode").getAsInt());
        for (String f : new String[]{"ClockModeText", "ClockFullTime", "ClockDeviceAddress"}) {
            to.add(prefix + f, r == null ? null : r.get(f));
        }
    }

    private JsonObject window(int role, String text) {
        for (JsonObject w : windows(role)) {
            if (text.equals(str(w, "Text"))) {
                return w;
            }
        }
        return null;
    }

    private Object today(BackendServer.Req req, boolean cards) {
        JsonObject teacher = teacher(req);
        String teacherId = str(teacher, "SchoolTeacherID");
        String date = req.need("KQData");
        int role = cards ? role(teacher) : Integer.parseInt(req.need("ClockRole"));
        JsonObject data = new JsonObject();
        data.addProperty("SchoolInfoID", req.get("SchoolInfoID"));
        data.addProperty("ClockRole", role);
        data.addProperty("SysTime", now().format(TIME));
        JsonArray boundary = new JsonArray();
        for (JsonElement e : store.table("schoolBoundary")) {
            boundary.add(e);
        }
        data.add("SchoolGeologyLocationList", boundary);
        if (cards) {
            JsonArray list = new JsonArray();
            for (JsonObject w : windows(role)) {
                JsonObject card = new JsonObject();
                card.add("Text", w.get("Text"));
                card.addProperty("BeginTime", date + "T" + str(w, "BeginTime") + ":00");
                card.addProperty("EndTime", date + "T" + str(w, "EndTime") + ":00");
                card.add("IsAwake", w.get("IsAwake"));
                String tx = "";
                for (JsonObject a : store.where("teacherAwakes", "SchoolTeacherID", teacherId)) {
                    tx = str(w, "IsAwake").equals(str(a, "IsAwake")) ? str(a, "Time") : tx;
                }
                card.addProperty("TxTime", tx);
                addResult(card, "", teacherId, date, w);
                list.add(card);
            }
            data.add("TeacherRecordModel", list);
        } else {
            for (String[] half : new String[][]{{"AM", "上午"}, {"PM", "下午"}}) {
                JsonObject w = window(role, half[1]);
                data.addProperty(half[0] + "BeginTime", date + "T" + str(w, "BeginTime") + ":00");
                data.addProperty(half[0] + "EndTime", date + "T" + str(w, "EndTime") + ":00");
                addResult(data, half[0], teacherId, date, w);
            }
        }
        return data;
    }

    /** Even-odd test of the point against the school's boundary polygon. */
    private boolean inSchool(double lat, double lng) {
        JsonArray b = store.table("schoolBoundary");
        boolean inside = false;
        for (int i = 0, j = b.size() - 1; i < b.size(); j = i++) {
            double yi = b.get(i).getAsJsonObject().get("LATITUDE").getAsDouble();
            double xi = b.get(i).getAsJsonObject().get("LONGITUDE").getAsDouble();
            double yj = b.get(j).getAsJsonObject().get("LATITUDE").getAsDouble();
            double xj = b.get(j).getAsJsonObject().get("LONGITUDE").getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    private Object clockIn(BackendServer.Req req) {
        JsonObject teacher = teacher(req);
        String teacherId = str(teacher, "SchoolTeacherID");
        if (!inSchool(Double.parseDouble(req.need("Latitude")), Double.parseDouble(req.need("Longitude")))) {
            throw new BackendServer.Failure("不在学校范围内，签到失败");
        }
        LocalDateTime now = now();
        String date = now.toLocalDate().toString();
        String time = now.toLocalTime().toString();
        for (JsonObject w : windows(role(teacher))) {
            if (time.compareTo(str(w, "BeginTime")) >= 0 && time.compareTo(str(w, "EndTime")) <= 0) {
                if (record(teacherId, date, str(w, "IsAwake")) != null) {
                    throw new BackendServer.Failure(str(w, "Text") + "已签到");
                }
                JsonObject r = new JsonObject();
                r.addProperty("SchoolTeacherID", teacherId);
                r.addProperty("Date", date);
                r.add("IsAwake", w.get("IsAwake"));
                r.addProperty("ClockMode", 1);
                r.addProperty("ClockModeText", "正常");
                r.addProperty("ClockFullTime", now.format(TIME));
                r.addProperty("ClockDeviceAddress", "手机签到");
                r.addProperty("Latitude", req.need("Latitude"));
                r.addProperty("Longitude", req.need("Longitude"));
                store.table("clockRecords").add(r);
                return ok(null);
            }
        }
        throw new BackendServer.Failure("当前不在打卡时间内");
    }

    /** Sets (Time "HH:mm") or clears (empty Time) the teacher's reminder for one window. */
    private Object remind(BackendServer.Req req) {
        JsonObject teacher = teacher(req);
        String window = req.need("IsAwake");
        String time = req.get("Time") == null ? "" : req.get("Time");
        if (store.where("clockWindows", "IsAwake", window).isEmpty()) {
            throw new BackendServer.Failure("没有这个打卡时段");
        }
        if (!time.isEmpty() && !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new BackendServer.Failure("提醒时间格式错误");
        }
        JsonObject awake = null;
        for (JsonObject a : store.where("teacherAwakes", "SchoolTeacherID", str(teacher, "SchoolTeacherID"))) {
            awake = window.equals(str(a, "IsAwake")) ? a : awake;
        }
        if (awake == null) {
            awake = new JsonObject();
            awake.add("SchoolTeacherID", teacher.get("SchoolTeacherID"));
            awake.addProperty("IsAwake", window);
            store.table("teacherAwakes").add(awake);
        }
        awake.addProperty("Time", time);
        return ok(null);
    }

    /** The days of the month with records, latest first. */
    private Object month(BackendServer.Req req, boolean cards) {
        JsonObject teacher = teacher(req);
        String teacherId = str(teacher, "SchoolTeacherID");
        String prefix = String.format("%04d-%02d-", Integer.parseInt(req.need("Year")), Integer.parseInt(req.need("Month")));
        TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject r : store.where("clockRecords", "SchoolTeacherID", teacherId)) {
            if (str(r, "Date").startsWith(prefix)) {
                days.add(str(r, "Date"));
            }
        }
        int role = role(teacher);
        List<JsonObject> list = new ArrayList<>();
        for (String date : days) {
            JsonObject day = new JsonObject();
            day.addProperty("Date", date);
            day.addProperty("sq", WEEK_DAYS[LocalDate.parse(date).getDayOfWeek().getValue() - 1]);
            if (cards) {
                day.addProperty("ClockRole", String.valueOf(role));
                JsonArray windows = new JsonArray();
                for (JsonObject w : windows(role)) {
                    JsonObject row = new JsonObject();
                    row.add("Text", w.get("Text"));
                    row.addProperty("BeginTime", date + "T" + str(w, "BeginTime") + ":00");
                    row.addProperty("EndTime", date + "T" + str(w, "EndTime") + ":00");
                    addResult(row, "", teacherId, date, w);
                    windows.add(row);
                }
                day.add("List", windows);
            } else {
                addResult(day, "AM", teacherId, date, window(role, "上午"));
                addResult(day, "PM", teacherId, date, window(role, "下午"));
            }
            list.add(day);
        }
        return list;
    }
}
