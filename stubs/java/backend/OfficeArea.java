// Backend replacement, the Office tab's role check: a user's biggest role level over the uniform
// statistics (1 a head teacher's class, 2-3 the school, 4-7 the education offices above it).
package backend;

import com.google.gson.JsonObject;

import static backend.Store.backendOk;
import static backend.Store.str;

public class OfficeArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("office");
        server.on("User/GetBiggestRoleLevelOfUser", this::biggestRoleLevel);
    }

    private Object biggestRoleLevel(BackendServer.Req req) {
        if (!req.need("SchoolId").equals(str(store.db.getAsJsonObject("school"), "SchoolInfoID"))) {
            throw new BackendServer.Failure("学校不存在");
        }
        JsonObject teacher = store.one("teachers", "AccountInfoID", req.need("AccountInfoId"));
        int level = store.where("classes", "HeadTeacherID", str(teacher, "SchoolTeacherID")).isEmpty() ? 0 : 1;
        for (JsonObject role : store.where("userRoles", "AccountInfoID", str(teacher, "AccountInfoID"))) {
            level = Math.max(level, role.get("RoleLevel").getAsInt());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("RoleLevel", String.valueOf(level));
        return backendOk(answer);
    }
}
