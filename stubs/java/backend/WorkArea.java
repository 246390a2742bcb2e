// Backend replacement, homework: each teacher's works with their classes and subjects (paged,
// by class and day), publishing and changing a work, the students' submissions and the message
// thread between the teacher and a student's parent; the images are served from /upload/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class WorkArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("work");
        server.on("teacherGetSchoolWorkData", this::works);
        server.on("teacherPublishSchoolWorkInfo", this::publish);
        server.on("modifyTeacherPublishSchoolWorkInfo", this::modify);
        server.on("teacherGetSchoolWorkReceiver", this::receivers);
        server.on("getSchoolWorkDetail", this::detail);
        server.on("submitSchoolWorkMessage", this::message);
        server.on("upload", req -> Base64.getDecoder().decode(str(store.one("files", "path", req.path), "data")));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private String subjectName(JsonObject row) {
        return str(store.one("subjects", "SchoolSubjectID", str(row, "SchoolSubjectID")), "SubjectName");
    }

    private String className(String classId) {
        return SecurityArea.fullClassName(store, store.one("classes", "SchoolClassID", classId));
    }

    /** One row per class and subject the teacher teaches. */
    private JsonArray classData(JsonObject teacher) {
        JsonArray list = new JsonArray();
        for (JsonElement e : teacher.getAsJsonArray("Teaches")) {
            JsonObject teach = e.getAsJsonObject();
            JsonObject row = Store.pick(teach, "SchoolClassID", "SchoolSubjectID");
            row.addProperty("ClassName", className(str(teach, "SchoolClassID")));
            row.addProperty("SubjectName", subjectName(teach));
            list.add(row);
        }
        return list;
    }

    private Object works(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        String classId = req.get("schoolClassID");
        String day = req.get("assigningDate");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : store.where("works", "TeacherID", str(teacher, "SchoolTeacherID"))) {
            if ((classId == null || classId.isEmpty() || classId.equals(str(w, "SchoolClassID")))
                    && (day == null || day.isEmpty() || str(w, "AssigningDateTime").substring(2, 10).equals(day))) {
                mine.add(w);
            }
        }
        mine.sort((a, b) -> str(b, "AssigningDateTime").compareTo(str(a, "AssigningDateTime")));
        int size = Integer.parseInt(req.need("pageSize"));
        int page = Integer.parseInt(req.need("pageIndex"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject w = mine.get(i);
            List<JsonObject> receivers = store.where("workReceivers", "SchoolWorkInfoID", str(w, "SchoolWorkInfoID"));
            int done = 0;
            for (JsonObject r : receivers) {
                done += "未完成".equals(str(r, "CommitStatusText")) ? 0 : 1;
            }
            JsonObject row = new JsonObject();
            row.add("schoolWorkInfoID", w.get("SchoolWorkInfoID"));
            row.addProperty("workTitle", subjectName(w) + "作业");
            row.add("assigningDateTime", w.get("AssigningDateTime"));
            row.add("assigningDateTimeText", w.get("AssigningDateTime"));
            row.addProperty("classFullName", className(str(w, "SchoolClassID")) + "-" + subjectName(w));
            row.addProperty("totalCount", String.valueOf(receivers.size()));
            row.addProperty("commitedCount", String.valueOf(done));
            list.add(row);
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement e : classData(teacher)) {
            JsonObject s = new JsonObject();
            s.add("schoolSubjectID", e.getAsJsonObject().get("SchoolSubjectID"));
            s.add("subjectName", e.getAsJsonObject().get("SubjectName"));
            if (!subjects.contains(s)) {
                subjects.add(s);
            }
        }
        JsonObject data = new JsonObject();
        data.add("WorkData", list);
        data.add("ClassData", classData(teacher));
        data.add("SubjectData", subjects);
        return ok(data);
    }

    /** Checks the deadline and the content, and sets them with the images sent on the work. */
    private void fill(JsonObject work, BackendServer.Req req) {
        String end = req.get("endTime");
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(end);
        } catch (java.text.ParseException | NullPointerException e) {
            throw new BackendServer.Failure("请选择截止日期");
        }
        if (end.substring(0, 10).compareTo(now("yyyy-MM-dd")) < 0) {
            throw new BackendServer.Failure("截止日期不能早于今天");
        }
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= 9; i++) {
            String image = req.get("imageData" + i);
            if (image != null && !image.isEmpty()) {
                photos.add(store.addFile("work", image));
            }
        }
        String detail = req.get("WorkDetail");
        if ((detail == null || detail.isEmpty()) && photos.size() == 0) {
            throw new BackendServer.Failure("请填写作业内容或图片");
        }
        String predict = req.get("predictTime");
        work.addProperty("WorkDetail", detail);
        work.addProperty("PredictTime", predict == null || predict.isEmpty() ? 0 : Integer.parseInt(predict));
        work.addProperty("EndTime", end);
        work.addProperty("WorkType", req.get("workType"));
        work.add("Photos", photos);
    }

    private Object publish(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        String classId = req.need("schoolClassID");
        String subjectId = req.need("schoolSubjectID");
        boolean teaches = false;
        for (JsonElement e : teacher.getAsJsonArray("Teaches")) {
            teaches |= classId.equals(str(e.getAsJsonObject(), "SchoolClassID")) && subjectId.equals(str(e.getAsJsonObject(), "SchoolSubjectID"));
        }
        if (!teaches) {
            throw new BackendServer.Failure("您不是该班级该科目的任课老师");
        }
        JsonObject work = new JsonObject();
        work.addProperty("SchoolWorkInfoID", store.newId("W"));
        work.add("TeacherID", teacher.get("SchoolTeacherID"));
        work.addProperty("SchoolClassID", classId);
        work.addProperty("SchoolSubjectID", subjectId);
        work.addProperty("AssigningDateTime", now("yyyy-MM-dd HH:mm"));
        fill(work, req);
        store.table("works").add(work);
        for (JsonObject st : store.where("students", "SchoolClassID", classId)) {
            JsonObject r = new JsonObject();
            r.add("SchoolWorkInfoID", work.get("SchoolWorkInfoID"));
            r.add("StudentID", st.get("StudentID"));
            r.addProperty("CommitStatusText", "未完成");
            r.addProperty("CommitDateTime", "");
            r.addProperty("CommitExplain", "");
            r.add("Photos", new JsonArray());
            store.table("workReceivers").add(r);
        }
        return ok(Store.pick(work, "SchoolWorkInfoID"));
    }

    private Object modify(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonObject work = store.one("works", "SchoolWorkInfoID", req.need("schoolWorkInfoID"));
        if (!str(teacher, "SchoolTeacherID").equals(str(work, "TeacherID"))) {
            throw new BackendServer.Failure("只能修改自己发布的作业");
        }
        fill(work, req);
        java.util.Map<String, Object> answer = ok(Store.pick(work, "SchoolWorkInfoID"));
        answer.put("stext", "修改成功");
        return answer;
    }

    private Object receivers(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.where("workReceivers", "SchoolWorkInfoID", req.need("schoolWorkInfoID"))) {
            JsonObject row = new JsonObject();
            row.add("schoolWorkInfoID", r.get("SchoolWorkInfoID"));
            row.add("studentInfoID", r.get("StudentID"));
            row.add("studentName", store.one("students", "StudentID", str(r, "StudentID")).get("StudentName"));
            row.add("commitDateTime", r.get("CommitDateTime"));
            row.add("commitStatusText", r.get("CommitStatusText"));
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject receiver(String workId, String studentId) {
        for (JsonObject r : store.where("workReceivers", "StudentID", studentId)) {
            if (workId.equals(str(r, "SchoolWorkInfoID"))) {
                return r;
            }
        }
        throw new BackendServer.Failure("该学生不在这份作业的名单中");
    }

    /** The work; with a student, also that student's submission and the thread with the parent. */
    private Object detail(BackendServer.Req req) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonObject work = store.one("works", "SchoolWorkInfoID", req.need("schoolWorkInfoID"));
        if (!str(teacher, "SchoolTeacherID").equals(str(work, "TeacherID"))) {
            throw new BackendServer.Failure("只能查看自己发布的作业");
        }
        String studentId = req.get("studentInfoID");
        JsonObject workData = new JsonObject();
        workData.add("schoolWorkInfoID", work.get("SchoolWorkInfoID"));
        workData.addProperty("workTitle", subjectName(work) + "作业");
        workData.add("assigningDateTime", work.get("AssigningDateTime"));
        workData.addProperty("predictTime", str(work, "PredictTime"));
        workData.add("endTime", work.get("EndTime"));
        workData.add("workDetail", work.get("WorkDetail"));
        JsonArray photos = new JsonArray();
        for (JsonElement p : work.getAsJsonArray("Photos")) {
            JsonObject photo = new JsonObject();
            photo.add("workImage", p);
            photos.add(photo);
        }
        workData.add("workPhoto", photos);
        JsonObject data = new JsonObject();
        data.add("workData", workData);
        JsonArray messages = new JsonArray();
        if (studentId != null && !studentId.isEmpty()) {
            JsonObject r = receiver(str(work, "SchoolWorkInfoID"), studentId);
            JsonObject sub = new JsonObject();
            sub.add("name", store.one("students", "StudentID", studentId).get("StudentName"));
            sub.add("commitExplain", r.get("CommitExplain"));
            sub.add("commitDateTime", r.get("CommitDateTime"));
            sub.addProperty("fullClassName", className(str(work, "SchoolClassID")));
            JsonObject images = new JsonObject();
            JsonArray given = r.getAsJsonArray("Photos");
            for (int i = 0; i < given.size(); i++) {
                images.add("commitImage" + (i + 1), given.get(i));
            }
            sub.add("WorkReceiverPhoto", images);
            data.add("workReceiverData", sub);
            for (JsonObject m : store.where("workMessages", "StudentID", studentId)) {
                if (str(work, "SchoolWorkInfoID").equals(str(m, "SchoolWorkInfoID"))) {
                    JsonObject row = new JsonObject();
                    row.add("name", m.get("Name"));
                    row.add("messageContent", m.get("Content"));
                    row.add("messageTime", m.get("Time"));
                    messages.add(row);
                }
            }
        }
        data.add("workMessageData", messages);
        return ok(data);
    }

    private Object message(BackendServer.Req req) {
        String content = req.get("messageContent");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Failure("请填写留言内容");
        }
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonObject r = receiver(req.need("schoolWorkInfoID"), req.need("receiverID"));
        JsonObject m = new JsonObject();
        m.add("SchoolWorkInfoID", r.get("SchoolWorkInfoID"));
        m.add("StudentID", r.get("StudentID"));
        m.addProperty("SpeakFrom", req.need("speakFrom"));
        m.add("Name", teacher.get("Name"));
        m.addProperty("Content", content);
        m.addProperty("Time", now("yyyy-MM-dd HH:mm:ss"));
        store.table("workMessages").add(m);
        return ok(Store.pick(r, "SchoolWorkInfoID"));
    }
}
