// Stand-in for the app's backend server (which cannot be had here): problem handling and review, computed from "problems".
package stub.backend;

import static stub.backend.BackendStub.fail;
import static stub.backend.BackendStub.ok;
import static stub.backend.Handlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;

/**
 * Problems of an org move 1 pending -> 2 processing (claim) -> 3 awaiting check (deal) -> 4 closed (approve);
 * reject sends 3 back to 2, forward keeps 1 and hands the problem to another person (its "handler").
 * Each change is checked against the state and the user's right, and appended to the problem's history ("detail").
 */
final class ProblemHandlers {

    private ProblemHandlers() {}

    static void register(BackendStub s) {
        s.on("getEventquestionCount", ProblemHandlers::count);           // WorkMonitorService: userid=orgId, starttime=userId, endtime=person ids
        s.on("getEventquestionByoid", ProblemHandlers::list);            // temp=orgId, object_id=person ids, userid, querystate
        s.on("GetEventdetail", ProblemHandlers::detail);                 // id
        s.on("updatequestions", ProblemHandlers::update);                // userid, id, querystate, message=images, objectId, comment, score=reason
        s.on("uploadRubbishEvent", ProblemHandlers::report);             // userid, stripname (place), dacc (problem), coordinate, ...
        s.on("getQuestionCount", ProblemHandlers::periodCount);          // startdate, enddate: problems reported then
        s.on("getpersontree", ProblemHandlers::personTree);              // ClockService.getOrganPeopleTree: pid=orgId
        s.on("getallperson", ProblemHandlers::allPersons);               // ClockService.getAllpersonal: pid=orgId
    }

