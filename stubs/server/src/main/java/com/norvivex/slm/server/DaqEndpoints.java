// Backend stand-in (stubs/server): data collectors (DAQ) with their devices, and device inspections.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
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
 * The data (seed.json): collectors[] are DAQBean records; tenantId null = a collector no enterprise has taken yet
 * (tenant-connect takes it). A device's data_collect_id names its collector (devices[] in EquipmentEndpoints).
 * inspectionRules[] hold the checked items {fieldName, fieldDesc, fieldUnit, referenceCondition eq|ne|lt|lte|gt|gte|
 * range, referenceValue ("min,max" for range)}; inspections[] are the runs {id, tenantId, inspectionRuleId,
 * inspectionTime, devices [{deviceId, values {fieldName: reading}}]}. Each item's result is computed: normal, error,
 * no_data (no reading) or config_error (a reference that cannot be read).
 */
final class DaqEndpoints {

    private static final Set<String> EDGE_TYPES = Set.of("S202", "CMS", "SIOT_HARD", "AIO", "SIOT_SOFT");
    private static final Set<String> ACCESS_TYPES = Set.of("MQTT_V5", "MQTT_V3");
    private static final Set<String> IOT_TYPES = Set.of("MOBILE", "UNICOM", "TELECOM", "ELSE");

    private final DataStore store;
    private final EquipmentEndpoints equipment;

    DaqEndpoints(DataStore store, EquipmentEndpoints equipment) {
        this.store = store;
        this.equipment = equipment;
    }

    void register(BackendServer s) {
        s.route("POST", "/dvc/data-collect/page", true, this::collectorList);
        s.route("GET", "/dvc/data-collect/base-info", true, this::baseInfo);
        s.route("POST", "/dvc/data-collect/device/connect", true, r -> bind(r, true));
        s.route("POST", "/dvc/data-collect/device/disconnect", true, r -> bind(r, false));
        s.route("POST", "/dvc/data-collect/connectable-check", true, this::connectableCheck);
        s.route("POST", "/dvc/data-collect/tenant-connect", true, this::tenantConnect);
        s.route("GET", "/dvc/data-collect/([^/]+)", true, this::details);
        s.route("POST", "/dvc/data-collect", true, this::create);
        s.route("PUT", "/dvc/data-collect", true, this::edit);
        s.route("DELETE", "/dvc/data-collect", true, this::delete);
        // inspections
        s.route("POST", "/dvc/device-inspection-record-statistic/page", true, this::inspections);
        s.route("GET", "/dvc/device-inspection-record-statistic/([^/]+)", true, this::reports);
        s.route("GET", "/dvc/device-inspection-record/list/([^/]+)", true, this::result);
    }

    // ---- collectors ----

    private List<JsonObject> collectors(String tenantId) {
        return where(store.array("collectors"), c -> is(c, "tenantId", tenantId));
    }

    private JsonObject collector(String tenantId, String id) {
        return first(store.array("collectors"), c -> is(c, "tenantId", tenantId) && is(c, "id", id));
    }

    private List<JsonObject> boundDevices(JsonObject c) {
        return where(store.array("devices"), d -> is(d, "tenantId", str(c, "tenantId")) && is(d, "data_collect_id", str(c, "id")));
    }

    /** DAQBean of a stored collector: deviceCount and customerName (the bound devices' customers, else the collector's own) computed. */
    private JsonObject daqBean(JsonObject c) {
        JsonObject b = c.deepCopy();
        List<JsonObject> devices = boundDevices(c);
        b.addProperty("deviceCount", devices.size());
        Set<String> customers = new LinkedHashSet<>();
        for (JsonObject d : devices) {
            String n = str(equipment.equipmentBean(d), "customer_name");
            if (n != null) customers.add(n);
        }
        String own = equipment.customerName(str(c, "tenantId"), str(c, "customerId"));
        if (customers.isEmpty() && own != null) customers.add(own);
        b.add("customerName", Support.array(customers));
        JsonObject tenant = store.tenant(str(c, "tenantId"));
        b.addProperty("tenantName", str(tenant, "company"));
        return b;
    }

    private static final Set<String> LIST_PAGING = Set.of("pageNum", "pageSize", "keyword", "filter");

