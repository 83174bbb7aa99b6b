// Backend stand-in (stubs/server): the equipment ledger, devices and their models, fault types and parts, alarms.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.norvivex.slm.server.BackendServer.Reply;
import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.BackendServer.fail;
import static com.norvivex.slm.server.BackendServer.ok;
import static com.norvivex.slm.server.DataStore.first;
import static com.norvivex.slm.server.DataStore.is;
import static com.norvivex.slm.server.DataStore.str;
import static com.norvivex.slm.server.DataStore.where;
import static com.norvivex.slm.server.Support.arg;
import static com.norvivex.slm.server.Support.num;

/**
 * The data (seed.json): devices[] are the ledger's records in EquipmentBean's snake_case fields plus tenantId,
 * create_time and monitorValues (the latest readings, {fieldName, fieldDesc, fieldUnit, value, time}; inspections
 * read them); device_model_* and customer_name are filled from deviceModels[] and the customer form's records when
 * answered. faultParts[] belong to a device model; dictionaries[] are the base data dictionary (businessCode
 * fault_class = fault types); knowledgeMatchRules[] per tenant. alarms[] are warnings of a device: {id, tenantId,
 * deviceId, content, typeId (a fault_class entry), faultPartId, level 1..4 (AlarmLevel), occurringTime, recoveryTime,
 * warningStatus 1 alarming / 0 ended, endBy}. A device's QR code is a URL with its id in the deviceId query parameter.
 */
final class EquipmentEndpoints {

    private static final String[] LEVELS = {null, "致命", "严重", "一般", "告警"};
    private static final Map<String, String> SALE = Map.of("stock", "在库", "lease", "租赁", "sold", "已出售");
    private static final Map<String, String> WARRANTY = Map.of("warranty_in", "保内", "warranty_out", "保外", "warranty_unknow", "未知");

    static {
        // the snapshot is drawn without a display
        System.setProperty("java.awt.headless", "true");
    }

    private final DataStore store;
    private final FormEndpoints forms;

    EquipmentEndpoints(DataStore store, FormEndpoints forms) {
        this.store = store;
        this.forms = forms;
        // the device-ledger form's records are the devices: the form's detail, add and edit read and write them
        JsonObject formsSection = store.object("forms");
        JsonObject records = formsSection.has("records") && formsSection.get("records").isJsonObject() ? formsSection.getAsJsonObject("records") : new JsonObject();
        formsSection.add("records", records);
        for (JsonObject a : where(store.array("fixedApplications"), a -> true)) {
            for (JsonObject f : where(DataStore.list(a, "formInfo"), x -> is(x, "type", "device"))) {
                records.add(str(a, "appId") + "/" + str(f, "code"), store.array("devices"));
            }
        }
    }

    void register(BackendServer s) {
        // ledger and devices
        s.route("POST", "/dvc/paas-device/form/app/([^/]+)/scene/([^/]+)/query/mobile", true, this::ledger);
        s.route("DELETE", "/dvc/paas-device", true, this::deleteDevice);
        s.route("GET", "/dvc/device/base-info", true, this::baseInfo);
        s.route("GET", "/dvc/paas-docking/device-setting", true, this::deviceSetting);
        s.route("POST", "/dvc/paas-device/no-data-collect/page", true, this::notAssociated);
        s.route("POST", "/dvc/paas-device/qrcode-type/check", true, this::qrCodeType);
        s.route("POST", "/dvc/paas-device/device-tenant/check", true, this::deviceIsMine);
        s.route("POST", "/dvc/device/dc-connectable/check", true, this::dcConnectable);
        s.route("GET", "/dvc/knowledge-match-rule", true, this::knowledgeRules);
        s.route("GET", "/dvc/model-fault-part/device-model-id", true, this::faultParts);
        s.route("GET", "/base/data/dictionary/list", true, this::dictionary);
        // alarms
        s.route("POST", "/dvc/warning/page", true, r -> alarms(r, false));
        s.route("POST", "/dvc/warning/device-warning/page", true, r -> alarms(r, true));
        s.route("GET", "/dvc/warning/detail", true, this::alarmDetail);
        s.route("POST", "/dvc/warning/stop", true, this::endAlarm);
        s.route("GET", "/dvc/warning/snapshot-image", true, this::snapshot);
        s.route("POST", "/dvc/warning/snapshot-image", true, this::snapshot);
    }

