// Backend replacement, scores: exam batches of the teacher's classes, each student's results per
// subject (paged), and the questions of one subject, all of them or the wrong ones.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class ScoreArea implements BackendServer.Area {

    static final int PAGE_SIZE = 10;
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("score");
        server.on("getTResultBatchData", this::batches);
        server.on("getResultStudentData", this::studentResults);
        server.on("GetItem", this::items);
    }

    private JsonObject result(String batchId, String studentId) {
        for (JsonObject r : store.where("studentResults", "StudentID", studentId)) {
            if (batchId.equals(str(r, "resultBatchID"))) {
                return r;
            }
        }
        return null;
    }

    /** Batches of the teacher's classes (or of the one class asked for), newest first, with how many students have results. */
    private Object batches(BackendServer.Req req) {
        String classId = req.get("schoolClassID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : SecurityArea.teacherClasses(store, req.need("uid"))) {
            String id = str(c, "SchoolClassID");
            if (classId != null && !classId.equals(id)) {
                continue;
            }
            List<JsonObject> students = store.where("students", "SchoolClassID", id);
            for (JsonObject b : store.where("resultBatches", "schoolClassID", id)) {
                int inc = 0;
                for (JsonObject st : students) {
                    inc += result(str(b, "resultBatchID"), str(st, "StudentID")) != null ? 1 : 0;
                }
                JsonObject row = b.deepCopy();
                row.add("gradeName", store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")).get("GradeName"));
                row.add("className", c.get("ClassName"));
                row.addProperty("incStudentCount", String.valueOf(inc));
                row.addProperty("studentTotal", String.valueOf(students.size()));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "batchDateTime").compareTo(str(a, "batchDateTime")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return ok(list);
    }

    /** One page of the class's students with their subjects in the batch and the sum of the subjects. */
    private Object studentResults(BackendServer.Req req) {
        JsonObject batch = store.one("resultBatches", "resultBatchID", req.need("resultBatchID"));
        if (!str(batch, "schoolClassID").equals(req.need("schoolClassID"))) {
            throw new BackendServer.Failure("该批次不属于此班级");
        }
        int page = Integer.parseInt(req.need("pageIndex"));
        List<JsonObject> students = store.where("students", "SchoolClassID", str(batch, "schoolClassID"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(students.size(), page * PAGE_SIZE); i++) {
            JsonObject st = students.get(i);
            JsonObject r = result(str(batch, "resultBatchID"), str(st, "StudentID"));
            JsonObject row = new JsonObject();
            row.add("StudentName", st.get("StudentName"));
            row.add("xuehao", st.get("StudentID"));
            row.add("BatchName", batch.get("batchName"));
            row.add("BatchDateTime", batch.get("batchDateTime"));
            row.addProperty("Comment", r == null ? "" : str(r, "Comment"));
            JsonArray subjects = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : r == null ? new JsonArray() : r.getAsJsonArray("subjects")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject sub = Store.pick(s, "ResultSubjectID", "SubjectValue");
                sub.add("SubjectName", store.one("subjects", "SchoolSubjectID", str(s, "SchoolSubjectID")).get("SubjectName"));
                sub.addProperty("IsDetail", s.getAsJsonArray("questions").size() > 0 ? "1" : "0");
                sub.add("ResultSingleData", s.get("items"));
                subjects.add(sub);
                sum = sum.add(s.get("SubjectValue").getAsBigDecimal());
            }
            row.addProperty("Score", sum.stripTrailingZeros().toPlainString());
            row.add("ResultSubjectData", subjects);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("ResultStudentData", list);
        return ok(data);
    }

    /** The questions of the student's subject in the batch: type "1" all of them, "0" those scored below full marks. */
    private Object items(BackendServer.Req req) {
        JsonObject r = result(req.need("resultBatchID"), req.need("xuehao"));
        String subjectId = req.need("ResultSubjectID");
        boolean all = "1".equals(req.need("type"));
        for (JsonElement e : r == null ? new JsonArray() : r.getAsJsonArray("subjects")) {
            if (subjectId.equals(str(e.getAsJsonObject(), "ResultSubjectID"))) {
                JsonArray list = new JsonArray();
                for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject o = q.getAsJsonObject();
                    if (all || new BigDecimal(str(o, "Score")).compareTo(new BigDecimal(str(o, "Fullscore"))) < 0) {
                        list.add(o);
                    }
                }
                return ok(list);
            }
        }
        throw new BackendServer.Failure("没有找到该科目的成绩");
    }
}
