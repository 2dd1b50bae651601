// Stand-in for the app's backend server (which cannot be had here): the attendance authorisation functions (考勤授权).
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Authorisations are kept in the top-level array "authorizations": {id, userid (who authorises), accreid (who is
 * authorised), begintime, endtime ("y-M-d"), cause, time (created), stopped}. One is active until stopped or past its end day.
 * Only a user holding the right "attendance_authorization" may authorise, and only the other people of his organisation.
 */
final class AuthorizeHandlers {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

    private AuthorizeHandlers() {}

    static void register(BackendStub s) {
        s.on("ishavesq", AuthorizeHandlers::allow);                // ClockService.allowAuthorize
        s.on("getshouquanpersonal", AuthorizeHandlers::personal);  // ClockService.getAuthorizePersonal
        s.on("insertshouquanInfo", AuthorizeHandlers::insert);     // ClockService.addAuthorize
        s.on("getshouquanhistroy", AuthorizeHandlers::history);    // ClockService.getAuthorizeHistory
        s.on("getshouquaninfo", AuthorizeHandlers::info);          // ClockService.getAuthorizeDetail
        s.on("updateInfoState", AuthorizeHandlers::stop);          // ClockService.stopAuthorize
    }

    /** userid → ok if the user may authorise, else fail with the reason. */
    static JsonElement allow(BackendStub s, Map<String, String> p) {
        String error = refusal(s, p.getOrDefault("userid", ""));
        return error == null ? ok("可以授权", new JsonPrimitive("1")) : fail(error);
    }

    /** userid + pid (organisation) → [{id, name}] of the organisation's other people. */
    static JsonElement personal(BackendStub s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "orgId").equals(p.get("pid")) && !str(u, "id").equals(p.get("userid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(u, "id"));
                o.addProperty("name", str(u, "username"));
                list.add(o);
            }
        }
        return ok("查询成功", list);
    }

    /** userid, accreid, begintime, endtime, cause → a new authorisation; msg = its id. */
    static JsonElement insert(BackendStub s, Map<String, String> p) {
        String userid = p.getOrDefault("userid", ""), accreid = p.getOrDefault("accreid", "");
        String error = refusal(s, userid);
        if (error != null) return fail(error);
        JsonObject a = s.find("users", "id", accreid);
        if (a == null || accreid.equals(userid) || !str(a, "orgId").equals(str(s.find("users", "id", userid), "orgId"))) {
            return fail("被授权人不在授权范围内");
        }
        LocalDate begin, end;
        try {
            begin = LocalDate.parse(p.getOrDefault("begintime", ""), DAY);
            end = LocalDate.parse(p.getOrDefault("endtime", ""), DAY);
        } catch (RuntimeException e) {
            return fail("授权时间有误");
        }
        if (end.isBefore(begin)) return fail("结束日期不能早于开始日期");
        if (p.getOrDefault("cause", "").trim().isEmpty()) return fail("请输入授权原因");
        JsonArray all = s.data().getAsJsonArray("authorizations");
        JsonObject r = new JsonObject();
        r.addProperty("id", "sq" + (all.size() + 1));
        r.addProperty("userid", userid);
        r.addProperty("accreid", accreid);
        r.addProperty("begintime", p.get("begintime"));
        r.addProperty("endtime", p.get("endtime"));
        r.addProperty("cause", p.get("cause"));
        r.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.addProperty("stopped", false);
        all.add(r);
        return ok("新增授权成功", r.get("id"));
    }

    /** userid → [{id, time, state (active), content}] of the authorisations the user gave, newest first. */
    static JsonElement history(BackendStub s, Map<String, String> p) {
        JsonArray all = s.data().getAsJsonArray("authorizations"), list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (!str(r, "userid").equals(p.get("userid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(r, "id"));
            o.addProperty("time", str(r, "time"));
            o.addProperty("state", active(r));
            o.addProperty("content", name(s, str(r, "accreid")) + " " + str(r, "begintime") + "至" + str(r, "endtime"));
            list.add(o);
        }
        return ok("查询成功", list);
    }

    /** id → [detail]; iscancel = it may still be stopped (active). */
    static JsonElement info(BackendStub s, Map<String, String> p) {
        JsonObject r = s.find("authorizations", "id", p.getOrDefault("id", ""));
        if (r == null) return fail("授权单不存在");
        JsonObject d = new JsonObject();
        d.addProperty("iscancel", active(r));
        d.addProperty("accredname", name(s, str(r, "accreid")));
        d.addProperty("username", name(s, str(r, "userid")));
        d.addProperty("begindatetime", str(r, "begintime"));
        d.addProperty("enddatetime", str(r, "endtime"));
        d.addProperty("cause", str(r, "cause"));
        JsonArray list = new JsonArray();
        list.add(d);
        return ok("查询成功", list);
    }

    /** id → stops an active authorisation. */
    static JsonElement stop(BackendStub s, Map<String, String> p) {
        JsonObject r = s.find("authorizations", "id", p.getOrDefault("id", ""));
        if (r == null) return fail("授权单不存在");
        if (!active(r)) return fail("该授权已结束");
        r.addProperty("stopped", true);
        return ok("停止授权成功", new JsonPrimitive(str(r, "id")));
    }

    private static String refusal(BackendStub s, String userid) {
        JsonObject u = s.find("users", "id", userid);
        if (u == null) return "用户不存在";
        return u.getAsJsonArray("rights").contains(new JsonPrimitive("attendance_authorization")) ? null : "您没有考勤授权的权限";
    }

    private static boolean active(JsonObject r) {
        return !r.get("stopped").getAsBoolean() && !LocalDate.parse(str(r, "endtime"), DAY).isBefore(LocalDate.now());
    }

    private static String name(BackendStub s, String userid) {
        JsonObject u = s.find("users", "id", userid);
        return u == null ? "" : str(u, "username");
    }
}
