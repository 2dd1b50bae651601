// Stand-in for the app's backend server: the vehicle reports (ReportService), computed from "vehicles", "gpsHistory",
// "refuelRecords" and "vehicleRepairs" for the requested vehicles (vehicleIDs "v1,v2") and period.
package stub.backend;

import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ReportHandlers {

    private ReportHandlers() {}

    static void register(BackendStub s) {
        s.on("getRunResult", (st, p) -> perVehicle(st, p, "startTime", "endTime", (v, pts, o) -> {
            put(o, "ID", str(v, "id"), "VehicleID", str(v, "id"), "RegistrationNO", str(v, "registrationNO"),
                    "TimeRun", str(pts.get(0), "st"), "TimeStop", str(pts.get(pts.size() - 1), "st"), "Mileage", km(pts));
        }));
        s.on("getMileageStatisticsRecordData", (st, p) -> perVehicle(st, p, "dateTimeStart", "dateTimeEnd",
                (v, pts, o) -> put(o, "id", str(v, "id"), "carNum", str(v, "registrationNO"), "mileage", km(pts))));
        s.on("getMilleageResult", ReportHandlers::mileageByDay);
        s.on("getRefulPointResult", ReportHandlers::oil);
        s.on("getMaintenanceResult", ReportHandlers::repairs);
        s.on("getParkResult", (st, p) -> stops(st, p, "startTime", "endTime", "noon"));
        s.on("getStopResult", (st, p) -> stops(st, p, "dateRange", "timeRange", "ACC关"));
        s.on("getParkNotFlameoutData", (st, p) -> stops(st, p, "dates", "times", "ACC开"));
    }

    interface Row { void fill(JsonObject vehicle, List<JsonObject> points, JsonObject row); }

    private static void put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    }

    private static List<JsonObject> vehicles(BackendStub s, Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("vehicleIDs", "").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("vehicles")) if (ids.contains(str(e.getAsJsonObject(), "id"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The vehicle's GPS points within [start, end], in time order. */
    private static List<JsonObject> points(BackendStub s, JsonObject v, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.data().getAsJsonObject("gpsHistory").getAsJsonArray(str(v, "terminalTypeID") + ":" + str(v, "terminalNO"));
        if (all != null) for (JsonElement e : all) {
            String t = str(e.getAsJsonObject(), "st");
            if (t.compareTo(start) >= 0 && t.compareTo(end) <= 0) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> str(a, "st").compareTo(str(b, "st")));
        return out;
    }

    /** Kilometres along the points (great-circle between successive points), two decimals. */
    private static String km(List<JsonObject> pts) {
        double m = 0;
        for (int i = 1; i < pts.size(); i++) {
            double la1 = Math.toRadians(pts.get(i - 1).get("la").getAsDouble()), la2 = Math.toRadians(pts.get(i).get("la").getAsDouble());
            double dlo = Math.toRadians(pts.get(i).get("lo").getAsDouble() - pts.get(i - 1).get("lo").getAsDouble());
            m += 6371.0 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dlo)));
        }
        return String.format(java.util.Locale.US, "%.2f", m);
    }

    private static JsonElement perVehicle(BackendStub s, Map<String, String> p, String from, String to, Row row) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(s, p)) {
            List<JsonObject> pts = points(s, v, p.getOrDefault(from, ""), p.getOrDefault(to, ""));
            if (pts.isEmpty()) continue;
            JsonObject o = new JsonObject();
            row.fill(v, pts, o);
            list.add(o);
        }
        return ok("查询成功", list);
    }

    /** One row per vehicle and day with points. */
    static JsonElement mileageByDay(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(s, p)) {
            Map<String, List<JsonObject>> days = new TreeMap<>();
            for (JsonObject g : points(s, v, p.getOrDefault("startTime", ""), p.getOrDefault("endTime", ""))) {
                days.computeIfAbsent(str(g, "st").substring(0, 10), d -> new ArrayList<>()).add(g);
            }
            days.forEach((day, pts) -> {
                JsonObject o = new JsonObject();
                put(o, "VehicleID", str(v, "id"), "RegistrationNO", str(v, "registrationNO"), "DateTime", day, "Mileage", km(pts));
                list.add(o);
            });
        }
        return ok("查询成功", list);
    }

    /** Refuel registrations of the vehicles within the period. */
    static JsonElement oil(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(s, p)) {
            for (JsonElement e : s.data().getAsJsonArray("refuelRecords")) {
                JsonObject r = e.getAsJsonObject(), o = new JsonObject();
                if (!str(r, "vehicleid").equals(str(v, "id")) || !within(str(r, "refultime"), p)) continue;
                put(o, "ID", str(r, "id"), "VehicleID", str(v, "id"), "RegistrationNO", str(v, "registrationNO"),
                        "RefulTime", str(r, "refultime"), "RefulNum", str(r, "refulnum"), "RefulPrice", str(r, "refulprice"));
                list.add(o);
            }
        }
        return ok("查询成功", list);
    }

    static JsonElement repairs(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(s, p)) {
            for (JsonElement e : s.data().getAsJsonArray("vehicleRepairs")) {
                JsonObject r = e.getAsJsonObject(), o = new JsonObject();
                if (!str(r, "vehicleId").equals(str(v, "id")) || !within(str(r, "time"), p)) continue;
                put(o, "VehicleID", str(v, "id"), "RegistrationNO", str(v, "registrationNO"), "RepairTime", str(r, "time"),
                        "RepairItem", str(r, "item"), "RepairCost", str(r, "cost"));
                list.add(o);
            }
        }
        return ok("查询成功", list);
    }

    private static boolean within(String time, Map<String, String> p) {
        return time.compareTo(p.getOrDefault("startTime", "")) >= 0 && time.compareTo(p.getOrDefault("endTime", "")) <= 0;
    }

    /**
     * Stops (runs of points at speed 0) within the period: "noon" those spanning 12:00, "ACC关" with the engine off,
     * "ACC开" with the engine on.
     */
    private static JsonElement stops(BackendStub s, Map<String, String> p, String from, String to, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(s, p)) {
            List<JsonObject> run = new ArrayList<>();
            for (JsonObject g : points(s, v, p.getOrDefault(from, ""), p.getOrDefault(to, "") + "~")) {
                if (str(g, "sp").equals("0") && (run.isEmpty() || str(run.get(0), "gs").equals(str(g, "gs")))) {
                    run.add(g);
                    continue;
                }
                stop(v, run, kind, list);
                run = new ArrayList<>();
                if (str(g, "sp").equals("0")) run.add(g);
            }
            stop(v, run, kind, list);
        }
        return ok("查询成功", list);
    }

    private static void stop(JsonObject v, List<JsonObject> run, String kind, JsonArray list) {
        if (run.size() < 2) return;
        String b = str(run.get(0), "st"), e = str(run.get(run.size() - 1), "st"), gs = str(run.get(0), "gs");
        boolean noon = b.substring(11).compareTo("12:00:00") <= 0 && e.substring(11).compareTo("12:00:00") >= 0;
        if (kind.equals("noon") ? !noon : !kind.equals(gs)) return;
        JsonObject o = new JsonObject();
        String la = run.get(0).get("la").getAsString(), lo = run.get(0).get("lo").getAsString();
        if (kind.equals("ACC开")) {
            long min = java.time.Duration.between(java.time.LocalDateTime.parse(b.replace(' ', 'T')), java.time.LocalDateTime.parse(e.replace(' ', 'T'))).toMinutes();
            put(o, "id", str(v, "id"), "registrationNO", str(v, "registrationNO"), "ExceptTime", b, "ExceptTimeEnd", e, "timeLong", String.valueOf(min));
        } else {
            put(o, "VehicleID", str(v, "id"), "RegistrationNO", str(v, "registrationNO"), "TimeBegin", b, "TimeEnd", e, "Longitude", lo, "Latitude", la);
        }
        list.add(o);
    }
}
