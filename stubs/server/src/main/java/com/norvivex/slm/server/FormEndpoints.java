// Backend stand-in (stubs/server): low-code forms (metadata, scenes, rules, buttons, records) and the organisation pickers.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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

/**
 * Where the data lives (seed.json): an application's pages in apps[].pages[] carry their scenes (mobileConfig, a
 * server-side "filter" and the defaultSearchRules the app applies itself), buttons (SceneButtonConfig; each button's
 * "roles" name the roles allowed to use it, none = everyone), rules (LowCodeFormRule) and filterFields (the default
 * advanced-search fields). forms.metadata["appId/pageCode"] is LowCodeMetaData {id, code, tableName, content{widgets,
 * systemAttributes}}; forms.records["appId/formCode"] holds the records: one flat object per record, values keyed by
 * the widgets' fieldName in the formats MetadataValueParser reads (text and Sequence: string, Number: number,
 * Datetime: epoch ms, SingleSelect: the option's value, Member: list of user ids; create_by/update_by: one user id).
 * Filters are the app's {condition, rules[{field, operator, type, value, valueType}]} with the FilterOperator codes;
 * valueType "dynamic" with value "currentUser" stands for the logged-in user.
 */
final class FormEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(Endpoints.ZONE);

    private final DataStore store;
    private final FileEndpoints files;
    private BackendServer server;

    FormEndpoints(DataStore store, FileEndpoints files) {
        this.store = store;
        this.files = files;
    }

    void register(BackendServer s) {
        server = s;
        // metadata, scenes, rules, buttons
        s.route("GET", "/metadata/app/([^/]+)/form-scene", true, this::formScenes);
        s.route("GET", "/metadata/app/([^/]+)/form-rule", true, this::formRules);
        s.route("GET", "/metadata/app/([^/]+)/page-button", true, this::pageButtons);
        s.route("GET", "/metadata/app/([^/]+)/menu/([^/]+)", true, this::basicFormInfo);
        s.route("GET", "/metadata/app/([^/]+)/page/([^/]+)/filterConfig", true, this::filterConfig);
        s.route("POST", "/metadata/app/([^/]+)/page/([^/]+)/filterConfig", true, this::saveFilterConfig);
        s.route("GET", "/metadata/app/([^/]+)/page/([^/]+)", true, this::metadata);
        s.route("GET", "/admin/permission/user-button", true, this::buttonPermissions);
        // records
        s.route("POST", "/form/app/([^/]+)/scene/([^/]+)/query/mobile", true, this::sceneQuery);
        s.route("POST", "/form/app/([^/]+)/model/([^/]+)/query", true, this::modelQuery);
        s.route("GET", "/form/app/([^/]+)/model/([^/]+)/([^/]+)", true, this::detail);
        s.route("POST", "/form/app/([^/]+)/model/([^/]+)", true, this::add);
        s.route("PUT", "/form/app/([^/]+)/model/([^/]+)/([^/]+)", true, this::edit);
        s.route("POST", "/form/app/([^/]+)/model/([^/]+)/([^/]+)", true, this::edit);
        s.route("DELETE", "/form/app/([^/]+)/model/([^/]+)", true, this::delete);
        // organisation (member and department pickers, Member fields)
        s.route("POST", "/admin/user/multi-info-batch", true, this::batchOrganizationInfo);
        s.route("GET", "/admin/department/member-tree", true, this::memberTree);
        // formulas, cascades, automations, printed reports
        s.route("POST", "/form/cal/batch/result", true, this::formula);
        s.route("GET", "/metadata/app/([^/]+)/widget/data/cascade/map/([^/]+)", true, this::cascadeMap);
        s.route("POST", "/metadata/app/([^/]+)/widget/data/cascade/map/([^/]+)", true, this::cascadeMap);
        s.route("GET", "/metadata/app/([^/]+)/widget/data/cascade/([^/]+)", true, this::cascadeList);
        s.route("POST", "/metadata/app/([^/]+)/widget/data/cascade/([^/]+)", true, this::cascadeList);
        s.route("POST", "/roboter/app/([^/]+)/execute/([^/]+)", true, this::automation);
        s.route("GET", "/form/app/([^/]+)/model/([^/]+)/print-template/([^/]+)/download", true, this::electronicReport);
        // DELETE_FOW_FORM (unused by the app): the same removal as DELETE_FORM
        s.route("DELETE", "/app/([^/]+)/model/([^/]+)", true, this::delete);
    }

    // ---- lookups shared with FlowEndpoints ----

    /** The tenant's application of that id, or null. */
    JsonObject app(String tenantId, String appId) {
        return first(store.array("apps"), a -> is(a, "tenantId", tenantId) && is(a, "id", appId));
    }

    JsonObject page(String tenantId, String appId, String code) {
        JsonObject app = app(tenantId, appId);
        return app == null ? null : first(list(app, "pages"), p -> is(p, "code", code));
    }

    /** The first page of that code in any of the tenant's applications (for the calls that name no appId). */
    JsonObject pageByCode(String tenantId, String code) {
        for (JsonObject a : where(store.array("apps"), a -> is(a, "tenantId", tenantId))) {
            JsonObject p = first(list(a, "pages"), x -> is(x, "code", code));
            if (p != null) return p;
        }
        return null;
    }

    /** The application holding a page of that code (the first of the tenant's applications that has one). */
    JsonObject appOfPage(String tenantId, String code) {
        for (JsonObject a : where(store.array("apps"), a -> is(a, "tenantId", tenantId))) {
            if (first(list(a, "pages"), x -> is(x, "code", code)) != null) return a;
        }
        return null;
    }

    JsonObject metadataOf(String appId, String pageCode) {
        JsonElement e = store.object("forms").getAsJsonObject("metadata") == null ? null
                : store.object("forms").getAsJsonObject("metadata").get(appId + "/" + pageCode);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The records of a form (created empty for a known form without records). */
    JsonArray records(String appId, String formCode) {
        JsonObject forms = store.object("forms");
        JsonObject all = forms.has("records") && forms.get("records").isJsonObject() ? forms.getAsJsonObject("records") : new JsonObject();
        forms.add("records", all);
        return list(all, appId + "/" + formCode);
    }

    JsonObject record(String appId, String formCode, String id) {
        return first(records(appId, formCode), x -> is(x, "id", id));
    }

    /** All widgets of a form's metadata: the configured ones, then the system attributes. */
    List<JsonObject> widgets(JsonObject metadata, boolean withSystem) {
        List<JsonObject> out = new ArrayList<>();
        if (metadata == null || !metadata.has("content")) return out;
        JsonObject content = metadata.getAsJsonObject("content");
        out.addAll(where(list(content, "widgets"), w -> true));
        if (withSystem) out.addAll(where(list(content, "systemAttributes"), w -> true));
        return out;
    }

    static String label(JsonObject widget) {
        JsonObject name = widget.has("name") && widget.get("name").isJsonObject() ? widget.getAsJsonObject("name") : null;
        String type = str(name, "type");
        String v = name == null ? null : str(name, type + "Value");
        return v != null ? v : str(widget, "fieldName");
    }

    /** A widget prop's payload: props[key][props[key].type + "Value"]. */
    static JsonElement prop(JsonObject widget, String key) {
        JsonElement p = widget.has("props") && widget.get("props").isJsonObject() ? widget.getAsJsonObject("props").get(key) : null;
        if (p == null || !p.isJsonObject()) return null;
        String type = str(p.getAsJsonObject(), "type");
        JsonElement v = p.getAsJsonObject().get(type + "Value");
        return v == null || v.isJsonNull() ? null : v;
    }

    /** The params of a widget's validation rule of that key, or null when the widget has no such rule. */
    static JsonObject validation(JsonObject widget, String key) {
        for (JsonObject rule : where(list(widget, "validateRuleConfig"), x -> true)) {
            if (is(rule, "key", key)) {
                JsonElement p = rule.get("params");
                return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            }
        }
        return null;
    }

    static boolean blank(JsonElement v) {
        if (v == null || v.isJsonNull()) return true;
        if (v.isJsonArray()) return v.getAsJsonArray().isEmpty();
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) return v.getAsString().trim().isEmpty();
        return false;
    }

    private List<String> roleIds(String userId) {
        List<String> out = new ArrayList<>();
        JsonObject u = store.user(userId);
        if (u != null) for (JsonObject role : where(list(u, "role"), x -> true)) out.add(str(role, "id"));
        return out;
    }

    /** Whether a button's roles (none = everyone) let the user use it. */
    boolean allowed(JsonObject button, String userId) {
        JsonArray roles = button.has("roles") && button.get("roles").isJsonArray() ? button.getAsJsonArray("roles") : new JsonArray();
        if (roles.isEmpty()) return true;
        List<String> mine = roleIds(userId);
        for (JsonElement r : roles) if (mine.contains(r.getAsString())) return true;
        return false;
    }

    /** The page's buttons of all three places. */
    private List<JsonObject> allButtons(JsonObject page) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject buttons = page != null && page.has("buttons") ? page.getAsJsonObject("buttons") : new JsonObject();
        for (String place : new String[]{"topButton", "actionButton", "detailButton"}) out.addAll(where(list(buttons, place), x -> true));
        return out;
    }

    /** Whether the user may use a function of that type (add, edit, delete, ...) on the page. */
    boolean mayUse(JsonObject page, String functionType, String userId) {
        return allButtons(page).stream().anyMatch(b -> is(b, "functionType", functionType) && flag(b, "status") && allowed(b, userId));
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsDouble() == 1);
    }

    // ---- metadata, scenes, rules, buttons ----

    /** GET_FORM_SCENE: the scenes (LowCodeFormScene) of the tenant's page {formCode} (query modelCode names the same page), without the server-side filter. */
    private Reply formScenes(Request r) {
        String code = r.group(0).isEmpty() ? r.param("modelCode") : r.group(0);
        JsonObject page = pageByCode(r.session.tenantId(), code);
        if (page == null) return fail("表单不存在: " + code);
        JsonArray out = new JsonArray();
        for (JsonObject sc : where(list(page, "scenes"), x -> true)) {
            JsonObject b = sc.deepCopy();
            b.remove("filter");
            // Gson skips the Kotlin default of LowCodeFormScene.isSceneList, so the answer states it
            b.addProperty("isSceneList", true);
            out.add(b);
        }
        return ok(out);
    }

    /** GET_FORM_RULE: the linkage rules (LowCodeFormRule) of the tenant's page {formCode} (query pageCode). */
    private Reply formRules(Request r) {
        String code = r.param("pageCode") != null ? r.param("pageCode") : r.group(0);
        JsonObject page = pageByCode(r.session.tenantId(), code);
        if (page == null) return fail("表单不存在: " + code);
        return ok(list(page, "rules").deepCopy());
    }

    /** GET_FORM_BUTTON_CONFIG: SceneButtonConfig {topButton, actionButton, detailButton} of page pageCode, each button with appId and pageCode. */
    private Reply pageButtons(Request r) {
        String appId = r.group(0), code = r.param("pageCode");
        JsonObject page = page(r.session.tenantId(), appId, code);
        if (page == null) return fail("表单不存在: " + code);
        JsonObject buttons = page.has("buttons") ? page.getAsJsonObject("buttons") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String place : new String[]{"topButton", "actionButton", "detailButton"}) {
            JsonArray a = new JsonArray();
            for (JsonObject b : where(list(buttons, place), x -> true)) {
                JsonObject c = b.deepCopy();
                c.remove("roles");
                c.addProperty("appId", appId);
                c.addProperty("pageCode", code);
                a.add(c);
            }
            out.add(place, a);
        }
        return ok(out);
    }

    /** GET_FUNCTION_BUTTON_PERMISSIONS: the buttons of page {appId, code} the user's roles allow, one per button code. */
    private Reply buttonPermissions(Request r) {
        JsonObject page = page(r.session.tenantId(), r.param("appId"), r.param("code"));
        if (page == null) return fail("表单不存在: " + r.param("code"));
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        for (JsonObject b : allButtons(page)) {
            if (!allowed(b, r.session.userId()) || byCode.containsKey(str(b, "code"))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("code", str(b, "code"));
            p.addProperty("icon", str(b, "icon"));
            p.addProperty("id", str(b, "id"));
            p.addProperty("name", str(b, "name"));
            byCode.put(str(b, "code"), p);
        }
        JsonArray out = new JsonArray();
        byCode.values().forEach(out::add);
        return ok(out);
    }

    /** GET_QUERY_BASIC_FORM_INFO: LowCodeBasicFormInfo of the page; type is its pageType ("workflow" = flow form). */
    private Reply basicFormInfo(Request r) {
        JsonObject page = page(r.session.tenantId(), r.group(0), r.group(1));
        if (page == null) return fail("表单不存在: " + r.group(1));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(page, "id"));
        o.addProperty("code", str(page, "code"));
        o.addProperty("name", str(page, "name"));
        o.addProperty("icon", str(page, "icon"));
        o.addProperty("status", "1");
        o.addProperty("formCode", str(page, "code"));
        o.addProperty("type", str(page, "pageType"));
        return ok(o);
    }

    /** GET_FORM_META_DATA: LowCodeMetaData of "appId/pageCode" (with appId and formCode filled in). */
    private Reply metadata(Request r) {
        String appId = r.group(0), code = r.group(1);
        if (page(r.session.tenantId(), appId, code) == null && !isAppraisalTemplate(appId, code)) return fail("表单不存在: " + code);
        JsonObject md = metadataOf(appId, code);
        if (md == null) return fail("表单未配置元数据: " + code);
        JsonObject out = md.deepCopy();
        out.addProperty("appId", appId);
        out.addProperty("formCode", code);
        return ok(out);
    }

    /** Whether a flow model names the form as its appraisal template (a form without a page of its own). */
    private boolean isAppraisalTemplate(String appId, String code) {
        for (String key : store.object("flowModels").keySet()) {
            JsonElement c = store.object("flowModels").getAsJsonObject(key).get("appraiseConfig");
            if (c != null && c.isJsonObject() && appId.equals(DataStore.str(c.getAsJsonObject(), "templateAppId"))
                    && code.equals(DataStore.str(c.getAsJsonObject(), "templateModelCode"))) return true;
        }
        return false;
    }

    private String filterKey(Request r) {
        return r.session.tenantId() + "/" + r.session.userId() + "/" + r.group(0) + "/" + r.group(1);
    }

    /** GET_FORM_ADVANCED_SEARCH_CONFIG: the fields the user chose for advanced search, else the page's default filterFields. */
    private Reply filterConfig(Request r) {
        JsonObject page = page(r.session.tenantId(), r.group(0), r.group(1));
        if (page == null) return fail("表单不存在: " + r.group(1));
        JsonElement saved = store.object("forms").has("filterConfigs") ? store.object("forms").getAsJsonObject("filterConfigs").get(filterKey(r)) : null;
        JsonObject out = new JsonObject();
        out.add("fields", saved != null ? saved.deepCopy() : list(page, "filterFields").deepCopy());
        return ok(out);
    }

    /** POST_FORM_OPERATE_FILTER_CONFIG: keeps the user's advanced-search fields (only field names of the form). */
    private Reply saveFilterConfig(Request r) {
        String appId = r.group(0), code = r.group(1);
        if (page(r.session.tenantId(), appId, code) == null) return fail("表单不存在: " + code);
        JsonElement fields = element(r, "fields");
        if (fields == null || !fields.isJsonArray()) return fail("fields 不能为空");
        Set<String> known = new LinkedHashSet<>();
        for (JsonObject w : widgets(metadataOf(appId, code), true)) known.add(str(w, "fieldName"));
        JsonArray kept = new JsonArray();
        for (JsonElement f : fields.getAsJsonArray()) {
            if (f.isJsonNull()) continue;
            if (!known.contains(f.getAsString())) return fail("字段不存在: " + f.getAsString());
            kept.add(f.getAsString());
        }
        JsonObject forms = store.object("forms");
        if (!forms.has("filterConfigs") || !forms.get("filterConfigs").isJsonObject()) forms.add("filterConfigs", new JsonObject());
        forms.getAsJsonObject("filterConfigs").add(filterKey(r), kept);
        return ok(null);
    }

    // ---- records ----

    /** A body member as JSON: the JSON body's member, else a query/form parameter holding JSON text. */
    static JsonElement element(Request r, String name) {
        JsonObject b = r.bodyObject();
        if (b.has(name)) return b.get(name);
        String v = r.param(name);
        if (v == null) return null;
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return new JsonPrimitive(v);
        }
    }

    /**
     * POST_SCENE_FORM_LIST: one page of the scene's records: the scene's own filter, then the request's filter and
     * keyword, newest first. A sceneId that is no scene but a page code of the application lists that form unfiltered
     * (the app's "all" list sends the form code there).
     */
    private Reply sceneQuery(Request r) {
        String appId = r.group(0), sceneId = r.group(1);
        JsonObject app = app(r.session.tenantId(), appId);
        if (app == null) return fail("应用不存在: " + appId);
        for (JsonObject p : where(list(app, "pages"), x -> true)) {
            JsonObject scene = first(list(p, "scenes"), sc -> is(sc, "id", sceneId) || is(sc, "code", sceneId));
            if (scene != null) return ok(query(r, appId, str(p, "code"), scene.get("filter")));
            if (is(p, "code", sceneId)) return ok(query(r, appId, sceneId, null));
        }
        return fail("场景不存在: " + sceneId);
    }

    /** POST_ALL_FORM_LIST / POST_GET_SUB_FORM_EDIT_INFO_LIST: one page of the form's records by the request's filter and keyword. */
    private Reply modelQuery(Request r) {
        String appId = r.group(0), code = r.group(1);
        if (page(r.session.tenantId(), appId, code) == null) return fail("表单不存在: " + code);
        return ok(query(r, appId, code, null));
    }

    /** ListResult of the form's records matching the scene filter, the request's filter and keyword, newest first. */
    private JsonObject query(Request r, String appId, String code, JsonElement sceneFilter) {
        List<JsonObject> hits = matching(r, new ArrayList<>(where(records(appId, code), x -> true)), x -> x, sceneFilter);
        return Endpoints.page(hits, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
    }

    /** The items whose record (as view gives it) passes the scene filter, the request's filter and keyword; newest first. */
    <T> List<T> matching(Request r, List<T> items, java.util.function.Function<T, JsonObject> view, JsonElement sceneFilter) {
        String me = r.session.userId();
        JsonElement filter = element(r, "filter");
        String keyword = r.param("keyword");
        List<T> out = new ArrayList<>();
        for (T item : items) {
            JsonObject rec = view.apply(item);
            if (sceneFilter != null && !sceneFilter.isJsonNull() && !Filters.matches(rec, sceneFilter.getAsJsonObject(), me)) continue;
            if (filter != null && filter.isJsonObject() && !Filters.matches(rec, filter.getAsJsonObject(), me)) continue;
            if (keyword != null && !keyword.isEmpty() && !Filters.mentions(rec, keyword)) continue;
            out.add(item);
        }
        out.sort(Comparator.comparingLong((T x) -> Filters.number(view.apply(x).get("create_time"))).reversed());
        return out;
    }

    /** GET_FORM_DETAIL_INFO: the record {dataId} of the form. */
    private Reply detail(Request r) {
        String appId = r.group(0), code = r.group(1);
        if (page(r.session.tenantId(), appId, code) == null) return fail("表单不存在: " + code);
        JsonObject rec = record(appId, code, r.group(2));
        return rec == null ? fail("数据不存在或已被删除") : ok(rec.deepCopy());
    }

    /** POST_ADD_FORM: checks the values against the metadata (required, options, ranges, formats) and stores a new record; data = its id. */
    private Reply add(Request r) {
        String appId = r.group(0), code = r.group(1);
        JsonObject page = page(r.session.tenantId(), appId, code);
        if (page == null) return fail("表单不存在: " + code);
        if (!mayUse(page, "add", r.session.userId())) return fail("没有新建权限");
        JsonObject rec = new JsonObject();
        String error = merge(rec, values(r), appId, code, null);
        if (error == null) error = checkRequired(rec, appId, code, null);
        if (error != null) return fail(error);
        stamp(rec, appId, code, r.session.userId(), true);
        records(appId, code).add(rec);
        return ok(str(rec, "id"));
    }

    /** POST_EDIT_FORM (PUT): merges the values into the record after the same checks; data = its id. */
    private Reply edit(Request r) {
        String appId = r.group(0), code = r.group(1);
        JsonObject page = page(r.session.tenantId(), appId, code);
        if (page == null) return fail("表单不存在: " + code);
        if (!mayUse(page, "edit", r.session.userId())) return fail("没有编辑权限");
        JsonObject rec = record(appId, code, r.group(2));
        if (rec == null) return fail("数据不存在或已被删除");
        JsonObject changed = rec.deepCopy();
        String error = merge(changed, values(r), appId, code, null);
        if (error == null) error = checkRequired(changed, appId, code, null);
        if (error != null) return fail(error);
        for (String k : changed.keySet()) rec.add(k, changed.get(k));
        stamp(rec, appId, code, r.session.userId(), false);
        return ok(str(rec, "id"));
    }

    /** DELETE_FORM: removes the records whose ids the body lists (a JSON array, or {ids}); data = how many were removed. */
    private Reply delete(Request r) {
        String appId = r.group(0), code = r.group(1);
        JsonObject page = page(r.session.tenantId(), appId, code);
        if (page == null) return fail("表单不存在: " + code);
        if (!mayUse(page, "delete", r.session.userId())) return fail("没有删除权限");
        Set<String> ids = new LinkedHashSet<>();
        JsonElement body = r.body != null && r.body.isJsonArray() ? r.body : element(r, "ids");
        if (body != null && body.isJsonArray()) body.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) ids.add(x.getAsString()); });
        else if (body != null && body.isJsonPrimitive()) for (String s : body.getAsString().split(",")) ids.add(s.trim());
        if (ids.isEmpty()) return fail("请选择要删除的数据");
        JsonArray all = records(appId, code);
        int n = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (ids.contains(str(all.get(i).getAsJsonObject(), "id"))) {
                all.remove(i);
                n++;
            }
        }
        // a workflow form's records take their process instances with them
        JsonArray flows = store.array("flows");
        for (int i = flows.size() - 1; i >= 0; i--) {
            JsonObject f = flows.get(i).getAsJsonObject();
            if (is(f, "appId", appId) && is(f, "formCode", code) && ids.contains(str(f, "dataId"))) flows.remove(i);
        }
        return n == 0 ? fail("数据不存在或已被删除") : ok(n);
    }

    /** The field values a create/edit request carries: the JSON body (or form fields). */
    static JsonObject values(Request r) {
        if (r.body != null && r.body.isJsonObject()) return r.body.getAsJsonObject();
        JsonObject o = new JsonObject();
        r.form.forEach(o::addProperty);
        return o;
    }

    /**
     * Copies the form's fields from values into rec after checking each against its widget: option values, numbers and
     * their range, dates, members of the tenant, text length and format. Only fields of editable widgets (and, when
     * allowed is given, only those fields) are taken; other keys are ignored. Returns an error text or null.
     */
    String merge(JsonObject rec, JsonObject values, String appId, String code, Set<String> allowed) {
        return mergeWidgets(rec, values, widgets(metadataOf(appId, code), false), allowed);
    }

    /** {@link #merge} against the widgets of a metadata object that is no stored form's (e.g. a daily-report template's). */
    String mergeWith(JsonObject rec, JsonObject values, JsonObject metadata) {
        return mergeWidgets(rec, values, widgets(metadata, false), null);
    }

    /** {@link #checkRequired} (widgets' own required rule) against a metadata object. */
    String checkRequiredWith(JsonObject rec, JsonObject metadata) {
        for (JsonObject w : widgets(metadata, false)) {
            if (validation(w, "required") != null && !"Sequence".equals(str(w, "code")) && blank(rec.get(str(w, "fieldName")))) return label(w) + "不能为空";
        }
        return null;
    }

    private String mergeWidgets(JsonObject rec, JsonObject values, List<JsonObject> widgetList, Set<String> allowed) {
        for (JsonObject w : widgetList) {
            String field = str(w, "fieldName");
            if (field == null || !values.has(field) || "Sequence".equals(str(w, "code"))) continue;
            if (allowed != null && !allowed.contains(field)) continue;
            if (!w.has("editable") || !w.get("editable").getAsBoolean()) continue;
            JsonElement v = values.get(field);
            String label = label(w);
            if (blank(v)) {
                rec.add(field, v == null ? JsonNull.INSTANCE : v.deepCopy());
                continue;
            }
            switch (String.valueOf(str(w, "code"))) {
                case "Number" -> {
                    double d;
                    try {
                        d = v.getAsDouble();
                    } catch (RuntimeException e) {
                        return label + "必须是数字";
                    }
                    JsonObject range = validation(w, "range");
                    if (range != null && range.has("min") && d < range.get("min").getAsDouble()) return label + "不能小于" + range.get("min").getAsString();
                    if (range != null && range.has("max") && d > range.get("max").getAsDouble()) return label + "不能大于" + range.get("max").getAsString();
                    rec.addProperty(field, d);
                }
                case "Datetime" -> {
                    try {
                        rec.addProperty(field, v.getAsLong());
                    } catch (RuntimeException e) {
                        return label + "必须是时间戳（毫秒）";
                    }
                }
                case "SingleSelect", "Radio" -> {
                    // the option's value; an option object {name, value} or a one-element list also names it
                    List<String> chosen = Filters.strings(v);
                    if (chosen.size() != 1) return label + "只能选择一项";
                    String value = chosen.get(0);
                    JsonElement options = prop(w, "options");
                    boolean known = options == null || !options.isJsonArray();
                    if (options != null && options.isJsonArray()) {
                        for (JsonElement o : options.getAsJsonArray()) if (value.equals(str(o.getAsJsonObject(), "value"))) known = true;
                    }
                    if (!known) return label + "的选项不存在: " + value;
                    rec.addProperty(field, value);
                    if (values.has(field + "_other")) rec.add(field + "_other", values.get(field + "_other").deepCopy());
                }
                case "Member" -> {
                    JsonArray ids = new JsonArray();
                    for (String id : Filters.strings(v)) {
                        if (store.user(id) == null) return label + "中的成员不存在: " + id;
                        ids.add(id);
                    }
                    JsonElement mode = prop(w, "mode");
                    if (ids.size() > 1 && (mode == null || !"multiple".equals(mode.getAsString()))) return label + "只能选择一人";
                    rec.add(field, ids);
                }
                case "SingleText", "MultipleText" -> {
                    String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    JsonObject length = validation(w, "length");
                    if (length != null && length.has("max") && text.length() > length.get("max").getAsInt()) return label + "不能超过" + length.get("max").getAsInt() + "个字";
                    if (length != null && length.has("min") && text.length() < length.get("min").getAsInt()) return label + "不能少于" + length.get("min").getAsInt() + "个字";
                    JsonObject format = validation(w, "format");
                    if (format != null && str(format, "regexp") != null && !text.matches(str(format, "regexp"))) {
                        JsonObject msg = format.has("errorMsg") && format.get("errorMsg").isJsonObject() ? format.getAsJsonObject("errorMsg") : null;
                        String m = msg == null ? null : str(msg, str(msg, "type") + "Value");
                        return m != null ? m : label + "格式不正确";
                    }
                    rec.addProperty(field, text);
                }
                case "Address" -> {
                    // the coordinates [lng, lat] under the field, each part under field_part as the app sends them
                    rec.add(field, v.deepCopy());
                    for (String part : List.of("province", "city", "district", "street", "address", "desc", "lng", "lat")) {
                        if (values.has(field + "_" + part)) rec.add(field + "_" + part, values.get(field + "_" + part).deepCopy());
                    }
                }
                default -> rec.add(field, v.deepCopy());
            }
        }
        return null;
    }

    /**
     * The first required field that is empty: the widgets' required rule, or (when required is given) exactly those fields.
     * Returns an error text or null.
     */
    String checkRequired(JsonObject rec, String appId, String code, Set<String> required) {
        for (JsonObject w : widgets(metadataOf(appId, code), false)) {
            String field = str(w, "fieldName");
            boolean must = required != null ? required.contains(field) : validation(w, "required") != null;
            if (must && !"Sequence".equals(str(w, "code")) && blank(rec.get(field))) return label(w) + "不能为空";
        }
        return null;
    }

    /** Sets id, create/update user and time; a new record gets the next number of its Sequence fields (prefix + day + "-" + 3 digits). */
    void stamp(JsonObject rec, String appId, String code, String userId, boolean created) {
        long now = System.currentTimeMillis();
        if (created) {
            rec.addProperty("id", store.newId("d"));
            rec.addProperty("create_by", userId);
            rec.addProperty("create_time", now);
            numberSequences(rec, appId, code);
        }
        rec.addProperty("update_by", userId);
        rec.addProperty("update_time", now);
    }

    /** Gives each empty Sequence field of the record the next free number of the day (e.g. WX20261215-004). */
    void numberSequences(JsonObject rec, String appId, String code) {
        for (JsonObject w : widgets(metadataOf(appId, code), false)) {
            String field = str(w, "fieldName");
            if (!"Sequence".equals(str(w, "code")) || !blank(rec.get(field))) continue;
            JsonElement rule = prop(w, "rule");
            String prefix = rule != null && rule.isJsonObject() && str(rule.getAsJsonObject(), "prefix") != null ? str(rule.getAsJsonObject(), "prefix") : "";
            String stem = prefix + DAY.format(Instant.now()) + "-";
            int max = 0;
            for (JsonObject other : where(records(appId, code), x -> true)) {
                String no = str(other, field);
                if (no != null && no.startsWith(stem)) {
                    try {
                        max = Math.max(max, Integer.parseInt(no.substring(stem.length())));
                    } catch (NumberFormatException ignored) {
                        // a hand-made number does not take part
                    }
                }
            }
            rec.addProperty(field, stem + String.format("%03d", max + 1));
        }
    }

    // ---- organisation ----

    /** Member {name, avatar, id, status, delFlag} of a user. */
    JsonObject member(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) return null;
        JsonObject m = new JsonObject();
        m.addProperty("name", str(u, "name"));
        m.addProperty("avatar", str(u, "avatar"));
        m.addProperty("id", str(u, "id"));
        m.addProperty("status", String.valueOf(u.has("workStatus") ? u.get("workStatus").getAsInt() : 0));
        m.addProperty("delFlag", "0");
        return m;
    }

    /** The tenant's departments, from its members' dept entries: id -> {id, name, parentId}. */
    private Map<String, JsonObject> departments(String tenantId) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        JsonObject tenant = store.tenant(tenantId);
        for (JsonElement id : list(tenant, "members")) {
            JsonObject u = store.user(id.getAsString());
            if (u != null) for (JsonObject d : where(list(u, "dept"), x -> true)) out.putIfAbsent(str(d, "id"), d);
        }
        return out;
    }

    private List<String> membersOf(String tenantId, String deptId) {
        List<String> out = new ArrayList<>();
        for (JsonElement id : list(store.tenant(tenantId), "members")) {
            JsonObject u = store.user(id.getAsString());
            if (u != null && where(list(u, "dept"), d -> is(d, "id", deptId)).size() > 0) out.add(str(u, "id"));
        }
        return out;
    }

    /** DepartmentBean of a department with its sub-departments and members (keyword: only members whose name or account has it). */
    private JsonObject departmentBean(String tenantId, Map<String, JsonObject> depts, JsonObject d, String keyword) {
        JsonObject b = new JsonObject();
        String id = str(d, "id");
        JsonArray children = new JsonArray();
        int sort = 0;
        for (JsonObject c : depts.values()) if (is(c, "parentId", id)) {
            JsonObject cb = departmentBean(tenantId, depts, c, keyword);
            cb.addProperty("sort", ++sort);
            children.add(cb);
        }
        JsonArray members = new JsonArray();
        for (String uid : membersOf(tenantId, id)) {
            JsonObject u = store.user(uid);
            if (keyword == null || keyword.isEmpty() || String.valueOf(str(u, "name")).contains(keyword) || String.valueOf(str(u, "account")).contains(keyword)) members.add(member(uid));
        }
        JsonObject parent = depts.get(str(d, "parentId"));
        b.add("children", children);
        b.addProperty("id", id);
        b.addProperty("name", str(d, "name"));
        b.addProperty("parentId", str(d, "parentId") == null ? "0" : str(d, "parentId"));
        b.addProperty("parentName", parent == null ? "" : str(parent, "name"));
        b.add("remark", JsonNull.INSTANCE);
        b.addProperty("sort", 0);
        b.addProperty("system", str(d, "parentId") == null);
        b.addProperty("updateName", false);
        b.addProperty("userCount", membersOf(tenantId, id).size());
        b.add("member", members);
        return b;
    }

    /** POST_GET_BATCH_ORGANIZATION_INFO: Member of each userId and DepartmentBean of each deptId found (unknown ids are left out). */
    private Reply batchOrganizationInfo(Request r) {
        JsonArray users = new JsonArray();
        for (String id : Filters.strings(element(r, "userId"))) {
            JsonObject m = member(id);
            if (m != null && store.isMember(id, r.session.tenantId())) users.add(m);
        }
        Map<String, JsonObject> depts = departments(r.session.tenantId());
        JsonArray deptInfo = new JsonArray();
        for (String id : Filters.strings(element(r, "deptId"))) {
            if (depts.containsKey(id)) deptInfo.add(departmentBean(r.session.tenantId(), depts, depts.get(id), null));
        }
        JsonObject o = new JsonObject();
        o.add("userInfo", users);
        o.add("deptInfo", deptInfo);
        return ok(o);
    }

    /** GET_DEPARTMENT_LIST: the tenant's department tree (roots first) with members; keyword keeps the members it names. */
    private Reply memberTree(Request r) {
        Map<String, JsonObject> depts = departments(r.session.tenantId());
        JsonArray out = new JsonArray();
        for (JsonObject d : depts.values()) {
            if (str(d, "parentId") == null || !depts.containsKey(str(d, "parentId"))) out.add(departmentBean(r.session.tenantId(), depts, d, r.param("keyword")));
        }
        return ok(out);
    }

    // ---- formulas, cascades, automations, printed reports ----

    /**
     * POST_FORMULA_COMPUTING: list [{expression, field}] and value {fieldName: value}: each expression (see {@link
     * Formula}) is computed over the values; data = {field: result}. A formula that cannot be computed fails the call
     * with its field and reason.
     */
    private Reply formula(Request r) {
        JsonElement list = element(r, "list");
        JsonElement value = element(r, "value");
        if (list == null || !list.isJsonArray()) return fail("list 不能为空");
        JsonObject values = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            String expr = str(e.getAsJsonObject(), "expression"), field = str(e.getAsJsonObject(), "field");
            if (expr == null || field == null) return fail("公式或字段为空");
            try {
                out.add(field, Formula.toJson(Formula.evaluate(expr, values)));
            } catch (IllegalArgumentException ex) {
                return fail(field + " 的公式无法计算: " + ex.getMessage());
            }
        }
        return ok(out);
    }

    /** The options of a cascade widget "appId/attributeCode" (flat: {id, optionCode, optionName, parentId "0" for roots}). */
    private List<JsonObject> cascadeOptions(String appId, String attribute) {
        JsonElement e = store.object("cascades").get(appId + "/" + attribute);
        // a form's Cascader field sends its widget id as the appId too: the attribute in any application
        for (String k : store.object("cascades").keySet()) if (e == null && k.endsWith("/" + attribute)) e = store.object("cascades").get(k);
        return e != null && e.isJsonArray() ? where(e.getAsJsonArray(), x -> true) : null;
    }

    private static JsonArray path(List<JsonObject> options, JsonObject o) {
        List<String> ids = new ArrayList<>();
        JsonObject at = o;
        while (at != null && ids.size() < 20) {
            ids.add(0, str(at, "id"));
            String parent = str(at, "parentId");
            at = first(toArray(options), x -> is(x, "id", parent));
        }
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** CascadeBean of an option: level from its depth, path = ids from the root, children those kept below it. */
    private static JsonObject cascadeBean(List<JsonObject> options, JsonObject o, Set<String> keep, boolean withChildren) {
        JsonObject b = new JsonObject();
        JsonArray children = new JsonArray();
        if (withChildren) {
            for (JsonObject c : options) {
                if (is(c, "parentId", str(o, "id")) && (keep == null || keep.contains(str(c, "id")))) children.add(cascadeBean(options, c, keep, true));
            }
        }
        JsonArray path = path(options, o);
        b.add("children", children);
        b.addProperty("id", str(o, "id"));
        b.addProperty("level", path.size());
        b.addProperty("optionCode", str(o, "optionCode"));
        b.addProperty("optionName", str(o, "optionName"));
        b.addProperty("parentId", str(o, "parentId") == null ? "0" : str(o, "parentId"));
        b.add("path", path);
        return b;
    }

    /** GET_CASCADE_LIST: the cascade widget's option tree; keyword keeps the options whose name has it, with their ancestors and descendants. */
    private Reply cascadeList(Request r) {
        List<JsonObject> options = cascadeOptions(r.group(0), r.group(1));
        if (options == null) return fail("级联字段不存在: " + r.group(1));
        String keyword = r.param("keyword");
        Set<String> keep = null;
        if (keyword != null && !keyword.isEmpty()) {
            keep = new LinkedHashSet<>();
            for (JsonObject o : options) {
                if (!String.valueOf(str(o, "optionName")).contains(keyword)) continue;
                for (JsonElement id : path(options, o)) keep.add(id.getAsString());
                List<String> below = new ArrayList<>(List.of(str(o, "id")));
                for (int i = 0; i < below.size(); i++) {
                    String p = below.get(i);
                    for (JsonObject c : options) if (is(c, "parentId", p)) below.add(str(c, "id"));
                }
                keep.addAll(below);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : options) {
            boolean root = str(o, "parentId") == null || "0".equals(str(o, "parentId"));
            if (root && (keep == null || keep.contains(str(o, "id")))) out.add(cascadeBean(options, o, keep, true));
        }
        return ok(out);
    }

    /** POST_GET_CASCADE_INFO / GET_SELECTED_CASCADE_LIST: idList (body or query): CascadeBean of each known option, with its path (no children). */
    private Reply cascadeMap(Request r) {
        List<JsonObject> options = cascadeOptions(r.group(0), r.group(1));
        if (options == null) return fail("级联字段不存在: " + r.group(1));
        JsonArray out = new JsonArray();
        for (String id : Support.ids(r, "idList")) {
            JsonObject o = first(toArray(options), x -> is(x, "id", id));
            if (o != null) out.add(cascadeBean(options, o, null, false));
        }
        return ok(out);
    }

    /**
     * POST_EXECUTE_AUTO_API: header sessionId, body = the form's variables. automations["appId/flowCode"] = {name, type
     * addRecord, targetFormCode, mapping {targetField: formula over the variables}}: a record of the target form is made
     * from the mapping (checked like a new record); the run is kept in automationRuns. data = {sessionId, flowCode,
     * dataId, result}.
     */
    private Reply automation(Request r) {
        String appId = r.group(0), flowCode = r.group(1), session = r.header("sessionId");
        if (app(r.session.tenantId(), appId) == null) return fail("应用不存在: " + appId);
        JsonElement def = store.object("automations").get(appId + "/" + flowCode);
        if (def == null || !def.isJsonObject()) return fail("自动化不存在: " + flowCode);
        if (session == null) return fail("sessionId 不能为空");
        JsonObject auto = def.getAsJsonObject();
        JsonObject vars = r.bodyObject();
        String target = str(auto, "targetFormCode");
        if (!"addRecord".equals(str(auto, "type")) || page(r.session.tenantId(), appId, target) == null) return fail("自动化配置不正确: " + flowCode);
        JsonObject values = new JsonObject();
        JsonObject mapping = auto.has("mapping") && auto.get("mapping").isJsonObject() ? auto.getAsJsonObject("mapping") : new JsonObject();
        for (Map.Entry<String, JsonElement> m : mapping.entrySet()) {
            try {
                values.add(m.getKey(), Formula.toJson(Formula.evaluate(m.getValue().getAsString(), vars)));
            } catch (IllegalArgumentException ex) {
                return fail(m.getKey() + " 无法计算: " + ex.getMessage());
            }
        }
        JsonObject rec = new JsonObject();
        String error = merge(rec, values, appId, target, null);
        if (error == null) error = checkRequired(rec, appId, target, null);
        if (error != null) return fail("自动化执行失败: " + error);
        stamp(rec, appId, target, r.session.userId(), true);
        records(appId, target).add(rec);
        JsonObject run = new JsonObject();
        run.addProperty("sessionId", session);
        run.addProperty("flowCode", flowCode);
        run.addProperty("dataId", str(rec, "id"));
        run.addProperty("result", "success");
        run.addProperty("userId", r.session.userId());
        run.addProperty("time", System.currentTimeMillis());
        store.array("automationRuns").add(run);
        server.robots().push(session, robotMessage(auto, appId, target, rec));
        return ok(run);
    }

    /**
     * The robot's message after a run, from the automation's "open" (a pageType: add, detail, scene or alert): the
     * new record's screen of the target form ({input {id, appId, pageCode, pageType, message}, data = the record});
     * without "open", {cmd: "end"}.
     */
    private static JsonObject robotMessage(JsonObject auto, String appId, String target, JsonObject rec) {
        JsonObject message = new JsonObject();
        String open = str(auto, "open");
        if (open == null) {
            message.addProperty("cmd", "end");
            return message;
        }
        JsonObject input = new JsonObject();
        input.addProperty("id", str(rec, "id"));
        input.addProperty("appId", appId);
        input.addProperty("pageCode", target);
        input.addProperty("pageType", open);
        input.addProperty("message", str(auto, "name"));
        message.add("input", input);
        message.add("data", rec.deepCopy());
        return message;
    }

    /**
     * GET_FLOW_FORM_ELECTRONIC_REPORT: the page's printTemplates[] entry {templateCode} filled with the record recordId
     * (its fields' labels and values) is kept as an HTML file; data = its URL (shown in the WebView).
     */
    private Reply electronicReport(Request r) {
        String appId = r.group(0), code = r.group(1), templateCode = r.group(2);
        JsonObject page = page(r.session.tenantId(), appId, code);
        if (page == null) return fail("表单不存在: " + code);
        JsonObject template = first(list(page, "printTemplates"), t -> is(t, "code", templateCode));
        if (template == null) return fail("打印模板不存在: " + templateCode);
        JsonObject rec = record(appId, code, r.param("recordId"));
        if (rec == null) return fail("数据不存在或已被删除");
        StringBuilder rows = new StringBuilder();
        List<String> fields = Filters.strings(template.get("fields"));
        for (JsonObject w : widgets(metadataOf(appId, code), true)) {
            String f = str(w, "fieldName");
            if (!fields.isEmpty() && !fields.contains(f)) continue;
            rows.append("<tr><th>").append(FileEndpoints.html(label(w))).append("</th><td>")
                    .append(FileEndpoints.html(display(w, rec.get(f)))).append("</td></tr>");
        }
        String title = str(template, "name") + " " + (str(rec, "order_no") == null ? str(rec, "id") : str(rec, "order_no"));
        byte[] html = FileEndpoints.page(title, "<h2>" + FileEndpoints.html(title) + "</h2><table border=\"1\" cellpadding=\"4\">" + rows + "</table>");
        return ok(files.put(r, title.replace(' ', '-') + ".html", "text/html;charset=UTF-8", html));
    }

    /** A value as a printed report shows it: members by name, options by label, times as date-time. */
    private String display(JsonObject widget, JsonElement v) {
        if (blank(v)) return "";
        switch (String.valueOf(str(widget, "code"))) {
            case "Member": {
                List<String> names = new ArrayList<>();
                for (String id : Filters.strings(v)) names.add(store.user(id) == null ? id : str(store.user(id), "name"));
                return String.join("、", names);
            }
            case "SingleSelect", "Radio": {
                JsonElement options = prop(widget, "options");
                if (options != null && options.isJsonArray()) {
                    for (JsonElement o : options.getAsJsonArray()) {
                        if (o.isJsonObject() && Filters.strings(v).contains(str(o.getAsJsonObject(), "value"))) {
                            String l = str(o.getAsJsonObject(), "label");
                            return l != null ? l : str(o.getAsJsonObject(), "value");
                        }
                    }
                }
                return String.join(",", Filters.strings(v));
            }
            case "Datetime":
                return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Endpoints.ZONE).format(Instant.ofEpochMilli(Filters.number(v)));
            default:
                return v.isJsonPrimitive() ? v.getAsString() : String.join(",", Filters.strings(v));
        }
    }

    // ---- filters ----

    /**
     * The app's filter {condition, rules[{field, operator, type, value, valueType}]} applied to one record. Operators are
     * FilterOperator's codes (eq, ne, gt, gte, lt, lte, between, notBetween, contains, notContains, include, notInclude,
     * isNull, isNotNull, isEmpty, isNotEmpty, in, notIn, subNull, subNotNull); an unknown one counts as eq, as in the app.
     * A rule with group=true (or its own rules) is a nested filter. valueType "dynamic" value "currentUser" = the user.
     */
    static final class Filters {

        private Filters() {
        }

        static boolean matches(JsonObject rec, JsonObject filter, String me) {
            JsonElement rules = filter.get("rules");
            if (rules == null || !rules.isJsonArray() || rules.getAsJsonArray().isEmpty()) return true;
            boolean or = "or".equalsIgnoreCase(str(filter, "condition"));
            for (JsonElement e : rules.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject rule = e.getAsJsonObject();
                boolean hit = rule.has("rules") && rule.get("rules").isJsonArray() ? matches(rec, rule, me) : test(rec, rule, me);
                if (or && hit) return true;
                if (!or && !hit) return false;
            }
            return !or;
        }

        /** The string forms of a value: an array's elements (objects give their id/userId/value), a primitive itself, null none. */
        static List<String> strings(JsonElement v) {
            List<String> out = new ArrayList<>();
            if (v == null || v.isJsonNull()) return out;
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) out.addAll(strings(x));
            } else if (v.isJsonObject()) {
                JsonObject o = v.getAsJsonObject();
                for (String k : new String[]{"id", "userId", "value"}) if (str(o, k) != null) { out.add(str(o, k)); break; }
            } else {
                String s = v.getAsString();
                if (!s.isEmpty()) out.add(s);
            }
            return out;
        }

        static long number(JsonElement v) {
            Double d = dbl(v);
            return d == null ? 0L : d.longValue();
        }

        private static Double dbl(JsonElement v) {
            if (v == null || v.isJsonNull()) return null;
            if (v.isJsonArray()) return v.getAsJsonArray().isEmpty() ? null : dbl(v.getAsJsonArray().get(0));
            try {
                return v.getAsDouble();
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static boolean sameValue(String a, String b) {
            if (a.equals(b)) return true;
            try {
                return Double.parseDouble(a) == Double.parseDouble(b);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        private static boolean test(JsonObject rec, JsonObject rule, String me) {
            String field = str(rule, "field");
            JsonElement actual = field == null ? null : rec.get(field);
            JsonElement wanted = rule.get("value");
            List<String> want = new ArrayList<>();
            boolean dynamic = is(rule, "valueType", "dynamic");
            for (String s : strings(wanted)) want.add(dynamic && "currentUser".equals(s) ? me : s);
            List<String> have = strings(actual);
            String op = str(rule, "operator") == null ? "eq" : str(rule, "operator");
            Double a = dbl(actual);
            switch (op) {
                case "ne":
                    return !equal(have, want, actual);
                case "gt":
                    return a != null && !want.isEmpty() && a > parse(want.get(0));
                case "gte":
                    return a != null && !want.isEmpty() && a >= parse(want.get(0));
                case "lt":
                    return a != null && !want.isEmpty() && a < parse(want.get(0));
                case "lte":
                    return a != null && !want.isEmpty() && a <= parse(want.get(0));
                case "between":
                    return a != null && want.size() >= 2 && a >= parse(want.get(0)) && a <= parse(want.get(1));
                case "notBetween":
                    return a == null || want.size() < 2 || a < parse(want.get(0)) || a > parse(want.get(1));
                case "contains":
                    return !want.isEmpty() && have.stream().anyMatch(h -> h.contains(want.get(0)));
                case "notContains":
                    return want.isEmpty() || have.stream().noneMatch(h -> h.contains(want.get(0)));
                case "include":
                case "in":
                    return have.stream().anyMatch(h -> want.stream().anyMatch(x -> sameValue(h, x)));
                case "notInclude":
                case "notIn":
                    return have.stream().noneMatch(h -> want.stream().anyMatch(x -> sameValue(h, x)));
                case "isNull":
                    return actual == null || actual.isJsonNull();
                case "isNotNull":
                    return actual != null && !actual.isJsonNull();
                case "isEmpty":
                case "subNull":
                    return blank(actual);
                case "isNotEmpty":
                case "subNotNull":
                    return !blank(actual);
                default:
                    return equal(have, want, actual);
            }
        }

        private static boolean equal(List<String> have, List<String> want, JsonElement actual) {
            if (actual != null && actual.isJsonArray()) {
                return have.size() == want.size() && have.stream().allMatch(h -> want.stream().anyMatch(x -> sameValue(h, x)));
            }
            return have.size() == 1 && !want.isEmpty() && sameValue(have.get(0), want.get(0));
        }

        private static double parse(String s) {
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        /** Whether any text value of the record contains the keyword. */
        static boolean mentions(JsonObject rec, String keyword) {
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains(keyword)) return true;
            }
            return false;
        }
    }
}
