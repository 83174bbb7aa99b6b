// Backend stand-in (stubs/server): attendance beyond the daily punch: records, business trips and their work orders.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.norvivex.slm.server.BackendServer.Reply;
import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.BackendServer.fail;
import static com.norvivex.slm.server.BackendServer.ok;
import static com.norvivex.slm.server.DataStore.first;
import static com.norvivex.slm.server.DataStore.is;
import static com.norvivex.slm.server.DataStore.list;
import static com.norvivex.slm.server.DataStore.str;
import static com.norvivex.slm.server.DataStore.where;
import static com.norvivex.slm.server.Support.arg;
import static com.norvivex.slm.server.Support.num;

/**
 * The data (seed.json): attendance.punches[] are ClockInBean records with tenantId, userId and type ("day" for the
 * daily punch, "travel" for a work-order trip, "follow" for a follow-up trip: OrderType's wire values); events are
 * AttendanceEvent's (clock_in, clock_out, sign_in, sign_out, begin_journey, end_journey, begin_new_clock).
 * attendance.workOrders[] are the trips' work orders (OAWorkOrderBean plus tenantId, type travel|follow, assigneeId,
 * status as the app shows it: 待处理 / 处理中 / 已处理). dicts.{wo, followtype} are the work-order and follow-up
 * categories (WorkOrderType), keyed by the dictionary code the path names.
 */
final class AttendanceEndpoints {

    static final String PENDING = "待处理", PROCESSING = "处理中", PROCESSED = "已处理";
    private static final Set<String> TRIP_EVENTS = Set.of("sign_in", "sign_out", "begin_journey", "end_journey", "begin_new_clock");

    private final DataStore store;

