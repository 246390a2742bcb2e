// Backend replacement, the older uniform ordering (common.ashx): projects, suits with sizes and boxes,
// students' orders and parents' signatures; counts, sums and size suggestions are computed from them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.ok;
import static backend.Store.str;

public class ClothesArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("clothes");
        server.on("getClassOrderInfo", this::classOrderInfo);
        server.on("getClassClothesOrderCollect", this::orderCollect);
        server.on("getSignInfo", this::signInfo);
        server.on("GetStudentOrder", this::studentOrders);
        server.on("getClothesProjectData", this::projectData);
        server.on("getClothesSpectable", req -> ok(suit(req.need("clothesSuitID")).get("SpectableData")));
        server.on("getClothesCalcSuggestSize", this::suggestSize);
        server.on("submitClothesOrder", this::submitOrder);
        server.on("preparePayment", this::preparePayment);
        server.on("getClothesOrderData", this::orderData);
        server.on("modifylothesOrder", this::modifyOrder);
    }

    private List<JsonObject> teacherClasses(String uid) {
        JsonObject teacher = store.one("teachers", "AccountInfoID", uid);
        List<JsonObject> classes = store.where("classes", "HeadTeacherID", str(teacher, "SchoolTeacherID"));
        if (classes.isEmpty()) {
            throw new BackendServer.Failure("您不是班主任");
        }
        return classes;
    }

    /** The class asked for, when the teacher heads it. */
    private String headClass(BackendServer.Req req) {
        for (JsonObject c : teacherClasses(req.need("uid"))) {
            if (str(c, "SchoolClassID").equals(req.need("classid"))) {
                return req.need("classid");
            }
        }
        throw new BackendServer.Failure("您不是该班的班主任");
    }

    /** The named project, or the newest one when none is named. */
    private JsonObject project(String id) {
        return id == null || id.isEmpty() ? table("clothesProjects").get(0) : store.one("clothesProjects", "ClothesProjectID", id);
    }

    private JsonObject suit(String id) {
        return store.one("clothesSuits", "ClothesSuitID", id);
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> orders(String projectId, String studentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("clothesOrders", "StudentID", studentId)) {
            if (projectId == null || projectId.isEmpty() || projectId.equals(str(o, "ClothesProjectID"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    private JsonObject box(JsonObject suit, String boxId) {
        for (JsonElement e : suit.getAsJsonArray("BoxData")) {
            if (boxId.equals(str(e.getAsJsonObject(), "ClothesBoxID"))) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("没有该系列" + boxId);
    }

    private double total(JsonObject order) {
        JsonObject suit = suit(str(order, "ClothesSuitID"));
        double sum = 0;
        for (JsonElement e : order.getAsJsonArray("BoxList")) {
            sum += box(suit, str(e.getAsJsonObject(), "BoxID")).get("SalePrice").getAsDouble();
        }
        return sum;
    }

    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private Object classOrderInfo(BackendServer.Req req) {
        List<JsonObject> classes = teacherClasses(req.need("uid"));
        String classId = req.get("classid");
        JsonObject cls = classId == null || classId.isEmpty() ? classes.get(0) : null;
        for (JsonObject c : classes) {
            cls = str(c, "SchoolClassID").equals(classId) ? c : cls;
        }
        if (cls == null) {
            throw new BackendServer.Failure("您不是该班的班主任");
        }
        JsonObject project = project(req.get("projectid"));
        JsonArray students = new JsonArray();
        int buy = 0;
        for (JsonObject s : store.where("students", "SchoolClassID", str(cls, "SchoolClassID"))) {
            List<JsonObject> orders = orders(str(project, "ClothesProjectID"), str(s, "StudentID"));
            buy += orders.isEmpty() ? 0 : 1;
            students.add(row("Name", str(s, "StudentName"), "StudentId", str(s, "StudentID"), "Mobile", str(s, "ParentTel"),
                    "OrderID", orders.isEmpty() ? null : str(orders.get(0), "ClothesOrderID")));
        }
        JsonArray classList = new JsonArray();
        for (JsonObject c : classes) {
            classList.add(row("ClassId", str(c, "SchoolClassID"), "ClassName", str(c, "ClassName")));
        }
        JsonArray projects = new JsonArray();
        for (JsonObject p : table("clothesProjects")) {
            projects.add(row("ProjectId", str(p, "ClothesProjectID"), "ProjectName", str(p, "ProjectTitle"), "CanEdit", str(p, "CanEdit")));
        }
        return ok(row("ProjectId", str(project, "ClothesProjectID"), "Data", students, "Buy", buy, "NoBuy", students.size() - buy,
                "ListClass", classList, "ListProject", projects));
    }

    private Object orderCollect(BackendServer.Req req) {
        String classId = headClass(req);
        JsonObject project = project(req.get("projectid"));
        String projectId = str(project, "ClothesProjectID");
        List<String> sizes = new ArrayList<>();
        Map<String, int[]> perBox = new LinkedHashMap<>();
        List<JsonObject> suits = store.where("clothesSuits", "ClothesProjectID", projectId);
        for (JsonObject suit : suits) {
            for (JsonElement e : suit.getAsJsonArray("SpectableData")) {
                sizes.add(str(e.getAsJsonObject(), "SpecModel"));
            }
        }
        sizes.add("0#");
        for (JsonObject suit : suits) {
            for (JsonElement e : suit.getAsJsonArray("BoxData")) {
                perBox.put(str(e.getAsJsonObject(), "BoxName"), new int[sizes.size()]);
            }
        }
        List<Object> amount = new ArrayList<>();
        List<List<String>> personData = new ArrayList<>();
        double sumTotal = 0;
        int sumQty = 0;
        for (JsonObject s : store.where("students", "SchoolClassID", classId)) {
            double total = 0;
            int qty = 0;
            for (JsonObject o : orders(projectId, str(s, "StudentID"))) {
                double t = total(o);
                JsonArray boxes = o.getAsJsonArray("BoxList");
                for (JsonElement e : boxes) {
                    perBox.get(str(e.getAsJsonObject(), "BoxName"))[sizes.indexOf(str(e.getAsJsonObject(), "specModel"))]++;
                }
                personData.add(java.util.Arrays.asList(str(s, "StudentName"), str(o, "SpecExplain"),
                        String.valueOf(boxes.size()), String.valueOf(t)));
                total += t;
                qty += boxes.size();
            }
            amount.add(row("Name", str(s, "StudentName"), "Total", total, "Qty", qty, "StudentId", str(s, "StudentID")));
            sumTotal += total;
            sumQty += qty;
        }
        List<List<String>> sizeCollect = new ArrayList<>();
        for (Map.Entry<String, int[]> e : perBox.entrySet()) {
            List<String> line = new ArrayList<>();
            line.add(e.getKey());
            for (int n : e.getValue()) {
                line.add(String.valueOf(n));
            }
            sizeCollect.add(line);
        }
        sizes.add(0, "款式");
        return ok(row("Amount", amount, "TotalAmount", new double[]{sumTotal, sumQty},
                "ColNames", new String[]{"姓名", "尺码", "套数", "金额"}, "PersonData", personData,
                "SizeColName", sizes, "SizeCollect", sizeCollect));
    }

    private Object signInfo(BackendServer.Req req) {
        String classId = headClass(req);
        JsonObject project = project(req.get("projectid"));
        String projectId = str(project, "ClothesProjectID");
        JsonArray signed = new JsonArray();
        JsonArray unsigned = new JsonArray();
        for (JsonObject s : store.where("students", "SchoolClassID", classId)) {
            String signImage = null;
            for (JsonObject sign : store.where("clothesSigns", "StudentID", str(s, "StudentID"))) {
                signImage = projectId.equals(str(sign, "ClothesProjectID")) ? str(sign, "SignImage") : signImage;
            }
            List<JsonObject> orders = orders(projectId, str(s, "StudentID"));
            JsonObject r = row("Name", str(s, "StudentName"), "SignImage", signImage, "Mobile", str(s, "ParentTel"),
                    "StudentID", str(s, "StudentID"), "OrderID", orders.isEmpty() ? null : str(orders.get(0), "ClothesOrderID"));
            (signImage == null ? unsigned : signed).add(r);
        }
        return ok(row("SignContent", str(project, "SignContent"), "SignList", signed, "NoSignList", unsigned));
    }

    private Object studentOrders(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject o : orders(req.get("projectid"), req.need("studentid"))) {
            list.add(row("SchoolName", str(store.db.getAsJsonObject("school"), "SchoolName"), "OrderID", str(o, "ClothesOrderID"),
                    "OrderTime", str(o, "OrderDateTime"), "Qty", o.getAsJsonArray("BoxList").size(), "OrderTotal", total(o)));
        }
        return ok(list);
    }

    private JsonObject studentInfo(String studentId) {
        JsonObject s = store.one("students", "StudentID", studentId);
        JsonObject school = store.db.getAsJsonObject("school");
        return row("StudentInfoID", studentId, "StudentName", str(s, "StudentName"), "Sex", str(s, "Sex"),
                "SchoolInfoID", str(school, "SchoolInfoID"), "SchoolName", str(school, "SchoolName"),
                "ClassName", str(store.one("classes", "SchoolClassID", str(s, "SchoolClassID")), "ClassName"));
    }

    /** A project's suits, or the one named; with sex given ("1" boy, "2" girl), only the pieces for that sex. */
    private Object projectData(BackendServer.Req req) {
        String suitId = req.get("clothesSuitID");
        List<JsonObject> suits = suitId == null ? store.where("clothesSuits", "ClothesProjectID", req.need("projectId"))
                : java.util.Collections.singletonList(suit(suitId));
        JsonObject project = project(suitId == null ? req.need("projectId") : str(suits.get(0), "ClothesProjectID"));
        String sex = req.get("sex");
        JsonArray suiteData = new JsonArray();
        JsonArray summary = new JsonArray();
        for (JsonObject suit : suits) {
            JsonObject copy = suit.deepCopy();
            for (JsonElement b : copy.getAsJsonArray("BoxData")) {
                JsonArray singles = new JsonArray();
                for (JsonElement single : b.getAsJsonObject().getAsJsonArray("SingleData")) {
                    String fix = str(single.getAsJsonObject(), "FixSex");
                    if (sex == null || fix.isEmpty() || fix.equals(sex)) {
                        singles.add(single);
                    }
                }
                b.getAsJsonObject().add("SingleData", singles);
            }
            suiteData.add(copy);
            summary.add(row("ClothesSuitID", str(suit, "ClothesSuitID"), "SuitName", str(suit, "SuitName"),
                    "Url", str(suit, "ImageUrl"), "Remark", str(suit, "Remark"), "Price", str(suit, "SalePrice")));
        }
        return ok(row("StudentInfo", studentInfo(req.need("studentid")), "ProjectInfo", project, "SuiteData", suiteData,
                "SuitSummary", summary));
    }

    /** The smallest size whose height and chest take the student's; stext is "model_explanation". */
    private Object suggestSize(BackendServer.Req req) {
        double height;
        double chest;
        try {
            height = Double.parseDouble(req.need("s_height"));
            chest = Double.parseDouble(req.need("s_chest"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("请输入正确的身高和胸围");
        }
        for (JsonElement e : store.one("clothesSuits", "ClothesSpectableID", req.need("spectableID")).getAsJsonArray("SpectableData")) {
            JsonObject spec = e.getAsJsonObject();
            if (spec.get("Height").getAsDouble() >= height && spec.get("Chest").getAsDouble() >= chest) {
                Map<String, Object> answer = ok(null);
                answer.put("stext", str(spec, "SpecModel") + "_" + str(spec, "SpecExplain"));
                return answer;
            }
        }
        throw new BackendServer.Failure("没有合适的尺码，请定制");
    }

    private Object submitOrder(BackendServer.Req req) {
        store.one("teachers", "AccountInfoID", req.need("Uid"));
        JsonObject suit = suit(req.need("ClothesSuitID"));
        JsonObject project = project(str(suit, "ClothesProjectID"));
        if (!"1".equals(str(project, "ProjectStatus"))) {
            throw new BackendServer.Failure("校服征订项目已过期或未进行！");
        }
        String studentId = req.need("StudentId");
        store.one("students", "StudentID", studentId);
        JsonArray boxes = req.json.getAsJsonArray("BoxList");
        for (JsonElement b : suit.getAsJsonArray("BoxData")) {
            int n = 0;
            for (JsonElement item : boxes) {
                n += str(b.getAsJsonObject(), "ClothesBoxID").equals(str(item.getAsJsonObject(), "BoxID")) ? 1 : 0;
            }
            if (n < b.getAsJsonObject().get("MinQty").getAsInt()) {
                throw new BackendServer.Failure(str(b.getAsJsonObject(), "BoxName") + "至少订购" + str(b.getAsJsonObject(), "MinQty") + "套");
            }
        }
        boolean custom = "0#".equals(req.need("SpecModel"));
        if (custom && "0".equals(req.need("Hight"))) {
            throw new BackendServer.Failure("请填写身高、胸围、腰围和臀围");
        }
        JsonObject order = row("ClothesOrderID", store.newId("CO"), "ClothesProjectID", str(project, "ClothesProjectID"),
                "ClothesSuitID", str(suit, "ClothesSuitID"), "StudentID", studentId, "SpecModel", req.get("SpecModel"),
                "SpecExplain", req.get("SpecExplain"), "Sex", "女".equals(req.get("Sex")) ? "2" : "1",
                "Hight", req.get("Hight"), "Weight", req.get("Weight"), "Waist", req.get("Waist"), "Chest", req.get("Chest"),
                "Hips", req.get("Hips"), "NeedInvoice", "true".equals(req.get("NeedInvoice")) ? "1" : "0",
                "InvoiceTitle", req.get("InvoiceTitle"), "OrderDateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()),
                "OrderStatus", "0", "BoxList", boxes);
        for (JsonElement b : boxes) {
            box(suit, str(b.getAsJsonObject(), "BoxID"));
        }
        store.table("clothesOrders").add(order);
        return ok(Store.pick(order, "ClothesOrderID"));
    }

    private Object preparePayment(BackendServer.Req req) {
        store.one("teachers", "AccountInfoID", req.need("uid"));
        JsonObject order = store.one("clothesOrders", "ClothesOrderID", req.need("bizID"));
        if (!"0".equals(str(order, "OrderStatus"))) {
            throw new BackendServer.Failure("该订单已支付");
        }
        String tradeNo = store.newId("TN");
        String mode = req.need("payMode");
        String params;
        if ("ALIPAY".equals(mode)) {
            params = "out_trade_no=" + tradeNo + "&total_amount=" + total(order) + "&subject=校服";
        } else if ("WEIXIN".equals(mode)) {
            params = row("partnerid", "stand-in", "prepayid", tradeNo, "noncestr", tradeNo, "timestamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(tradeNo.hashCode())).toString();
        } else {
            throw new BackendServer.Failure("不支持的支付方式");
        }
        return ok(row("tradeNo", tradeNo, "payParams", params));
    }

    private JsonObject editableOrder(String orderId) {
        JsonObject order = store.one("clothesOrders", "ClothesOrderID", orderId);
        return "0".equals(str(order, "OrderStatus")) && "1".equals(str(project(str(order, "ClothesProjectID")), "CanEdit")) ? order : null;
    }

    private Object orderData(BackendServer.Req req) {
        String orderId = req.need("clothesOrderID");
        JsonObject order = store.one("clothesOrders", "ClothesOrderID", orderId);
        if (!str(order, "StudentID").equals(req.need("studentid"))) {
            throw new BackendServer.Failure("该订单不属于该学生");
        }
        JsonObject suit = suit(str(order, "ClothesSuitID"));
        Map<String, JsonObject> boxes = new LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("BoxList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject b = boxes.get(str(item, "BoxID"));
            if (b == null) {
                b = box(suit, str(item, "BoxID")).deepCopy();
                b.addProperty("SpecModel", str(item, "specModel"));
                b.addProperty("SpecExplain", str(item, "specExplain"));
                b.addProperty("PurchaseQty", "0");
                boxes.put(str(item, "BoxID"), b);
            }
            b.addProperty("PurchaseQty", String.valueOf(b.get("PurchaseQty").getAsInt() + 1));
        }
        JsonObject student = studentInfo(str(order, "StudentID"));
        student.addProperty("Sex", str(order, "Sex"));
        for (String[] f : new String[][]{{"Height", "Hight"}, {"Chest", "Chest"}, {"Waist", "Waist"}, {"Hips", "Hips"}}) {
            student.add(f[0], order.get(f[1]));
        }
        JsonObject r = Store.pick(order, "ClothesOrderID", "SpecModel", "SpecExplain", "OrderDateTime", "OrderStatus", "Sex",
                "Hight", "Weight", "Waist", "Chest", "Hips", "NeedInvoice", "InvoiceTitle");
        r.addProperty("CanEdit", editableOrder(orderId) == null ? "0" : "1");
        r.addProperty("OrderNumber", orderId);
        r.addProperty("PurchaseQty", String.valueOf(order.getAsJsonArray("BoxList").size()));
        r.addProperty("OrderTotal", String.valueOf(total(order)));
        r.add("StudentInfo", student);
        r.add("SuiteInfo", Store.pick(suit, "ClothesSuitID", "SuitName", "SalePrice", "ImageUrl"));
        r.add("BoxData", BackendServer.GSON.toJsonTree(boxes.values()));
        return ok(row("ClothesOrder", java.util.Collections.singletonList(r)));
    }

    /** Takes the order's sets with their new sizes. */
    private Object modifyOrder(BackendServer.Req req) {
        JsonObject order = editableOrder(req.need("orderid"));
        if (order == null) {
            throw new BackendServer.Failure("该订单不能修改");
        }
        JsonArray boxes = req.json == null ? null : req.json.getAsJsonArray("BoxList");
        if (boxes == null || boxes.size() != order.getAsJsonArray("BoxList").size()) {
            throw new BackendServer.Failure("修改的套数与订单不符");
        }
        for (JsonElement b : boxes) {
            box(suit(str(order, "ClothesSuitID")), str(b.getAsJsonObject(), "BoxID"));
        }
        order.add("BoxList", boxes);
        return ok(Store.pick(order, "ClothesOrderID"));
    }
}
