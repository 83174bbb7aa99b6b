// Backend stand-in (stubs/server): workflow forms (process instances, their tasks and log) and the five to-do lists.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

/**
 * The data (seed.json): flowModels["appId/formCode"] is a form's process: carbonCopy (users copied on each
 * submission), appraiseConfig (the form metadata the starter appraises a finished process on) and nodes in order, each {id, name, type start|approval|execute|end, rule, assignees, assigneeField (a
 * Member field of the record naming the assignees instead), fields (fieldName -> editable/required/visible at that
 * node), buttons (FlowFormDetailInfo.Button: code = a FlowAction name, action, contentConfig)}. flows[] are the
 * process instances: id (= procInstId), tenantId, appId, formCode, dataId (the record in forms.records), title,
 * starterId, status (draft, running, returned, finished, refused, withdrawn, terminated), nodeId (the current node),
 * carbonCopy and ccRead (users who opened the copy), tasks [{id, nodeId, nodeName, assigneeId, status todo | done |
 * transferred | cancelled, action, kind normal|countersign, createTime, finishTime, urged, timeout, prepareTimeout,
 * readed}] and log [{nodeId, nodeName, nodeType, userId, operateType, operateName, time, content, linkUsers}].
 * The app's processStatus numbers (TodoProcessStatus): 0 running, 1 passed, 2 refused, 3 withdrawn, 4 terminated,
 * 5 returned to the starter ("待完善"), 6 draft; 8 in a list request = all.
 * Written by the later actions: applies [{id, kind "apply", code TURN_OVER_APPLY | ASSISTING_APPLY | END_APPLY |
 * MODIFY_APPLY, name, nodeId, parentTaskId, applicantId, assigneeId (the approver; a node's applyApprover names one),
 * status todo | passed | rejected | cancelled, content, contentConfig, createTime, finishTime, readed}] (the to-do list
 * shows open ones as sub-process rows), signConfirms [{taskId, userId, type, reportList, time}] and appraisal
 * {userId, formContent, time}.
 */
final class FlowEndpoints {

    private final DataStore store;
    private final FormEndpoints forms;

    FlowEndpoints(DataStore store, FormEndpoints forms) {
        this.store = store;
        this.forms = forms;
    }

    void register(BackendServer s) {
        // flow forms
        s.route("POST", "/workflow/app/([^/]+)/scene/([^/]+)/query", true, this::flowList);
        s.route("GET", "/workflow/app/([^/]+)/model/([^/]+)/startForm", true, this::startForm);
        s.route("GET", "/workflow/app/([^/]+)/model/([^/]+)/([^/]+)", true, this::detail);
        s.route("POST", "/workflow/process-log/from/list", true, this::processList);
        // starting a process
        s.route("POST", "/workflow/proc-start/submit", true, r -> start(r, false));
        s.route("POST", "/workflow/proc-start/draft-stash", true, r -> start(r, true));
        s.route("POST", "/workflow/proc-start/withdraw", true, this::withdraw);
        s.route("POST", "/workflow/proc-start/urge", true, this::urge);
        // acting on a task
        s.route("POST", "/workflow/procTask/stash", true, this::stash);
        s.route("POST", "/workflow/procTask/complete", true, this::pass);
        s.route("POST", "/workflow/procTask/reject", true, r -> sendBack(r, "REJECT", "驳回"));
        s.route("POST", "/workflow/procTask/roll-back", true, r -> sendBack(r, "ROLL_BACK", "退回"));
        s.route("POST", "/workflow/procTask/changeTaskAssignee", true, this::turnOver);
        s.route("POST", "/workflow/procTask/countersign", true, this::countersign);
        // applications (sub-flows) on a task, and their approval
        s.route("POST", "/workflow/applyFlow/task/turnOverApply", true, r -> apply(r, "TURN_OVER_APPLY", "转办申请"));
        s.route("POST", "/workflow/applyFlow/task/assistApply", true, r -> apply(r, "ASSISTING_APPLY", "协办申请"));
        s.route("POST", "/workflow/applyFlow/task/endApply", true, r -> apply(r, "END_APPLY", "终止申请"));
        s.route("POST", "/workflow/applyFlow/task/modifyApply", true, r -> apply(r, "MODIFY_APPLY", "修改申请"));
        s.route("POST", "/workflow/applyFlow/task/cancelApply", true, this::cancel);
        s.route("POST", "/workflow/applyFlow/task/complete", true, r -> decide(r, true));
        s.route("POST", "/workflow/applyFlow/task/reject", true, r -> decide(r, false));
        s.route("GET", "/workflow/applyFlow/task/([^/]+)", true, this::applyDetail);
        // sign confirmation, appraisal, dispatch, log
        s.route("POST", "/workflow/procTask/signConfirmComplete", true, this::signConfirm);
        s.route("POST", "/workflow/procTask/signConfirmReject", true, r -> sendBack(r, "SIGN_CONFIRM_REJECT", "签收驳回"));
        s.route("POST", "/workflow/procTask/appraise", true, this::appraise);
        s.route("POST", "/workflow/procTask/dispatch", true, this::dispatch);
        s.route("GET", "/workflow/log", true, this::processLogList);
        // to-do lists
        s.route("POST", "/workflow/workbench/todo", true, this::todoList);
        s.route("POST", "/workflow/workbench/start", true, r -> startedList(r, false));
        s.route("POST", "/workflow/workbench/draft", true, r -> startedList(r, true));
        s.route("POST", "/workflow/workbench/finished", true, this::finishedList);
        s.route("POST", "/workflow/workbench/carbon-copy", true, this::carbonCopyList);
    }

    // ---- model and instances ----