    /** The org's problems, only those handled by one of {@code ids} when ids are given. */
    private static JsonArray problems(BackendStub s, String orgId, String ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("problems")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "orgId").equals(orgId) && (ids == null || ids.isEmpty() || Arrays.asList(ids.split(",")).contains(str(p, "handler")))) out.add(p);
        }
        return out;
    }

    static JsonElement count(BackendStub s, Map<String, String> p) {
        return counts(problems(s, p.getOrDefault("userid", ""), p.get("endtime")));
    }

    static JsonElement periodCount(BackendStub s, Map<String, String> p) {
        JsonArray in = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("problems")) {
            String t = str(e.getAsJsonObject(), "uploadtime");
            if (t.compareTo(p.getOrDefault("startdate", "")) >= 0 && t.compareTo(p.getOrDefault("enddate", "") + "~") <= 0) in.add(e);
        }
        return counts(in);
    }

    private static JsonElement counts(JsonArray problems) {
        int[] n = new int[5];
        for (JsonElement e : problems) n[Integer.parseInt(str(e.getAsJsonObject(), "state"))]++;
        JsonObject c = new JsonObject();
        c.addProperty("allcount", String.valueOf(n[1] + n[2] + n[3] + n[4]));
        c.addProperty("waitcount", String.valueOf(n[1]));
        c.addProperty("doingcount", String.valueOf(n[2]));
        c.addProperty("waitclosecount", String.valueOf(n[3]));
        c.addProperty("finishcount", String.valueOf(n[4]));
        return ok("查询成功", c);
    }

    /** A known user reports a problem in his org: pending (state 1), kept with all it sends, its history starting with the report. */
    static JsonElement report(BackendStub s, Map<String, String> p) {
        JsonObject user = s.find("users", "id", p.getOrDefault("userid", ""));
        if (user == null) return fail("用户不存在");
        JsonArray all = s.data().getAsJsonArray("problems");
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject r = new JsonObject(), h = new JsonObject();
        p.forEach(r::addProperty);
        for (String[] kv : new String[][] {{"id", "Q" + (1001 + all.size())}, {"orgId", str(user, "orgId")}, {"state", "1"}, {"type", "0"},
                {"uploadtime", now}, {"problem", p.getOrDefault("dacc", "")}, {"uploadpeoplename", str(user, "username")},
                {"address", p.getOrDefault("stripname", "")}, {"handler", ""}, {"imgurl", ""}}) r.addProperty(kv[0], kv[1]);
        for (String[] kv : new String[][] {{"type", "1"}, {"userid", str(user, "username")}, {"detail", str(r, "problem")}, {"imgurl", ""},
                {"time", now}, {"things", "上报了问题"}}) h.addProperty(kv[0], kv[1]);
        r.add("detail", new JsonArray());
        r.getAsJsonArray("detail").add(h);
        all.add(r);
        return ok("上报成功", new JsonPrimitive("上报成功"));
    }

    /** querystate 1..4 one state, 5 all, 6 those awaiting review (state 3). */
    static JsonElement list(BackendStub s, Map<String, String> p) {
        String q = p.getOrDefault("querystate", "");
        String state = "6".equals(q) ? "3" : q;
        JsonArray out = new JsonArray();
        for (JsonElement e : problems(s, p.getOrDefault("temp", ""), p.get("object_id"))) {
            JsonObject r = e.getAsJsonObject();
            if (!"5".equals(q) && !str(r, "state").equals(state)) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[] {"id", "state", "type", "uploadtime", "problem", "uploadpeoplename", "imgurl"}) row.addProperty(k, str(r, k));
            out.add(row);
        }
        return ok("查询成功", out);
    }

    static JsonElement detail(BackendStub s, Map<String, String> p) {
        JsonObject r = s.find("problems", "id", p.getOrDefault("id", ""));
        if (r == null) return fail("问题不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[] {"id", "state", "address", "pid"}) d.addProperty(k, str(r, k));
        d.add("detail", r.getAsJsonArray("detail").deepCopy());
        JsonArray out = new JsonArray();
        out.add(d);
        return ok("查询成功", out);
    }

    // querystate -> {state required, state after, right needed, history type, what is recorded}
    private static final Map<String, String[]> ACTIONS = Map.of(
            "2", new String[] {"1", "2", "claim_supervision", "2", "认领了问题"},
            "5", new String[] {"1", "1", "forward_supervision", "3", "将问题转交给"},
            "3", new String[] {"2", "3", "deal_supervision", "4", "处理了问题"},
            "6", new String[] {"3", "4", "agree_supervision", "6", "审核通过"},
            "7", new String[] {"3", "2", "reject_supervision", "5", "驳回了问题"});

    static JsonElement update(BackendStub s, Map<String, String> p) {
        String[] a = ACTIONS.get(p.getOrDefault("querystate", ""));
        JsonObject user = s.find("users", "id", p.getOrDefault("userid", ""));
        JsonObject r = s.find("problems", "id", p.getOrDefault("id", ""));
        if (a == null) return fail("不支持的操作");
        if (user == null) return fail("用户不存在");
        if (r == null) return fail("问题不存在");
        if (!user.getAsJsonArray("rights").toString().contains("\"" + a[2] + "\"")) return fail("没有此操作的权限");
        if (!str(r, "state").equals(a[0])) return fail("问题状态已变化, 请刷新");
        String things = a[4], detail = "", imgurl = "";
        switch (p.get("querystate")) {
            case "5":
                JsonObject to = s.find("users", "id", p.getOrDefault("objectId", ""));
                if (to == null || !str(to, "orgId").equals(str(r, "orgId"))) return fail("请选择本机构的人员");
                r.addProperty("handler", str(to, "id"));
                things += str(to, "username");
                break;
            case "3": // message = [{"imgdata":base64,"imgname":..}]: kept in the problem's "images", shown by name
                if (p.getOrDefault("message", "").isEmpty()) return fail("请添加图片");
                detail = p.getOrDefault("comment", "");
                if (!r.has("images")) r.add("images", new JsonObject());
                for (JsonElement img : new JsonParser().parse(p.get("message")).getAsJsonArray()) {
                    String name = str(r, "id") + "_" + (r.getAsJsonObject("images").size() + 1) + ".jpg";
                    r.getAsJsonObject("images").addProperty(name, str(img.getAsJsonObject(), "imgdata"));
                    imgurl += (imgurl.isEmpty() ? "" : ",") + s.baseUrl() + "upload/" + name;
                }
                break;
            case "7":
                detail = p.getOrDefault("score", "");
                if (detail.isEmpty()) return fail("请输入驳回原因");
                break;
            case "2":
                r.addProperty("handler", str(user, "id"));
                break;
        }
        r.addProperty("state", a[1]);
        JsonObject h = new JsonObject();
        h.addProperty("type", a[3]);
        h.addProperty("userid", str(user, "username"));
        h.addProperty("detail", detail);
        h.addProperty("imgurl", imgurl);
        h.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        h.addProperty("things", things);
        r.getAsJsonArray("detail").add(h);
        return ok("操作成功", new JsonPrimitive("操作成功"));
    }

    /** The org with its people: [{id, name, organs:[], personlist:[{id, name}]}]. */
    static JsonElement personTree(BackendStub s, Map<String, String> p) {
        JsonObject org = s.find("orgs", "id", p.getOrDefault("pid", ""));
        if (org == null) return fail("机构不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(org, "id"));
        o.addProperty("name", str(org, "orgShortName"));
        o.add("organs", new JsonArray());
        o.add("personlist", allPersons(s, p).getAsJsonObject().get("msg"));
        JsonArray out = new JsonArray();
        out.add(o);
        return ok("查询成功", out);
    }

    static JsonElement allPersons(BackendStub s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "orgId").equals(p.getOrDefault("pid", ""))) continue;
            JsonObject person = new JsonObject();
            person.addProperty("id", str(u, "id"));
            person.addProperty("name", str(u, "username"));
            out.add(person);
        }
        return ok("查询成功", out);
    }
}
