// Backend replacement, the Profile tab's screens: feedback, and changing the password or the mobile
// with the SMS codes sent by NewGetMcode.
package backend;

import com.google.gson.JsonObject;

import static backend.AccountArea.checkCode;
import static backend.Store.ok;

public class ProfileArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.on("GetFeedbackSuggest", this::feedback);
        server.on("modifyLoginPassword", this::modifyPassword);
        server.on("modifyMobile", this::modifyMobile);
    }

    private Object feedback(BackendServer.Req req) {
        JsonObject row = new JsonObject();
        row.add("UserID", store.one("teachers", "AccountInfoID", req.need("UserID")).get("AccountInfoID"));
        row.addProperty("SuggestContent", req.need("SuggestContent"));
        store.table("feedback").add(row);
        return ok(null);
    }

    private Object modifyPassword(BackendServer.Req req) {
        String mobile = req.need("mobile");
        checkCode(store, mobile, "modifyLoginPassword", req.need("mcode"));
        JsonObject t = store.one("teachers", "Mobile", mobile);
        t.addProperty("password", req.need("newPassword"));
        JsonObject data = new JsonObject();
        data.add("uid", t.get("AccountInfoID"));
        return ok(data);
    }

    private Object modifyMobile(BackendServer.Req req) {
        String oldMobile = req.need("oldmobile");
        String newMobile = req.need("newmobile");
        checkCode(store, oldMobile, "modifyMobile-oldMcode", req.need("oldmcode"));
        checkCode(store, newMobile, "modifyMobile-newMcode", req.need("newmcode"));
        if (!store.where("teachers", "Mobile", newMobile).isEmpty()) {
            throw new BackendServer.Failure("该手机号已被注册");
        }
        store.one("teachers", "Mobile", oldMobile).addProperty("Mobile", newMobile);
        return ok(null);
    }
}
