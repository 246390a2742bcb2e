// Backend replacement, the Notices tab: each user's reminders (userMessages) in pages, marking one
// read, deleting one, and releasing a reminder to the chosen receivers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Store.ok;
import static backend.Store.str;

public class ReminderArea implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        JsonArray school = store.table("userMessages");
        store.load("reminder");
        store.table("userMessages").addAll(school);
        server.on("v2getUserMessageData", this::page);
        server.on("GetUserMessageDataReadStatus", req -> {
            reminder(req).addProperty("IsRead", "1");
            return ok(null);
        });
        server.on("DeleteUserMessageData", req -> {
            reminder(req).addProperty("Deleted", "1");
            return ok(null);
        });
        server.on("ReleaseAwake", this::release);
    }

    private JsonObject reminder(BackendServer.Req req) {
        JsonObject m = store.one("userMessages", "UserMessageDataID", req.need("UserMessageDataID"));
        if ("1".equals(str(m, "Deleted"))) {
            throw new BackendServer.Failure("该提醒已删除");
        }
        return m;
    }

    /** The user's reminders, newest first, PAGE_SIZE a page from pageIndex 1. */
    private Object page(BackendServer.Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : store.where("userMessages", "ReceiverID", req.need("uid"))) {
            if (!"1".equals(str(m, "Deleted"))) {
                mine.add(0, m);
            }
        }
        int from = (Integer.parseInt(req.need("pageIndex")) - 1) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (JsonObject m : mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE_SIZE, mine.size()))) {
            JsonObject row = Store.pick(m, "UserMessageDataID", "CategoryName", "MessageTitle", "MessageContent",
                    "MessageDateTime", "RemarkInfo");
            row.add("ReceiveUserID", m.get("ReceiverID"));
            row.add("ReadStatus", m.get("IsRead"));
            String content = str(m, "MessageContent");
            row.addProperty("MessageSummary", content.length() > 30 ? content.substring(0, 30) : content);
            row.addProperty("CategoryIcon", "");
            rows.add(row);
        }
        return ok(rows);
    }

    private Object release(BackendServer.Req req) {
        if (!req.need("SchoolInfoID").equals(str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
            throw new BackendServer.Failure("学校不存在");
        }
        store.one("teachers", "AccountInfoID", req.need("Creater"));
        String content = req.need("AwakeContent");
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        for (String receiver : req.need("AwakeID").split(",")) {
            store.one("teachers", "AccountInfoID", receiver);
        }
        for (String receiver : req.need("AwakeID").split(",")) {
            JsonObject m = new JsonObject();
            m.addProperty("UserMessageDataID", store.newId("UM"));
            m.addProperty("ReceiverID", receiver);
            m.addProperty("IsRead", "0");
            m.addProperty("CategoryName", "提醒");
            m.addProperty("MessageTitle", "提醒");
            m.addProperty("MessageContent", content);
            m.addProperty("MessageDateTime", time);
            m.addProperty("RemarkInfo", req.need("CreaterName"));
            store.table("userMessages").add(m);
        }
        return ok(null);
    }
}