    // ---- lookups shared with DaqEndpoints ----

    List<JsonObject> devices(String tenantId) {
        adopt(tenantId);
        return where(store.array("devices"), d -> is(d, "tenantId", tenantId));
    }

    JsonObject device(String tenantId, String id) {
        adopt(tenantId);
        return first(store.array("devices"), d -> is(d, "tenantId", tenantId) && is(d, "id", id));
    }

    /** A device added through the device-ledger form (which stores no tenant) belongs to the tenant of that form's application. */
    private void adopt(String tenantId) {
        boolean hasLedger = first(store.array("fixedApplications"), a -> is(a, "tenantId", tenantId)
                && first(DataStore.list(a, "formInfo"), x -> is(x, "type", "device")) != null) != null;
        if (!hasLedger) return;
        for (JsonObject d : where(store.array("devices"), d -> str(d, "tenantId") == null)) d.addProperty("tenantId", tenantId);
    }

    JsonObject anyDevice(String id) {
        return first(store.array("devices"), d -> is(d, "id", id));
    }

    private JsonObject model(String id) {
        return first(store.array("deviceModels"), m -> is(m, "id", id));
    }

    String customerName(String tenantId, String customerId) {
        if (customerId == null) return null;
        JsonObject app = forms.appOfPage(tenantId, "customer");
        JsonObject c = app == null ? null : forms.record(str(app, "id"), "customer", customerId);
        return c == null ? null : str(c, "customer_name");
    }

    /** EquipmentBean of a stored device: model, customer, sales user and collector fields filled in from their records. */
    JsonObject equipmentBean(JsonObject d) {
        JsonObject b = Support.bean(d, "monitorValues");
        JsonObject m = model(str(d, "device_model_id"));
        b.addProperty("device_model_name", str(m, "name"));
        b.addProperty("device_model_code", str(m, "code"));
        b.addProperty("customer_name", customerName(str(d, "tenantId"), str(d, "customer_id")));
        b.addProperty("sales_user_name", Support.userName(store, str(d, "sales_user_id")));
        JsonObject dc = str(d, "data_collect_id") == null ? null : first(store.array("collectors"), c -> is(c, "id", str(d, "data_collect_id")));
        b.addProperty("data_collect_conect", dc == null ? "0" : "1");
        b.addProperty("data_collect_edge_type", str(dc, "edgeType"));
        b.addProperty("data_collect_status", str(dc, "status"));
        if (dc == null) b.addProperty("device_status", "non_data_collect");
        return b;
    }

    /** DeviceInfoBean (camelCase) of a stored device. */
    JsonObject deviceInfo(JsonObject d) {
        JsonObject e = equipmentBean(d);
        JsonObject o = new JsonObject();
        o.addProperty("code", str(e, "code"));
        o.addProperty("customerId", str(e, "customer_id"));
        o.addProperty("customerName", str(e, "customer_name"));
        o.addProperty("deviceModelCode", str(e, "device_model_code") == null ? "" : str(e, "device_model_code"));
        o.addProperty("deviceModelId", str(e, "device_model_id"));
        o.addProperty("deviceModelName", str(e, "device_model_name"));
        o.addProperty("id", str(e, "id"));
        o.addProperty("imageFileName", str(e, "image_file_name"));
        o.addProperty("imageUrl", str(e, "image_url"));
        o.addProperty("lineId", str(e, "line_id"));
        o.addProperty("lineName", str(e, "line_name"));
        o.addProperty("name", str(e, "name"));
        o.addProperty("saleStatus", str(e, "sale_status"));
        o.addProperty("warrantyStatus", str(e, "warranty_status"));
        return o;
    }

    // ---- ledger and devices ----