    private JsonObject model(String appId, String formCode) {
        JsonElement e = store.object("flowModels").get(appId + "/" + formCode);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static List<JsonObject> nodes(JsonObject model) {
        return where(list(model, "nodes"), x -> true);
    }

    private static JsonObject node(JsonObject model, String nodeId) {
        return first(list(model, "nodes"), n -> is(n, "id", nodeId));
    }

    private static JsonObject startNode(JsonObject model) {
        return first(list(model, "nodes"), n -> is(n, "type", "start"));
    }

    private static JsonObject nextNode(JsonObject model, String nodeId) {
        List<JsonObject> all = nodes(model);
        for (int i = 0; i < all.size() - 1; i++) if (is(all.get(i), "id", nodeId)) return all.get(i + 1);
        return null;
    }

    private JsonObject instance(String tenantId, String id) {
        return first(store.array("flows"), f -> is(f, "tenantId", tenantId) && is(f, "id", id));
    }

    private JsonObject instanceOfRecord(String tenantId, String appId, String formCode, String dataId) {
        return first(store.array("flows"), f -> is(f, "tenantId", tenantId) && is(f, "appId", appId)
                && is(f, "formCode", formCode) && is(f, "dataId", dataId));
    }

    private static List<JsonObject> tasks(JsonObject inst) {
        return where(list(inst, "tasks"), x -> true);
    }

    private static JsonObject todoOf(JsonObject inst, String userId) {
        return first(list(inst, "tasks"), t -> is(t, "status", "todo") && is(t, "assigneeId", userId));
    }

    private static final String[] STATUS_TEXTS = {"进行中", "已通过", "已拒绝", "已撤回", "已终止", "待完善", "草稿"};

    /** The app's processStatus number of an instance status. */
    static int processStatus(JsonObject inst) {
        return switch (String.valueOf(str(inst, "status"))) {
            case "finished" -> 1;
            case "refused" -> 2;
            case "withdrawn" -> 3;
            case "terminated" -> 4;
            case "returned" -> 5;
            case "draft" -> 6;
            default -> 0;
        };
    }

    private JsonObject recordOf(JsonObject inst) {
        return forms.record(str(inst, "appId"), str(inst, "formCode"), str(inst, "dataId"));
    }

    /** A node's permission entry for a field (editable/required/visible); a field the node does not list is visible only. */
    private static JsonObject permission(JsonObject node, String field) {
        JsonObject fields = node != null && node.has("fields") && node.get("fields").isJsonObject() ? node.getAsJsonObject("fields") : new JsonObject();
        JsonElement p = fields.get(field);
        if (p != null && p.isJsonObject()) return p.getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("editable", false);
        d.addProperty("required", false);
        d.addProperty("visible", true);
        return d;
    }

    private static boolean perm(JsonObject node, String field, String key) {
        JsonElement e = permission(node, field).get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private Set<String> fieldsWhere(JsonObject node, String appId, String formCode, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject w : forms.widgets(forms.metadataOf(appId, formCode), false)) {
            if (perm(node, str(w, "fieldName"), key)) out.add(str(w, "fieldName"));
        }
        return out;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private JsonObject newTask(JsonObject node, String assignee, String kind) {
        JsonObject t = new JsonObject();
        t.addProperty("id", store.newId("t"));
        t.addProperty("nodeId", str(node, "id"));
        t.addProperty("nodeName", str(node, "name"));
        t.addProperty("assigneeId", assignee);
        t.addProperty("status", "todo");
        t.add("action", JsonNull.INSTANCE);
        t.addProperty("kind", kind);
        t.addProperty("createTime", now());
        t.add("finishTime", JsonNull.INSTANCE);
        t.addProperty("urged", false);
        t.addProperty("timeout", false);
        t.addProperty("prepareTimeout", false);
        t.addProperty("readed", false);
        return t;
    }

    private static void close(JsonObject task, String status, String action) {
        task.addProperty("status", status);
        task.addProperty("action", action);
        task.addProperty("finishTime", now());
        task.addProperty("readed", true);
    }

    private void log(JsonObject inst, JsonObject node, String userId, String type, String name, JsonObject content, List<String> links) {
        JsonObject l = new JsonObject();
        l.addProperty("nodeId", str(node, "id"));
        l.addProperty("nodeName", str(node, "name"));
        l.addProperty("nodeType", str(node, "type"));
        l.addProperty("userId", userId);
        l.addProperty("operateType", type);
        l.addProperty("operateName", name);
        l.addProperty("time", now());
        l.add("content", content == null ? new JsonObject() : content);
        JsonArray ls = new JsonArray();
        if (links != null) links.forEach(ls::add);
        l.add("linkUsers", ls);
        list(inst, "log").add(l);
        inst.addProperty("updateTime", now());
    }

    /**
     * Moves the instance from a node to the next: the next node's assignees (its assigneeField's members in the record,
     * else its configured assignees) get to-do tasks; past the last working node the process is finished.
     */
    private void advance(JsonObject inst, JsonObject model, JsonObject from) {
        JsonObject next = nextNode(model, str(from, "id"));
        if (next == null || is(next, "type", "end")) {
            inst.addProperty("status", "finished");
            inst.addProperty("nodeId", next == null ? str(from, "id") : str(next, "id"));
            inst.addProperty("updateTime", now());
            return;
        }
        List<String> assignees = new ArrayList<>();
        JsonObject rec = recordOf(inst);
        if (str(next, "assigneeField") != null && rec != null) assignees.addAll(FormEndpoints.Filters.strings(rec.get(str(next, "assigneeField"))));
        if (assignees.isEmpty()) assignees.addAll(FormEndpoints.Filters.strings(next.get("assignees")));
        if (assignees.isEmpty()) assignees.add(str(inst, "starterId"));
        for (String a : new LinkedHashSet<>(assignees)) list(inst, "tasks").add(newTask(next, a, "normal"));
        inst.addProperty("status", "running");
        inst.addProperty("nodeId", str(next, "id"));
        inst.addProperty("updateTime", now());
    }

    // ---- reading requests ----

    private static JsonObject object(Request r, String name) {
        JsonElement e = FormEndpoints.element(r, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The processLog object of a task action (FlowFormOperateExtra.ProcessLog), or an empty one. */
    private static JsonObject processLog(Request r) {
        JsonObject p = object(r, "processLog");
        return p == null ? new JsonObject() : p;
    }

    /** The operator's comment: operateContent at the top level, else inside processLog. */
    private static JsonObject operateContent(Request r) {
        JsonObject c = object(r, "operateContent");
        if (c == null) {
            JsonElement e = processLog(r).get("operateContent");
            c = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"inputContent", "inputContentName", "shortcutContent", "shortcutContentName"}) {
            if (c.has(k) && !c.get(k).isJsonNull()) out.add(k, c.get(k).deepCopy());
        }
        return out;
    }

    /** The user's to-do task a task action names: taskId, processLog.taskInstId, else the user's task in procInstId/processId. */
    private JsonObject[] myTask(Request r) {
        String taskId = r.param("taskId") != null ? r.param("taskId") : str(processLog(r), "taskInstId");
        String procInstId = r.param("procInstId") != null ? r.param("procInstId")
                : r.param("processId") != null ? r.param("processId") : str(processLog(r), "procInstId");
        for (JsonObject inst : where(store.array("flows"), f -> is(f, "tenantId", r.session.tenantId()))) {
            if (taskId != null) {
                JsonObject t = first(list(inst, "tasks"), x -> is(x, "id", taskId));
                if (t != null) return new JsonObject[]{inst, t};
            } else if (is(inst, "id", procInstId)) {
                return new JsonObject[]{inst, todoOf(inst, r.session.userId())};
            }
        }
        return null;
    }

    /** The user's open task of the request, or an error text in fail. */
    private Object taskOrError(Request r) {
        JsonObject[] found = myTask(r);
        if (found == null || found[1] == null) return "任务不存在";
        if (!is(found[1], "status", "todo")) return "该任务已处理";
        if (!is(found[1], "assigneeId", r.session.userId())) return "该任务不属于当前用户";
        return found;
    }

    /** The flow button of the node with that code, or null. */
    private static JsonObject button(JsonObject node, String code) {
        return first(list(node, "buttons"), b -> is(b, "code", code));
    }

    /** A button's contentConfig.inputConfig.required is met by the comment (error text, or null). */
    private static String checkComment(JsonObject node, String code, JsonObject content) {
        JsonObject b = button(node, code);
        JsonElement cc = b == null ? null : b.get("contentConfig");
        if (cc == null || !cc.isJsonObject() || !cc.getAsJsonObject().has("inputConfig")) return null;
        JsonObject input = cc.getAsJsonObject().getAsJsonObject("inputConfig");
        boolean required = input.has("enable") && input.get("enable").getAsBoolean() && input.has("required") && input.get("required").getAsBoolean();
        if (required && FormEndpoints.blank(content.get("inputContent"))) return "请填写" + (str(input, "title") == null ? "意见" : str(input, "title"));
        if (!content.has("inputContentName") && content.has("inputContent")) content.addProperty("inputContentName", str(input, "title"));
        return null;
    }

    /** Merges the request's variables into the instance's record: only the fields editable at the node. Error text or null. */
    private String mergeVariables(Request r, JsonObject inst, JsonObject node) {
        JsonObject vars = object(r, "variables");
        if (vars == null) return null;
        JsonObject rec = recordOf(inst);
        if (rec == null) return "数据不存在或已被删除";
        String appId = str(inst, "appId"), code = str(inst, "formCode");
        JsonObject changed = rec.deepCopy();
        String error = forms.merge(changed, vars, appId, code, fieldsWhere(node, appId, code, "editable"));
        if (error != null) return error;
        for (String k : changed.keySet()) rec.add(k, changed.get(k));
        rec.addProperty("update_by", r.session.userId());
        rec.addProperty("update_time", now());
        return null;
    }

    private static List<String> ids(JsonElement... values) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement v : values) out.addAll(FormEndpoints.Filters.strings(v));
        return new ArrayList<>(out);
    }

    // ---- flow forms ----

    /**
     * POST_FLOW_FORM_LIST: one page of LowCodeFlowList {processStatus, processInstanceId, processTaskId (the user's
     * open task), formData (the record)} of the scene (or, for a page code, the whole form): the scene's filter and the
     * request's filter and keyword apply to the record plus "assignees" (open tasks' users) and "process_status".
     * Drafts show only to their starter.
     */
    private Reply flowList(Request r) {
        String appId = r.group(0), sceneId = r.group(1), tenant = r.session.tenantId(), me = r.session.userId();
        JsonObject app = forms.app(tenant, appId);
        if (app == null) return fail("应用不存在: " + appId);
        String code = null;
        JsonElement sceneFilter = null;
        for (JsonObject p : where(list(app, "pages"), x -> true)) {
            JsonObject scene = first(list(p, "scenes"), sc -> is(sc, "id", sceneId) || is(sc, "code", sceneId));
            if (scene != null) {
                code = str(p, "code");
                sceneFilter = scene.get("filter");
                break;
            }
            if (is(p, "code", sceneId)) code = sceneId;
        }
        if (code == null) return fail("场景不存在: " + sceneId);
        String formCode = code;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject inst : where(store.array("flows"), f -> is(f, "tenantId", tenant) && is(f, "appId", appId) && is(f, "formCode", formCode))) {
            if (is(inst, "status", "draft") && !is(inst, "starterId", me)) continue;
            JsonObject rec = recordOf(inst);
            if (rec == null) continue;
            JsonObject view = rec.deepCopy();
            JsonArray assignees = new JsonArray();
            tasks(inst).stream().filter(t -> is(t, "status", "todo")).forEach(t -> assignees.add(str(t, "assigneeId")));
            view.add("assignees", assignees);
            view.addProperty("process_status", processStatus(inst));
            JsonObject item = new JsonObject();
            item.addProperty("processStatus", String.valueOf(processStatus(inst)));
            item.addProperty("processInstanceId", str(inst, "id"));
            JsonObject mine = todoOf(inst, me);
            item.addProperty("processTaskId", mine == null ? null : str(mine, "id"));
            item.add("formData", rec.deepCopy());
            item.add("list", JsonNull.INSTANCE);
            item.add("_view", view);
            items.add(item);
        }
        List<JsonObject> hits = forms.matching(r, items, x -> x.getAsJsonObject("_view"), sceneFilter);
        hits.forEach(x -> x.remove("_view"));
        return ok(Endpoints.page(hits, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
    }

    /** The FlowFormDetailInfo.fields array {fieldName, value, required, editable, visible} of a record at a node. */
    private JsonArray fields(JsonObject rec, JsonObject node, String appId, String formCode, boolean canEdit) {
        JsonArray out = new JsonArray();
        for (JsonObject w : forms.widgets(forms.metadataOf(appId, formCode), true)) {
            String f = str(w, "fieldName");
            JsonObject o = new JsonObject();
            o.addProperty("fieldName", f);
            o.add("value", rec == null || !rec.has(f) ? JsonNull.INSTANCE : rec.get(f).deepCopy());
            o.addProperty("required", canEdit && perm(node, f, "required"));
            o.addProperty("editable", canEdit && perm(node, f, "editable"));
            o.addProperty("visible", perm(node, f, "visible"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject flowButton(String code, String name, String action) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("code", code);
        b.addProperty("action", action);
        b.add("contentConfig", JsonNull.INSTANCE);
        return b;
    }

    /**
     * GET_FLOW_FORM_DETAIL: FlowFormDetailInfo of the record for the user: with an open task of the user, that task's
     * node, its buttons and field rights (hasPermission); the starter of a running process gets WITHDRAW and
     * URGE_TO_HANDLE, of a draft the start node's buttons; others read only. Opening marks the user's tasks and copy read.
     */
    private Reply detail(Request r) {
        String appId = r.group(0), code = r.group(1), dataId = r.group(2), me = r.session.userId();
        JsonObject model = model(appId, code);
        if (forms.page(r.session.tenantId(), appId, code) == null || model == null) return fail("流程表单不存在: " + code);
        JsonObject inst = instanceOfRecord(r.session.tenantId(), appId, code, dataId);
        if (inst == null) return fail("流程实例不存在");
        if (is(inst, "status", "draft") && !is(inst, "starterId", me)) return fail("草稿仅发起人可见");
        JsonObject task = todoOf(inst, me);
        boolean draftOfMine = is(inst, "status", "draft") && is(inst, "starterId", me);
        JsonObject node = task != null ? node(model, str(task, "nodeId")) : draftOfMine ? startNode(model) : node(model, str(inst, "nodeId"));
        JsonArray buttons = new JsonArray();
        if (task != null || draftOfMine) {
            list(node, "buttons").forEach(b -> buttons.add(b.deepCopy()));
        } else if (is(inst, "starterId", me) && is(inst, "status", "running")) {
            buttons.add(flowButton("WITHDRAW", "撤回", "withdraw"));
            buttons.add(flowButton("URGE_TO_HANDLE", "催办", "urge"));
        } else if (is(inst, "starterId", me) && is(inst, "status", "finished") && !inst.has("appraisal")) {
            JsonObject appraise = flowButton("APPRAISE", "评价", "appraise");
            if (model.has("appraiseConfig")) {
                // the form the starter fills in (appraiseConfig {templateAppId, templateModelCode}: metadata without a
                // page); a formConfig makes the app open the appraisal screen for it
                JsonObject cc = new JsonObject(), form = new JsonObject();
                cc.add("appraiseConfig", model.get("appraiseConfig").deepCopy());
                form.addProperty("enable", true);
                form.add("fieldName", new JsonArray());
                cc.add("formConfig", form);
                appraise.add("contentConfig", cc);
            }
            buttons.add(appraise);
        }
        boolean canEdit = task != null || draftOfMine;
        JsonArray sponsors = new JsonArray(), assistants = new JsonArray();
        for (JsonObject t : tasks(inst)) {
            if (!is(t, "status", "todo")) continue;
            (is(t, "kind", "countersign") ? assistants : sponsors).add(str(t, "assigneeId"));
        }
        // opening the form reads the user's tasks and carbon copy
        tasks(inst).stream().filter(t -> is(t, "assigneeId", me)).forEach(t -> t.addProperty("readed", true));
        if (contains(inst, "carbonCopy", me) && !contains(inst, "ccRead", me)) list(inst, "ccRead").add(me);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", task == null ? null : str(task, "id"));
        o.addProperty("create_by", str(inst, "starterId"));
        o.addProperty("create_time", FormEndpoints.Filters.number(inst.get("createTime")));
        o.addProperty("nodeName", str(node, "name"));
        o.addProperty("nodeId", str(node, "id"));
        o.addProperty("nodeType", str(node, "type"));
        o.addProperty("procInstId", str(inst, "id"));
        // the head shows it as text (FlowFormDetailInfo.processStatus), in the to-do tabs' words
        o.addProperty("processStatus", STATUS_TEXTS[processStatus(inst)]);
        o.addProperty("hasPermission", canEdit);
        o.addProperty("flowType", "normal");
        o.add("sponsorList", sponsors);
        o.add("assistantList", assistants);
        o.add("buttons", buttons);
        o.add("fields", fields(recordOf(inst), node, appId, code, canEdit));
        return ok(o);
    }

    /** GET_FLOW_FORM_START_NODE_CONFIG: FlowFormDetailInfo of the start node for a new application: its buttons, empty fields (defaults), rights. */
    private Reply startForm(Request r) {
        String appId = r.group(0), code = r.group(1);
        JsonObject model = model(appId, code);
        if (forms.page(r.session.tenantId(), appId, code) == null || model == null) return fail("流程表单不存在: " + code);
        JsonObject start = startNode(model);
        JsonObject defaults = new JsonObject();
        for (JsonObject w : forms.widgets(forms.metadataOf(appId, code), false)) {
            if (w.has("defaultValue")) defaults.add(str(w, "fieldName"), w.get("defaultValue").deepCopy());
        }
        JsonArray buttons = new JsonArray();
        list(start, "buttons").forEach(b -> buttons.add(b.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("taskId", JsonNull.INSTANCE);
        o.addProperty("create_by", r.session.userId());
        o.addProperty("create_time", now());
        o.addProperty("nodeName", str(start, "name"));
        o.addProperty("nodeId", str(start, "id"));
        o.addProperty("nodeType", str(start, "type"));
        o.add("procInstId", JsonNull.INSTANCE);
        o.add("processStatus", JsonNull.INSTANCE);
        o.addProperty("hasPermission", true);
        o.addProperty("flowType", "normal");
        o.add("sponsorList", new JsonArray());
        o.add("assistantList", new JsonArray());
        o.add("buttons", buttons);
        o.add("fields", fields(defaults, start, appId, code, true));
        return ok(o);
    }

    /**
     * POST_PROCESS_LIST: ProcessNodeBean of each node of the record's process, in order: procNodeCode = node type,
     * procNodeStatus "pass" (left behind), "processing" (current), "noPass" (not reached), procFlowTime = the node's
     * last action, operateUser = the node's log entries (OperateUser) plus its open tasks (operateType null).
     */
    private Reply processList(Request r) {
        String appId = r.param("appId"), code = r.param("modelCode"), dataId = r.param("formId");
        JsonObject model = model(appId, code);
        if (model == null) return fail("流程表单不存在: " + code);
        JsonObject inst = instanceOfRecord(r.session.tenantId(), appId, code, dataId);
        if (inst == null) return fail("流程实例不存在");
        List<JsonObject> all = nodes(model);
        int current = -1;
        for (int i = 0; i < all.size(); i++) if (is(all.get(i), "id", str(inst, "nodeId"))) current = i;
        boolean done = is(inst, "status", "finished");
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject n = all.get(i);
            String nid = str(n, "id");
            JsonArray users = new JsonArray();
            long time = 0;
            for (JsonObject l : where(list(inst, "log"), x -> is(x, "nodeId", nid))) {
                users.add(operateUser(str(l, "userId"), str(l, "operateType"), str(l, "operateName"),
                        FormEndpoints.Filters.number(l.get("time")), l.get("content"), FormEndpoints.Filters.strings(l.get("linkUsers")), inst));
                time = Math.max(time, FormEndpoints.Filters.number(l.get("time")));
            }
            for (JsonObject t : tasks(inst)) {
                if (is(t, "nodeId", nid) && is(t, "status", "todo")) users.add(operateUser(str(t, "assigneeId"), null, null, 0, null, List.of(), inst));
            }
            String status = done || i < current ? "pass" : i == current ? (is(n, "type", "end") ? "pass" : "processing") : "noPass";
            JsonObject b = new JsonObject();
            b.addProperty("procNodeId", nid);
            b.addProperty("procNodeName", str(n, "name"));
            b.addProperty("procNodeRule", str(n, "rule"));
            b.addProperty("procNodeCode", str(n, "type"));
            b.addProperty("procNodeStatus", status);
            b.addProperty("procFlowTime", time);
            b.addProperty("appId", appId);
            b.addProperty("modelCode", code);
            b.addProperty("procInstId", str(inst, "id"));
            b.add("operateUser", users);
            out.add(b);
        }
        return ok(out);
    }

    private JsonObject operateUser(String userId, String type, String name, long time, JsonElement content, List<String> links, JsonObject inst) {
        JsonObject u = store.user(userId);
        JsonObject o = new JsonObject();
        JsonArray linkUsers = new JsonArray();
        for (String id : links) {
            JsonObject lu = store.user(id);
            JsonObject l = new JsonObject();
            l.addProperty("readFlag", tasks(inst).stream().anyMatch(t -> is(t, "assigneeId", id) && t.has("readed") && t.get("readed").getAsBoolean()));
            l.addProperty("userAvatar", lu == null || str(lu, "avatar") == null ? "" : str(lu, "avatar"));
            l.addProperty("userId", id);
            l.addProperty("userName", lu == null ? id : str(lu, "name"));
            linkUsers.add(l);
        }
        o.add("linkUser", linkUsers);
        o.add("operateContent", content == null || !content.isJsonObject() ? JsonNull.INSTANCE : content.deepCopy());
        o.addProperty("operateName", name);
        o.addProperty("operateTime", time);
        o.addProperty("operateType", type);
        o.addProperty("operatorAvatar", u == null ? null : str(u, "avatar"));
        o.addProperty("operatorName", u == null ? userId : str(u, "name"));
        o.addProperty("userId", userId);
        return o;
    }

    // ---- starting, withdrawing, urging ----

    /**
     * POST_FLOW_FORM_SUBMIT / POST_FLOW_FORM_DRAFT_STASH: {appId, modelCode, buttonCode, buttonName, procInstId,
     * variables}. Without procInstId a new record (values checked against the metadata, sequence numbered) and instance
     * are made; with one, the starter's draft or returned instance is updated. Submitting checks the start node's required
     * fields, copies the model's carbonCopy users and moves to the first working node; a draft only stores. data =
     * {procInstId, dataId}.
     */
    private Reply start(Request r, boolean draft) {
        String appId = r.param("appId"), code = r.param("modelCode"), me = r.session.userId(), tenant = r.session.tenantId();
        JsonObject page = forms.page(tenant, appId, code);
        JsonObject model = model(appId, code);
        if (page == null || model == null) return fail("流程表单不存在: " + code);
        JsonObject start = startNode(model);
        JsonObject vars = object(r, "variables");
        if (vars == null) vars = new JsonObject();
        String procInstId = r.param("procInstId");
        JsonObject inst;
        JsonObject rec;
        if (procInstId == null || procInstId.isEmpty()) {
            if (!draft && !forms.mayUse(page, "add", me)) return fail("没有发起权限");
            rec = new JsonObject();
            String error = forms.merge(rec, vars, appId, code, fieldsWhere(start, appId, code, "editable"));
            if (error != null) return fail(error);
            inst = null;
        } else {
            inst = instance(tenant, procInstId);
            if (inst == null || !is(inst, "appId", appId) || !is(inst, "formCode", code)) return fail("流程实例不存在");
            if (!is(inst, "starterId", me)) return fail("只有发起人可以修改");
            if (!is(inst, "status", "draft") && !is(inst, "status", "returned")) return fail("流程已提交，不能重复提交");
            if (draft && is(inst, "status", "returned")) return fail("已退回的流程不能存为草稿");
            rec = recordOf(inst);
            if (rec == null) return fail("数据不存在或已被删除");
            JsonObject changed = rec.deepCopy();
            String error = forms.merge(changed, vars, appId, code, fieldsWhere(start, appId, code, "editable"));
            if (error != null) return fail(error);
            for (String k : changed.keySet()) rec.add(k, changed.get(k));
        }
        if (!draft) {
            String error = forms.checkRequired(rec, appId, code, fieldsWhere(start, appId, code, "required"));
            if (error != null) return fail(error);
        }
        if (inst == null) {
            forms.stamp(rec, appId, code, me, true);
            if (draft) {
                // a draft gets its number only when it is submitted
                for (JsonObject w : forms.widgets(forms.metadataOf(appId, code), false)) {
                    if ("Sequence".equals(str(w, "code"))) rec.add(str(w, "fieldName"), JsonNull.INSTANCE);
                }
            }
            forms.records(appId, code).add(rec);
            inst = new JsonObject();
            inst.addProperty("id", store.newId("pi"));
            inst.addProperty("tenantId", tenant);
            inst.addProperty("appId", appId);
            inst.addProperty("formCode", code);
            inst.addProperty("dataId", str(rec, "id"));
            inst.addProperty("starterId", me);
            inst.addProperty("status", "draft");
            inst.addProperty("nodeId", str(start, "id"));
            inst.add("carbonCopy", new JsonArray());
            inst.add("ccRead", new JsonArray());
            inst.addProperty("createTime", now());
            inst.add("tasks", new JsonArray());
            inst.add("log", new JsonArray());
            store.array("flows").add(inst);
        } else {
            forms.stamp(rec, appId, code, me, false);
        }
        if (!draft) forms.numberSequences(rec, appId, code);
        String title = str(rec, "title") != null ? str(rec, "title") : str(page, "name") + " " + String.valueOf(str(rec, "order_no"));
        inst.addProperty("title", title);
        inst.addProperty("updateTime", now());
        if (!draft) {
            JsonObject mine = todoOf(inst, me);
            if (mine != null) close(mine, "done", "SUBMIT");
            String buttonName = r.param("buttonName") != null ? r.param("buttonName") : "提交";
            log(inst, start, me, "SUBMIT", buttonName, null, null);
            for (String cc : FormEndpoints.Filters.strings(model.get("carbonCopy"))) {
                if (!cc.equals(me) && !contains(inst, "carbonCopy", cc)) list(inst, "carbonCopy").add(cc);
            }
            advance(inst, model, start);
        }
        JsonObject o = new JsonObject();
        o.addProperty("procInstId", str(inst, "id"));
        o.addProperty("dataId", str(inst, "dataId"));
        return ok(o);
    }

    private JsonObject startedInstance(Request r) {
        return instance(r.session.tenantId(), r.param("procInstId"));
    }

    /** POST_FLOW_FORM_WITHDRAW: the starter takes a running process back: open tasks cancelled, status withdrawn (3). */
    private Reply withdraw(Request r) {
        JsonObject inst = startedInstance(r);
        if (inst == null) return fail("流程实例不存在");
        if (!is(inst, "starterId", r.session.userId())) return fail("只有发起人可以撤回");
        if (!is(inst, "status", "running")) return fail("流程当前状态不能撤回");
        tasks(inst).stream().filter(t -> is(t, "status", "todo")).forEach(t -> close(t, "cancelled", "WITHDRAW"));
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject log = processLog(r);
        log(inst, node(model, str(inst, "nodeId")), r.session.userId(), "WITHDRAW",
                str(log, "buttonName") != null ? str(log, "buttonName") : "撤回", operateContent(r), null);
        inst.addProperty("status", "withdrawn");
        return ok(null);
    }

    /** POST_FLOW_FORM_URGE: the starter urges the open tasks of a running process; data = how many were urged. */
    private Reply urge(Request r) {
        JsonObject inst = startedInstance(r);
        if (inst == null) return fail("流程实例不存在");
        if (!is(inst, "starterId", r.session.userId())) return fail("只有发起人可以催办");
        if (!is(inst, "status", "running")) return fail("流程当前状态不能催办");
        int n = 0;
        for (JsonObject t : tasks(inst)) {
            if (is(t, "status", "todo")) {
                t.addProperty("urged", true);
                n++;
            }
        }
        return ok(n);
    }

    // ---- task actions ----

    /** POST_FLOW_FORM_STASH_OPERATE: keeps the variables (fields editable at the task's node) without moving the process. */
    private Reply stash(Request r) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject[] it = (JsonObject[]) found;
        JsonObject model = model(str(it[0], "appId"), str(it[0], "formCode"));
        String error = mergeVariables(r, it[0], node(model, str(it[1], "nodeId")));
        return error != null ? fail(error) : ok(null);
    }

    /**
     * POST_FLOW_FORM_PASS_OPERATE: the user's task passes (FINISH): variables merged, the node's required fields and the
     * button's required comment checked, the task done; when no other open task is left at the node (countersign), the
     * process moves to the next node or finishes.
     */
    private Reply pass(Request r) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        if (is(node, "type", "start")) return fail("退回到发起人的流程请修改后重新提交");
        JsonObject content = operateContent(r);
        String error = checkComment(node, "FINISH", content);
        if (error == null) error = mergeVariables(r, inst, node);
        if (error == null && !is(task, "kind", "countersign")) {
            error = forms.checkRequired(recordOf(inst), str(inst, "appId"), str(inst, "formCode"), fieldsWhere(node, str(inst, "appId"), str(inst, "formCode"), "required"));
        }
        if (error != null) return fail(error);
        close(task, "done", "FINISH");
        String name = str(processLog(r), "buttonName");
        JsonObject b = button(node, "FINISH");
        log(inst, node, r.session.userId(), "FINISH", name != null ? name : b != null ? str(b, "name") : "通过", content, null);
        boolean open = tasks(inst).stream().anyMatch(t -> is(t, "status", "todo") && is(t, "nodeId", str(node, "id")));
        if (!open) advance(inst, model, node);
        return ok(null);
    }

    /**
     * POST_FLOW_FORM_REJECT_OPERATE / POST_FLOW_FORM_ROLL_BACK: the process goes back to the starter: the node's open
     * tasks end, the starter gets a to-do at the start node, status returned (5 "待完善"); the button's required comment
     * is checked.
     */
    private Reply sendBack(Request r, String action, String defaultName) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        if (is(node, "type", "start")) return fail("发起节点不能" + defaultName);
        JsonObject content = operateContent(r);
        String error = checkComment(node, action, content);
        if (error != null) return fail(error);
        close(task, "done", action);
        tasks(inst).stream().filter(t -> is(t, "status", "todo")).forEach(t -> close(t, "cancelled", action));
        String name = str(processLog(r), "buttonName");
        JsonObject b = button(node, action);
        log(inst, node, r.session.userId(), action, name != null ? name : b != null ? str(b, "name") : defaultName, content, null);
        JsonObject start = startNode(model);
        list(inst, "tasks").add(newTask(start, str(inst, "starterId"), "normal"));
        inst.addProperty("status", "returned");
        inst.addProperty("nodeId", str(start, "id"));
        return ok(null);
    }

    /** Checks the chosen users: tenant members other than the user. Error text or null. */
    private String checkUsers(Request r, List<String> users) {
        if (users.isEmpty()) return "请选择人员";
        for (String u : users) {
            if (!store.isMember(u, r.session.tenantId())) return "人员不存在: " + u;
            if (u.equals(r.session.userId())) return "不能选择自己";
        }
        return null;
    }

    /** POST_FLOW_FORM_TURN_OVER: the user's task passes to candidateUsers (the first one chosen): it becomes theirs as a new to-do. */
    private Reply turnOver(Request r) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        List<String> users = ids(FormEndpoints.element(r, "candidateUsers"), FormEndpoints.element(r, "assignee"), FormEndpoints.element(r, "userId"));
        String error = checkUsers(r, users);
        if (error != null) return fail(error);
        String to = users.get(0);
        if (todoOf(inst, to) != null) return fail("该人员已有此流程的待办");
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        close(task, "transferred", "TURN_OVER");
        list(inst, "tasks").add(newTask(node, to, str(task, "kind")));
        String name = str(processLog(r), "buttonName");
        log(inst, node, r.session.userId(), "TURN_OVER", name != null ? name : "转办", operateContent(r), List.of(to));
        return ok(null);
    }

    /** POST_FLOW_FORM_COUNTERSIGN_OPERATE: the chosen users (userId / candidateUsers) also get to-dos at the node; all must pass before it moves on. */
    private Reply countersign(Request r) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        List<String> users = ids(FormEndpoints.element(r, "userId"), FormEndpoints.element(r, "candidateUsers"));
        String error = checkUsers(r, users);
        if (error != null) return fail(error);
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        List<String> added = new ArrayList<>();
        for (String u : users) {
            if (todoOf(inst, u) != null) continue;
            list(inst, "tasks").add(newTask(node, u, "countersign"));
            added.add(u);
        }
        if (added.isEmpty()) return fail("所选人员已在处理此流程");
        String name = str(processLog(r), "buttonName");
        log(inst, node, r.session.userId(), "COUNTERSIGN", name != null ? name : "加签", operateContent(r), added);
        return ok(added.size());
    }

    // ---- to-do lists ----

    /** TodoBean of an instance as one list shows it (task = the user's task the row stands for, or null). */
    private JsonObject todoBean(JsonObject inst, JsonObject task, long flowTime, Request r) {
        String appId = str(inst, "appId"), code = str(inst, "formCode");
        JsonObject app = forms.app(str(inst, "tenantId"), appId);
        JsonObject page = forms.page(str(inst, "tenantId"), appId, code);
        JsonObject md = forms.metadataOf(appId, code);
        JsonObject rec = recordOf(inst);
        JsonObject starter = store.user(str(inst, "starterId"));
        JsonObject node = node(model(appId, code), task != null ? str(task, "nodeId") : str(inst, "nodeId"));
        JsonObject b = new JsonObject();
        b.addProperty("appIcon", str(page, "icon"));
        b.addProperty("appIconColor", str(page, "iconColor"));
        b.addProperty("appId", appId);
        b.addProperty("pageCode", code);
        b.addProperty("appName", str(app, "name"));
        b.addProperty("businessId", str(inst, "dataId"));
        b.addProperty("flowTime", flowTime);
        b.add("formContent", md == null ? JsonNull.INSTANCE : md.get("content").deepCopy());
        b.addProperty("formModelCode", code);
        // the record's fields, one {fieldName, fieldValue} each (the row shows the first ones that have a value)
        JsonArray info = new JsonArray();
        if (rec != null) for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            JsonObject field = new JsonObject();
            field.addProperty("fieldName", e.getKey());
            field.add("fieldValue", e.getValue().deepCopy());
            info.add(field);
        }
        b.add("formModelFieldInfo", info);
        b.addProperty("formModelName", str(page, "name"));
        b.add("subProcessButtonName", JsonNull.INSTANCE);
        b.add("formParams", JsonNull.INSTANCE);
        b.addProperty("prepareTimeoutFlag", task != null && flagOf(task, "prepareTimeout"));
        b.addProperty("processInstanceId", str(inst, "id"));
        b.addProperty("processInstanceName", str(inst, "title"));
        b.addProperty("processStatus", processStatus(inst));
        b.addProperty("readedFlag", task != null ? flagOf(task, "readed") : !contains(inst, "carbonCopy", r.session.userId()) || contains(inst, "ccRead", r.session.userId()));
        b.addProperty("startUserId", str(inst, "starterId"));
        b.addProperty("startUserName", str(starter, "name"));
        b.addProperty("taskInstanceId", task == null ? null : str(task, "id"));
        b.addProperty("taskInstanceName", str(node, "name"));
        b.addProperty("timeoutFlag", task != null && flagOf(task, "timeout"));
        b.addProperty("urgeFlag", task != null && flagOf(task, "urged"));
        b.addProperty("taskInProcessType", "main");
        if (task != null && is(task, "kind", "apply")) {
            // an application on a task opens the child-flow screen (FlowFormChildFlowDetailActivity)
            b.addProperty("taskInProcessType", "sub");
            b.addProperty("subProcessButtonName", str(task, "name"));
        }
        return b;
    }

