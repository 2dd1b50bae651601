// Stand-in for the app's backend server: the main screen's position upload (function uploadlnglat), kept in "positions".
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class WorkbenchHandlers {

    private WorkbenchHandlers() {}

    static void register(BackendStub s) {
        s.on("uploadlnglat", WorkbenchHandlers::uploadLnglat); // WorkMonitorVisits.uploadLnglat, zgbd_hw/MobileInterface2/Interface.action
    }

    /** userid, locationstr ("lng,lat"), fanglocation (address), fangdate → one record in "positions". */
    static JsonElement uploadLnglat(BackendStub s, Map<String, String> p) {
        if (s.find("users", "id", p.getOrDefault("userid", "")) == null) return fail("用户不存在");
        if (!p.getOrDefault("locationstr", "").matches("-?[\\d.]+,-?[\\d.]+")) return fail("位置格式错误");
        if (!s.data().has("positions")) s.data().add("positions", new JsonArray());
        JsonObject r = new JsonObject();
        for (String k : new String[] {"userid", "locationstr", "fanglocation", "fangdate"}) r.addProperty(k, p.getOrDefault(k, ""));
        s.data().getAsJsonArray("positions").add(r);
        return ok("上传成功", new JsonPrimitive("上传成功"));
    }
}
