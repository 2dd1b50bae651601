// Stand-in for the app's backend server: the clock-in (function qiandao), kept in the data's "clockRecords"; the day's
// clock status (getCardRecord) and the group's records (getallperson, GetSignRecordByids) computed from them.
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ClockHandlers {

    private ClockHandlers() {}

    static void register(BackendStub s) {
        s.on("qiandao", ClockHandlers::qiandao); // QiaoyinApi.clock / ClockService.spSignIn, zgbd_hw/MobileInterface2/Interface.action
        s.on("getCardRecord", ClockHandlers::cardRecord); // ClockService.getLackLockSti, /zgbd_hw/feed/getCardRecord.action
        s.on("getallperson", ClockHandlers::allPerson); // ClockService.getAllpersonal
        s.on("GetSignRecordByids", ClockHandlers::signRecords); // ClockService.getSignRecordByids
    }

    /** userid, date (ms) → "0" no on-duty clock-in that day yet, else "1" (off duty next). */
    static JsonElement cardRecord(BackendStub s, Map<String, String> p) {
        String userid = p.getOrDefault("userid", "");
        if (s.find("users", "id", userid) == null) return fail("用户不存在");
        String day = Instant.ofEpochMilli(Long.parseLong(p.getOrDefault("date", "0"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        for (JsonElement e : records(s)) {
            JsonObject r = e.getAsJsonObject();
            if (Handlers.str(r, "userid").equals(userid) && Handlers.str(r, "time").startsWith(day)) return ok("查询成功", new JsonPrimitive("1"));
        }
        return ok("查询成功", new JsonPrimitive("0"));
    }

    /** pid → the users of that organisation [{id, name}]. */
    static JsonElement allPerson(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject(), o = new JsonObject();
            if (!Handlers.str(u, "orgId").equals(p.getOrDefault("pid", ""))) continue;
            o.addProperty("id", Handlers.str(u, "id"));
            o.addProperty("name", Handlers.str(u, "username"));
            list.add(o);
        }
        return ok("查询成功", list);
    }

    /** idflags "a,b", timestart, timeend ("yyyy-MM-dd HH:mm:ss") → their clock-ins within the range [{userid, time, signtype}]. */
    static JsonElement signRecords(BackendStub s, Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("idflags", "").split(","));
        String start = p.getOrDefault("timestart", "").replace(' ', 'T'), end = p.getOrDefault("timeend", "").replace(' ', 'T');
        JsonArray list = new JsonArray();
        for (JsonElement e : records(s)) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            String time = Handlers.str(r, "time");
            if (!ids.contains(Handlers.str(r, "userid")) || time.compareTo(start) < 0 || time.compareTo(end) > 0) continue;
            o.addProperty("userid", Handlers.str(r, "userid"));
            o.addProperty("time", time.replace('T', ' '));
            o.addProperty("signtype", Handlers.str(r, "signtype"));
            list.add(o);
        }
        return ok("查询成功", list);
    }

    private static JsonArray records(BackendStub s) {
        if (!s.data().has("clockRecords")) s.data().add("clockRecords", new JsonArray());
        return s.data().getAsJsonArray("clockRecords");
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

        JsonArray records = records(s);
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