    /**
     * POST_EQUIPMENT_LEDGER_LIST: one page of the tenant's devices (EquipmentBean) of the device-ledger form appId/formCode
     * (a scene of that page applies its filter): the request's filter {condition, rules} and keyword, newest first.
     */
    private Reply ledger(Request r) {
        String appId = r.group(0), sceneOrCode = r.group(1), tenant = r.session.tenantId();
        JsonObject app = forms.app(tenant, appId);
        if (app == null) return fail("应用不存在: " + appId);
        JsonElement sceneFilter = null;
        boolean known = false;
        for (JsonObject p : where(DataStore.list(app, "pages"), x -> true)) {
            if (is(p, "code", sceneOrCode)) known = true;
            JsonObject sc = first(DataStore.list(p, "scenes"), x -> is(x, "id", sceneOrCode) || is(x, "code", sceneOrCode));
            if (sc != null) {
                known = true;
                sceneFilter = sc.get("filter");
            }
        }
        if (!known) return fail("场景不存在: " + sceneOrCode);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject d : devices(tenant)) beans.add(equipmentBean(d));
        List<JsonObject> hits = forms.matching(r, beans, x -> x, sceneFilter);
        return ok(Endpoints.page(hits, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /** DELETE_DEVICE: id: the device leaves the ledger, its collector binding and its alarms with it; data = true. */
    private Reply deleteDevice(Request r) {
        String id = arg(r, "id");
        JsonObject d = id == null ? null : device(r.session.tenantId(), id);
        if (d == null) return fail("设备不存在或已被删除");
        if (!forms.mayUse(forms.pageByCode(r.session.tenantId(), "device_ledger"), "delete", r.session.userId())) return fail("没有删除权限");
        store.array("devices").remove(d);
        JsonArray alarms = store.array("alarms");
        for (int i = alarms.size() - 1; i >= 0; i--) if (is(alarms.get(i).getAsJsonObject(), "deviceId", id)) alarms.remove(i);
        return ok(true);
    }

    /** GET_DEVICE_BASIC_INFO: DeviceInfoBean of the tenant's device id. */
    private Reply baseInfo(Request r) {
        JsonObject d = arg(r, "id") == null ? null : device(r.session.tenantId(), arg(r, "id"));
        return d == null ? fail("设备不存在") : ok(deviceInfo(d));
    }

    /** GET_DEVICE_SETTING: PassParams {appId, code} of the tenant's device-ledger form (fixed application of type device). */
    private Reply deviceSetting(Request r) {
        for (JsonObject a : where(store.array("fixedApplications"), a -> is(a, "tenantId", r.session.tenantId()))) {
            JsonObject f = first(DataStore.list(a, "formInfo"), x -> is(x, "type", "device"));
            if (f != null) {
                JsonObject o = new JsonObject();
                o.addProperty("appId", str(a, "appId"));
                o.addProperty("code", str(f, "code"));
                return ok(o);
            }
        }
        return fail("未配置设备台账表单");
    }

    /**
     * POST_NOT_ASSOCIATED_EQUIPMENTS: one page of the tenant's devices bound to no collector: customerId, saleStatus,
     * keyword (name, code) and filter narrow them.
     */
    private Reply notAssociated(Request r) {
        String customerId = arg(r, "customerId"), sale = arg(r, "saleStatus"), keyword = arg(r, "keyword");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject d : devices(r.session.tenantId())) {
            if (str(d, "data_collect_id") != null) continue;
            if (customerId != null && !is(d, "customer_id", customerId)) continue;
            if (sale != null && !is(d, "sale_status", sale)) continue;
            if (!Support.mentions(d, keyword, "name", "code")) continue;
            beans.add(equipmentBean(d));
        }
        JsonElement filter = FormEndpoints.element(r, "filter");
        if (filter != null && filter.isJsonObject()) {
            beans.removeIf(b -> !FormEndpoints.Filters.matches(b, filter.getAsJsonObject(), r.session.userId()));
        }
        beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "create_time")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }

