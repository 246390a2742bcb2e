// Backend replacement, notices of the Messages tab: each user's unread, read and sent lists, the
// detail with its counts (opening marks it read), replies (receipts), publishing and deleting.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.ok;
import static backend.Store.str;

public class MsgArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        JsonArray core = store.table("informReceivers");
        store.load("msg");
        store.table("informReceivers").addAll(core);
        server.on("InformList", this::list);
        server.on("InformInfo", this::info);
        server.on("InformReceipt", this::receipt);
        server.on("InformReceiptContentList", req -> ok(receipts(req, true)));
        server.on("InformReceiptStatus", req -> ok(receipts(req, false)));
        server.on("CreateInform", this::create);
        server.on("delInform", this::delete);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private JsonObject inform(BackendServer.Req req) {
        JsonObject inform = store.one("informs", "InformID", req.need("InformID"));
        if ("1".equals(str(inform, "Deleted"))) {
            throw new BackendServer.Failure("该通知已删除");
        }
        return inform;
    }

    /** Type "0" unread and "1" read notices received by the user, "2" the ones the user sent. */
    private Object list(BackendServer.Req req) {
        String uid = req.need("AccountInfoID");
        String type = req.need("Type");
        List<JsonObject> informs = new ArrayList<>();
        if ("2".equals(type)) {
            informs.addAll(store.where("informs", "Creater", uid));
        } else {
            for (JsonObject r : store.where("informReceivers", "ReceiverID", uid)) {
                if (type.equals(str(r, "IsRead"))) {
                    informs.add(store.one("informs", "InformID", str(r, "InformID")));
                }
            }
        }
        informs.removeIf(i -> "1".equals(str(i, "Deleted")));
        informs.sort((a, b) -> str(b, "PublishTime").compareTo(str(a, "PublishTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject i : informs) {
            JsonObject row = row(i);
            row.addProperty("SN", rows.size() + 1);
            rows.add(row);
        }
        return ok(rows);
    }

    /** The notice as the app's beans read it, with its receivers (RS, ZHZCOUNT), receipts (YHZ, HZCOUNT) and replies (HFCOUNT). */
    private JsonObject row(JsonObject i) {
        JsonObject row = new JsonObject();
        String[][] fields = {{"INFORMID", "InformID"}, {"INFORMTITLE", "InformTitle"}, {"INFORMCONTENT", "InformContent"},
                {"PUBLISHTIME", "PublishTime"}, {"CREATETIME", "PublishTime"}, {"CREATER", "Creater"},
                {"ISNEEDRECEIPT", "IsNeedReceipt"}, {"SCHOOLINFOID", "SchoolInfoID"}};
        for (String[] f : fields) {
            row.add(f[0], i.get(f[1]));
        }
        row.add("TEACHERNAME", store.one("teachers", "AccountInfoID", str(i, "Creater")).get("Name"));
        List<JsonObject> receivers = store.where("informReceivers", "InformID", str(i, "InformID"));
        int receipts = 0;
        int replies = 0;
        for (JsonObject r : receivers) {
            receipts += "1".equals(str(r, "ReceiptStatus")) ? 1 : 0;
            replies += str(r, "ReceiptContent") != null ? 1 : 0;
        }
        row.addProperty("RS", receivers.size());
        row.addProperty("ZHZCOUNT", receivers.size());
        row.addProperty("YHZ", receipts);
        row.addProperty("HZCOUNT", receipts);
        row.addProperty("HFCOUNT", replies);
        return row;
    }

    private Object info(BackendServer.Req req) {
        JsonObject inform = inform(req);
        for (JsonObject r : store.where("informReceivers", "InformID", str(inform, "InformID"))) {
            if (str(r, "ReceiverID").equals(req.get("AccountInfoID"))) {
                r.addProperty("IsRead", "1");
            }
        }
        JsonArray data = new JsonArray();
        data.add(row(inform));
        return ok(data);
    }

    private JsonObject receiver(JsonObject inform, String uid) {
        for (JsonObject r : store.where("informReceivers", "InformID", str(inform, "InformID"))) {
            if (uid.equals(str(r, "ReceiverID"))) {
                return r;
            }
        }
        throw new BackendServer.Failure("您不是该通知的接收人");
    }

    private Object receipt(BackendServer.Req req) {
        JsonObject r = receiver(inform(req), req.need("AccountInfoID"));
        String content = req.get("ReceiptContent");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Failure("请输入回复内容");
        }
        r.addProperty("ReceiptStatus", 1);
        r.addProperty("ReceiptContent", content);
        r.addProperty("ReceiptTime", now());
        Map<String, Object> answer = ok(null);
        answer.put("stext", "回复成功");
        return answer;
    }

    /** The receivers who replied (withContent), or all of them with their receipt state. */
    private JsonArray receipts(BackendServer.Req req, boolean withContent) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.where("informReceivers", "InformID", str(inform(req), "InformID"))) {
            if (withContent && str(r, "ReceiptContent") == null) {
                continue;
            }
            JsonObject t = store.one("teachers", "AccountInfoID", str(r, "ReceiverID"));
            JsonObject row = new JsonObject();
            row.add("INFORMID", r.get("InformID"));
            row.add("RECEIPTTIME", r.get("ReceiptTime"));
            row.add("RECEIPTCONTENT", r.get("ReceiptContent"));
            row.add("RECEIPTSTATUS", r.get("ReceiptStatus"));
            row.add("SCHOOLTEACHERID", t.get("SchoolTeacherID"));
            row.add("ACCOUNTINFOID", t.get("AccountInfoID"));
            row.add("NAME", t.get("Name"));
            list.add(row);
        }
        return list;
    }

    private Object create(BackendServer.Req req) {
        JsonObject creater = store.one("teachers", "AccountInfoID", req.need("Creater"));
        if (!"1".equals(str(creater, "IsAdmin"))) {
            throw new BackendServer.Failure("没有发布通知的权限");
        }
        JsonObject inform = new JsonObject();
        inform.addProperty("InformID", store.newId("I"));
        inform.addProperty("InformTitle", req.need("InformTitle"));
        inform.addProperty("InformContent", req.need("InformContent"));
        inform.addProperty("PublishTime", now());
        inform.add("Creater", creater.get("AccountInfoID"));
        inform.addProperty("IsNeedReceipt", Integer.parseInt(req.need("IsNeedReceipt")));
        inform.addProperty("SchoolInfoID", req.need("SchoolInfoID"));
        List<JsonObject> receivers = new ArrayList<>();
        for (String id : req.need("ReceiverMan").split(",")) {
            JsonObject r = new JsonObject();
            r.addProperty("InformID", str(inform, "InformID"));
            r.add("ReceiverID", store.one("teachers", "AccountInfoID", id).get("AccountInfoID"));
            r.addProperty("IsRead", "0");
            r.addProperty("ReceiptStatus", 0);
            receivers.add(r);
        }
        store.table("informs").add(inform);
        receivers.forEach(store.table("informReceivers")::add);
        return ok(null);
    }

    private Object delete(BackendServer.Req req) {
        JsonObject inform = inform(req);
        if (!str(inform, "Creater").equals(req.need("AccountInfoID"))) {
            throw new BackendServer.Failure("只能删除自己发布的通知");
        }
        inform.addProperty("Deleted", "1");
        for (JsonObject r : store.where("informReceivers", "InformID", str(inform, "InformID"))) {
            r.addProperty("Deleted", "1");
        }
        return ok(null);
    }
}
