// Backend stand-in (stubs/server): daily reports (LorvoDex) with their templates and recipients, and the message settings.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.norvivex.slm.server.BackendServer.Reply;
import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.BackendServer.fail;
import static com.norvivex.slm.server.BackendServer.ok;
import static com.norvivex.slm.server.DataStore.contains;
import static com.norvivex.slm.server.DataStore.first;
import static com.norvivex.slm.server.DataStore.is;
import static com.norvivex.slm.server.DataStore.list;
import static com.norvivex.slm.server.DataStore.str;
import static com.norvivex.slm.server.DataStore.where;
import static com.norvivex.slm.server.Support.arg;
import static com.norvivex.slm.server.Support.num;

/**
 * The data (seed.json): dailyTemplates[] {id, tenantId, name, sort, customizedField {widgets: low-code widgets as in
 * forms.metadata}, defRecipientList, recipientCustom (1 = the writer chooses recipients, 0 = always the default ones),
 * workServiceType}; dailyReports[] {id, tenantId, templateId, createBy, createTime, updateTime, workId,
 * customizedFieldData {value: {fieldName: value}}, recipientList, readUsers}. A report's name is its template's name
 * with the writer's name and day. messageScenes[] are the message scenes of a group {groupCode, scenesCode,
 * scenesName}; sceneMutes[] {tenantId, userId, scenesCode} the ones a user turned off.
 */
final class ReportEndpoints {

    private final DataStore store;
    private final FormEndpoints forms;

    ReportEndpoints(DataStore store, FormEndpoints forms) {
        this.store = store;
        this.forms = forms;
    }

    void register(BackendServer s) {
        s.route("GET", "/oa/daily-template/lately/list", true, this::templates);
        s.route("GET", "/oa/daily/create/check", true, this::checkCreate);
        s.route("POST", "/oa/daily/page", true, this::reportPage);
        s.route("GET", "/oa/daily/month-read", true, this::monthRead);
        s.route("POST", "/oa/daily", true, this::create);
        s.route("PUT", "/oa/daily", true, this::edit);
        s.route("GET", "/oa/daily/([^/]+)", true, this::details);
        s.route("DELETE", "/oa/daily/([^/]+)", true, this::delete);
        // messages
        s.route("DELETE", "/msg/website/delete", true, this::deleteMessage);
        s.route("PUT", "/msg/website/scenes/put", true, this::toggleScene);
        s.route("GET", "/msg/website/scenes/get", true, this::scenes);
    }

    // ---- templates ----

    private List<JsonObject> templatesOf(String tenantId) {
        List<JsonObject> out = new ArrayList<>(where(store.array("dailyTemplates"), t -> is(t, "tenantId", tenantId)));
        out.sort(Comparator.comparingLong(t -> num(t, "sort")));
        return out;
    }

    private JsonObject template(String tenantId, String id) {
        return first(store.array("dailyTemplates"), t -> is(t, "tenantId", tenantId) && is(t, "id", id));
    }

    private List<JsonObject> reports(String tenantId) {
        return where(store.array("dailyReports"), d -> is(d, "tenantId", tenantId));
    }

    private JsonObject report(String tenantId, String id) {
        return first(store.array("dailyReports"), d -> is(d, "tenantId", tenantId) && is(d, "id", id));
    }

