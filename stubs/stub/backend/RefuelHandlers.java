// Stand-in for the app's fuel registration server: vehicle and oil card, the fuel-type and supplier dictionaries, and the
// registrations kept in the data's "refuelRecords".
package stub.backend;

import static stub.backend.BackendStub.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.Map;

final class RefuelHandlers {
    /** The columns of a vehicle row as the app reads them (2 = plate, 11 = oil card number). */
    private static final String[] VEHICLE_COLUMNS = {"vehicleid", "companyId", "plate", "vehicleType", "regionid", "projectid",
            "driver", "phone", "status", "remark", "oilCardId", "oilCardNo"};
    private static final String[] FIELDS = {"regionid", "projectid", "vehicleid", "refultime", "refultype", "nowmileage",
            "refulsupplier", "refulpoint", "refulnum", "refulprice", "reful_exception", "reful_way", "personerid_modified"};

    private RefuelHandlers() {}

    static void register(BackendStub s) {
        s.on("getVehicleDataAndOilCardByVehicleId", RefuelHandlers::vehicle); // GET zgbd_hw/common/...action?vehicleid=
        s.on("getDictLink", RefuelHandlers::dictLink);                         // GET zgbd_hw/common/getDictLink.action?type=&companyId=
        s.on("addRefulRegistration", RefuelHandlers::add);                     // POST zgbd_hw/appmobile/addRefulRegistration.action
    }

    /** vehicleid → {success, msg, result: [[one row of VEHICLE_COLUMNS]]}. */
    static JsonElement vehicle(BackendStub s, Map<String, String> p) {
        JsonObject v = s.find("refuelVehicles", "vehicleid", p.getOrDefault("vehicleid", ""));
        if (v == null) return fail("车辆不存在");
        JsonArray row = new JsonArray();
        for (String c : VEHICLE_COLUMNS) row.add(Handlers.str(v, c));
        JsonArray result = new JsonArray();
        result.add(row);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "查询成功");
        o.add("result", result);
        return o;
    }

    /** type + companyId → the bare list [[code, name], ...] (empty for an unknown company or type). */
    static JsonElement dictLink(BackendStub s, Map<String, String> p) {
        JsonObject dicts = s.data().getAsJsonObject("refuelDicts");
        JsonObject company = dicts.has(p.getOrDefault("companyId", "")) ? dicts.getAsJsonObject(p.get("companyId")) : new JsonObject();
        String type = p.getOrDefault("type", "");
        return company.has(type) ? company.getAsJsonArray(type).deepCopy() : new JsonArray();
    }

    /** The 13 fields → a record; each one the server needs is checked against the data. */
    static JsonElement add(BackendStub s, Map<String, String> p) {
        JsonObject vehicle = s.find("refuelVehicles", "vehicleid", p.getOrDefault("vehicleid", ""));
        if (vehicle == null) return fail("车辆不存在");
        JsonObject dicts = s.data().getAsJsonObject("refuelDicts").getAsJsonObject(Handlers.str(vehicle, "companyId"));
        if (p.getOrDefault("refultime", "").isEmpty()) return fail("请选择加油时间");
        if (!hasCode(dicts.getAsJsonArray("vehicle_refultype"), p.get("refultype"))) return fail("请选择加油类型");
        if (!hasCode(dicts.getAsJsonArray("fuel_supplier"), p.get("refulsupplier"))) return fail("请选择供应商");
        if (!number(p.get("nowmileage"))) return fail("请输入当前里程");
        if (!number(p.get("refulnum"))) return fail("请输入加油量");
        if (!number(p.get("refulprice"))) return fail("请输入加油金额");
        if (!"油卡".equals(p.get("reful_way")) && !"现金".equals(p.get("reful_way"))) return fail("请选择加油方式");
        if (s.find("users", "id", p.getOrDefault("personerid_modified", "")) == null) return fail("登记人不存在");

        if (!s.data().has("refuelRecords")) s.data().add("refuelRecords", new JsonArray());
        JsonArray records = s.data().getAsJsonArray("refuelRecords");
        JsonObject r = new JsonObject();
        r.addProperty("id", "refuel" + (records.size() + 1));
        for (String f : FIELDS) r.addProperty(f, p.getOrDefault(f, ""));
        r.addProperty("created", LocalDateTime.now().withNano(0).toString());
        records.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "加油登记成功");
        o.add("result", new JsonPrimitive(Handlers.str(r, "id")));
        return o;
    }

    private static boolean hasCode(JsonArray dict, String code) {
        for (JsonElement e : dict) if (e.getAsJsonArray().get(0).getAsString().equals(code)) return true;
        return false;
    }

    private static boolean number(String v) {
        try {
            return v != null && Double.parseDouble(v) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
