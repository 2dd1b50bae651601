// Stand-in for the app's backend server (which cannot be had here): the per-function answers, computed from the data.
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/** One line per backend function in {@link #registerAll}; the key is the {@code function} value or the .action name. */
final class Handlers {

    private Handlers() {}

    static void registerAll(BackendStub s) {
        s.on("Login", Handlers::login);                                 // LoginService.login, zgbd_voc/MobileInterface/Interface.action
        s.on("getOrganInfo", Handlers::organInfo);                      // Apiservice.qyjgxx, GET zgbd_hw/appmobile/getOrganInfo.action?id=
        s.on("uploadPositionSetting", Handlers::uploadPositionSetting); // GET zgbd_voc/AppInterface/uploadPositionSetting.action?orgId=
        AuthorizeHandlers.register(s);                                  // attendance authorisation (考勤授权)
        ClockHandlers.register(s);                                      // qiandao
        MineHandlers.register(s);                                       // personal centre: password, app versions
        RefuelHandlers.register(s);                                     // fuel registration (its own host)
        MonitorHandlers.register(s);                                    // job supervision and information collection
        VehicleHandlers.register(s);                                    // vehicle tree, positions, tracks (位置监控)
        ProblemHandlers.register(s);                                    // problem handling and review (问题处理, 问题审核)
        ReportHandlers.register(s);                                     // vehicle reports (drive, mileage, oil, park, repair)
        WorkbenchHandlers.register(s);                                  // main screen: position upload
    }

    /** loginname + pwd → HttpBean&lt;LoginDataBean&gt;. */
    static JsonElement login(BackendStub s, Map<String, String> p) {
        String name = p.getOrDefault("loginname", "").trim();
        if (name.isEmpty()) return fail("请输入账号");
        JsonObject u = s.find("users", "phone", name);
        if (u == null) return fail("用户不存在");
        if (!str(u, "password").equals(p.getOrDefault("pwd", ""))) return fail("密码错误");

        JsonObject catalogue = s.data().getAsJsonObject("rights");
        JsonArray rights = new JsonArray();
        for (JsonElement r : u.getAsJsonArray("rights")) {
            JsonObject right = new JsonObject();
            right.addProperty("rightNo", r.getAsString());
            right.addProperty("rightName", catalogue.has(r.getAsString()) ? catalogue.get(r.getAsString()).getAsString() : r.getAsString());
            rights.add(right);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(u, "id"));
        bean.addProperty("loginid", name);
        bean.addProperty("username", str(u, "username"));
        bean.addProperty("truename", str(u, "username"));
        bean.addProperty("password", str(u, "password"));
        bean.addProperty("telNum", str(u, "telNum"));
        bean.addProperty("orgId", str(u, "orgId"));
        bean.addProperty("isadmin", u.get("isadmin").getAsInt());
        bean.addProperty("isreg", u.get("isreg").getAsBoolean());
        bean.add("positionRight", rights);
        return ok("登录成功", bean);
    }

    /** id → the bare Qyjgxx object (the Kotlin API declares no envelope). Unknown id → fail(...), which Gson reads as orgCompany "". */
    static JsonElement organInfo(BackendStub s, Map<String, String> p) {
        JsonObject org = s.find("orgs", "id", p.getOrDefault("id", ""));
        if (org == null) return fail("机构不存在");
        JsonObject q = new JsonObject();
        for (String k : new String[] {"id", "orgCompany", "orgShortName", "projectid", "projectname", "regionid", "regionname"}) {
            q.addProperty(k, str(org, k));
        }
        return q;
    }

    /** orgId → UploadPositionSetting {success,msgTitle,msg:{...}}. On refusal msg is null: a string there would break Gson's Msg binding. */
    static JsonElement uploadPositionSetting(BackendStub s, Map<String, String> p) {
        JsonObject org = s.find("orgs", "id", p.getOrDefault("orgId", ""));
        String error = org == null ? "机构不存在" : !org.has("uploadPositionSetting") ? "该机构未设置位置上传" : null;
        if (error != null) {
            JsonObject f = fail(error);
            f.add("msg", JsonNull.INSTANCE);
            return f;
        }
        return ok("查询成功", org.getAsJsonObject("uploadPositionSetting").deepCopy());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
