// Stand-in for the app's backend server (which cannot be had here): job supervision (作业监管) and information collection (信息采集).
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * "collection": {types [{id, name}], records [{id, pid, userid, typeid, typename, name, lnglat, area, time}]}.
 * "supervision": {inspections [{userid, time, jiancharizhi, jioningzhengzhaojuli}], worksigns [{userid, time, address, type}]};
 * a user's reported problems are the top-level "problems" whose uploadpeoplename is his name.
 * Periods are days "yyyy-MM-dd", both ends included, compared with the first 10 characters of a record's time.
 */
final class MonitorHandlers {

    private MonitorHandlers() {}

    static void register(BackendStub s) {
        s.on("getcaijitype", (b, p) -> ok("查询成功", b.data().getAsJsonObject("collection").get("types").deepCopy()));
        s.on("getmapinfo", (b, p) -> ok("查询成功", mine(b.data().getAsJsonObject("collection").getAsJsonArray("records"), "userid", p, "timestart", "timeend")));
        s.on("Uploadmapinfo", MonitorHandlers::upload);                 // AcquisitionService.upLoadmapInfo
        s.on("getworkjiancha", (b, p) -> {                                 // WorkMonitorService.getWorkJianCha → {list}
            JsonObject o = new JsonObject();
            o.add("list", mine(sup(b, "inspections"), "userid", p, "starttime", "endtime"));
            return ok("查询成功", o);
        });
        s.on("getjianchacount", (b, p) -> {                                // → {jianchacount, questioncount, signcount}
            JsonObject o = new JsonObject();
            o.addProperty("jianchacount", mine(sup(b, "inspections"), "userid", p, "starttime", "endtime").size());
            o.addProperty("questioncount", questions(b, p).size());
            o.addProperty("signcount", mine(sup(b, "worksigns"), "userid", p, "starttime", "endtime").size());
            return ok("查询成功", o);
        });
        s.on("Uploadjiancha", MonitorHandlers::inspect);               // WorkMonitorService.uploadJianCcha
        s.on("getEveQuestionByuserid", (b, p) -> ok("查询成功", questions(b, p)));
        s.on("getAppworksign", (b, p) -> ok("查询成功", mine(sup(b, "worksigns"), "userid", p, "timestart", "timeend")));
    }

    /** typeid of a known type, name and the position (lnglat) are needed; the record gets an id and the time. */
    static JsonElement upload(BackendStub s, Map<String, String> p) {
        JsonObject c = s.data().getAsJsonObject("collection");
        JsonObject type = null;
        for (JsonElement e : c.getAsJsonArray("types")) {
            if (str(e.getAsJsonObject(), "id").equals(p.get("typeid"))) type = e.getAsJsonObject();
        }
        if (type == null) return fail("请选择采集类型");
        if (p.getOrDefault("name", "").trim().isEmpty()) return fail("请输入采集名称");
        if (p.getOrDefault("lnglat", "").isEmpty()) return fail("未获取到当前位置");
        JsonArray records = c.getAsJsonArray("records");
        JsonObject r = new JsonObject();
        r.addProperty("id", "c" + (records.size() + 1));
        for (String k : new String[] {"pid", "userid", "typeid", "name", "lnglat", "area"}) r.addProperty(k, p.getOrDefault(k, ""));
        r.addProperty("typename", str(type, "name"));
        r.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        records.add(r);
        return ok("上传成功", new com.google.gson.JsonPrimitive("上传成功"));
    }

    /** A known user's inspection, kept with all it sends and the time (getworkjiancha lists it). */
    static JsonElement inspect(BackendStub s, Map<String, String> p) {
        if (s.find("users", "id", p.getOrDefault("userid", "")) == null) return fail("用户不存在");
        JsonObject r = new JsonObject();
        p.forEach(r::addProperty);
        r.remove("function");
        r.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        sup(s, "inspections").add(r);
        return ok("上传成功", new com.google.gson.JsonPrimitive("上传成功"));
    }

    private static JsonArray sup(BackendStub s, String key) {
        return s.data().getAsJsonObject("supervision").getAsJsonArray(key);
    }

    private static JsonArray questions(BackendStub s, Map<String, String> p) {
        JsonObject u = s.find("users", "id", p.getOrDefault("userid", ""));
        Map<String, String> q = Map.of("userid", u == null ? "" : str(u, "username"), "starttime", p.getOrDefault("starttime", ""), "endtime", p.getOrDefault("endtime", ""));
        JsonArray all = s.data().has("problems") ? s.data().getAsJsonArray("problems") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "uploadpeoplename").equals(q.get("userid")) && within(str(o, "uploadtime"), q.get("starttime"), q.get("endtime"))) list.add(o.deepCopy());
        }
        return list;
    }

    /** The records of p's userid (in field userKey) whose time lies in [p[from], p[to]], newest first. */
    private static JsonArray mine(JsonArray records, String userKey, Map<String, String> p, String from, String to) {
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject o = records.get(i).getAsJsonObject();
            if (str(o, userKey).equals(p.get("userid")) && within(str(o, "time"), p.getOrDefault(from, ""), p.getOrDefault(to, ""))) list.add(o.deepCopy());
        }
        return list;
    }

    private static boolean within(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }
}
