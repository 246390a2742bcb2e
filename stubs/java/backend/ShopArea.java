// Backend replacement, the uniform shop (apis.backend.example Uniform/*, Order/*): a project's SKUs for
// each sex, its sizes and introduction; orders placed for students (kept in uniformOrders beside the
// progress data), their totals computed from what is ordered, payment by the payment apps or by the
// teacher's balance with its password, and size changes before the deadline.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Store.backendOk;
import static backend.Store.str;

public class ShopArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("shop");
        server.on("Uniform/GetUniformInfo", this::uniformInfo);
        server.on("Uniform/GetUniformIntroduction", this::introduction);
        server.on("Uniform/GetUniformSizeInfo", this::sizeInfo);
        server.on("Uniform/GetSkuInfos", this::skuInfos);
        server.on("Uniform/UnifiedOrder", this::unifiedOrder);
        server.on("Order/PayMethods", this::payMethods);
        server.on("Order/UnifiedPrePay", this::prePay);
        server.on("Order/BalancePayment", this::balancePayment);
        server.on("Uniform/GetOrders", this::myOrders);
        server.on("Student/GetOrderByStudentId", this::studentOrders);
        server.on("Uniform/GetOrderDetails", req -> backendOk(details(order(need(req, "OrderNo")))));
        server.on("Uniform/ModifyOrderSize", this::modifySize);
        server.on("Uniform/LetterSign", this::letterSign);
    }

    /** GET queries carry lower-cased names; JSON bodies keep theirs. */
    private static String get(BackendServer.Req req, String name) {
        String v = req.get(name) != null ? req.get(name) : req.get(name.toLowerCase());
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    private static String need(BackendServer.Req req, String name) {
        String v = get(req, name);
        if (v == null) {
            throw new BackendServer.Failure("缺少参数" + name);
        }
        return v;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean open(JsonObject project) {
        return today().compareTo(str(project, "StartDate")) >= 0 && today().compareTo(str(project, "ExpirationDate")) <= 0;
    }

    private JsonObject order(String orderNo) {
        return store.one("uniformOrders", "OrderNo", orderNo);
    }

    /** The named project, or the newest one of the student's grade, an open one first. */
    private JsonObject project(String projectId, String studentId) {
        if (projectId != null) {
            return store.one("uniformProjects", "ProjectId", projectId);
        }
        JsonObject cls = store.one("classes", "SchoolClassID", str(store.one("students", "StudentID", studentId), "SchoolClassID"));
        JsonObject found = null;
        for (JsonElement e : store.table("uniformProjects")) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonArray("GradeIds").toString().contains("\"" + str(cls, "SchoolGradeID") + "\"")
                    && (found == null || open(p) && !open(found)
                    || open(p) == open(found) && str(p, "StartDate").compareTo(str(found, "StartDate")) > 0)) {
                found = p;
            }
        }
        return found;
    }

    private List<JsonObject> skus(String projectId, String sex) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.where("uniformSkus", "ProjectId", projectId)) {
            if (sex == null || str(s, "Sex").isEmpty() || sex.equals(str(s, "Sex"))) {
                list.add(s);
            }
        }
        return list;
    }

    private Object uniformInfo(BackendServer.Req req) {
        JsonObject p = project(get(req, "Projectid"), need(req, "StudentId"));
        if (p == null) {
            Map<String, Object> none = Store.backendFail("暂无校服征订");
            none.put("StatusCode", "-1");
            return none;
        }
        JsonObject info = store.one("uniformShopInfo", "ProjectId", str(p, "ProjectId"));
        JsonObject bean = Store.pick(p, "ProjectId", "ProjectName");
        StringBuilder grades = new StringBuilder();
        for (JsonElement g : p.getAsJsonArray("GradeIds")) {
            grades.append(str(store.one("grades", "SchoolGradeID", g.getAsString()), "GradeName")).append(" ");
        }
        bean.addProperty("Grades", grades.toString().trim());
        bean.addProperty("Deadline", "截止日期：" + str(p, "ExpirationDate"));
        bean.addProperty("CanBuy", open(p));
        bean.add("HeadImgs", info.get("HeadImgs"));
        bean.add("Tips", info.get("Tips"));
        JsonArray quote = new JsonArray();
        for (JsonObject s : skus(str(p, "ProjectId"), get(req, "Sex"))) {
            quote.add(Store.pick(s, "SkuId", "SkuName", "Price", "Unit"));
        }
        bean.add("Quote", quote);
        return backendOk(bean);
    }

    /** The project's introduction with the pieces for the chosen sex. */
    private Object introduction(BackendServer.Req req) {
        JsonObject p = store.one("uniformProjects", "ProjectId", need(req, "ProjectId"));
        StringBuilder html = new StringBuilder(str(p, "Introduction"));
        for (JsonObject s : skus(str(p, "ProjectId"), get(req, "Sex"))) {
            html.append("<p>").append(str(s, "SkuName")).append("：￥").append(str(s, "Price")).append("/").append(str(s, "Unit")).append("</p>");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Introduction", html.toString());
        return backendOk(bean);
    }

    private Object sizeInfo(BackendServer.Req req) {
        JsonObject info = Store.pick(store.one("uniformShopInfo", "ProjectId", need(req, "ProjectId")),
                "Tips", "VideoUrl", "VideoImg", "VideoDuration", "SizeSpec", "MeasureExplain");
        JsonArray models = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement e : store.table("uniformSizes")) {
            models.add(e.getAsJsonObject().get("Model"));
            items.add(e);
        }
        JsonObject standard = new JsonObject();
        standard.add("Items", items);
        info.add("SizeList", models);
        info.add("SizeStandardInfo", standard);
        return backendOk(info);
    }

    private Object skuInfos(BackendServer.Req req) {
        String projectId = need(req, "ProjectId");
        JsonArray list = new JsonArray();
        for (String id : need(req, "SkuIds").split(",")) {
            JsonObject s = store.one("uniformSkus", "SkuId", id);
            if (!projectId.equals(str(s, "ProjectId"))) {
                throw new BackendServer.Failure("商品不属于此次征订");
            }
            list.add(Store.pick(s, "SkuId", "SkuName", "HeadImg", "Price", "MinCount", "MaxCount", "RecommendCount"));
        }
        return backendOk(list);
    }

    private Object unifiedOrder(BackendServer.Req req) {
        String uid = need(req, "uid");
        JsonObject p = store.one("uniformProjects", "ProjectId", need(req, "ProjectId"));
        if (!open(p)) {
            throw new BackendServer.Failure("此次征订已截止");
        }
        String studentId = need(req, "StudentId");
        store.one("students", "StudentID", studentId);
        JsonArray items = checkItems(str(p, "ProjectId"), req.json.getAsJsonArray("Items"));
        double total = 0;
        for (JsonElement e : items) {
            total += e.getAsJsonObject().get("Price").getAsDouble() * e.getAsJsonObject().get("Quantity").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("OrderNo", "U" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.newId(""));
        o.add("ProjectId", p.get("ProjectId"));
        o.addProperty("StudentId", studentId);
        o.addProperty("Status", "0");
        o.addProperty("TotalFee", total);
        o.add("Items", items);
        o.addProperty("CreatorId", uid);
        o.addProperty("OrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.table("uniformOrders").add(o);
        return backendOk(Store.pick(o, "OrderNo", "TotalFee"));
    }

    /** The ordered items as stored: each SKU of the project, its count within its limits, a known size or a measured one. */
    private JsonArray checkItems(String projectId, JsonArray sent) {
        if (sent == null || sent.size() == 0) {
            throw new BackendServer.Failure("请选择要订购的校服");
        }
        String sizes = store.table("uniformSizes").toString();
        JsonArray items = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject i = e.getAsJsonObject();
            JsonObject sku = store.one("uniformSkus", "SkuId", str(i, "SkuId"));
            if (!projectId.equals(str(sku, "ProjectId"))) {
                throw new BackendServer.Failure("商品不属于此次征订");
            }
            String size = str(i, "SizeModel");
            boolean custom = "特号".equals(size);
            if (!custom && !sizes.contains("\"Model\":\"" + size + "\"")) {
                throw new BackendServer.Failure("没有尺码" + size);
            }
            if (custom && (str(i, "Stature") == null || str(i, "Stature").isEmpty())) {
                throw new BackendServer.Failure("请填写身高、胸围、腰围和臀围");
            }
            JsonObject item = Store.pick(i, "SkuId", "SizeId", "Sex", "Stature", "Bust", "Waist", "Hip");
            item.add("SkuName", sku.get("SkuName"));
            item.add("HeadImg", sku.get("HeadImg"));
            item.add("Price", sku.get("Price"));
            item.addProperty("Size", size);
            item.addProperty("Quantity", Integer.parseInt(str(i, "Quantity")));
            items.add(item);
        }
        for (JsonObject sku : store.where("uniformSkus", "ProjectId", projectId)) {
            int n = 0;
            for (JsonElement e : items) {
                n += str(sku, "SkuId").equals(str(e.getAsJsonObject(), "SkuId")) ? e.getAsJsonObject().get("Quantity").getAsInt() : 0;
            }
            if (n > Integer.parseInt(str(sku, "MaxCount"))) {
                throw new BackendServer.Failure(str(sku, "SkuName") + "最多订购" + str(sku, "MaxCount") + str(sku, "Unit"));
            }
        }
        return items;
    }

    private JsonObject wallet(BackendServer.Req req) {
        return store.one("wallets", "AccountInfoID", need(req, "uid"));
    }

    private Object payMethods(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("payMethods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if ("3".equals(str(m, "MethodValue"))) {
                m.add("Balance", wallet(req).get("Balance"));
            }
            list.add(m);
        }
        return backendOk(list);
    }

    private JsonObject unpaid(String orderNo) {
        JsonObject o = order(orderNo);
        if (!"0".equals(str(o, "Status"))) {
            throw new BackendServer.Failure("该订单已支付");
        }
        return o;
    }

    /** What the payment app needs; the order stays unpaid until that app reports back. */
    private Object prePay(BackendServer.Req req) {
        JsonObject o = unpaid(need(req, "OrderNo"));
        JsonObject params = new JsonObject();
        String type = need(req, "PaymentType");
        if ("1".equals(type)) {
            params.addProperty("PayParams", "out_trade_no=" + str(o, "OrderNo") + "&total_amount=" + str(o, "TotalFee") + "&subject=校服");
        } else if ("2".equals(type)) {
            for (String f : new String[]{"appid", "partnerid", "prepayid", "noncestr"}) {
                params.addProperty(f, "prepayid".equals(f) ? str(o, "OrderNo") : "stand-in");
            }
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.addProperty("sign", Integer.toHexString(str(o, "OrderNo").hashCode()));
        } else {
            throw new BackendServer.Failure("不支持的支付方式");
        }
        JsonObject answer = Store.pick(o, "OrderNo", "TotalFee");
        answer.add("Parameters", params);
        return backendOk(answer);
    }

    private Object balancePayment(BackendServer.Req req) {
        JsonObject o = unpaid(need(req, "OrderNo"));
        JsonObject wallet = wallet(req);
        if (!str(wallet, "PaymentPwd").equals(get(req, "PaymentPwd"))) {
            throw new BackendServer.Failure("支付密码错误");
        }
        double balance = wallet.get("Balance").getAsDouble();
        double total = o.get("TotalFee").getAsDouble();
        if (balance < total) {
            throw new BackendServer.Failure("余额不足");
        }
        wallet.addProperty("Balance", balance - total);
        o.addProperty("Status", "1");
        return backendOk(Store.pick(o, "OrderNo", "TotalFee"));
    }

    /** An order as the order lists show it. */
    private JsonObject row(JsonObject o) {
        JsonObject p = store.one("uniformProjects", "ProjectId", str(o, "ProjectId"));
        JsonObject r = Store.pick(o, "OrderNo", "ProjectId");
        int sum = 0;
        StringBuilder content = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("Items")) {
            JsonObject i = e.getAsJsonObject();
            sum += i.get("Quantity").getAsInt();
            content.append(str(i, "SkuName")).append(str(i, "Size")).append("x").append(str(i, "Quantity")).append(" ");
            r.add("HeadImg", i.get("HeadImg"));
        }
        r.add("ProjectName", p.get("ProjectName"));
        r.add("SchoolName", store.db.getAsJsonObject("school").get("SchoolName"));
        r.addProperty("Sum", String.valueOf(sum));
        r.addProperty("Content", content.toString().trim());
        r.addProperty("TotalFee", String.valueOf(o.get("TotalFee").getAsDouble()));
        r.add("OrderStatus", o.get("Status"));
        r.addProperty("CanPay", "0".equals(str(o, "Status")));
        return r;
    }

    private Object myOrders(BackendServer.Req req) {
        String uid = need(req, "uid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : store.where("uniformOrders", "CreatorId", uid)) {
            mine.add(0, row(o));
        }
        int index = Integer.parseInt(need(req, "PageIndex"));
        int size = Integer.parseInt(need(req, "PageSize"));
        return backendOk(mine.subList(Math.min(mine.size(), (index - 1) * size), Math.min(mine.size(), index * size)));
    }

    private Object studentOrders(BackendServer.Req req) {
        String projectId = get(req, "Projectid");
        JsonArray list = new JsonArray();
        for (JsonObject o : store.where("uniformOrders", "StudentId", need(req, "StudentId"))) {
            if (projectId == null || projectId.equals(str(o, "ProjectId"))) {
                list.add(row(o));
            }
        }
        return backendOk(list);
    }

    private JsonObject details(JsonObject o) {
        JsonObject p = store.one("uniformProjects", "ProjectId", str(o, "ProjectId"));
        JsonObject d = Store.pick(o, "OrderNo", "ProjectId");
        JsonObject s = store.one("students", "StudentID", str(o, "StudentId"));
        JsonObject c = store.one("classes", "SchoolClassID", str(s, "SchoolClassID"));
        JsonObject student = new JsonObject();
        student.add("StudentId", s.get("StudentID"));
        student.add("StudentName", s.get("StudentName"));
        student.addProperty("Sex", "男".equals(str(s, "Sex")) ? "1" : "2");
        student.add("SchoolName", store.db.getAsJsonObject("school").get("SchoolName"));
        student.add("GradeName", store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")).get("GradeName"));
        student.add("ClassName", c.get("ClassName"));
        d.add("StudentInfo", student);
        d.addProperty("Address", "统一配送到" + str(store.db.getAsJsonObject("school"), "SchoolName"));
        JsonArray items = new JsonArray();
        boolean custom = false;
        for (JsonElement e : o.getAsJsonArray("Items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = Store.pick(i, "SkuId", "SkuName", "Sex", "SizeId", "HeadImg");
            item.add("SizeModel", i.get("Size"));
            item.addProperty("Price", str(i, "Price"));
            item.addProperty("Quantity", str(i, "Quantity"));
            items.add(item);
            if ("特号".equals(str(i, "Size"))) {
                custom = true;
                d.add("CustomMade", Store.pick(i, "Stature", "Bust", "Waist", "Hip"));
            }
        }
        d.add("Items", items);
        d.addProperty("CanModifySize", open(p) && !custom);
        return d;
    }

    /** New sizes for the same SKUs in the same numbers. */
    private Object modifySize(BackendServer.Req req) {
        JsonObject o = order(need(req, "OrderNo"));
        if (!details(o).get("CanModifySize").getAsBoolean()) {
            throw new BackendServer.Failure("该订单不能修改尺码");
        }
        JsonArray items = checkItems(str(o, "ProjectId"), req.json.getAsJsonArray("Items"));
        for (JsonObject sku : store.where("uniformSkus", "ProjectId", str(o, "ProjectId"))) {
            if (count(items, str(sku, "SkuId")) != count(o.getAsJsonArray("Items"), str(sku, "SkuId"))) {
                throw new BackendServer.Failure("修改后的数量与订单不符");
            }
        }
        o.add("Items", items);
        return backendOk(true);
    }

    /** A parent's signature of the class's letter, kept with the signatures the progress screens count. */
    private Object letterSign(BackendServer.Req req) {
        JsonObject letter = store.one("parentLetters", "LetterId", need(req, "LetterId"));
        JsonObject s = store.one("students", "StudentID", need(req, "StudentId"));
        if (!str(letter, "ClassId").equals(str(s, "SchoolClassID"))) {
            throw new BackendServer.Failure("该学生不在这封信的班级");
        }
        String file = get(req, "SignData");
        if (file == null) {
            throw new BackendServer.Failure("请上传签名");
        }
        JsonObject sign = new JsonObject();
        sign.add("StudentId", s.get("StudentID"));
        sign.add("ClassId", s.get("SchoolClassID"));
        sign.addProperty("Sign", "http://img.example" + store.addFile("sign", file));
        sign.addProperty("SignTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        store.table("letterSigns").add(sign);
        return backendOk(true);
    }

    private static int count(JsonArray items, String skuId) {
        int n = 0;
        for (JsonElement e : items) {
            n += skuId.equals(str(e.getAsJsonObject(), "SkuId")) ? e.getAsJsonObject().get("Quantity").getAsInt() : 0;
        }
        return n;
    }
}