    /**
     * POST_DAQ_LIST: one page of the tenant's collectors, newest first: keyword (name, serial number, SN code, IoT card)
     * and the filter dialog's accessType, edgeType, iotType, customerId, authStatus, status (equal values).
     */
    private Reply collectorList(Request r) {
        String keyword = arg(r, "keyword");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject c : collectors(r.session.tenantId())) {
            if (!Support.mentions(c, keyword, "name", "serialNumber", "snCode", "iotCardNo")) continue;
            JsonObject view = c.deepCopy();
            if (!Support.matchesParams(r, view, LIST_PAGING)) continue;
            beans.add(daqBean(c));
        }
        beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "updateTime")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /** GET_DAQ_DETAILS/{id}: DAQDetailsBean {count, dataCollectVO, deviceList (DeviceInfoBean)} of the tenant's collector. */
    private Reply details(Request r) {
        JsonObject c = collector(r.session.tenantId(), r.group(0));
        if (c == null) return fail("采集器不存在");
        JsonArray devices = new JsonArray();
        for (JsonObject d : boundDevices(c)) devices.add(equipment.deviceInfo(d));
        JsonObject o = new JsonObject();
        o.addProperty("count", devices.size());
        o.add("dataCollectVO", daqBean(c));
        o.add("deviceList", devices);
        return ok(o);
    }

    /** GET_DAQ_BASE_INFO: DAQBean of the collector with serialNumber in the user's tenant. */
    private Reply baseInfo(Request r) {
        String sn = arg(r, "serialNumber");
        JsonObject c = this.collectors(r.session.tenantId()).stream().filter(x -> is(x, "serialNumber", sn)).findFirst().orElse(null);
        return c == null ? fail("采集器不存在: " + sn) : ok(daqBean(c));
    }

    /** Checks a DAQBean's values (name, serial number unique, enumerations); error text or null. */
    private String check(JsonObject bean, JsonObject existing) {
        String name = str(bean, "name"), sn = str(bean, "serialNumber");
        if (name == null || name.isBlank()) return "采集器名称不能为空";
        if (name.length() > 50) return "采集器名称不能超过50个字";
        if ("S202".equals(str(bean, "edgeType"))) {
            // an S202 edge is known by its SN code (the form hides the serial number for it)
            String code = str(bean, "snCode");
            if (code == null || code.isBlank()) return "SN码不能为空";
        } else {
            if (sn == null || sn.isBlank()) return "序列号不能为空";
            JsonObject other = first(store.array("collectors"), c -> is(c, "serialNumber", sn));
            if (other != null && other != existing) return "序列号已存在: " + sn;
        }
        if (str(bean, "edgeType") != null && !EDGE_TYPES.contains(str(bean, "edgeType"))) return "边缘类型不正确: " + str(bean, "edgeType");
        if (str(bean, "accessType") != null && !ACCESS_TYPES.contains(str(bean, "accessType"))) return "接入方式不正确: " + str(bean, "accessType");
        if (str(bean, "iotType") != null && !IOT_TYPES.contains(str(bean, "iotType"))) return "物联网卡类型不正确: " + str(bean, "iotType");
        return null;
    }

    private static final String[] EDITABLE = {"name", "serialNumber", "snCode", "edgeType", "accessType", "iotType", "iotCardNo",
            "iotDeviceId", "mqttClientId", "remarks", "allowRemoteOp", "customerId", "secKey", "authExpireTime"};

    private void copy(JsonObject from, JsonObject to) {
        for (String k : EDITABLE) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    /** POST_NEW_DAQ: a DAQBean is checked and stored in the tenant (status offline, not authorised until authExpireTime is set); data = its id. */
    private Reply create(Request r) {
        JsonObject bean = r.bodyObject();
        String error = check(bean, null);
        if (error != null) return fail(error);
        JsonObject c = new JsonObject();
        copy(bean, c);
        c.addProperty("id", store.newId("dc"));
        c.addProperty("tenantId", r.session.tenantId());
        c.addProperty("status", "offline");
        long expire = num(c, "authExpireTime");
        c.addProperty("authStatus", expire == 0 ? "not_auth" : expire < System.currentTimeMillis() ? "expired" : "normal");
        c.addProperty("createBy", r.session.userId());
        c.addProperty("updateBy", r.session.userId());
        c.addProperty("updateTime", System.currentTimeMillis());
        store.array("collectors").add(c);
        return ok(str(c, "id"));
    }

    /** PUT_EDIT_DAQ: the DAQBean's id names the tenant's collector; its editable values are checked and replaced. */
    private Reply edit(Request r) {
        JsonObject bean = r.bodyObject();
        JsonObject c = str(bean, "id") == null ? null : collector(r.session.tenantId(), str(bean, "id"));
        if (c == null) return fail("采集器不存在");
        JsonObject merged = c.deepCopy();
        copy(bean, merged);
        String error = check(merged, c);
        if (error != null) return fail(error);
        copy(bean, c);
        long expire = num(c, "authExpireTime");
        c.addProperty("authStatus", expire == 0 ? "not_auth" : expire < System.currentTimeMillis() ? "expired" : "normal");
        c.addProperty("updateBy", r.session.userId());
        c.addProperty("updateTime", System.currentTimeMillis());
        return ok(str(c, "id"));
    }

    /** DELETE_DAQ: ids (body or query): the tenant's collectors are removed and their devices unbound; data = how many. */
    private Reply delete(Request r) {
        List<String> ids = Support.ids(r, "ids");
        if (ids.isEmpty()) return fail("请选择要删除的采集器");
        int n = 0;
        for (String id : ids) {
            JsonObject c = collector(r.session.tenantId(), id);
            if (c == null) continue;
            for (JsonObject d : boundDevices(c)) d.add("data_collect_id", JsonNull.INSTANCE);
            store.array("collectors").remove(c);
            n++;
        }
        return n == 0 ? fail("采集器不存在或已被删除") : ok(n);
    }

    /**
     * POST_DAQ_BIND_DEVICE / POST_DAQ_UNBIND_DEVICE: dataCollectId, deviceIds[]: binding needs devices of the tenant
     * that no other collector holds; unbinding only devices of this collector. data = how many changed.
     */
    private Reply bind(Request r, boolean connect) {
        JsonObject c = arg(r, "dataCollectId") == null ? null : collector(r.session.tenantId(), arg(r, "dataCollectId"));
        if (c == null) return fail("采集器不存在");
        List<String> ids = Support.ids(r, "deviceIds");
        if (ids.isEmpty()) return fail("请选择设备");
        List<JsonObject> devices = new ArrayList<>();
        for (String id : ids) {
            JsonObject d = equipment.device(r.session.tenantId(), id);
            if (d == null) return fail("设备不存在: " + id);
            if (connect && str(d, "data_collect_id") != null && !is(d, "data_collect_id", str(c, "id"))) return fail("设备已绑定其他采集器: " + str(d, "name"));
            if (!connect && !is(d, "data_collect_id", str(c, "id"))) return fail("设备未绑定此采集器: " + str(d, "name"));
            devices.add(d);
        }
        for (JsonObject d : devices) {
            if (connect) d.addProperty("data_collect_id", str(c, "id"));
            else d.add("data_collect_id", JsonNull.INSTANCE);
        }
        c.addProperty("updateTime", System.currentTimeMillis());
        return ok(devices.size());
    }

    /**
     * POST_CHECK_DAQ_CONNECT: serialNumber (query): DAQAssociationResult {checkResult in_current_tenant | in_other_tenant |
     * not_exist | not_connected (free to take), dataCollectInfo (DAQQRCodeBean)}.
     */
    private Reply connectableCheck(Request r) {
        String sn = arg(r, "serialNumber");
        if (sn == null) return fail("序列号不能为空");
        JsonObject c = first(store.array("collectors"), x -> is(x, "serialNumber", sn));
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("checkResult", "not_exist");
            o.add("dataCollectInfo", JsonNull.INSTANCE);
            return ok(o);
        }
        String tenant = str(c, "tenantId");
        o.addProperty("checkResult", tenant == null ? "not_connected" : tenant.equals(r.session.tenantId()) ? "in_current_tenant" : "in_other_tenant");
        JsonObject info = new JsonObject();
        info.addProperty("serialNumber", str(c, "serialNumber"));
        info.addProperty("edgeType", str(c, "edgeType"));
        info.addProperty("edgeTypeName", switch (String.valueOf(str(c, "edgeType"))) {
            case "S202" -> "S202";
            case "CMS" -> "CMS";
            case "SIOT_HARD" -> "SIoT 硬件";
            case "AIO" -> "一体机";
            case "SIOT_SOFT" -> "SIoT 软件";
            default -> null;
        });
        info.addProperty("id", str(c, "id"));
        info.addProperty("name", str(c, "name"));
        o.add("dataCollectInfo", info);
        return ok(o);
    }

    /** POST_TENANT_CONNECT: dataCollectId (query): a collector no enterprise holds joins the user's tenant. */
    private Reply tenantConnect(Request r) {
        String id = arg(r, "dataCollectId");
        JsonObject c = id == null ? null : first(store.array("collectors"), x -> is(x, "id", id));
        if (c == null) return fail("采集器不存在");
        if (r.session.tenantId().equals(str(c, "tenantId"))) return fail("采集器已接入当前企业");
        if (str(c, "tenantId") != null) return fail("采集器已被其他企业使用");
        c.addProperty("tenantId", r.session.tenantId());
        c.addProperty("updateBy", r.session.userId());
        c.addProperty("updateTime", System.currentTimeMillis());
        return ok(null);
    }

    // ---- inspections ----

    private JsonObject rule(String id) {
        return first(store.array("inspectionRules"), x -> is(x, "id", id));
    }

    private JsonObject inspection(String tenantId, String id) {
        return first(store.array("inspections"), x -> is(x, "tenantId", tenantId) && is(x, "id", id));
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The result of one reading against its item's reference: normal, error, no_data or config_error. */
    static String judge(JsonObject item, String value) {
        if (value == null || value.isBlank()) return "no_data";
        String cond = String.valueOf(str(item, "referenceCondition")).toLowerCase(), ref = str(item, "referenceValue");
        Double v = number(value);
        if ("range".equals(cond)) {
            String[] parts = ref == null ? new String[0] : ref.split(",|\uff0c");
            Double lo = parts.length > 1 ? number(parts[0]) : null, hi = parts.length > 1 ? number(parts[1]) : null;
            if (lo == null || hi == null) return "config_error";
            if (v == null) return "error";
            return v >= lo && v <= hi ? "normal" : "error";
        }
        if (ref == null) return "config_error";
        Double rv = number(ref);
        boolean numeric = v != null && rv != null;
        boolean ok = switch (cond) {
            case "eq" -> numeric ? v.doubleValue() == rv : value.trim().equals(ref.trim());
            case "ne" -> numeric ? v.doubleValue() != rv : !value.trim().equals(ref.trim());
            case "lt" -> numeric && v < rv;
            case "lte" -> numeric && v <= rv;
            case "gt" -> numeric && v > rv;
            case "gte" -> numeric && v >= rv;
            default -> false;
        };
        if (!Set.of("eq", "ne", "lt", "lte", "gt", "gte").contains(cond)) return "config_error";
        if (!numeric && !cond.equals("eq") && !cond.equals("ne")) return rv == null ? "config_error" : "error";
        return ok ? "normal" : "error";
    }

    /** InspectionResultItemBean of each item of the run's rule for one device's readings. */
    private List<JsonObject> items(JsonObject run, JsonObject deviceRun) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject values = deviceRun != null && deviceRun.has("values") && deviceRun.get("values").isJsonObject() ? deviceRun.getAsJsonObject("values") : new JsonObject();
        for (JsonObject item : where(list(rule(str(run, "inspectionRuleId")), "items"), x -> true)) {
            String field = str(item, "fieldName");
            String value = values.has(field) && !values.get(field).isJsonNull() ? values.get(field).getAsString() : null;
            JsonObject o = new JsonObject();
            o.addProperty("fieldDesc", str(item, "fieldDesc"));
            o.addProperty("fieldName", field);
            o.addProperty("fieldUnit", str(item, "fieldUnit"));
            o.addProperty("referenceCondition", str(item, "referenceCondition"));
            o.addProperty("referenceValue", str(item, "referenceValue"));
            o.addProperty("result", judge(item, value));
            o.addProperty("value", value);
            out.add(o);
        }
        return out;
    }

    private static long count(List<JsonObject> items, String result) {
        return items.stream().filter(i -> is(i, "result", result)).count();
    }

    /** InspectionRecord of a run: devices checked, with an error (any item error), all normal. */
    private JsonObject recordBean(JsonObject run) {
        int errors = 0, normals = 0;
        List<JsonObject> devs = where(list(run, "devices"), x -> true);
        for (JsonObject d : devs) {
            List<JsonObject> items = items(run, d);
            if (count(items, "error") > 0) errors++;
            else if (!items.isEmpty() && count(items, "normal") == items.size()) normals++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(run, "id"));
        o.addProperty("inspectionRuleId", str(run, "inspectionRuleId"));
        o.addProperty("inspectionRuleName", str(rule(str(run, "inspectionRuleId")), "name"));
        o.addProperty("deviceCount", devs.size());
        o.addProperty("errorCount", errors);
        o.addProperty("normalCount", normals);
        o.addProperty("inspectionTime", num(run, "inspectionTime"));
        return o;
    }

    private static final Set<String> INSPECTION_PAGING = Set.of("pageNum", "pageSize", "keyword");

    /** POST_INSPECTION_RECORDS_LIST: one page of the tenant's inspection runs, newest first: keyword (rule name) and the dialog's values (inspectionTimeBegin/End, inspectionRuleId, ...). */
    private Reply inspections(Request r) {
        String keyword = arg(r, "keyword");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject run : where(store.array("inspections"), x -> is(x, "tenantId", r.session.tenantId()))) {
            JsonObject b = recordBean(run);
            if (!Support.mentions(b, keyword, "inspectionRuleName")) continue;
            if (!Support.matchesParams(r, b, INSPECTION_PAGING)) continue;
            beans.add(b);
        }
        beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "inspectionTime")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /**
     * GET_INSPECTION_REPORT_LIST/{id}: InspectionReportList of the run id (a device id instead gives that device's row
     * of its latest run): per device its customer, code, name and error / normal item counts.
     */
    private Reply reports(Request r) {
        String id = r.group(0), tenant = r.session.tenantId();
        JsonObject run = inspection(tenant, id);
        String onlyDevice = null;
        if (run == null && equipment.device(tenant, id) != null) {
            onlyDevice = id;
            run = where(store.array("inspections"), x -> is(x, "tenantId", tenant)
                    && first(list(x, "devices"), d -> is(d, "deviceId", id)) != null).stream()
                    .max(Comparator.comparingLong(x -> num(x, "inspectionTime"))).orElse(null);
        }
        if (run == null) return fail("巡检记录不存在");
        JsonArray rows = new JsonArray();
        for (JsonObject d : where(list(run, "devices"), x -> true)) {
            if (onlyDevice != null && !is(d, "deviceId", onlyDevice)) continue;
            JsonObject dev = equipment.device(tenant, str(d, "deviceId"));
            JsonObject e = dev == null ? new JsonObject() : equipment.equipmentBean(dev);
            List<JsonObject> items = items(run, d);
            JsonObject o = new JsonObject();
            o.addProperty("customerName", str(e, "customer_name"));
            o.addProperty("deviceCode", str(e, "code"));
            o.addProperty("deviceId", str(d, "deviceId"));
            o.addProperty("deviceName", str(e, "name"));
            o.addProperty("errorCount", count(items, "error"));
            o.addProperty("normalCount", count(items, "normal"));
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("inspectionTime", num(run, "inspectionTime"));
        o.add("recordForDevicesList", rows);
        o.addProperty("inspectionRecordStatisticId", str(run, "id"));
        return ok(o);
    }

    /** GET_INSPECTION_REPORT_RESULT/{deviceId}?statisticId: InspectionResult of the device in the run: counts and each item with its result. */
    private Reply result(Request r) {
        String deviceId = r.group(0);
        JsonObject run = arg(r, "statisticId") == null ? null : inspection(r.session.tenantId(), arg(r, "statisticId"));
        if (run == null) return fail("巡检记录不存在");
        JsonObject d = first(list(run, "devices"), x -> is(x, "deviceId", deviceId));
        if (d == null) return fail("该设备不在此次巡检中");
        List<JsonObject> items = items(run, d);
        JsonArray arr = new JsonArray();
        items.forEach(arr::add);
        JsonObject data = new JsonObject();
        data.add("items", arr);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(run, "id") + "-" + deviceId);
        o.addProperty("errorCount", count(items, "error"));
        o.addProperty("normalCount", count(items, "normal"));
        o.addProperty("nonCount", count(items, "no_data"));
        o.addProperty("configErrorCount", count(items, "config_error"));
        o.addProperty("inspectionTime", num(run, "inspectionTime"));
        o.add("inspectionData", data);
        return ok(o);
    }
}
