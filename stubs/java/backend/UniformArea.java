// Backend replacement, school-uniform ordering progress: projects of a school's grades, paid orders
// of students, the parents' letter and its signatures, and the areas (province, city, county) the
// schools lie in. Counts and sums are computed from the orders; students can be added.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.backendOk;
import static backend.Store.str;

public class UniformArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("uniform");
        server.on("UniformReport/GetProjectList", this::projectList);
        server.on("UniformReport/GetUniformProgressByClass", this::byClass);
        server.on("UniformReport/GetUniformProgressBySchool", this::bySchool);
        server.on("UniformReport/GetUniformProgressByGradeClass", this::byGradeClass);
        server.on("UniformReport/GetYearInfos", this::yearInfos);
        server.on("UniformReport/GetProvinceAreas", req -> backendOk(areas(null)));
        server.on("UniformReport/GetCityAreas", req -> backendOk(areas(need(req, "ProvinceId"))));
        server.on("UniformReport/GetCountyAreas", req -> backendOk(areas(need(req, "CityId"))));
        server.on("UniformReport/GetProvincialUniformProgress", this::byProvince);
        server.on("UniformReport/GetUniformProgressByCity", this::byCity);
        server.on("UniformReport/GetUniformProgressByCounty", this::byCounty);
        server.on("UniformReport/GetUniformProgressByAmountDetails", this::amountDetails);
        server.on("UniformReport/GetUniformProgressByPersonDetails", this::personDetails);
        server.on("UniformReport/GetUniformProgressByClassDetails", this::classDetails);
        server.on("UniformReport/GetContractSituationStudentCount", this::signCount);
        server.on("UniformReport/GetParentLetterByClassId", req -> backendOk(Store.pick(
                store.one("parentLetters", "ClassId", need(req, "ClassId")), "Content")));
        server.on("UniformReport/GetContractSituationByYes", this::signed);
        server.on("UniformReport/GetContractSituationByNo", this::unsigned);
        server.on("Uniform/GetUniformIntroductionByHeadTeacher", this::introduction);
        server.on("Student/GetStudentInfo", req -> backendOk(studentInfo(store.one("students", "StudentID", need(req, "StudentId")))));
        server.on("Student/GetOrderStatusByStudentName", this::findByName);
        server.on("Teacher/AddingCheckStudentExists", this::sameStudent);
        server.on("Teacher/AddOrUpdateStudent", this::addStudent);
    }

    /** A field as sent: GET queries carry lower-cased names, and an unset value arrives as "null". */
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

    /** Counts of a set of students for a set of projects: ordered students, sets, money received. */
    private class Tally {
        int students;
        int ordered;
        int sets;
        double money;
        int schools;

        void add(JsonObject student, List<String> projects) {
            students++;
            boolean any = false;
            for (JsonObject o : store.where("uniformOrders", "StudentId", str(student, "StudentID"))) {
                if ("1".equals(str(o, "Status")) && projects.contains(str(o, "ProjectId"))) {
                    any = true;
                    money += o.get("TotalFee").getAsDouble();
                    for (JsonElement item : o.getAsJsonArray("Items")) {
                        sets += item.getAsJsonObject().get("Quantity").getAsInt();
                    }
                }
            }
            ordered += any ? 1 : 0;
        }

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("SchoolNumber", schools);
            o.addProperty("StudentNumber", ordered);
            o.addProperty("OrderNumber", sets);
            o.addProperty("OrderPrice", money);
            return o;
        }
    }

    private Tally tally(List<JsonObject> students, List<String> projects) {
        Tally t = new Tally();
        students.forEach(s -> t.add(s, projects));
        return t;
    }

    private List<JsonObject> classStudents(String classId) {
        return store.where("students", "SchoolClassID", classId);
    }

    private List<JsonObject> gradeStudents(String gradeId) {
        List<JsonObject> list = new ArrayList<>();
        store.where("classes", "SchoolGradeID", gradeId).forEach(c -> list.addAll(classStudents(str(c, "SchoolClassID"))));
        return list;
    }

    /** The classes of the school's own data belong to the one school it describes. */
    private List<JsonObject> schoolStudents(String schoolId) {
        List<JsonObject> list = new ArrayList<>();
        if (schoolId.equals(str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
            store.table("students").forEach(s -> list.add(s.getAsJsonObject()));
        }
        return list;
    }

    private boolean hasOrder(JsonObject student, String projectId) {
        return tally(Arrays.asList(student), Arrays.asList(projectId)).ordered > 0;
    }

    private static List<JsonObject> page(List<JsonObject> rows, BackendServer.Req req) {
        int index = Integer.parseInt(need(req, "PageIndex"));
        int size = Integer.parseInt(need(req, "PageSize"));
        return rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private Object projectList(BackendServer.Req req) {
        String grade = get(req, "GradeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("uniformProjects", "SchoolId", need(req, "SchoolId"))) {
            if (grade == null || p.getAsJsonArray("GradeIds").toString().contains("\"" + grade + "\"")) {
                rows.add(Store.pick(p, "ProjectId", "ProjectName"));
            }
        }
        return backendOk(array(rows));
    }

    private Object byClass(BackendServer.Req req) {
        String project = need(req, "ProjectId");
        List<JsonObject> students = classStudents(need(req, "ClasslId"));
        Tally t = tally(students, Arrays.asList(project));
        JsonObject info = new JsonObject();
        info.addProperty("StudentNumber", t.students);
        info.addProperty("OrderNumber", t.ordered);
        info.addProperty("OrderUniformNumber", t.sets);
        info.addProperty("Price", t.money);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : page(students, req)) {
            JsonObject row = new JsonObject();
            row.add("StudentId", s.get("StudentID"));
            row.add("StudentName", s.get("StudentName"));
            row.add("Mobile", s.get("ParentTel"));
            row.addProperty("OrderStatus", hasOrder(s, project));
            row.addProperty("StatisticsStatus", hasOrder(s, project));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("AtatisticsInfo", info);
        data.add("ClassOrderInfoList", array(rows));
        return backendOk(data);
    }

    private Object bySchool(BackendServer.Req req) {
        JsonObject p = store.one("uniformProjects", "ProjectId", need(req, "ProjectId"));
        if (!need(req, "SchoolId").equals(str(p, "SchoolId"))) {
            throw new BackendServer.Failure("该项目不属于本校");
        }
        JsonObject data = Store.pick(p, "Price", "ExpirationDate", "UnivformImage");
        List<JsonObject> all = new ArrayList<>();
        List<String> gradeNames = new ArrayList<>();
        List<JsonObject> grades = new ArrayList<>();
        for (JsonElement g : p.getAsJsonArray("GradeIds")) {
            JsonObject grade = store.one("grades", "SchoolGradeID", g.getAsString());
            List<JsonObject> students = gradeStudents(g.getAsString());
            all.addAll(students);
            Tally t = tally(students, Arrays.asList(str(p, "ProjectId")));
            JsonObject row = new JsonObject();
            row.add("GradeId", grade.get("SchoolGradeID"));
            row.add("GradeName", grade.get("GradeName"));
            row.addProperty("OrderNumber", t.ordered);
            row.addProperty("OrderUniformNumber", t.sets);
            row.add("childList", new JsonArray());
            grades.add(row);
            gradeNames.add(str(grade, "GradeName"));
        }
        Tally t = tally(all, Arrays.asList(str(p, "ProjectId")));
        data.addProperty("ApplicableGrades", String.join("、", gradeNames));
        data.addProperty("OrderNumber", t.ordered);
        data.addProperty("OrderUniformNumber", t.sets);
        data.addProperty("ReceiptAmount", t.money);
        data.add("GradeOrderInfoList", array(grades));
        return backendOk(data);
    }

    private Object byGradeClass(BackendServer.Req req) {
        String project = need(req, "ProjectId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("classes", "SchoolGradeID", need(req, "GradeId"))) {
            Tally t = tally(classStudents(str(c, "SchoolClassID")), Arrays.asList(project));
            JsonObject row = new JsonObject();
            row.add("ClassId", c.get("SchoolClassID"));
            row.add("ClassName", c.get("ClassName"));
            row.addProperty("OrderNumber", t.ordered);
            row.addProperty("OrderUniformNumber", t.sets);
            List<JsonObject> head = store.where("teachers", "SchoolTeacherID", str(c, "HeadTeacherID"));
            row.add("LinkmanId", head.isEmpty() ? null : head.get(0).get("Mobile"));
            rows.add(row);
        }
        return backendOk(array(rows));
    }

    private Object yearInfos(BackendServer.Req req) {
        Map<String, JsonObject> years = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonElement e : store.table("uniformProjects")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject y = new JsonObject();
            y.add("Year", p.get("Year"));
            y.add("ProjectYearPart", p.get("YearPart"));
            y.addProperty("Title", str(p, "Year") + ("1".equals(str(p, "YearPart")) ? "年春季" : "年秋季"));
            years.put(str(p, "Year") + str(p, "YearPart"), y);
        }
        return backendOk(array(new ArrayList<>(years.values())));
    }

    private JsonArray areas(String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (parent == null ? str(a, "ParentId") == null : parent.equals(str(a, "ParentId"))) {
                list.add(Store.pick(a, "AreaId", "AreaName"));
            }
        }
        return list;
    }

    /** The projects of the school in the year and term asked, in the state asked (0 all, 1 not started, 2 going on, 3 ended). */
    private List<String> projects(String schoolId, BackendServer.Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String status = get(req, "StatisticsStatus");
        List<String> ids = new ArrayList<>();
        for (JsonObject p : store.where("uniformProjects", "SchoolId", schoolId)) {
            int state = today.compareTo(str(p, "StartDate")) < 0 ? 1 : today.compareTo(str(p, "ExpirationDate")) > 0 ? 3 : 2;
            if (str(p, "Year").equals(need(req, "Year")) && str(p, "YearPart").equals(need(req, "YearPart"))
                    && (status == null || "0".equals(status) || status.equals("" + state))) {
                ids.add(str(p, "ProjectId"));
            }
        }
        return ids;
    }

    /** The schools under an area, at any depth. */
    private List<JsonObject> schoolsIn(String areaId) {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement e : store.table("uniformSchools")) {
            JsonObject s = e.getAsJsonObject();
            String at = str(s, "CountyId");
            while (at != null && !at.equals(areaId)) {
                at = str(store.one("areas", "AreaId", at), "ParentId");
            }
            if (at != null) {
                schools.add(s);
            }
        }
        return schools;
    }

    private Tally areaTally(List<JsonObject> schools, BackendServer.Req req) {
        Tally t = new Tally();
        for (JsonObject school : schools) {
            List<String> projects = projects(str(school, "SchoolId"), req);
            if (!projects.isEmpty()) {
                t.schools++;
                schoolStudents(str(school, "SchoolId")).forEach(s -> t.add(s, projects));
            }
        }
        return t;
    }

    private Object byProvince(BackendServer.Req req) {
        String province = need(req, "ProvinceId");
        JsonObject head = new JsonObject();
        head.add("AtatisticsInfo", areaTally(schoolsIn(province), req).info());
        List<JsonObject> rows = new ArrayList<>(Arrays.asList(head));
        for (JsonElement e : areas(province)) {
            JsonObject city = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("AreaId", city.get("AreaId"));
            row.add("CityName", city.get("AreaName"));
            row.add("AtatisticsInfo", areaTally(schoolsIn(str(city, "AreaId")), req).info());
            rows.add(row);
        }
        return backendOk(array(rows));
    }

    private Object byCity(BackendServer.Req req) {
        String city = need(req, "CityId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : areas(city)) {
            JsonObject county = e.getAsJsonObject();
            Tally t = areaTally(schoolsIn(str(county, "AreaId")), req);
            JsonObject row = new JsonObject();
            row.add("CountyId", county.get("AreaId"));
            row.add("CountName", county.get("AreaName"));
            row.addProperty("OrderNumber", t.ordered);
            row.addProperty("OrderUniformNumber", t.sets);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("AtatisticsInfo", areaTally(schoolsIn(city), req).info());
        data.add("CountyInfoList", array(rows));
        return backendOk(data);
    }

    private Object byCounty(BackendServer.Req req) {
        List<JsonObject> schools = schoolsIn(need(req, "CountiesId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject school : page(schools, req)) {
            Tally t = areaTally(Arrays.asList(school), req);
            JsonObject row = Store.pick(school, "SchoolId", "SchoolName");
            row.addProperty("OrderNumber", t.ordered);
            row.addProperty("OrderUniformNumber", t.sets);
            row.addProperty("OrderPrice", "" + t.money);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("AtatisticsInfo", areaTally(schools, req).info());
        data.add("SchoolUniformProgress", array(rows));
        return backendOk(data);
    }

    /** The paid orders of the class's students in the project. */
    private List<JsonObject> classOrders(BackendServer.Req req) {
        String project = need(req, "ProjectId");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject s : classStudents(need(req, "ClassId"))) {
            for (JsonObject o : store.where("uniformOrders", "StudentId", str(s, "StudentID"))) {
                if ("1".equals(str(o, "Status")) && project.equals(str(o, "ProjectId"))) {
                    o = o.deepCopy();
                    o.add("StudentName", s.get("StudentName"));
                    orders.add(o);
                }
            }
        }
        return orders;
    }

    private Object amountDetails(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : page(classOrders(req), req)) {
            int sets = 0;
            for (JsonElement item : o.getAsJsonArray("Items")) {
                sets += item.getAsJsonObject().get("Quantity").getAsInt();
            }
            JsonObject row = Store.pick(o, "StudentId", "StudentName");
            row.addProperty("UniformNumber", "" + sets);
            row.addProperty("Price", String.format("%.2f", o.get("TotalFee").getAsDouble()));
            rows.add(row);
        }
        return backendOk(array(rows));
    }

    /** One row per ordered item: name, item, size, sets. */
    private Object personDetails(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : classOrders(req)) {
            for (JsonElement e : o.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("cells", String.join("\t", str(o, "StudentName"), str(item, "SkuName"), str(item, "Size"), str(item, "Quantity")));
                rows.add(row);
            }
        }
        return table(Arrays.asList("姓名", "校服", "尺码", "数量"), page(rows, req));
    }

    /** The class's sets per item and size. */
    private Object classDetails(BackendServer.Req req) {
        Map<String, Integer> sets = new TreeMap<>();
        for (JsonObject o : classOrders(req)) {
            for (JsonElement e : o.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                sets.merge(str(item, "SkuName") + "\t" + str(item, "Size"), item.get("Quantity").getAsInt(), Integer::sum);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        sets.forEach((k, n) -> {
            JsonObject row = new JsonObject();
            row.addProperty("cells", k + "\t" + n);
            rows.add(row);
        });
        return table(Arrays.asList("校服", "尺码", "数量"), page(rows, req));
    }

    private Object table(List<String> columns, List<JsonObject> rows) {
        JsonArray cols = new JsonArray();
        columns.forEach(cols::add);
        JsonArray cells = new JsonArray();
        for (JsonObject row : rows) {
            JsonArray r = new JsonArray();
            Arrays.asList(str(row, "cells").split("\t")).forEach(r::add);
            cells.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("Columns", cols);
        data.add("Rows", cells);
        return backendOk(data);
    }

    private boolean signedLetter(JsonObject student) {
        return !store.where("letterSigns", "StudentId", str(student, "StudentID")).isEmpty();
    }

    private Object signCount(BackendServer.Req req) {
        int signed = 0;
        List<JsonObject> students = classStudents(need(req, "ClassId"));
        for (JsonObject s : students) {
            signed += signedLetter(s) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("SignedCount", "" + signed);
        data.addProperty("UnsignedCount", "" + (students.size() - signed));
        return backendOk(data);
    }

    private Object signed(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : classStudents(need(req, "ClassId"))) {
            for (JsonObject sign : store.where("letterSigns", "StudentId", str(s, "StudentID"))) {
                JsonObject row = Store.pick(s, "StudentID", "StudentName");
                row.add("Sign", sign.get("Sign"));
                rows.add(row);
            }
        }
        return backendOk(array(page(rows, req)));
    }

    /**
     * The students who have not signed the letter, with whether they ordered in the project; with
     * no project sent, in the class's current one (the first of the school's for its grade).
     */
    private Object unsigned(BackendServer.Req req) {
        String classId = need(req, "ClassId");
        String project = get(req, "ProjectId");
        if (project == null) {
            String grade = str(store.one("classes", "SchoolClassID", classId), "SchoolGradeID");
            for (JsonObject p : store.where("uniformProjects", "SchoolId", str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
                if (project == null && p.getAsJsonArray("GradeIds").toString().contains("\"" + grade + "\"")) {
                    project = str(p, "ProjectId");
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : classStudents(classId)) {
            if (!signedLetter(s)) {
                JsonObject row = Store.pick(s, "StudentID", "StudentName");
                row.add("Mobile", s.get("ParentTel"));
                row.addProperty("OrderStatus", project != null && hasOrder(s, project));
                rows.add(row);
            }
        }
        return backendOk(array(page(rows, req)));
    }

    private Object introduction(BackendServer.Req req) {
        JsonObject p = store.one("uniformProjects", "ProjectId", need(req, "ProjectId"));
        String grade = str(store.one("classes", "SchoolClassID", need(req, "ClassId")), "SchoolGradeID");
        if (!p.getAsJsonArray("GradeIds").toString().contains("\"" + grade + "\"")) {
            throw new BackendServer.Failure("该班级不在此次订购范围内");
        }
        return backendOk(Store.pick(p, "ProjectId", "ProjectName", "Price", "Introduction"));
    }

    JsonObject studentInfo(JsonObject s) {
        JsonObject c = store.one("classes", "SchoolClassID", str(s, "SchoolClassID"));
        JsonObject school = store.db.getAsJsonObject("school");
        JsonObject info = new JsonObject();
        info.add("StudentId", s.get("StudentID"));
        info.add("StudentName", s.get("StudentName"));
        info.addProperty("Sex", "男".equals(str(s, "Sex")) ? "1" : "2");
        info.addProperty("Birthday", str(s, "Birthday") == null ? "" : str(s, "Birthday"));
        info.add("SchoolId", school.get("SchoolInfoID"));
        info.add("SchoolName", school.get("SchoolName"));
        info.add("GradeName", store.one("grades", "SchoolGradeID", str(c, "SchoolGradeID")).get("GradeName"));
        info.add("ClassName", c.get("ClassName"));
        return info;
    }

    private Object findByName(BackendServer.Req req) {
        String name = need(req, "StudentName");
        String project = get(req, "Projectid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : classStudents(need(req, "ClassId"))) {
            if (str(s, "StudentName").contains(name)) {
                JsonObject row = Store.pick(s, "StudentName");
                row.add("StudentId", s.get("StudentID"));
                row.add("Mobile", s.get("ParentTel"));
                row.addProperty("Status", project != null && hasOrder(s, project));
                rows.add(row);
            }
        }
        return backendOk(array(rows));
    }

    /** A student of the school with the same name, who may be the one being added. */
    private Object sameStudent(BackendServer.Req req) {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject s : schoolStudents(need(req, "SchoolId"))) {
            if (need(req, "StudentName").equals(str(s, "StudentName"))) {
                same.add(s);
            }
        }
        return backendOk(same.isEmpty() ? null : studentInfo(same.get(0)));
    }

    private Object addStudent(BackendServer.Req req) {
        JsonObject c = store.one("classes", "SchoolClassID", need(req, "ClassId"));
        if (!need(req, "GradeId").equals(str(c, "SchoolGradeID"))) {
            throw new BackendServer.Failure("班级与年级不符");
        }
        String sex = need(req, "Sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw new BackendServer.Failure("性别不正确");
        }
        try {
            new SimpleDateFormat("yyyy-MM-dd").parse(need(req, "Birthday"));
        } catch (ParseException e) {
            throw new BackendServer.Failure("生日格式不正确");
        }
        JsonObject s = new JsonObject();
        s.addProperty("StudentID", store.newId("ST"));
        s.addProperty("StudentName", need(req, "StudentName"));
        s.addProperty("Sex", "1".equals(sex) ? "男" : "女");
        s.add("SchoolClassID", c.get("SchoolClassID"));
        s.addProperty("ParentName", "");
        s.addProperty("ParentTel", "");
        s.addProperty("Birthday", need(req, "Birthday"));
        store.table("students").add(s);
        return backendOk(s.get("StudentID"));
    }
}