    /** DailyTemplateBean of a template. */
    private static JsonObject templateBean(JsonObject t) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(t, "id"));
        b.addProperty("name", str(t, "name"));
        b.add("customizedField", t.has("customizedField") ? t.get("customizedField").deepCopy() : JsonNull.INSTANCE);
        b.add("defRecipientList", list(t, "defRecipientList").deepCopy());
        b.addProperty("recipientCustom", num(t, "recipientCustom"));
        b.add("workServiceType", list(t, "workServiceType").deepCopy());
        return b;
    }

    /** GET_DAILY_TEMPLATE: name filters; templateLatelyVoList = the ones the user wrote with, last used first; templateOtherVoList = the rest. */
    private Reply templates(Request r) {
        String name = arg(r, "name");
        List<JsonObject> mine = new ArrayList<>(where(store.array("dailyReports"),
                d -> is(d, "tenantId", r.session.tenantId()) && is(d, "createBy", r.session.userId())));
        mine.sort(Comparator.comparingLong((JsonObject d) -> num(d, "createTime")).reversed());
        Set<String> used = new LinkedHashSet<>();
        mine.forEach(d -> used.add(str(d, "templateId")));
        JsonArray lately = new JsonArray(), other = new JsonArray();
        for (String id : used) {
            JsonObject t = template(r.session.tenantId(), id);
            if (t != null && Support.mentions(t, name, "name")) lately.add(templateBean(t));
        }
        for (JsonObject t : templatesOf(r.session.tenantId())) {
            if (!used.contains(str(t, "id")) && Support.mentions(t, name, "name")) other.add(templateBean(t));
        }
        JsonObject o = new JsonObject();
        o.add("templateLatelyVoList", lately);
        o.add("templateOtherVoList", other);
        return ok(o);
    }

    /**
     * GET_CHECK_CREATE: CheckCreateLorvoDex of templateId; without one, of the template the user wrote with last, and
     * firstAdd = 1 when the user has never written a report (the app then asks for a template).
     */
    private Reply checkCreate(Request r) {
        String id = arg(r, "templateId");
        JsonObject t;
        if (id != null) {
            t = template(r.session.tenantId(), id);
            if (t == null) return fail("日报模板不存在: " + id);
        } else {
            t = reports(r.session.tenantId()).stream().filter(d -> is(d, "createBy", r.session.userId()))
                    .max(Comparator.comparingLong(d -> num(d, "createTime")))
                    .map(d -> template(r.session.tenantId(), str(d, "templateId"))).orElse(null);
        }
        JsonObject o = new JsonObject();
        if (t == null) {
            o.add("customizedField", JsonNull.INSTANCE);
            o.add("defRecipientList", new JsonArray());
            o.addProperty("firstAdd", 1);
            o.add("name", JsonNull.INSTANCE);
            o.add("recipientCustom", JsonNull.INSTANCE);
            o.add("templateId", JsonNull.INSTANCE);
            o.add("workServiceType", JsonNull.INSTANCE);
            return ok(o);
        }
        o.add("customizedField", t.get("customizedField").deepCopy());
        o.add("defRecipientList", list(t, "defRecipientList").deepCopy());
        o.addProperty("firstAdd", 0);
        o.addProperty("name", str(t, "name"));
        o.addProperty("recipientCustom", num(t, "recipientCustom"));
        o.addProperty("templateId", str(t, "id"));
        o.add("workServiceType", list(t, "workServiceType").deepCopy());
        return ok(o);
    }

    // ---- reports ----

    private String reportName(JsonObject d, JsonObject t) {
        LocalDate day = Support.day(num(d, "createTime"));
        return Support.userName(store, str(d, "createBy")) + "的" + (t == null ? "日报" : str(t, "name")) + " " + day;
    }

    /** LorvoDexBean of a report for the user: read = the user read it (own reports count as read); delete/update = the user wrote it. */
    private JsonObject reportBean(JsonObject d, String me) {
        JsonObject t = template(str(d, "tenantId"), str(d, "templateId"));
        boolean mine = is(d, "createBy", me);
        JsonObject b = new JsonObject();
        b.addProperty("id", str(d, "id"));
        b.addProperty("name", reportName(d, t));
        b.addProperty("createTime", num(d, "createTime"));
        b.add("customizedField", t == null ? JsonNull.INSTANCE : t.get("customizedField").deepCopy());
        b.add("customizedFieldData", d.has("customizedFieldData") ? d.get("customizedFieldData").deepCopy() : JsonNull.INSTANCE);
        b.addProperty("delete", mine);
        b.addProperty("read", mine || contains(d, "readUsers", me));
        b.addProperty("update", mine);
        return b;
    }

    private boolean visibleTo(JsonObject d, String me) {
        return is(d, "createBy", me) || contains(d, "recipientList", me);
    }

    /** Whether any text value of the report's data contains the keyword. */
    private boolean dataMentions(JsonObject d, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        JsonElement data = d.get("customizedFieldData");
        JsonElement value = data != null && data.isJsonObject() ? data.getAsJsonObject().get("value") : null;
        return value != null && value.isJsonObject() && FormEndpoints.Filters.mentions(value.getAsJsonObject(), keyword);
    }

    /**
     * POST_GET_DAILY_PAPER_LIST: one page of LorvoDexVO filters, newest first: creator=true the user's own reports, else
     * the ones sent to the user; read (received ones), keyword (name or values), startTime/endTime, createTimeList (days,
     * ms), templateId, workId.
     */
    private Reply reportPage(Request r) {
        String me = r.session.userId();
        boolean creator = "true".equals(arg(r, "creator"));
        String read = arg(r, "read"), keyword = arg(r, "keyword"), templateId = arg(r, "templateId"), workId = arg(r, "workId");
        Long start = Support.longArg(r, "startTime"), end = Support.longArg(r, "endTime");
        Set<LocalDate> days = new LinkedHashSet<>();
        for (String ms : FormEndpoints.Filters.strings(FormEndpoints.element(r, "createTimeList"))) {
            try {
                days.add(Support.day((long) Double.parseDouble(ms)));
            } catch (NumberFormatException ignored) {
                // not a day
            }
        }
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject d : reports(r.session.tenantId())) {
            if (creator ? !is(d, "createBy", me) : !contains(d, "recipientList", me)) continue;
            long time = num(d, "createTime");
            if (start != null && time < start) continue;
            if (end != null && time > end) continue;
            if (!days.isEmpty() && !days.contains(Support.day(time))) continue;
            if (templateId != null && !is(d, "templateId", templateId)) continue;
            if (workId != null && !is(d, "workId", workId)) continue;
            JsonObject b = reportBean(d, me);
            if (read != null && !creator && b.get("read").getAsBoolean() != "true".equals(read)) continue;
            if (keyword != null && !Support.mentions(b, keyword, "name") && !dataMentions(d, keyword)) continue;
            beans.add(b);
        }
        beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "createTime")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /** GET_DAILY_PAPER_MONTH_READ: per day of the month (ms) with reports the user wrote or got: {day, read = none received is unread}. */
    private Reply monthRead(Request r) {
        Long ms = Support.longArg(r, "month");
        YearMonth ym = YearMonth.from(Support.day(ms == null ? System.currentTimeMillis() : ms));
        String me = r.session.userId();
        Map<LocalDate, Boolean> byDay = new TreeMap<>();
        for (JsonObject d : reports(r.session.tenantId())) {
            if (!visibleTo(d, me)) continue;
            LocalDate day = Support.day(num(d, "createTime"));
            if (!YearMonth.from(day).equals(ym)) continue;
            boolean read = is(d, "createBy", me) || contains(d, "readUsers", me);
            byDay.merge(day, read, Boolean::logicalAnd);
        }
        JsonArray out = new JsonArray();
        byDay.forEach((day, read) -> {
            JsonObject o = new JsonObject();
            o.addProperty("day", Support.dayStart(day));
            o.addProperty("read", read);
            out.add(o);
        });
        return ok(out);
    }

    /** The recipients of a report: the template's defaults when the writer may not choose, else recipientList (tenant members, not the writer). */
    private Object recipients(Request r, JsonObject t) {
        List<String> chosen = Support.ids(r, "recipientList");
        List<String> out = num(t, "recipientCustom") == 1 && !chosen.isEmpty() ? chosen : FormEndpoints.Filters.strings(t.get("defRecipientList"));
        Set<String> kept = new LinkedHashSet<>();
        for (String u : out) {
            if (!store.isMember(u, r.session.tenantId())) return "接收人不存在: " + u;
            if (!u.equals(r.session.userId())) kept.add(u);
        }
        if (kept.isEmpty()) return "请选择接收人";
        return new ArrayList<>(kept);
    }

    /**
     * The values of customizedFieldData.value checked against the template's widgets (through the form checks of
     * FormEndpoints: required, options, numbers, dates, members, text); error text or null.
     */
    private String checkValues(JsonObject t, JsonObject value, JsonObject out) {
        JsonArray widgets = t.getAsJsonObject("customizedField").getAsJsonArray("widgets");
        JsonObject md = new JsonObject();
        JsonObject content = new JsonObject();
        content.add("widgets", widgets);
        md.add("content", content);
        String error = forms.mergeWith(out, value, md);
        if (error == null) error = forms.checkRequiredWith(out, md);
        return error;
    }

    private static JsonObject dataValue(Request r) {
        JsonElement data = r.bodyObject().get("customizedFieldData");
        JsonElement v = data != null && data.isJsonObject() ? data.getAsJsonObject().get("value") : null;
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    /** POST_ADD_DAILY_PAPER: templateId, recipientList, customizedFieldData{value, widgets}: checked and stored, unread by every recipient; data = its id. */
    private Reply create(Request r) {
        JsonObject t = arg(r, "templateId") == null ? null : template(r.session.tenantId(), arg(r, "templateId"));
        if (t == null) return fail("日报模板不存在");
        Object rec = recipients(r, t);
        if (rec instanceof String error) return fail(error);
        JsonObject value = new JsonObject();
        String error = checkValues(t, dataValue(r), value);
        if (error != null) return fail(error);
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.addProperty("id", store.newId("dr"));
        d.addProperty("tenantId", r.session.tenantId());
        d.addProperty("templateId", str(t, "id"));
        d.addProperty("createBy", r.session.userId());
        d.addProperty("createTime", now);
        d.addProperty("updateTime", now);
        d.addProperty("workId", arg(r, "workId"));
        JsonObject data = new JsonObject();
        data.add("value", value);
        d.add("customizedFieldData", data);
        @SuppressWarnings("unchecked") List<String> recipients = (List<String>) rec;
        d.add("recipientList", Support.array(recipients));
        d.add("readUsers", new JsonArray());
        store.array("dailyReports").add(d);
        return ok(str(d, "id"));
    }

    /** PUT_EDIT_DAILY_PAPER: id, noticeAgain, customizedFieldData: the writer changes the values; noticeAgain makes it unread for every recipient again. */
    private Reply edit(Request r) {
        JsonObject d = arg(r, "id") == null ? null : report(r.session.tenantId(), arg(r, "id"));
        if (d == null) return fail("日报不存在或已被删除");
        if (!is(d, "createBy", r.session.userId())) return fail("只能修改自己的日报");
        JsonObject t = template(r.session.tenantId(), str(d, "templateId"));
        if (t == null) return fail("日报模板不存在");
        JsonObject value = d.getAsJsonObject("customizedFieldData").getAsJsonObject("value").deepCopy();
        String error = checkValues(t, dataValue(r), value);
        if (error != null) return fail(error);
        d.getAsJsonObject("customizedFieldData").add("value", value);
        if (!Support.ids(r, "recipientList").isEmpty()) {
            Object rec = recipients(r, t);
            if (rec instanceof String e) return fail(e);
            @SuppressWarnings("unchecked") List<String> recipients = (List<String>) rec;
            d.add("recipientList", Support.array(recipients));
        }
        if ("true".equals(arg(r, "noticeAgain"))) d.add("readUsers", new JsonArray());
        d.addProperty("updateTime", System.currentTimeMillis());
        return ok(str(d, "id"));
    }

    /**
     * GET_DAILY_PAPER_DETAILS/{id}: LorvoDexDetailsInfo for its writer or a recipient; a recipient opening it reads it.
     * readUsers / unreadUsers split the recipients; recipientMemberList gives them as Member.
     */
    private Reply details(Request r) {
        JsonObject d = report(r.session.tenantId(), r.group(0));
        String me = r.session.userId();
        if (d == null) return fail("日报不存在或已被删除");
        if (!visibleTo(d, me)) return fail("无权查看该日报");
        if (contains(d, "recipientList", me) && !contains(d, "readUsers", me)) list(d, "readUsers").add(me);
        JsonObject t = template(r.session.tenantId(), str(d, "templateId"));
        JsonObject b = reportBean(d, me);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(d, "id"));
        o.addProperty("name", str(b, "name"));
        o.addProperty("createTime", num(d, "createTime"));
        o.addProperty("updateTime", num(d, "updateTime"));
        o.add("customizedField", b.get("customizedField"));
        o.add("customizedFieldData", b.get("customizedFieldData"));
        o.add("defRecipientList", t == null ? new JsonArray() : list(t, "defRecipientList").deepCopy());
        o.addProperty("delete", b.get("delete").getAsBoolean());
        JsonArray read = new JsonArray(), unread = new JsonArray(), members = new JsonArray();
        for (String u : FormEndpoints.Filters.strings(d.get("recipientList"))) {
            (contains(d, "readUsers", u) ? read : unread).add(u);
            JsonObject m = forms.member(u);
            if (m != null) members.add(m);
        }
        o.add("readUsers", read);
        o.addProperty("recipientCustom", String.valueOf(t == null ? 0 : num(t, "recipientCustom")));
        o.add("recipientList", list(d, "recipientList").deepCopy());
        o.add("unreadUsers", unread);
        o.addProperty("templateId", str(d, "templateId"));
        o.addProperty("update", b.get("update").getAsBoolean());
        o.addProperty("workServiceType", t == null ? null : String.join(",", FormEndpoints.Filters.strings(t.get("workServiceType"))));
        o.add("recipientMemberList", members);
        return ok(o);
    }

    /** DELETE_DAILY_PAPER/{id}: the writer deletes the report. */
    private Reply delete(Request r) {
        JsonObject d = report(r.session.tenantId(), r.group(0));
        if (d == null) return fail("日报不存在或已被删除");
        if (!is(d, "createBy", r.session.userId())) return fail("只能删除自己的日报");
        store.array("dailyReports").remove(d);
        return ok(null);
    }

    // ---- messages ----

    /** DELETE_NEWS: msgId: the user's message is removed. */
    private Reply deleteMessage(Request r) {
        String id = arg(r, "msgId");
        JsonObject m = id == null ? null : first(store.array("messages"), x -> is(x, "id", id)
                && is(x, "userId", r.session.userId()) && is(x, "tenantId", r.session.tenantId()));
        if (m == null) return fail("消息不存在");
        store.array("messages").remove(m);
        return ok(null);
    }

    private JsonObject mute(Request r, String scenesCode) {
        return first(store.array("sceneMutes"), x -> is(x, "tenantId", r.session.tenantId())
                && is(x, "userId", r.session.userId()) && is(x, "scenesCode", scenesCode));
    }

    /** PUT_DON_T_REMIND: scenesCode: turns the scene's reminders off for the user (on again when already off; enable=true/false sets it); data = enabled now. */
    private Reply toggleScene(Request r) {
        String code = arg(r, "scenesCode");
        if (code == null || first(store.array("messageScenes"), s -> is(s, "scenesCode", code)) == null) return fail("消息场景不存在: " + code);
        JsonObject m = mute(r, code);
        String enable = arg(r, "enable");
        boolean enabledNow = enable != null ? "true".equals(enable) : m != null;
        if (enabledNow && m != null) store.array("sceneMutes").remove(m);
        if (!enabledNow && m == null) {
            JsonObject x = new JsonObject();
            x.addProperty("tenantId", r.session.tenantId());
            x.addProperty("userId", r.session.userId());
            x.addProperty("scenesCode", code);
            store.array("sceneMutes").add(x);
        }
        return ok(enabledNow);
    }

    /** GET_NEWS_SCENE_CONFIGURATION_LIST: each message group with its scenes (EvviDexGroupBean) and whether the user gets them; keyword filters scenes and groups. */
    private Reply scenes(Request r) {
        String keyword = arg(r, "keyword");
        JsonArray out = new JsonArray();
        for (JsonObject g : where(store.array("messageGroups"), x -> true)) {
            JsonArray list = new JsonArray();
            boolean groupHit = Support.mentions(g, keyword, "groupName");
            for (JsonObject s : where(store.array("messageScenes"), x -> is(x, "groupCode", str(g, "groupCode")))) {
                if (!groupHit && !Support.mentions(s, keyword, "scenesName")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("enable", mute(r, str(s, "scenesCode")) == null);
                o.addProperty("scenesCode", str(s, "scenesCode"));
                o.addProperty("scenesName", str(s, "scenesName"));
                list.add(o);
            }
            if (list.isEmpty()) continue;
            JsonObject b = new JsonObject();
            b.addProperty("groupCode", str(g, "groupCode"));
            b.addProperty("groupName", str(g, "groupName"));
            b.add("scenesList", list);
            out.add(b);
        }
        return ok(out);
    }
}