    private static boolean flagOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** One to-do list row before paging: its bean, and the fields the list filters and sorts on. */
    private record Row(JsonObject inst, JsonObject task, long time) {}

    /** Filters rows by keyword (title, application, form), starterId[], searchAppId, searchFormCode; sorts by time (orderByType asc/desc); pages. */
    private Reply listReply(Request r, List<Row> rows) {
        String keyword = r.param("keyword"), appId = r.param("searchAppId"), formCode = r.param("searchFormCode");
        List<String> starters = FormEndpoints.Filters.strings(FormEndpoints.element(r, "starterId"));
        List<JsonObject> beans = new ArrayList<>();
        List<Row> kept = new ArrayList<>();
        for (Row row : rows) {
            JsonObject inst = row.inst();
            if (!starters.isEmpty() && !starters.contains(str(inst, "starterId"))) continue;
            if (appId != null && !appId.isEmpty() && !is(inst, "appId", appId)) continue;
            if (formCode != null && !formCode.isEmpty() && !is(inst, "formCode", formCode)) continue;
            if (keyword != null && !keyword.isEmpty()) {
                JsonObject app = forms.app(str(inst, "tenantId"), str(inst, "appId"));
                JsonObject page = forms.page(str(inst, "tenantId"), str(inst, "appId"), str(inst, "formCode"));
                String text = str(inst, "title") + " " + str(app, "name") + " " + str(page, "name");
                if (!text.contains(keyword)) continue;
            }
            kept.add(row);
        }
        Comparator<Row> byTime = Comparator.comparingLong(Row::time);
        kept.sort("asc".equalsIgnoreCase(r.param("orderByType")) ? byTime : byTime.reversed());
        for (Row row : kept) beans.add(todoBean(row.inst(), row.task(), row.time(), r));
        return ok(Endpoints.page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 15)));
    }

    private List<JsonObject> tenantFlows(Request r) {
        return where(store.array("flows"), f -> is(f, "tenantId", r.session.tenantId()));
    }

    /** The processStatus filter of a list request: 8 (or none) = all. */
    private static boolean statusMatches(Request r, JsonObject inst) {
        int wanted = r.intParam("processStatus", 8);
        return wanted == 8 || wanted == -8 || processStatus(inst) == wanted;
    }

    /** POST_GET_MY_TODO_LIST: the user's open tasks; taskStatus timedOut / prepareTimeout / urge narrows them (none = all). */
    private Reply todoList(Request r) {
        String taskStatus = r.param("taskStatus");
        List<Row> rows = new ArrayList<>();
        for (JsonObject inst : tenantFlows(r)) {
            if (is(inst, "status", "draft")) continue;
            for (JsonObject t : tasks(inst)) {
                if (!is(t, "status", "todo") || !is(t, "assigneeId", r.session.userId())) continue;
                if ("timedOut".equals(taskStatus) && !flagOf(t, "timeout")) continue;
                if ("prepareTimeout".equals(taskStatus) && !flagOf(t, "prepareTimeout")) continue;
                if ("urge".equals(taskStatus) && !flagOf(t, "urged")) continue;
                rows.add(new Row(inst, t, FormEndpoints.Filters.number(t.get("createTime"))));
            }
            if (taskStatus != null && !taskStatus.isEmpty() && !"all".equals(taskStatus)) continue;
            for (JsonObject a : where(list(inst, "applies"), a -> is(a, "status", "todo") && is(a, "assigneeId", r.session.userId()))) {
                rows.add(new Row(inst, a, FormEndpoints.Filters.number(a.get("createTime"))));
            }
        }
        return listReply(r, rows);
    }

    /** POST_GET_MY_START_TODO_LIST (drafts=false) / POST_GET_DRAFT_TODO_TODO_LIST (drafts=true): the processes the user started, by processStatus. */
    private Reply startedList(Request r, boolean drafts) {
        List<Row> rows = new ArrayList<>();
        for (JsonObject inst : tenantFlows(r)) {
            if (!is(inst, "starterId", r.session.userId())) continue;
            if (drafts != is(inst, "status", "draft")) continue;
            if (!drafts && !statusMatches(r, inst)) continue;
            rows.add(new Row(inst, drafts ? null : todoOf(inst, r.session.userId()), FormEndpoints.Filters.number(inst.get("updateTime"))));
        }
        return listReply(r, rows);
    }

    /** POST_GET_COMPLETED_TODO_LIST: processes in which the user completed (or transferred) a task, one row each at the latest, by processStatus. */
    private Reply finishedList(Request r) {
        List<Row> rows = new ArrayList<>();
        for (JsonObject inst : tenantFlows(r)) {
            JsonObject latest = null;
            for (JsonObject t : tasks(inst)) {
                if (!is(t, "assigneeId", r.session.userId()) || !(is(t, "status", "done") || is(t, "status", "transferred"))) continue;
                if (latest == null || FormEndpoints.Filters.number(t.get("finishTime")) > FormEndpoints.Filters.number(latest.get("finishTime"))) latest = t;
            }
            if (latest != null && statusMatches(r, inst)) rows.add(new Row(inst, latest, FormEndpoints.Filters.number(latest.get("finishTime"))));
        }
        return listReply(r, rows);
    }

    /** POST_GET_CARBON_COPY_TO_ME_TODO_LIST: processes copied to the user; processStatus here is the read tab: 0 unread, 1 read, other = all. */
    private Reply carbonCopyList(Request r) {
        int read = r.intParam("processStatus", -8);
        String me = r.session.userId();
        List<Row> rows = new ArrayList<>();
        for (JsonObject inst : tenantFlows(r)) {
            if (!contains(inst, "carbonCopy", me) || is(inst, "status", "draft")) continue;
            boolean isRead = contains(inst, "ccRead", me);
            if ((read == 0 && isRead) || (read == 1 && !isRead)) continue;
            rows.add(new Row(inst, null, FormEndpoints.Filters.number(inst.get("updateTime"))));
        }
        return listReply(r, rows);
    }

    // ---- applications (sub-flows) on a task ----

    /**
     * The user who decides an application: the node's applyApprover, else the applicant's first superior, else the
     * starter, else one of the node's assignees; never the applicant.
     */
    private String approver(JsonObject inst, JsonObject node, String applicant) {
        List<String> candidates = new ArrayList<>();
        if (str(node, "applyApprover") != null) candidates.add(str(node, "applyApprover"));
        JsonObject u = store.user(applicant);
        for (JsonObject sup : where(list(u, "superior"), x -> true)) candidates.add(str(sup, "id"));
        candidates.add(str(inst, "starterId"));
        candidates.addAll(FormEndpoints.Filters.strings(node == null ? null : node.get("assignees")));
        for (String c : candidates) {
            if (c != null && !c.equals(applicant) && store.isMember(c, str(inst, "tenantId"))) return c;
        }
        return null;
    }

    /** The operateContent object of an application request, as sent (sponsorList, assistantList, variables kept). */
    private static JsonObject applyContent(Request r) {
        JsonObject c = object(r, "operateContent");
        return c == null ? new JsonObject() : c.deepCopy();
    }

    /**
     * POST_FLOW_FORM_TURN_OVER_APPLY / ASSIST_APPLY / END_APPLY / MODIFY_APPLY: taskId (the user's open task),
     * operateContent (comment, and sponsorList / assistantList of tenant members for a turn-over or assistance,
     * variables for a modification). The application waits for its approver (see {@link #approver}) as a to-do of kind
     * "apply" (the to-do list shows it as a sub-process); one task holds one open application at a time.
     */
    private Reply apply(Request r, String code, String defaultName) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        if (first(list(inst, "applies"), a -> is(a, "parentTaskId", str(task, "id")) && is(a, "status", "todo")) != null) return fail("该任务已有待审批的申请");
        JsonObject content = applyContent(r);
        List<String> sponsors = FormEndpoints.Filters.strings(content.get("sponsorList"));
        List<String> assistants = FormEndpoints.Filters.strings(content.get("assistantList"));
        if ("TURN_OVER_APPLY".equals(code)) {
            String error = checkUsers(r, sponsors);
            if (error != null) return fail("主办人: " + error);
        }
        if ("ASSISTING_APPLY".equals(code)) {
            String error = checkUsers(r, assistants);
            if (error != null) return fail("协办人: " + error);
        }
        if (!assistants.isEmpty() && checkUsers(r, assistants) != null) return fail("协办人: " + checkUsers(r, assistants));
        JsonObject b = button(node, code);
        JsonObject cc = b != null && b.has("contentConfig") && b.get("contentConfig").isJsonObject() ? b.getAsJsonObject("contentConfig") : null;
        if (cc != null && cc.has("inputConfig")) {
            JsonObject input = cc.getAsJsonObject("inputConfig");
            if (flagOf(input, "enable") && flagOf(input, "required") && FormEndpoints.blank(content.get("inputContent"))) {
                return fail("请填写" + (str(input, "title") == null ? "申请说明" : str(input, "title")));
            }
        }
        if ("MODIFY_APPLY".equals(code) && content.has("variables") && content.get("variables").isJsonObject()) {
            // the proposed values are checked now, applied when the application passes
            String error = forms.merge(recordOf(inst).deepCopy(), content.getAsJsonObject("variables"), str(inst, "appId"), str(inst, "formCode"), null);
            if (error != null) return fail(error);
        }
        String approver = approver(inst, node, r.session.userId());
        if (approver == null) return fail("没有可审批该申请的人员");
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId("at"));
        a.addProperty("kind", "apply");
        a.addProperty("code", code);
        a.addProperty("name", b != null && str(b, "name") != null ? str(b, "name") : defaultName);
        a.addProperty("nodeId", str(node, "id"));
        a.addProperty("parentTaskId", str(task, "id"));
        a.addProperty("applicantId", r.session.userId());
        a.addProperty("assigneeId", approver);
        a.addProperty("status", "todo");
        a.addProperty("createTime", now());
        a.add("content", content);
        a.add("contentConfig", cc == null ? JsonNull.INSTANCE : cc.deepCopy());
        a.addProperty("readed", false);
        list(inst, "applies").add(a);
        log(inst, node, r.session.userId(), code, str(a, "name"), operateContent(r), List.of(approver));
        return ok(str(a, "id"));
    }

    /** The application of that id in the user's tenant: {instance, application}, or null. */
    private JsonObject[] application(Request r, String id) {
        for (JsonObject inst : tenantFlows(r)) {
            JsonObject a = first(list(inst, "applies"), x -> is(x, "id", id));
            if (a != null) return new JsonObject[]{inst, a};
        }
        return null;
    }

    private static int applyStatus(JsonObject a) {
        return switch (String.valueOf(str(a, "status"))) {
            case "passed" -> 1;
            case "rejected" -> 2;
            case "cancelled" -> 3;
            default -> 0;
        };
    }

    /**
     * GET_CHILD_FLOW_FORM_DETAIL/{taskId}: ChildFlowFormDetail of an application for its approver or applicant: code (the
     * FlowAction), name, processStatus (0 waiting, 1 passed, 2 rejected, 3 cancelled), createBy (the applicant),
     * createTime, content (the application's operateContent) and contentConfig (its button's). The approver opening it reads it.
     */
    private Reply applyDetail(Request r) {
        JsonObject[] found = application(r, r.group(0));
        if (found == null) return fail("申请不存在");
        JsonObject a = found[1];
        String me = r.session.userId();
        if (!is(a, "assigneeId", me) && !is(a, "applicantId", me)) return fail("无权查看该申请");
        if (is(a, "assigneeId", me)) a.addProperty("readed", true);
        JsonObject o = new JsonObject();
        o.addProperty("code", str(a, "code"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("processStatus", applyStatus(a));
        o.addProperty("createBy", str(a, "applicantId"));
        o.addProperty("createTime", FormEndpoints.Filters.number(a.get("createTime")));
        o.add("content", a.get("content").deepCopy());
        o.add("contentConfig", a.get("contentConfig").deepCopy());
        return ok(o);
    }

    /**
     * GET_CHILD_FLOW_FORM_PASS / _REJECT: taskId = an application waiting for the user. Passing carries it out: a
     * turn-over gives the applicant's task to the first sponsor (other sponsors and the assistants get countersign
     * tasks), an assistance gives the assistants countersign tasks, an end terminates the process, a modification merges
     * its variables into the record. Rejecting leaves the task as it was.
     */
    private Reply decide(Request r, boolean pass) {
        String id = r.param("taskId");
        JsonObject[] found = id == null ? null : application(r, id);
        if (found == null) return fail("申请不存在");
        JsonObject inst = found[0], a = found[1];
        if (!is(a, "assigneeId", r.session.userId())) return fail("该申请不属于当前用户");
        if (!is(a, "status", "todo")) return fail("该申请已处理");
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(a, "nodeId"));
        JsonObject parent = first(list(inst, "tasks"), t -> is(t, "id", str(a, "parentTaskId")));
        if (pass && (parent == null || !is(parent, "status", "todo"))) {
            a.addProperty("status", "cancelled");
            return fail("原任务已处理，申请失效");
        }
        if (!pass) {
            a.addProperty("status", "rejected");
            a.addProperty("finishTime", now());
            log(inst, node, r.session.userId(), "APPLY_REJECT", "驳回" + str(a, "name"), operateContent(r), List.of(str(a, "applicantId")));
            return ok(null);
        }
        JsonObject content = a.getAsJsonObject("content");
        List<String> sponsors = FormEndpoints.Filters.strings(content.get("sponsorList"));
        List<String> assistants = FormEndpoints.Filters.strings(content.get("assistantList"));
        switch (String.valueOf(str(a, "code"))) {
            case "TURN_OVER_APPLY" -> {
                close(parent, "transferred", "TURN_OVER_APPLY");
                if (!sponsors.isEmpty() && todoOf(inst, sponsors.get(0)) == null) list(inst, "tasks").add(newTask(node, sponsors.get(0), str(parent, "kind")));
                for (String u : ids(Support.array(sponsors.size() > 1 ? sponsors.subList(1, sponsors.size()) : List.of()), Support.array(assistants))) {
                    if (todoOf(inst, u) == null) list(inst, "tasks").add(newTask(node, u, "countersign"));
                }
            }
            case "ASSISTING_APPLY" -> {
                for (String u : assistants) if (todoOf(inst, u) == null) list(inst, "tasks").add(newTask(node, u, "countersign"));
            }
            case "END_APPLY" -> {
                tasks(inst).stream().filter(t -> is(t, "status", "todo")).forEach(t -> close(t, "cancelled", "END_APPLY"));
                inst.addProperty("status", "terminated");
            }
            case "MODIFY_APPLY" -> {
                JsonElement vars = content.get("variables");
                JsonObject rec = recordOf(inst);
                if (vars != null && vars.isJsonObject() && rec != null) {
                    JsonObject changed = rec.deepCopy();
                    String error = forms.merge(changed, vars.getAsJsonObject(), str(inst, "appId"), str(inst, "formCode"), null);
                    if (error != null) return fail(error);
                    for (String k : changed.keySet()) rec.add(k, changed.get(k));
                    rec.addProperty("update_by", str(a, "applicantId"));
                    rec.addProperty("update_time", now());
                }
            }
            default -> {
                return fail("未知的申请类型: " + str(a, "code"));
            }
        }
        a.addProperty("status", "passed");
        a.addProperty("finishTime", now());
        List<String> links = new ArrayList<>(sponsors);
        links.addAll(assistants);
        log(inst, node, r.session.userId(), "APPLY_PASS", "同意" + str(a, "name"), operateContent(r), links);
        return ok(null);
    }

    /**
     * POST_FLOW_FORM_CANCEL: action, taskId. For an application the user made and nobody decided yet, that application
     * is withdrawn; for the user's open task ("作废"), the process is voided: open tasks and applications cancelled,
     * status terminated (4).
     */
    private Reply cancel(Request r) {
        String taskId = r.param("taskId");
        if (taskId == null) return fail("任务ID不能为空");
        JsonObject[] app = application(r, taskId);
        if (app != null) {
            JsonObject a = app[1];
            if (!is(a, "applicantId", r.session.userId())) return fail("只能撤销自己的申请");
            if (!is(a, "status", "todo")) return fail("该申请已处理");
            a.addProperty("status", "cancelled");
            a.addProperty("finishTime", now());
            return ok(null);
        }
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        JsonObject node = node(model(str(inst, "appId"), str(inst, "formCode")), str(task, "nodeId"));
        close(task, "done", "CANCEL");
        tasks(inst).stream().filter(t -> is(t, "status", "todo")).forEach(t -> close(t, "cancelled", "CANCEL"));
        where(list(inst, "applies"), a -> is(a, "status", "todo")).forEach(a -> a.addProperty("status", "cancelled"));
        String action = r.param("action");
        log(inst, node, r.session.userId(), "CANCEL", action != null && !action.isEmpty() ? action : "作废", operateContent(r), null);
        inst.addProperty("status", "terminated");
        return ok(null);
    }

    // ---- sign confirmation, appraisal, dispatch, log ----

    /**
     * POST_FLOW_FORM_SIGN_CONFIRM_COMPLETE: taskId, type, reportList[FileBean]: the user's task is confirmed (the reports
     * are kept on the process with the type), then it moves on as a pass does.
     */
    private Reply signConfirm(Request r) {
        Object found = taskOrError(r);
        if (found instanceof String error) return fail(error);
        JsonObject inst = ((JsonObject[]) found)[0], task = ((JsonObject[]) found)[1];
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, str(task, "nodeId"));
        JsonElement reports = FormEndpoints.element(r, "reportList");
        JsonArray kept = new JsonArray();
        if (reports != null && reports.isJsonArray()) {
            for (JsonElement f : reports.getAsJsonArray()) {
                if (!f.isJsonObject() || str(f.getAsJsonObject(), "url") == null) return fail("报告文件地址不能为空");
                kept.add(f.deepCopy());
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("taskId", str(task, "id"));
        entry.addProperty("userId", r.session.userId());
        entry.addProperty("type", r.param("type"));
        entry.add("reportList", kept);
        entry.addProperty("time", now());
        list(inst, "signConfirms").add(entry);
        close(task, "done", "SIGN_CONFIRM");
        JsonObject b = button(node, "SIGN_CONFIRM");
        log(inst, node, r.session.userId(), "SIGN_CONFIRM", b != null ? str(b, "name") : "签收确认", operateContent(r), null);
        boolean open = tasks(inst).stream().anyMatch(t -> is(t, "status", "todo") && is(t, "nodeId", str(node, "id")));
        if (!open) advance(inst, model, node);
        return ok(null);
    }

    /** POST_FLOW_FORM_APPRAISE: appId, modelCode, processInstanceId, formContent: the starter appraises a finished process once. */
    private Reply appraise(Request r) {
        JsonObject inst = instance(r.session.tenantId(), r.param("processInstanceId"));
        if (inst == null || !is(inst, "appId", r.param("appId")) || !is(inst, "formCode", r.param("modelCode"))) return fail("流程实例不存在");
        if (!is(inst, "starterId", r.session.userId())) return fail("只有发起人可以评价");
        if (!is(inst, "status", "finished")) return fail("流程结束后才能评价");
        if (inst.has("appraisal")) return fail("已评价，不能重复评价");
        JsonElement content = FormEndpoints.element(r, "formContent");
        if (content == null || FormEndpoints.blank(content) || (content.isJsonObject() && content.getAsJsonObject().isEmpty())) return fail("评价内容不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("userId", r.session.userId());
        a.add("formContent", content.deepCopy());
        a.addProperty("time", now());
        inst.add("appraisal", a);
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject c = new JsonObject();
        c.addProperty("inputContent", content.isJsonPrimitive() ? content.getAsString() : content.toString());
        c.addProperty("inputContentName", "评价");
        log(inst, node(model, str(inst, "nodeId")), r.session.userId(), "APPRAISE", "评价", c, null);
        return ok(null);
    }

    /**
     * POST_FLOW_FORM_DISPATCH_OPERATE: processInstanceId (or, from a record's detail, which gives none, the record's
     * dataId), sponsorList, assistantList (+ comment): the current node's open tasks close (the user's own as passed)
     * and the next node's work goes to the sponsors (normal tasks; a node naming an assigneeField gets them in that
     * field of the record) and the assistants (countersign tasks). The user needs an open task of the process or a
     * dispatch button the page gives the user (on a running process).
     */
    private Reply dispatch(Request r) {
        String id = r.param("processInstanceId"), dataId = r.param("dataId");
        JsonObject inst = id != null ? instance(r.session.tenantId(), id)
                : dataId == null ? null : first(store.array("flows"), f -> is(f, "tenantId", r.session.tenantId()) && is(f, "dataId", dataId));
        if (inst == null) return fail("流程实例不存在");
        JsonObject task = todoOf(inst, r.session.userId());
        if (task == null && !(is(inst, "status", "running")
                && forms.mayUse(forms.page(r.session.tenantId(), str(inst, "appId"), str(inst, "formCode")), "dispatch", r.session.userId()))) {
            return fail("当前用户没有该流程的待办");
        }
        List<String> sponsors = FormEndpoints.Filters.strings(FormEndpoints.element(r, "sponsorList"));
        List<String> assistants = FormEndpoints.Filters.strings(FormEndpoints.element(r, "assistantList"));
        for (String u : ids(Support.array(sponsors), Support.array(assistants))) {
            if (!store.isMember(u, r.session.tenantId())) return fail("人员不存在: " + u);
        }
        if (sponsors.isEmpty()) return fail("请选择主办人");
        JsonObject model = model(str(inst, "appId"), str(inst, "formCode"));
        JsonObject node = node(model, task != null ? str(task, "nodeId") : str(inst, "nodeId"));
        JsonObject next = nextNode(model, str(node, "id"));
        if (next == null || is(next, "type", "end")) return fail("当前节点之后没有可派单的节点");
        if (task != null) close(task, "done", "DISPATCH");
        tasks(inst).stream().filter(t -> is(t, "status", "todo") && is(t, "nodeId", str(node, "id"))).forEach(t -> close(t, "cancelled", "DISPATCH"));
        JsonObject rec = recordOf(inst);
        if (str(next, "assigneeField") != null && rec != null) rec.add(str(next, "assigneeField"), Support.array(sponsors));
        for (String u : sponsors) list(inst, "tasks").add(newTask(next, u, "normal"));
        for (String u : assistants) if (!sponsors.contains(u)) list(inst, "tasks").add(newTask(next, u, "countersign"));
        inst.addProperty("status", "running");
        inst.addProperty("nodeId", str(next, "id"));
        List<String> links = new ArrayList<>(sponsors);
        links.addAll(assistants);
        log(inst, node, r.session.userId(), "DISPATCH", "派单", operateContent(r), links);
        return ok(null);
    }

    /** GET_PROCESS_LOG: procInstId (or processInstanceId): the process's log entries (OperateUser), oldest first. */
    private Reply processLogList(Request r) {
        String id = r.param("procInstId") != null ? r.param("procInstId") : r.param("processInstanceId");
        JsonObject inst = id == null ? null : instance(r.session.tenantId(), id);
        if (inst == null) return fail("流程实例不存在");
        JsonArray out = new JsonArray();
        for (JsonObject l : where(list(inst, "log"), x -> true)) {
            JsonObject u = operateUser(str(l, "userId"), str(l, "operateType"), str(l, "operateName"),
                    FormEndpoints.Filters.number(l.get("time")), l.get("content"), FormEndpoints.Filters.strings(l.get("linkUsers")), inst);
            u.addProperty("nodeId", str(l, "nodeId"));
            u.addProperty("nodeName", str(l, "nodeName"));
            out.add(u);
        }
        return ok(out);
    }
}
