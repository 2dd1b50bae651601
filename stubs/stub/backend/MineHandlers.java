// Stand-in for the app's backend server (which cannot be had here): the personal-centre functions (password, app versions).
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** Passwords live in "users"; the version history in the top-level array "appVersions" ({id, vername, vercode, verdate, vercontent, isread}). */
final class MineHandlers {

    private MineHandlers() {}

    static void register(BackendStub s) {
        s.on("updatepassword", MineHandlers::changePwd); // LoginService.changePwd
        s.on("getData", MineHandlers::versions);         // AppService.getAppHistoryVersion, zgbd_hw/system/upgrade/getData.action
    }

    /** id, oldpassword, newpassword → the user's password becomes the new one when the old one is right. */
    static JsonElement changePwd(BackendStub s, Map<String, String> p) {
        JsonObject u = s.find("users", "id", p.getOrDefault("id", ""));
        if (u == null) return fail("用户不存在");
        if (!str(u, "password").equals(p.get("oldpassword"))) return fail("原密码错误");
        String pwd = p.getOrDefault("newpassword", "");
        if (pwd.isEmpty()) return fail("新密码不能为空");
        u.addProperty("password", pwd);
        return ok("修改成功", new JsonPrimitive("1"));
    }

    /** page, limit, timestart, timeend (verdate bounds, empty = open) → {count, data} newest first. */
    static JsonElement versions(BackendStub s, Map<String, String> p) {
        String from = p.getOrDefault("timestart", ""), to = p.getOrDefault("timeend", "");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("appVersions")) {
            String date = str(e.getAsJsonObject(), "verdate");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) all.add(e);
        }
        int limit = Integer.parseInt(p.getOrDefault("limit", "10")), page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * limit; i >= 0 && data.size() < limit; i--) data.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("count", all.size());
        r.add("data", data);
        return ok("查询成功", r);
    }
}
