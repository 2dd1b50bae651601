// Stand-in for the app's backend server: the personal clock-in (function qiandao), kept in the data's "clockRecords".
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

final class ClockHandlers {

    private ClockHandlers() {}

    static void register(BackendStub s) {
        s.on("qiandao", ClockHandlers::qiandao); // QiaoyinApi.clock / ClockService.spSignIn, zgbd_hw/MobileInterface2/Interface.action
    }

    /**
     * userid, lon, lat, address, type, meno, signtype ("0" on duty, "1" off duty), imageArrays (the photo) → a record.
     * One on-duty and then one off-duty clock-in per user and day.
     */
    static JsonElement qiandao(BackendStub s, Map<String, String> p) {
        String userid = p.getOrDefault("userid", "");
        String sign = p.getOrDefault("signtype", "");
        if (s.find("users", "id", userid) == null) return fail("用户不存在");
        if (!sign.equals("0") && !sign.equals("1")) return fail("打卡类型错误");
        if (p.getOrDefault("lon", "").isEmpty() || p.getOrDefault("lat", "").isEmpty()) return fail("无定位信息");
        if (p.getOrDefault("imageArrays", "").isEmpty()) return fail("请上传打卡照片");

        if (!s.data().has("clockRecords")) s.data().add("clockRecords", new JsonArray());
        JsonArray records = s.data().getAsJsonArray("clockRecords");
        String today = LocalDate.now().toString();
        boolean on = false, off = false;
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            if (Handlers.str(r, "userid").equals(userid) && Handlers.str(r, "time").startsWith(today)) {
                on |= Handlers.str(r, "signtype").equals("0");
                off |= Handlers.str(r, "signtype").equals("1");
            }
        }
        if (sign.equals("0") && on) return fail("今日已上班打卡");
        if (sign.equals("1") && !on) return fail("请先上班打卡");
        if (sign.equals("1") && off) return fail("今日已下班打卡");

        JsonObject r = new JsonObject();
        r.addProperty("id", "clock" + (records.size() + 1));
        r.addProperty("userid", userid);
        r.addProperty("signtype", sign);
        r.addProperty("time", LocalDateTime.now().withNano(0).toString());
        for (String k : new String[] {"type", "lon", "lat", "address", "meno", "terflag", "useridflag", "imageArrays"}) {
            r.addProperty(k, p.getOrDefault(k, ""));
        }
        records.add(r);
        JsonObject reply = ok("打卡成功", new JsonPrimitive(sign.equals("0") ? "上班打卡成功" : "下班打卡成功"));
        reply.addProperty("data", Handlers.str(r, "id"));
        return reply;
    }
}
