// Backend replacement, leave approval: the leave requests of the classes a teacher heads, by
// status (0 pending, 1 approved, 2 refused), and approving or refusing a pending one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Store.ok;
import static backend.Store.str;

public class LeaveArea implements BackendServer.Area {

    private static final String[] STATUS_TEXT = {"待审批", "已同意", "已拒绝"};
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("leave");
        server.on("getWaitingPendingLeaveData", this::list);
        server.on("agreeStudentLeave", this::decide);
    }

    private Object list(BackendServer.Req req) {
        JsonObject t = store.one("teachers", "AccountInfoID", req.need("uid"));
        String status = req.need("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("studentLeaves")) {
            JsonObject leave = e.getAsJsonObject();
            JsonObject s = store.one("students", "StudentID", str(leave, "StudentID"));
            JsonObject c = store.one("classes", "SchoolClassID", str(s, "SchoolClassID"));
            if (status.equals(str(leave, "Status")) && str(t, "SchoolTeacherID").equals(str(c, "HeadTeacherID"))) {
                JsonObject row = Store.pick(leave, "StudentLeaveID", "leaveDateTime", "leaveReason", "leaveDays",
                        "leaveBeginDateTime", "leaveEndDateTime", "SignImageUrl");
                row.add("StudentInfoID", s.get("StudentID"));
                row.add("name", s.get("StudentName"));
                row.add("mobile", s.get("ParentTel"));
                row.add("fullClassName", c.get("ClassName"));
                row.addProperty("auditingStatusText", STATUS_TEXT[Integer.parseInt(status)]);
                list.add(row);
            }
        }
        return ok(list);
    }

    private Object decide(BackendServer.Req req) {
        JsonObject leave = store.one("studentLeaves", "StudentLeaveID", req.need("studentLeaveID"));
        String status = req.need("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new BackendServer.Failure("审批状态错误");
        }
        if (!"0".equals(str(leave, "Status"))) {
            throw new BackendServer.Failure("该请假已审批");
        }
        leave.addProperty("Status", status);
        return ok(null);
    }
}