    AttendanceEndpoints(DataStore store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "/oa/clocking-in/record/today", true, this::today);
        s.route("GET", "/oa/clocking-in/record/month/list", true, this::month);
        s.route("GET", "/oa/clocking-in/record/travel/list", true, this::tripPunches);
        s.route("POST", "/oa/clocking-in/travel", true, this::tripClockIn);
        s.route("POST", "/oa/clocking-in/file", true, this::addFiles);
        s.route("PUT", "/oa/clocking-in/replace-work", true, this::switchWorkOrder);
        s.route("POST", "/oa/work/page", true, this::workOrders);
        s.route("GET", "/oa/work/lately", true, this::lastWorkOrder);
        s.route("PUT", "/oa/work", true, this::updateWorkOrder);
        s.route("GET", "/metadata/app/([^/]+)/widget/data/dict/([^/]+)", true, this::dictionary);
    }

    private JsonObject attendance() {
        return store.object("attendance");
    }

    private List<JsonObject> punchesOf(Request r, String userId) {
        return where(list(attendance(), "punches"), p -> is(p, "tenantId", r.session.tenantId()) && is(p, "userId", userId));
    }

    private JsonObject workOrder(Request r, String id) {
        return first(list(attendance(), "workOrders"), w -> is(w, "tenantId", r.session.tenantId()) && is(w, "id", id));
    }

    /** The trip type of a request: parameter "type" (travel / follow). */
    private static String tripType(Request r) {
        String t = arg(r, "type");
        return "follow".equals(t) ? "follow" : "travel".equals(t) ? "travel" : null;
    }

    /** ClockInBean of a punch, with the work order's code and customer for trip punches. */
    private JsonObject punchBean(Request r, JsonObject p) {
        JsonObject b = Support.bean(p, "userId");
        JsonObject wo = str(p, "workId") == null ? null : workOrder(r, str(p, "workId"));
        if (wo != null) {
            b.addProperty("wordOrderCode", str(wo, "code"));
            b.addProperty("customerName", str(wo, "customerName"));
        }
        return b;
    }

    private JsonArray beans(Request r, List<JsonObject> punches) {
        punches.sort(Comparator.comparingLong(p -> num(p, "clockingInTime")));
        JsonArray out = new JsonArray();
        for (JsonObject p : punches) out.add(punchBean(r, p));
        return out;
    }

    /** GET_TODAY_ATTENDANCE_RECORDS: all of the user's punches of today (daily and trips), oldest first. */
    private Reply today(Request r) {
        LocalDate today = LocalDate.now(Endpoints.ZONE);
        List<JsonObject> list = new ArrayList<>(punchesOf(r, r.session.userId()).stream()
                .filter(p -> Support.day(num(p, "clockingInTime")).equals(today)).toList());
        return ok(beans(r, list));
    }

    /**
     * GET_MONTH_CLOCK_IN_RECORDS: ClockInRecord {day (start of day, ms), isClockIn true} for each day of the month of
     * "month" (ms) on which the user punched (the records calendar marks every day it is given).
     */
    private Reply month(Request r) {
        Long ms = Support.longArg(r, "month");
        YearMonth ym = YearMonth.from(Support.day(ms == null ? System.currentTimeMillis() : ms));
        List<JsonObject> mine = punchesOf(r, r.session.userId());
        JsonArray out = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            LocalDate day = ym.atDay(d);
            if (mine.stream().noneMatch(p -> Support.day(num(p, "clockingInTime")).equals(day))) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("day", Support.dayStart(day));
            rec.addProperty("isClockIn", true);
            out.add(rec);
        }
        return ok(out);
    }

    /** GET_CLOCK_IN_LIST_BY_OA: the punches of userId (default the user) on work order workId of the trip type, oldest first. */
    private Reply tripPunches(Request r) {
        String userId = arg(r, "userId") != null ? arg(r, "userId") : r.session.userId();
        String workId = arg(r, "workId"), type = arg(r, "type");
        if (workId == null) return fail("工单ID不能为空");
        if (!store.isMember(userId, r.session.tenantId())) return fail("人员不存在: " + userId);
        List<JsonObject> list = new ArrayList<>(punchesOf(r, userId).stream()
                .filter(p -> is(p, "workId", workId) && (type == null || is(p, "type", type))).toList());
        return ok(beans(r, list));
    }

    /**
     * POST_TRIP_CLOCK_IN: a trip punch (ClockInBean; trip type in the query's "type"): the event must be a trip event and
     * workId one of the user's work orders of that type. Signing in moves a pending work order to 处理中, signing out
     * to 已处理; data = the punch id.
     */
    private Reply tripClockIn(Request r) {
        String type = tripType(r);
        if (type == null) return fail("出差类型不能为空");
        JsonObject bean = r.bodyObject();
        String event = str(bean, "event");
        // The work-order tab's "not signed in / out yet, end the trip?" confirm sends clock_in / clock_out: the trip ends.
        if ("clock_in".equals(event) || "clock_out".equals(event)) bean.addProperty("event", event = "end_journey");
        if (event == null || !TRIP_EVENTS.contains(event)) return fail("打卡类型不正确: " + event);
        String workId = str(bean, "workId");
        JsonObject wo = workId == null ? null : workOrder(r, workId);
        if (wo == null || !is(wo, "type", type)) return fail("工单不存在: " + workId);
        if (!is(wo, "assigneeId", r.session.userId())) return fail("该工单不属于当前用户");
        if (PROCESSED.equals(str(wo, "status")) && !"end_journey".equals(event)) return fail("工单已处理，不能再打卡");
        JsonObject p = bean.deepCopy();
        p.addProperty("id", store.newId("p"));
        p.addProperty("tenantId", r.session.tenantId());
        p.addProperty("userId", r.session.userId());
        p.addProperty("type", type);
        p.addProperty("clockingInTime", System.currentTimeMillis());
        if (!p.has("files") || !p.get("files").isJsonArray()) p.add("files", new JsonArray());
        list(attendance(), "punches").add(p);
        if ("sign_in".equals(event) && PENDING.equals(str(wo, "status"))) wo.addProperty("status", PROCESSING);
        if ("sign_out".equals(event)) wo.addProperty("status", PROCESSED);
        if (p.has("currentAddress") && p.get("currentAddress").isJsonObject()) wo.add("currentAddress", p.get("currentAddress").deepCopy());
        return ok(str(p, "id"));
    }

    /** POST_UPDATE_CLOCK_IN_FILES: ClockInPhotoBean {id, files}: the files are added to the user's punch. */
    private Reply addFiles(Request r) {
        String id = arg(r, "id");
        JsonObject p = first(list(attendance(), "punches"), x -> is(x, "id", id) && is(x, "userId", r.session.userId())
                && is(x, "tenantId", r.session.tenantId()));
        if (p == null) return fail("打卡记录不存在");
        JsonElement files = r.bodyObject().get("files");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().isEmpty()) return fail("请选择图片");
        for (JsonElement f : files.getAsJsonArray()) {
            if (!f.isJsonObject() || str(f.getAsJsonObject(), "url") == null) return fail("文件地址不能为空");
            list(p, "files").add(f.deepCopy());
        }
        return ok(list(p, "files").size());
    }

    /**
     * PUT_SWITCH_WORK_ORDER: the user's punches of today on currentWorkId (trip type from the body) move to
     * targetWorkId (replaceId keeps the old one); the target becomes 处理中, the current one goes back to 待处理 unless it
     * was signed out.
     */
    private Reply switchWorkOrder(Request r) {
        String type = tripType(r), from = arg(r, "currentWorkId"), to = arg(r, "targetWorkId");
        JsonObject current = from == null ? null : workOrder(r, from), target = to == null ? null : workOrder(r, to);
        if (current == null || target == null) return fail("工单不存在");
        if (type != null && (!is(current, "type", type) || !is(target, "type", type))) return fail("工单类型不一致");
        if (from.equals(to)) return fail("不能切换到同一工单");
        if (PROCESSED.equals(str(target, "status"))) return fail("目标工单已处理");
        LocalDate today = LocalDate.now(Endpoints.ZONE);
        int n = 0;
        for (JsonObject p : punchesOf(r, r.session.userId())) {
            if (is(p, "workId", from) && Support.day(num(p, "clockingInTime")).equals(today)) {
                p.addProperty("workId", to);
                p.addProperty("replaceId", from);
                n++;
            }
        }
        if (n == 0) return fail("今日没有该工单的打卡记录");
        if (!PROCESSED.equals(str(current, "status"))) current.addProperty("status", PENDING);
        target.addProperty("status", PROCESSING);
        return ok(n);
    }

    /** OAWorkOrderBean of a stored work order; distance (metres) from the point, when one is given. */
    private static JsonObject orderBean(JsonObject w, Double lat, Double lng) {
        JsonObject b = Support.bean(w, "assigneeId", "type");
        JsonObject a = w.has("address") && w.get("address").isJsonObject() ? w.getAsJsonObject("address") : null;
        if (lat != null && lng != null && a != null && a.has("lat") && a.has("lng")) {
            b.addProperty("distance", Math.round(Support.metres(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble())));
        }
        return b;
    }

    private static Double dbl(String s) {
        try {
            return s == null ? null : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * POST_ATTENDANCE_OA_WORK_ORDER: one page of the user's unfinished work orders of the trip type (query), by
     * orderType; distance=true sorts nearest first from lat/lng, otherwise newest first (time=true).
     */
    private Reply workOrders(Request r) {
        String type = tripType(r), orderType = arg(r, "orderType");
        if (type == null) return fail("出差类型不能为空");
        Double lat = dbl(arg(r, "lat")), lng = dbl(arg(r, "lng"));
        boolean byDistance = "true".equals(arg(r, "distance"));
        if (byDistance && (lat == null || lng == null)) return fail("距离排序需要当前位置");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject w : where(list(attendance(), "workOrders"), w -> is(w, "tenantId", r.session.tenantId())
                && is(w, "type", type) && is(w, "assigneeId", r.session.userId()) && !PROCESSED.equals(str(w, "status"))
                && (orderType == null || is(w, "orderType", orderType)))) {
            beans.add(orderBean(w, lat, lng));
        }
        if (byDistance) beans.sort(Comparator.comparingLong(b -> b.has("distance") ? b.get("distance").getAsLong() : Long.MAX_VALUE));
        else beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "createTime")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /**
     * GET_LAST_TRIP_WORK_ORDER: the work order id names, else the one of the user's latest punch of the trip type that
     * is not finished (an empty work order when there is none: the attendance screen's status check reads its id).
     */
    private Reply lastWorkOrder(Request r) {
        String id = arg(r, "id"), type = tripType(r);
        if (id != null) {
            JsonObject w = workOrder(r, id);
            return w == null ? fail("工单不存在: " + id) : ok(orderBean(w, null, null));
        }
        List<JsonObject> trips = new ArrayList<>(punchesOf(r, r.session.userId()).stream()
                .filter(p -> str(p, "workId") != null && (type == null || is(p, "type", type))).toList());
        trips.sort(Comparator.comparingLong((JsonObject p) -> num(p, "clockingInTime")).reversed());
        for (JsonObject p : trips) {
            JsonObject w = workOrder(r, str(p, "workId"));
            if (w != null && !PROCESSED.equals(str(w, "status"))) return ok(orderBean(w, null, null));
        }
        return ok(new JsonObject());
    }

    /**
     * PUT_UPDATE_WORK_ORDER: id, address (AddressBean; JSON in the body), type: the work order's
     * place (WorkOrderLocationActivity sends the order's address with the point picked on the map).
     * Without an address it starts the order (the trip's 同步开始): a pending one becomes 处理中.
     */
    private Reply updateWorkOrder(Request r) {
        JsonObject w = arg(r, "id") == null ? null : workOrder(r, arg(r, "id"));
        if (w == null) return fail("工单不存在");
        String type = tripType(r);
        if (type != null && !is(w, "type", type)) return fail("工单类型不一致");
        JsonElement given = Support.json(r, "address");
        if (given == null || given.isJsonNull()) {
            if (PENDING.equals(str(w, "status"))) w.addProperty("status", PROCESSING);
            return ok(null);
        }
        JsonObject address = Support.looseObject(r, "address");
        if (address == null || !address.has("lat") || !address.has("lng")) return fail("位置信息不完整");
        w.add("address", address);
        return ok(null);
    }

    /** GET_WORK_ORDER_TRIP_TYPE / GET_FLOW_UP_TRIP_TYPE: the dictionary {code} (wo, followtype) as WorkOrderType, by score. */
    private Reply dictionary(Request r) {
        JsonElement d = store.object("dicts").get(r.group(1));
        if (d == null || !d.isJsonArray()) return fail("字典不存在: " + r.group(1));
        List<JsonObject> items = new ArrayList<>(where(d.getAsJsonArray(), x -> true));
        items.sort(Comparator.comparingLong(x -> num(x, "score")));
        JsonArray out = new JsonArray();
        items.forEach(x -> out.add(x.deepCopy()));
        return ok(out);
    }
}