    /** The deviceId query parameter of a device QR code (a URL), or null. */
    static String deviceIdOf(String content) {
        if (content == null) return null;
        try {
            String q = URI.create(content.trim()).getRawQuery();
            if (q == null) return null;
            for (String pair : q.split("&")) {
                if (pair.startsWith("deviceId=")) return java.net.URLDecoder.decode(pair.substring(9), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * POST_CHECK_QRCODE_TYPE: QRCodeTypeBean of qrCodeContent: "device" for a URL naming a known device in deviceId,
     * "data_collect" for a collector's JSON label {serialNumber, edgeType, ...} of a known serial number, else "other".
     */
    private Reply qrCodeType(Request r) {
        String content = arg(r, "qrCodeContent");
        if (content == null) return fail("二维码内容不能为空");
        String type = "other";
        String deviceId = deviceIdOf(content);
        if (deviceId != null && anyDevice(deviceId) != null) {
            type = "device";
        } else {
            try {
                JsonElement e = JsonParser.parseString(content);
                String sn = e.isJsonObject() ? str(e.getAsJsonObject(), "serialNumber") : null;
                if (sn != null && first(store.array("collectors"), c -> is(c, "serialNumber", sn)) != null) type = "data_collect";
            } catch (RuntimeException notJson) {
                // plain text is some other code
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("qrCodeContent", content);
        o.addProperty("qrCodeType", type);
        return ok(o);
    }

    /** POST_CHECK_DEVICE_IS_ME: deviceId (query): whether the device belongs to the user's tenant. */
    private Reply deviceIsMine(Request r) {
        String id = arg(r, "deviceId");
        if (id == null) return fail("设备ID不能为空");
        return ok(device(r.session.tenantId(), id) != null);
    }

    /** POST_CHECK_DEVICE_DAQ_CONNECTED: deviceId (query): checkResult dc_connected (bound to a collector) or dc_not_connected, with its DeviceInfoBean. */
    private Reply dcConnectable(Request r) {
        String id = arg(r, "deviceId");
        JsonObject d = id == null ? null : device(r.session.tenantId(), id);
        if (d == null) return fail("设备不存在");
        JsonObject o = new JsonObject();
        o.addProperty("checkResult", str(d, "data_collect_id") != null ? "dc_connected" : "dc_not_connected");
        o.add("deviceBaseInfo", deviceInfo(d));
        return ok(o);
    }

    /** GET_KNOWLEDGE_MATCH_RULE: the tenant's KnowledgeMatchRule list. */
    private Reply knowledgeRules(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject k : where(store.array("knowledgeMatchRules"), k -> is(k, "tenantId", r.session.tenantId()))) out.add(Support.bean(k));
        return ok(out);
    }

    /** GET /dvc/model-fault-part/device-model-id: the FaultPart list of deviceModelId, by sortNo. */
    private Reply faultParts(Request r) {
        String modelId = arg(r, "deviceModelId");
        if (modelId == null || model(modelId) == null) return fail("设备型号不存在: " + modelId);
        List<JsonObject> parts = new ArrayList<>(where(store.array("faultParts"), p -> is(p, "deviceModelId", modelId)));
        parts.sort(Comparator.comparingLong(p -> num(p, "sortNo")));
        JsonArray out = new JsonArray();
        parts.forEach(p -> out.add(p.deepCopy()));
        return ok(out);
    }

    /** GET_FAULT_TYPE_LIST: the tenant's open dictionary entries (FaultType) of businessCode, by sortNo. */
    private Reply dictionary(Request r) {
        String code = arg(r, "businessCode");
        if (code == null) return fail("businessCode 不能为空");
        List<JsonObject> items = new ArrayList<>(where(store.array("dictionaries"), x -> is(x, "tenantId", r.session.tenantId())
                && is(x, "businessCode", code) && !"0".equals(str(x, "open"))));
        items.sort(Comparator.comparingLong(x -> num(x, "sortNo")));
        JsonArray out = new JsonArray();
        items.forEach(x -> out.add(Support.bean(x)));
        return ok(out);
    }

    // ---- alarms ----

    private JsonObject faultType(String tenantId, String id) {
        return first(store.array("dictionaries"), x -> is(x, "tenantId", tenantId) && is(x, "id", id));
    }

    private JsonObject alarm(String tenantId, String id) {
        return first(store.array("alarms"), a -> is(a, "tenantId", tenantId) && is(a, "id", id));
    }

    /** AlarmRecord / EquipmentAlarmRecord of a stored alarm (the latter names warranty fields without "device"), plus saleStatus for filtering. */
    private JsonObject alarmBean(JsonObject a, boolean ofDevice) {
        String tenant = str(a, "tenantId");
        JsonObject d = device(tenant, str(a, "deviceId"));
        JsonObject e = d == null ? new JsonObject() : equipmentBean(d);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(a, "id"));
        o.addProperty("content", str(a, "content"));
        o.addProperty("customerId", str(e, "customer_id"));
        o.addProperty("customerName", str(e, "customer_name"));
        o.addProperty("deviceCode", str(e, "code"));
        o.addProperty("deviceId", str(a, "deviceId"));
        o.addProperty("deviceName", str(e, "name"));
        String w = ofDevice ? "warrantyStatus" : "deviceWarrantyStatus";
        o.addProperty(w, str(e, "warranty_status"));
        o.addProperty(w + "Name", WARRANTY.get(String.valueOf(str(e, "warranty_status"))));
        o.addProperty("faultPartId", str(a, "faultPartId"));
        int level = (int) num(a, "level");
        o.addProperty("level", level);
        o.addProperty("levelName", level >= 1 && level <= 4 ? LEVELS[level] : null);
        o.addProperty("occurringTime", num(a, "occurringTime"));
        if (a.has("recoveryTime") && !a.get("recoveryTime").isJsonNull()) o.addProperty("recoveryTime", num(a, "recoveryTime"));
        else o.add("recoveryTime", JsonNull.INSTANCE);
        o.addProperty("typeId", str(a, "typeId"));
        o.addProperty("typeName", str(faultType(tenant, str(a, "typeId")), "name"));
        int status = (int) num(a, "warningStatus");
        o.addProperty("warningStatus", status);
        o.addProperty("warningStatusName", status == 1 ? "告警中" : "已结束");
        o.addProperty("saleStatus", str(e, "sale_status"));
        o.addProperty("warrantyStatus", str(e, "warranty_status"));
        return o;
    }

    private static final Set<String> ALARM_PAGING = Set.of("pageNum", "pageSize", "keyword", "warningStatus", "deviceId", "filter");

    /**
     * POST_ALARM_RECORD_LIST / POST_EQUIPMENT_ALARM_RECORD_LIST (ofDevice: deviceId required): one page of the tenant's
     * alarms, newest first: warningStatus (1 alarming, 0 ended, none = all), keyword (content, device name or code,
     * customer) and the search dialog's occurringTimeBegin/End, typeIdList, faultPartIdList, levelList, saleStatusList,
     * warrantyStatusList.
     */
    private Reply alarms(Request r, boolean ofDevice) {
        String deviceId = arg(r, "deviceId"), keyword = arg(r, "keyword"), status = arg(r, "warningStatus");
        if (ofDevice && (deviceId == null || device(r.session.tenantId(), deviceId) == null)) return fail("设备不存在");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject a : where(store.array("alarms"), a -> is(a, "tenantId", r.session.tenantId()))) {
            if (deviceId != null && !is(a, "deviceId", deviceId)) continue;
            if (status != null && !"-1".equals(status) && !Support.same(String.valueOf(num(a, "warningStatus")), status)) continue;
            JsonObject b = alarmBean(a, ofDevice);
            if (!Support.mentions(b, keyword, "content", "deviceName", "deviceCode", "customerName", "typeName")) continue;
            if (!Support.matchesParams(r, b, ALARM_PAGING)) continue;
            b.remove("saleStatus");
            if (!ofDevice) b.remove("warrantyStatus");
            beans.add(b);
        }
        beans.sort(Comparator.comparingLong((JsonObject b) -> num(b, "occurringTime")).reversed());
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /** GET_ALARM_RECORD_DETAILS: AlarmRecordDetails of alarm id with its device (DeviceInfo) and fault part name. */
    private Reply alarmDetail(Request r) {
        JsonObject a = arg(r, "id") == null ? null : alarm(r.session.tenantId(), arg(r, "id"));
        if (a == null) return fail("告警记录不存在");
        JsonObject b = alarmBean(a, false);
        JsonObject d = device(r.session.tenantId(), str(a, "deviceId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(b, "id"));
        o.addProperty("content", str(b, "content"));
        if (d != null) {
            JsonObject e = equipmentBean(d);
            JsonObject di = new JsonObject();
            di.addProperty("customerId", str(e, "customer_id"));
            di.addProperty("customerName", str(e, "customer_name"));
            di.addProperty("deviceCode", str(e, "code"));
            di.addProperty("deviceId", str(e, "id"));
            di.addProperty("deviceName", str(e, "name"));
            di.addProperty("modelCode", str(e, "device_model_code"));
            di.addProperty("modelName", str(e, "device_model_name"));
            di.addProperty("saleStatus", str(e, "sale_status"));
            di.addProperty("saleStatusName", SALE.get(String.valueOf(str(e, "sale_status"))));
            di.addProperty("warrantyStatus", str(e, "warranty_status"));
            di.addProperty("warrantyStatusName", WARRANTY.get(String.valueOf(str(e, "warranty_status"))));
            o.add("deviceInfo", di);
        } else {
            o.add("deviceInfo", JsonNull.INSTANCE);
        }
        o.addProperty("faultPartId", str(a, "faultPartId"));
        o.addProperty("faultPartName", str(first(store.array("faultParts"), p -> is(p, "id", str(a, "faultPartId"))), "name"));
        o.addProperty("level", String.valueOf(num(a, "level")));
        o.addProperty("levelName", str(b, "levelName"));
        o.add("occurringTime", b.get("occurringTime"));
        o.add("recoveryTime", b.get("recoveryTime"));
        o.addProperty("typeId", str(b, "typeId"));
        o.addProperty("typeName", str(b, "typeName"));
        o.addProperty("warningStatus", b.get("warningStatus").getAsInt());
        o.addProperty("warningStatusName", str(b, "warningStatusName"));
        return ok(o);
    }

    /** POST_END_ALARM: id: an alarming alarm ends now (recoveryTime, endBy the user); an ended one cannot end again. */
    private Reply endAlarm(Request r) {
        JsonObject a = arg(r, "id") == null ? null : alarm(r.session.tenantId(), arg(r, "id"));
        if (a == null) return fail("告警记录不存在");
        if (num(a, "warningStatus") != 1) return fail("告警已结束");
        a.addProperty("warningStatus", 0);
        a.addProperty("recoveryTime", System.currentTimeMillis());
        a.addProperty("endBy", r.session.userId());
        return ok(null);
    }

    /**
     * GET_ALARM_RECORD_SNAPSHOT_IMAGE: warningId: a PNG drawn from the alarm (a bar per reading of the device's
     * monitorValues, in the colour of the alarm's level); an unknown alarm answers an HttpResult error.
     */
    private Reply snapshot(Request r) {
        String id = arg(r, "warningId");
        JsonObject a = id == null ? null : alarm(r.session.tenantId(), id);
        if (a == null) return fail("告警记录不存在");
        JsonObject d = device(r.session.tenantId(), str(a, "deviceId"));
        List<JsonObject> readings = d == null ? List.of() : where(DataStore.list(d, "monitorValues"), x -> true);
        Color[] colours = {Color.GRAY, new Color(0xED4014), new Color(0xFF9900), new Color(0x2D8CF0), new Color(0x19BE6B)};
        int level = (int) Math.max(0, Math.min(4, num(a, "level")));
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 160);
        g.setColor(colours[level]);
        g.fillRect(0, 0, 320, 12);
        int n = Math.max(1, readings.size());
        for (int i = 0; i < readings.size(); i++) {
            double v;
            try {
                v = Double.parseDouble(String.valueOf(str(readings.get(i), "value")));
            } catch (NumberFormatException e) {
                v = 0;
            }
            int h = (int) Math.min(130, Math.abs(v) % 130 + 10);
            g.fillRect(10 + i * (300 / n), 155 - h, 300 / n - 10, h);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return fail("快照生成失败");
        }
        return BackendServer.raw("image/png", out.toByteArray());
    }
}
