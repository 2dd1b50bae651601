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
 * "monitorPoints": [{orgId, type (MaintenancePoint, ParkPoint or WebPoint), name, la, lo}] are an organisation's fixed places.
 */
final class VehicleHandlers {

    private VehicleHandlers() {}

    static void register(BackendStub s) {
        s.on("getvehicletree", VehicleHandlers::tree);        // VehicleService.getOrgansVehicleTree
        s.on("getLastLocByTers", VehicleHandlers::lastLoc);   // VehicleService.getLastLocByTers
        s.on("getGpsDatasByTer", VehicleHandlers::history);   // VehicleService.getGpsDatasByTer
        s.on("GetVideoToken", VehicleHandlers::videoToken);   // VehicleService.getVehicleVideoToken
        s.on("LoadVehicleList2", VehicleHandlers::vehicles);  // VehicleService.LoadVehicleList2
        s.on("LoadVehicleList3", VehicleHandlers::vehicles);  // VehicleService.LoadVehicleList3
        s.on("getMonitorPointData", VehicleHandlers::monitorPoints); // VehicleService.getMonitorPointData
        s.on("getAlertMessage", VehicleHandlers::alerts);     // VehicleService.getAlertMessage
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

    /** The organisation and all its sub-organisations. */
    private static List<String> orgIds(BackendStub s, String id) {
        List<String> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement e : s.data().getAsJsonArray("vehicleOrgs")) {
                if (str(e.getAsJsonObject(), "parentId").equals(ids.get(i))) ids.add(str(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** organid + userid → the vehicles of the organisation and its sub-organisations, as one list. */
    static JsonElement vehicles(BackendStub s, Map<String, String> p) {
        if (s.find("users", "id", p.getOrDefault("userid", "")) == null) return fail("用户不存在");
        if (s.find("vehicleOrgs", "id", p.getOrDefault("organid", "")) == null) return fail("机构不存在");
        return ok("查询成功", filter(s, "vehicles", orgIds(s, p.get("organid")), null));
    }

    private static JsonArray filter(BackendStub s, String key, List<String> orgIds, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (orgIds.contains(str(o, "orgId")) && (type == null || type.equals(str(o, "type")))) list.add(o.deepCopy());
        }
        return list;
    }

    /** organId → [{MaintenancePoint, ParkPoint, WebPoint}]: the places of the organisation and its sub-organisations by type. */
    static JsonElement monitorPoints(BackendStub s, Map<String, String> p) {
        if (s.find("vehicleOrgs", "id", p.getOrDefault("organId", "")) == null) return fail("机构不存在");
        JsonObject o = new JsonObject();
        for (String type : new String[] {"MaintenancePoint", "ParkPoint", "WebPoint"}) o.add(type, filter(s, "monitorPoints", orgIds(s, p.get("organId")), type));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok("查询成功", list);
    }

    /**
     * terminalflags "'type:no',..." (alarmtypes "超速,怠速": only those) → each point of those terminals above 20 km/h
     * ("超速") or standing with the engine on ("怠速"), with its alarmtype.
     */
    static JsonElement alerts(BackendStub s, Map<String, String> p) {
        String types = p.getOrDefault("alarmtypes", "");
        JsonArray list = new JsonArray();
        Matcher m = Pattern.compile("'([^']+)'").matcher(p.getOrDefault("terminalflags", ""));
        while (m.find()) {
            for (JsonObject g : points(s, m.group(1), "", "9999")) {
                double sp = Double.parseDouble(str(g, "sp"));
                String type = sp > 20 ? "超速" : sp == 0 && str(g.getAsJsonObject("obd"), "gs").equals("ACC开") ? "怠速" : null;
                if (type == null || !types.isEmpty() && !List.of(types.split(",")).contains(type)) continue;
                g.addProperty("alarmtype", type);
                list.add(g);
            }
        }
        return ok("查询成功", list);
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
