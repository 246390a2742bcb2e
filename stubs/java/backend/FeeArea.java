// Backend replacement, uniform fees (apis.backend.example UniformFee/*): fee years, the teacher's classes,
// payments by class, term and payer, and the school, grade and class totals computed from the paid ones.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.backendOk;
import static backend.Store.str;

public class FeeArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("fees");
        server.on("UniformFee/RoutingHome", this::routingHome);
        server.on("UniformFee/GetYears", req -> backendOk(store.table("feeYears")));
        server.on("UniformFee/GetPaymentMethods", req -> backendOk(store.table("paymentMethods")));
        server.on("UniformFee/GetMyClasses", this::myClasses);
        server.on("UniformFee/PaymentFee", this::paymentFee);
        server.on("UniformFee/GetClassReportHomeInfo", req -> homeInfo(req, false));
        server.on("UniformFee/GetFeeRecordHomeInfo", req -> homeInfo(req, true));
        server.on("UniformFee/GetClassReportItems", req -> backendOk(page(fees(req, false), req)));
        server.on("UniformFee/GetFeeRecords", req -> backendOk(page(fees(req, true), req)));
        server.on("UniformFee/GetReportHomeInfo", this::reportHome);
        server.on("UniformFee/GetReportClassInfos", this::reportClasses);
    }

    private JsonObject teacher(BackendServer.Req req) {
        return store.one("teachers", "AccountInfoID", req.need("uid"));
    }

    /** The school asked for (GET queries carry lower-cased names). */
    private JsonObject school(BackendServer.Req req) {
        JsonObject school = store.db.getAsJsonObject("school");
        if (!req.need("schoolid").equals(str(school, "SchoolInfoID"))) {
            throw new BackendServer.Failure("学校不存在");
        }
        return school;
    }

    /** Head teachers go to paying, the others to the school's summary. */
    private Object routingHome(BackendServer.Req req) {
        boolean head = !store.where("classes", "HeadTeacherID", str(teacher(req), "SchoolTeacherID")).isEmpty();
        JsonObject answer = new JsonObject();
        answer.add("SchoolId", store.db.getAsJsonObject("school").get("SchoolInfoID"));
        answer.add("IsOpen", store.db.getAsJsonObject("feeSettings").get("IsOpen"));
        answer.addProperty("GoFee", head);
        answer.addProperty("GoReport", !head);
        return backendOk(answer);
    }

    private JsonObject classRow(JsonObject c) {
        JsonObject row = new JsonObject();
        row.add("ClassId", c.get("SchoolClassID"));
        row.add("ClassName", c.get("ClassName"));
        row.add("GradeName", store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")).get("GradeName"));
        return row;
    }

    private Object myClasses(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.where("classes", "HeadTeacherID", str(teacher(req), "SchoolTeacherID"))) {
            list.add(classRow(c));
        }
        return backendOk(list);
    }

    /**
     * Records the payment as waiting for the payment app, and answers what that app needs. Any
     * teacher pays for any class of the school (代缴); a class the school's data lacks is refused.
     */
    private Object paymentFee(BackendServer.Req req) {
        JsonObject teacher = teacher(req);
        JsonObject cls = store.one("classes", "SchoolClassID", req.need("ClassId"));
        String year = req.need("Year");
        if (!store.table("feeYears").toString().contains("\"" + year + "\"")) {
            throw new BackendServer.Failure("年度不正确");
        }
        String yearPart = req.need("YearPart");
        if (!"1".equals(yearPart) && !"2".equals(yearPart)) {
            throw new BackendServer.Failure("学期不正确");
        }
        double total;
        try {
            total = Double.parseDouble(req.need("TotalFee"));
        } catch (NumberFormatException e) {
            total = 0;
        }
        if (total <= 0) {
            throw new BackendServer.Failure("请输入正确的金额");
        }
        String type = req.need("PaymentType");
        String orderNo = store.newId("FO");
        JsonObject fee = new JsonObject();
        fee.addProperty("FeeId", orderNo);
        fee.add("ClassId", cls.get("SchoolClassID"));
        fee.addProperty("Year", Integer.parseInt(year));
        fee.addProperty("YearPart", Integer.parseInt(yearPart));
        fee.addProperty("TotalFee", total);
        fee.addProperty("Explain", req.get("Explain"));
        fee.addProperty("FeeStatus", 0);
        fee.add("UserId", teacher.get("AccountInfoID"));
        fee.add("UserName", teacher.get("Name"));
        fee.addProperty("FeeTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        JsonObject params = new JsonObject();
        if ("1".equals(type)) {
            params.addProperty("PayParams", "out_trade_no=" + orderNo + "&total_amount=" + total + "&subject=校服费");
        } else if ("2".equals(type)) {
            params.addProperty("appid", "stand-in");
            params.addProperty("partnerid", "stand-in");
            params.addProperty("prepayid", orderNo);
            params.addProperty("noncestr", orderNo);
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.addProperty("sign", Integer.toHexString(orderNo.hashCode()));
        } else {
            throw new BackendServer.Failure("不支持的支付方式");
        }
        store.table("fees").add(fee);
        JsonObject answer = new JsonObject();
        answer.addProperty("OrderNo", orderNo);
        answer.addProperty("TotalFee", String.valueOf(total));
        answer.add("Parameters", params);
        return backendOk(answer);
    }

    /** Paid fees of the given year ("" all) and term ("0" all), of the class or, for mine, of the payer. */
    private List<JsonObject> fees(BackendServer.Req req, boolean mine) {
        String year = req.get("year");
        String yearPart = req.get("yearpart");
        String classId = req.get("classid");
        String uid = mine ? str(teacher(req), "AccountInfoID") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("fees")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("FeeStatus").getAsInt() == 1
                    && (year == null || year.isEmpty() || year.equals(str(f, "Year")))
                    && (yearPart == null || "0".equals(yearPart) || yearPart.equals(str(f, "YearPart")))
                    && (classId == null || classId.isEmpty() || classId.equals(str(f, "ClassId")))
                    && (uid == null || uid.equals(str(f, "UserId")))) {
                JsonObject row = f.deepCopy();
                JsonObject cls = classRow(store.one("classes", "SchoolClassID", str(f, "ClassId")));
                row.add("GradeName", cls.get("GradeName"));
                row.add("ClassName", cls.get("ClassName"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "FeeTime").compareTo(str(a, "FeeTime")));
        return rows;
    }

    private static double sum(List<JsonObject> fees) {
        double sum = 0;
        for (JsonObject f : fees) {
            sum += f.get("TotalFee").getAsDouble();
        }
        return sum;
    }

    private static JsonArray page(List<JsonObject> rows, BackendServer.Req req) {
        int index = req.get("pageindex") == null ? 1 : Integer.parseInt(req.get("pageindex"));
        int size = req.get("pagesize") == null ? 10 : Integer.parseInt(req.get("pagesize"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private Object homeInfo(BackendServer.Req req, boolean mine) {
        List<JsonObject> fees = fees(req, mine);
        JsonObject school = school(req);
        JsonObject answer = new JsonObject();
        answer.add("SchoolId", school.get("SchoolInfoID"));
        answer.add("SchoolName", school.get("SchoolName"));
        answer.addProperty("TotalFee", String.valueOf(sum(fees)));
        answer.add("UrmFeeInfos", page(fees, req));
        return backendOk(answer);
    }

    private Object reportHome(BackendServer.Req req) {
        JsonArray grades = new JsonArray();
        double total = 0;
        for (JsonElement g : store.table("grades")) {
            double gradeTotal = 0;
            for (JsonObject c : store.where("classes", "SchoolGradeID", str(g.getAsJsonObject(), "SchoolGradeID"))) {
                gradeTotal += classTotal(req, str(c, "SchoolClassID"));
            }
            JsonObject row = g.getAsJsonObject().deepCopy();
            row.add("GradeId", row.remove("SchoolGradeID"));
            row.addProperty("TotalFee", gradeTotal);
            row.add("ClassList", new JsonArray());
            grades.add(row);
            total += gradeTotal;
        }
        JsonObject answer = new JsonObject();
        answer.add("SchoolName", school(req).get("SchoolName"));
        answer.addProperty("TotalFee", total);
        answer.add("GradeInfos", grades);
        return backendOk(answer);
    }

    private double classTotal(BackendServer.Req req, String classId) {
        req.params.put("classid", classId);
        return sum(fees(req, false));
    }

    private Object reportClasses(BackendServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.where("classes", "SchoolGradeID", req.need("gradeid"))) {
            JsonObject row = classRow(c);
            row.addProperty("TotalFee", classTotal(req, str(c, "SchoolClassID")));
            List<JsonObject> head = store.where("teachers", "SchoolTeacherID", str(c, "HeadTeacherID"));
            row.add("TeacherTelephone", head.isEmpty() ? null : head.get(0).get("Mobile"));
            list.add(row);
        }
        return backendOk(list);
    }
}
