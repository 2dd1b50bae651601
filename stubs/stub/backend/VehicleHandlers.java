// Stand-in for the app's backend server (which cannot be had here): the vehicle tree, last positions and GPS history.
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "vehicleOrgs": [{id, orgShortName, parentId}] and "vehicles": [{id, registrationNO, stateType, terminalTypeID,
 * terminalNO, carType, brandType, orgId}] make the tree; "gpsHistory": {"typeId:terminalNo": [{st, la, lo, ang, sp, gs}]}
 * holds each terminal's GPS points (WGS84, time "yyyy-MM-dd HH:mm:ss"); its latest point is its last position.
 */
final class VehicleHandlers {

    private VehicleHandlers() {}

    static void register(BackendStub s) {
        s.on("getvehicletree", VehicleHandlers::tree);        // VehicleService.getOrgansVehicleTree
        s.on("getLastLocByTers", VehicleHandlers::lastLoc);   // VehicleService.getLastLocByTers
        s.on("getGpsDatasByTer", VehicleHandlers::history);   // VehicleService.getGpsDatasByTer
        s.on("GetVideoToken", VehicleHandlers::videoToken);   // VehicleService.getVehicleVideoToken
    }

    /** organid + userid → [the organisation with its sub-organisations ("organ") and vehicles ("vehicle")]. */
    static JsonElement tree(BackendStub s, Map<String, String> p) {
        if (s.find("users", "id", p.getOrDefault("userid", "")) == null) return fail("用户不存在");
        JsonObject org = s.find("vehicleOrgs", "id", p.getOrDefault("organid", ""));
        if (org == null) return fail("机构不存在");
        JsonArray list = new JsonArray();
        list.add(node(s, org));
        return ok("查询成功", list);
    }

    private static JsonObject node(BackendStub s, JsonObject org) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(org, "id"));
        o.addProperty("orgShortName", str(org, "orgShortName"));
        JsonArray organ = new JsonArray(), vehicle = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("vehicleOrgs")) {
            if (str(e.getAsJsonObject(), "parentId").equals(str(org, "id"))) organ.add(node(s, e.getAsJsonObject()));
        }
        for (JsonElement e : s.data().getAsJsonArray("vehicles")) {
            if (str(e.getAsJsonObject(), "orgId").equals(str(org, "id"))) vehicle.add(e.deepCopy());
        }
        o.add("organ", organ);
        o.add("vehicle", vehicle);
        return o;
    }

    /** registrationNO → a new video token for the vehicle, kept in "videoTokens" (the video platform stand-in checks it). */
    static JsonElement videoToken(BackendStub s, Map<String, String> p) {
        if (s.find("vehicles", "registrationNO", p.getOrDefault("registrationNO", "")) == null) return fail("车辆不存在");
        String token = java.util.UUID.randomUUID().toString();
        s.data().getAsJsonArray("videoTokens").add(token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return ok("查询成功", o);
    }

    /** terminalflag "'type:no','type:no'," → the latest point of each terminal that has one. */
    static JsonElement lastLoc(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        Matcher m = Pattern.compile("'([^']+)'").matcher(p.getOrDefault("terminalflag", ""));
        while (m.find()) {
            List<JsonObject> points = points(s, m.group(1), "", "9999");
            if (!points.isEmpty()) list.add(points.get(points.size() - 1));
        }
        return ok("查询成功", list);
    }

    /** terminal, startTime, endTime → the terminal's points within the range, in time order. */
    static JsonElement history(BackendStub s, Map<String, String> p) {
        String start = p.getOrDefault("startTime", ""), end = p.getOrDefault("endTime", "");
        if (end.compareTo(start) < 0) return fail("结束时间不能小于开始时间");
        JsonArray list = new JsonArray();
        points(s, p.getOrDefault("terminal", ""), start, end).forEach(list::add);
        return ok("查询成功", list);
    }

    private static List<JsonObject> points(BackendStub s, String tn, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.data().getAsJsonObject("gpsHistory").getAsJsonArray(tn);
        if (all == null) return out;
        for (JsonElement e : all) {
            JsonObject g = e.getAsJsonObject();
            String st = str(g, "st");
            if (st.compareTo(start) < 0 || st.compareTo(end) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tn", tn);
            for (String k : new String[]{"la", "lo", "ang"}) o.add(k, g.get(k));
            o.addProperty("sp", str(g, "sp"));
            o.addProperty("st", st);
            o.addProperty("gt", st);
            JsonObject obd = new JsonObject();
            obd.addProperty("gs", str(g, "gs"));
            o.add("obd", obd);
            out.add(o);
        }
        out.sort((a, b) -> str(a, "st").compareTo(str(b, "st")));
        return out;
    }
}
