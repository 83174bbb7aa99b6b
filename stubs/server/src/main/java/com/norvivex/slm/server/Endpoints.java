// Backend stand-in (stubs/server): the endpoints the app calls, each computed from the request and the DataStore.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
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
import static com.norvivex.slm.server.Support.num;

/**
 * The endpoints of the app's start path (paths from app.api.endpoint.ApiEndpoint, field names from the app's beans).
 * {@link #register} also registers the other *Endpoints classes.
 */
final class Endpoints {

    /** The key and mode of the app's app.ext encryptAesBase64 (AES/ECB/PKCS5Padding, Base64 without wrapping). */
    static final String AES_KEY = "AES_KEY_16_BYTES";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final DataStore store;

    Endpoints(DataStore store) {
        this.store = store;
    }

    void register(BackendServer s) {
        // log-in and session
        s.route("GET", "/admin/account/check/first-login", false, this::checkFirstLogin);
        s.route("GET", "/admin/account/tenant-id/([^/]+)", false, this::tenantId);
        s.route("POST", "/auth/oauth/token", false, this::passwordLogin);
        s.route("GET", "/admin/user/personal", true, this::userInfo);
        s.route("DELETE", "/auth/token/logout", true, this::logout);
        // app update (the app sends its token in the query; the answer does not depend on the user)
        s.route("GET", "/base/app/version/type", false, this::appUpdate);
        s.route("GET", "/base/app/package/([^/]+)", false, this::appPackage);
        // messages
        s.route("GET", "/msg/website/unread", true, this::unreadTotal);
        s.route("GET", "/msg/website/group/view", true, this::newsGroups);
        s.route("GET", "/msg/website/page", true, this::newsPage);
        s.route("PUT", "/msg/website/read", true, this::newsRead);
        // fixed application info, attendance
        s.route("GET", "/base/paas-form/code", true, this::fixedApplications);
        s.route("GET", "/oa/clocking/setting", true, this::attendanceConfig);
        s.route("GET", "/oa/clocking-in/record/day/detail", true, this::attendanceDetails);
        s.route("POST", "/oa/clocking-in/day", true, this::dailyClockIn);
        // workbench, applications
        s.route("GET", "/workflow/workbench/count", true, this::workbenchCount);
        s.route("GET", "/metadata/app/frequently/list", true, this::commonApplications);
        s.route("POST", "/metadata/app/frequently", true, this::setCommonApplications);
        s.route("GET", "/metadata/app/frequently/search/list", true, this::layoutApplications);
        s.route("GET", "/admin/permission/user", true, this::applications);
        new AccountEndpoints(store, this).register(s);
        FileEndpoints files = new FileEndpoints(store);
        files.register(s);
        FormEndpoints forms = new FormEndpoints(store, files);
        forms.register(s);
        new FlowEndpoints(store, forms).register(s);
        new AttendanceEndpoints(store).register(s);
        EquipmentEndpoints equipment = new EquipmentEndpoints(store, forms);
        equipment.register(s);
        new DaqEndpoints(store, equipment).register(s);
        new ReportEndpoints(store, forms).register(s);
    }

    // ---- helpers ----

    /** Decrypts a password as app.ext's encryptAesBase64 encrypted it; null when it is not such a cipher text. */
    static String decryptPassword(String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // a '+' that reached the query unescaped was decoded as a space
            byte[] raw = Base64.getDecoder().decode(cipherText.trim().replace(' ', '+'));
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same encryption as the app's encryptAesBase64 (for callers that build requests, e.g. tests). */
    static String encryptPassword(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean passwordMatches(JsonObject user, String encrypted) {
        String plain = decryptPassword(encrypted);
        return plain != null && plain.equals(str(user, "password"));
    }

    /** The tenant a user logs in to by default: the last one used, else the first that lists the user. */
    private String defaultTenant(JsonObject user) {
        String last = str(user, "lastTenantId");
        if (last != null && store.isMember(str(user, "id"), last)) return last;
        List<JsonObject> tenants = store.tenantsOf(str(user, "id"));
        return tenants.isEmpty() ? null : str(tenants.get(0), "tenantId");
    }

    /** The app's UserInfo of a user in a tenant (no password, no token). */
    JsonObject userInfo(JsonObject user, String tenantId) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("firstLogin");
        info.remove("lastTenantId");
        JsonObject tenant = store.tenant(tenantId);
        info.addProperty("tenantId", tenantId);
        info.addProperty("companyName", str(tenant, "company"));
        info.addProperty("companyLogo", str(tenant, "companyLogo"));
        info.addProperty("companySquareLogo", str(tenant, "systemSquareLogo"));
        return info;
    }

    static JsonObject loginResult(int code, String token, String msg, JsonObject userInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("access_token", token == null ? "" : token);
        o.addProperty("msg", msg);
        o.add("user_info", userInfo == null ? JsonNull.INSTANCE : userInfo);
        return o;
    }

    /** ListResult {more, otherResult, pageNum, pageSize, result, total} of one page of the records. */
    static JsonObject page(List<JsonObject> records, int pageNum, int pageSize) {
        int num = Math.max(pageNum, 1);
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min((num - 1) * size, records.size());
        int to = Math.min(from + size, records.size());
        JsonArray result = new JsonArray();
        for (JsonObject r : records.subList(from, to)) result.add(r.deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("more", to < records.size());
        o.add("otherResult", JsonNull.INSTANCE);
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.add("result", result);
        o.addProperty("total", records.size());
        return o;
    }

    private static boolean mentions(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(keyword)) return true;
        }
        return false;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0, q = i < y.length ? digits(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private List<JsonObject> myMessages(Request r) {
        return where(store.array("messages"),
                m -> is(m, "userId", r.session.userId()) && is(m, "tenantId", r.session.tenantId()));
    }

    // ---- log-in and session ----

    /** GET_CHECK_FIRST_LOGIN_PASSWORD: true when the account still has its initial password (and it was given). */
    private Reply checkFirstLogin(Request r) {
        JsonObject user = store.userByAccount(r.param("account"));
        if (user == null) return fail("账号不存在");
        boolean first = user.has("firstLogin") && user.get("firstLogin").getAsBoolean();
        return ok(first && passwordMatches(user, r.param("password")));
    }

    /** GET_QUERY_TENANT_ID/{account}: the tenant id the account logs in to. */
    private Reply tenantId(Request r) {
        JsonObject user = store.userByAccount(r.group(0));
        if (user == null) return fail("账号不存在");
        String tenantId = defaultTenant(user);
        return tenantId == null ? fail("该账号未加入任何企业") : ok(tenantId);
    }

    /** POST_PASSWORD_LOGIN: checks client, tenant and password; issues a token. Answers LoginResult. */
    private Reply passwordLogin(Request r) {
        String basic = r.header("Authorization");
        if (!clientKnown(basic)) return loginFailure(401, "客户端认证失败");
        if (!"password".equals(r.param("grant_type"))) return loginFailure(200, "不支持的授权类型");
        JsonObject user = store.userByAccount(r.param("username"));
        if (user == null || !passwordMatches(user, r.param("password"))) return loginFailure(200, "用户名或密码错误");
        return loginAs(user, r.header("TENANT-ID"));
    }

    /** A token for the user in the tenant (none given: the default one), answered as LoginResult. */
    Reply loginAs(JsonObject user, String tenantId) {
        String userId = str(user, "id");
        if (tenantId == null || tenantId.isEmpty()) tenantId = defaultTenant(user);
        if (tenantId == null || !store.isMember(userId, tenantId)) return loginFailure(200, "该账号不属于此企业");
        user.addProperty("lastTenantId", tenantId);
        DataStore.Session session = store.issueToken(userId, tenantId);
        return new Reply(200, loginResult(0, session.token(), "登录成功", userInfo(user, tenantId)));
    }

    Reply loginFailure(int status, String msg) {
        return new Reply(status, loginResult(status == 200 ? 1 : status, null, msg, null));
    }

    static String bearer(String authorization) {
        return BackendServer.bearer(authorization);
    }

    boolean clientKnown(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        String client;
        try {
            client = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        for (JsonElement c : store.array("oauthClients")) {
            if (c.getAsString().equals(client)) return true;
        }
        return false;
    }

    /** GET_USER_INFO: the logged-in user's UserInfo in the token's tenant. */
    private Reply userInfo(Request r) {
        JsonObject user = store.user(r.session.userId());
        return user == null ? fail("用户不存在") : ok(userInfo(user, r.session.tenantId()));
    }

    /** DELETE_LOGOUT: the token stops working. */
    private Reply logout(Request r) {
        store.revoke(r.session.token());
        return ok(true);
    }

    // ---- app update ----

    /** GET_APP_UPDATE: AppUpdateInfo of the stored latest version; last = the version sent is not older. */
    private Reply appUpdate(Request r) {
        JsonObject latest = store.object("appVersion");
        String type = r.param("type");
        if (type != null && !type.equals(str(latest, "type"))) return fail("未找到该类型的版本信息");
        String sent = r.param("version");
        String newest = str(latest, "version");
        boolean last = newest == null || (sent != null && compareVersions(sent, newest) >= 0);
        JsonObject info = new JsonObject();
        info.addProperty("statement", str(latest, "statement"));
        info.addProperty("releaseTime", num(latest, "releaseTime"));
        info.addProperty("version", newest);
        info.addProperty("versionCode", num(latest, "versionCode"));
        info.addProperty("fileSize", num(latest, "fileSize"));
        String fileUrl = str(latest, "fileUrl");
        // a package kept here (a path) is fetched from this server
        info.addProperty("fileUrl", fileUrl != null && fileUrl.startsWith("/") ? "http://" + r.header("host") + fileUrl : fileUrl);
        info.addProperty("last", last);
        info.addProperty("necessary", !last && latest.has("necessary") && latest.get("necessary").getAsBoolean());
        return ok(info);
    }

    /** The latest version's package (named by appVersion.fileUrl): a placeholder archive naming the type and version. */
    private Reply appPackage(Request r) {
        JsonObject latest = store.object("appVersion");
        String fileUrl = str(latest, "fileUrl");
        if (fileUrl == null || !fileUrl.endsWith("/" + r.group(0))) return BackendServer.error(404, 404, "安装包不存在");
        byte[] bytes = (str(latest, "type") + " " + str(latest, "version")).getBytes(StandardCharsets.UTF_8);
        return BackendServer.raw("application/vnd.android.package-archive", bytes);
    }

    // ---- messages ----

    /** GET_UNREAD_TOTAL_MESSAGE: the user's unread messages (status != 1) in the tenant. */
    private Reply unreadTotal(Request r) {
        return ok(myMessages(r).stream().filter(m -> num(m, "status") != 1).count());
    }

    /** GET_NEWS_GROUP_LIST: each group with its latest message, time and unread count (keyword filters). */
    private Reply newsGroups(Request r) {
        String keyword = r.param("keyword");
        List<JsonObject> mine = myMessages(r);
        JsonArray out = new JsonArray();
        for (JsonObject g : where(store.array("messageGroups"), x -> true)) {
            String code = str(g, "groupCode");
            List<JsonObject> msgs = new ArrayList<>(mine.stream().filter(m -> is(m, "groupCode", code)).toList());
            List<JsonObject> hits = msgs.stream().filter(m -> mentions(m, keyword, "title", "content")).toList();
            if (keyword != null && !keyword.isEmpty() && hits.isEmpty() && !mentions(g, keyword, "groupName")) continue;
            JsonObject latest = msgs.stream().max(Comparator.comparingLong(m -> num(m, "createTime"))).orElse(null);
            JsonObject bean = new JsonObject();
            bean.addProperty("groupCode", code);
            bean.addProperty("groupName", str(g, "groupName"));
            bean.add("icon", g.has("icon") ? g.get("icon").deepCopy() : JsonNull.INSTANCE);
            bean.addProperty("content", latest == null ? null : str(latest, "title"));
            bean.addProperty("relatedNum", String.valueOf(hits.size()));
            if (latest == null) bean.add("time", JsonNull.INSTANCE); else bean.addProperty("time", num(latest, "createTime"));
            bean.addProperty("unReadNum", msgs.stream().filter(m -> num(m, "status") != 1).count());
            out.add(bean);
        }
        return ok(out);
    }

    /** GET_NEWS_LIST: one page of the user's messages, newest first, filtered by groupCode, keyword, status. */
    private Reply newsPage(Request r) {
        String group = r.param("groupCode"), keyword = r.param("keyword"), status = r.param("status");
        List<JsonObject> list = new ArrayList<>(myMessages(r).stream()
                .filter(m -> group == null || group.isEmpty() || is(m, "groupCode", group))
                .filter(m -> mentions(m, keyword, "title", "content"))
                .filter(m -> status == null || status.isEmpty() || String.valueOf(num(m, "status")).equals(status))
                .toList());
        list.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject m : list) {
            JsonObject b = m.deepCopy();
            b.remove("userId");
            b.remove("tenantId");
            beans.add(b);
        }
        return ok(page(beans, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }

    /** PUT_NEWS_READ: marks one message (msgId) or all messages of the groups (groupCodes, none = all) read. */
    private Reply newsRead(Request r) {
        String msgId = r.param("msgId");
        Set<String> groups = new HashSet<>();
        JsonElement g = r.bodyObject().get("groupCodes");
        if (g != null && g.isJsonArray()) g.getAsJsonArray().forEach(x -> groups.add(x.getAsString()));
        else if (r.param("groupCodes") != null) groups.add(r.param("groupCodes"));
        int n = 0;
        for (JsonObject m : myMessages(r)) {
            boolean hit = msgId != null && !msgId.isEmpty() ? is(m, "id", msgId)
                    : groups.isEmpty() || groups.contains(str(m, "groupCode"));
            if (hit && num(m, "status") != 1) {
                m.addProperty("status", 1);
                n++;
            }
        }
        if (msgId != null && !msgId.isEmpty() && myMessages(r).stream().noneMatch(m -> is(m, "id", msgId))) {
            return fail("消息不存在");
        }
        return ok(n);
    }

    // ---- fixed application info, attendance ----

    /** GET_FIXED_APPLICATION_INFO: the tenant's fixed applications (appId, appType, formInfo[code, type]). */
    private Reply fixedApplications(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : where(store.array("fixedApplications"), a -> is(a, "tenantId", r.session.tenantId()))) {
            JsonObject b = a.deepCopy();
            b.remove("tenantId");
            out.add(b);
        }
        return ok(out);
    }

    /** GET_ATTENDANCE_CONFIG: the tenant's AttendanceConfig (data null when the tenant has none). */
    private Reply attendanceConfig(Request r) {
        JsonObject c = first(list(store.object("attendance"), "configs"), x -> is(x, "tenantId", r.session.tenantId()));
        if (c == null) return ok(null);
        JsonObject b = c.deepCopy();
        b.remove("tenantId");
        return ok(b);
    }

    /** GET_ATTENDANCE_DETAILS: the user's punches on the day (ms, default today), type "all" or the punch type, workId. */
    private Reply attendanceDetails(Request r) {
        String dayParam = r.param("day");
        long dayMs;
        try {
            dayMs = dayParam == null || dayParam.isEmpty() ? System.currentTimeMillis() : Long.parseLong(dayParam);
        } catch (NumberFormatException e) {
            return fail("参数 day 无效");
        }
        LocalDate day = Instant.ofEpochMilli(dayMs).atZone(ZONE).toLocalDate();
        String type = r.param("type"), workId = r.param("workId");
        List<JsonObject> list = new ArrayList<>(where(list(store.object("attendance"), "punches"), p ->
                is(p, "userId", r.session.userId()) && is(p, "tenantId", r.session.tenantId())
                        && Instant.ofEpochMilli(num(p, "clockingInTime")).atZone(ZONE).toLocalDate().equals(day)
                        && (type == null || type.isEmpty() || "all".equals(type) || is(p, "type", type))
                        && (workId == null || workId.isEmpty() || is(p, "workId", workId))));
        list.sort(Comparator.comparingLong(p -> num(p, "clockingInTime")));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject b = p.deepCopy();
            b.remove("userId");
            b.remove("tenantId");
            out.add(b);
        }
        return ok(out);
    }

    /**
     * POST_DAILY_CLOCK_IN: stores the ClockInBean as the user's daily punch at the server's time (the bean's
     * clockingInTime is the time of the punch it replaces). Its scope and distance come from the tenant's attendance
     * places: "in" within the configured radius of one of them, else "out" with the distance to the nearest. A
     * replaceId naming one of the user's punches of the same event replaces that punch.
     */
    private Reply dailyClockIn(Request r) {
        JsonObject bean = r.bodyObject();
        String event = str(bean, "event");
        if (!"clock_in".equals(event) && !"clock_out".equals(event)) return fail("打卡类型不正确: " + event);
        JsonObject at = bean.has("currentAddress") && bean.get("currentAddress").isJsonObject() ? bean.getAsJsonObject("currentAddress") : null;
        if (at == null || !at.has("lat") || !at.has("lng")) return fail("请先定位当前位置");
        JsonObject config = first(list(store.object("attendance"), "configs"), x -> is(x, "tenantId", r.session.tenantId()));
        if (config == null || list(config, "everydayAddressList").isEmpty()) return fail("未设置考勤地点，不能打卡");
        JsonArray punches = list(store.object("attendance"), "punches");
        String replaceId = str(bean, "replaceId");
        JsonObject old = replaceId == null || replaceId.isEmpty() ? null : first(punches, x -> is(x, "id", replaceId)
                && is(x, "userId", r.session.userId()) && is(x, "tenantId", r.session.tenantId()) && is(x, "type", "day"));
        if (replaceId != null && !replaceId.isEmpty() && (old == null || !is(old, "event", event))) return fail("打卡记录不存在: " + replaceId);
        double nearest = Double.MAX_VALUE;
        JsonObject target = null;
        for (JsonObject a : where(list(config, "everydayAddressList"), a -> a.has("lat") && a.has("lng"))) {
            double d = Support.metres(at.get("lat").getAsDouble(), at.get("lng").getAsDouble(), a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
            if (d < nearest) {
                nearest = d;
                target = a;
            }
        }
        boolean in = target != null && nearest <= config.get("scope").getAsDouble();
        JsonObject p = bean.deepCopy();
        p.addProperty("id", store.newId("p"));
        p.addProperty("tenantId", r.session.tenantId());
        p.addProperty("userId", r.session.userId());
        p.addProperty("type", "day");
        p.addProperty("clockingInTime", System.currentTimeMillis());
        p.addProperty("scopeType", in ? "in" : "out");
        p.addProperty("distance", (double) Math.round(nearest));
        p.remove("replaceId");
        if (target != null) p.add("targetAddress", target.deepCopy());
        if (!p.has("files") || !p.get("files").isJsonArray()) p.add("files", new JsonArray());
        if (old != null) punches.remove(old);
        punches.add(p);
        return ok(null);
    }

    // ---- workbench, applications ----

    /**
     * GET_WORKBENCH_MATTER_COUNT: the sizes of the five to-do lists (FlowEndpoints) for the user in the tenant: open
     * tasks (with the urged / timed-out / about-to-time-out ones), processes finished by (a task of) the user, copied
     * to the user, the user's drafts and the processes the user started.
     */
    private Reply workbenchCount(Request r) {
        String me = r.session.userId();
        List<JsonObject> flows = where(store.array("flows"), f -> is(f, "tenantId", r.session.tenantId()));
        int all = 0, urge = 0, timeout = 0, prepare = 0, finished = 0;
        for (JsonObject f : flows) {
            if (is(f, "status", "draft")) continue;
            boolean handled = false;
            for (JsonObject t : where(list(f, "tasks"), t -> is(t, "assigneeId", me))) {
                if (is(t, "status", "todo")) {
                    all++;
                    if (flag(t, "urged")) urge++;
                    if (flag(t, "timeout")) timeout++;
                    if (flag(t, "prepareTimeout")) prepare++;
                } else if (is(t, "status", "done") || is(t, "status", "transferred")) {
                    handled = true;
                }
            }
            if (handled) finished++;
            // applications on tasks (FlowEndpoints) wait for their approver as to-dos too
            all += (int) where(list(f, "applies"), a -> is(a, "status", "todo") && is(a, "assigneeId", me)).size();
        }
        JsonObject todo = new JsonObject();
        todo.addProperty("allNum", all);
        todo.addProperty("prepareTimeoutNum", prepare);
        todo.addProperty("timeoutNum", timeout);
        todo.addProperty("urgeNum", urge);
        JsonObject c = new JsonObject();
        c.addProperty("carbonCopyMeNum", flows.stream().filter(f -> contains(f, "carbonCopy", me) && !is(f, "status", "draft")).count());
        c.addProperty("finishedByMeNum", finished);
        c.addProperty("myDraftNum", flows.stream().filter(f -> is(f, "starterId", me) && is(f, "status", "draft")).count());
        c.addProperty("startByMeNum", flows.stream().filter(f -> is(f, "starterId", me) && !is(f, "status", "draft")).count());
        c.add("todoByMeNum", todo);
        return ok(c);
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** GET_LAYOUT_CONFIG_COMMON_APPLICATION_LIST: the user's common applications in the tenant. */
    private Reply commonApplications(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : where(store.array("commonApplications"),
                c -> is(c, "uid", r.session.userId()) && is(c, "tenantId", r.session.tenantId()))) {
            JsonObject b = c.deepCopy();
            b.remove("tenantId");
            out.add(b);
        }
        return ok(out);
    }

    /**
     * POST_SET_COMMON_APPLICATION_LIST: replaces the user's common applications by itemList[{appId, code}], in its order;
     * the app leaves itemList out when the user removed every application.
     */
    private Reply setCommonApplications(Request r) {
        JsonElement items = r.bodyObject().get("itemList");
        if (items == null || items.isJsonNull()) items = new JsonArray();
        if (!items.isJsonArray()) return fail("itemList 必须是列表");
        String me = r.session.userId(), tenant = r.session.tenantId();
        JsonArray all = store.array("commonApplications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (is(c, "uid", me) && is(c, "tenantId", tenant)) all.remove(i);
        }
        String time = java.time.LocalDateTime.now(ZONE).withNano(0).toString().replace('T', ' ');
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String code = str(f, "code");
            JsonObject page = findPage(tenant, str(f, "appId"), code);
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId("ca"));
            c.addProperty("tenantId", tenant);
            c.addProperty("uid", me);
            c.addProperty("appId", str(f, "appId"));
            c.addProperty("code", code);
            c.addProperty("name", str(f, "name") != null ? str(f, "name") : str(page, "name"));
            c.addProperty("icon", str(f, "icon") != null ? str(f, "icon") : str(page, "icon"));
            c.addProperty("iconColor", str(f, "iconColor") != null ? str(f, "iconColor") : str(page, "iconColor"));
            c.addProperty("type", "form");
            c.addProperty("permissionId", str(page, "id"));
            c.addProperty("createBy", me);
            c.addProperty("createTime", time);
            c.addProperty("updateTime", time);
            JsonElement route = f.get("appRoute");
            if ((route == null || route.isJsonNull()) && page != null) {
                JsonObject ro = new JsonObject();
                ro.addProperty("urlScheme", str(page, "urlScheme"));
                route = ro;
            }
            c.add("appRoute", route == null ? JsonNull.INSTANCE : route.deepCopy());
            all.add(c);
        }
        return ok(null);
    }

    private JsonObject findPage(String tenantId, String appId, String code) {
        JsonObject app = first(store.array("apps"), a -> is(a, "tenantId", tenantId) && is(a, "id", appId));
        return app == null ? null : first(list(app, "pages"), p -> is(p, "code", code));
    }

    private List<JsonObject> tenantApps(Request r, String category) {
        List<JsonObject> apps = new ArrayList<>(where(store.array("apps"), a -> is(a, "tenantId", r.session.tenantId())
                && (category == null || category.isEmpty() || is(a, "appCategory", category))));
        apps.sort(Comparator.comparingLong(a -> num(a, "sort")));
        return apps;
    }

    /** GET_LAYOUT_CONFIG_APPLICATION_LIST: the tenant's applications with their pages, filtered by keyword. */
    private Reply layoutApplications(Request r) {
        String keyword = r.param("keyword");
        JsonArray out = new JsonArray();
        for (JsonObject a : tenantApps(r, null)) {
            JsonArray models = new JsonArray();
            for (JsonObject p : where(list(a, "pages"), p -> mentions(a, keyword, "name") || mentions(p, keyword, "name"))) {
                JsonObject m = new JsonObject();
                m.addProperty("appId", str(a, "id"));
                m.addProperty("code", str(p, "code"));
                m.addProperty("id", str(p, "id"));
                m.addProperty("name", str(p, "name"));
                m.addProperty("icon", str(p, "icon"));
                m.addProperty("iconColor", str(p, "iconColor"));
                models.add(m);
            }
            if (models.isEmpty()) continue;
            JsonObject b = new JsonObject();
            b.addProperty("name", str(a, "name"));
            b.addProperty("id", str(a, "id"));
            b.addProperty("code", str(a, "code"));
            b.addProperty("icon", str(a, "icon"));
            b.addProperty("iconColor", str(a, "iconColor"));
            b.add("permissionList", models);
            out.add(b);
        }
        return ok(out);
    }

    /** GET_APPLICATION_LIST: the tenant's applications of the appCategory as ApplicationBean with their pages. */
    private Reply applications(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : tenantApps(r, r.param("appCategory"))) {
            JsonArray children = new JsonArray();
            List<JsonObject> pages = new ArrayList<>(where(list(a, "pages"), p -> true));
            pages.sort(Comparator.comparingLong(p -> num(p, "sort")));
            for (JsonObject p : pages) {
                JsonObject c = new JsonObject();
                c.addProperty("appType", str(a, "appType"));
                c.addProperty("code", str(p, "code"));
                c.addProperty("icon", str(p, "icon"));
                c.addProperty("iconColor", str(p, "iconColor"));
                c.addProperty("id", str(p, "id"));
                c.addProperty("name", str(p, "name"));
                c.addProperty("pageType", str(p, "pageType"));
                c.add("route", JsonNull.INSTANCE);
                c.add("select", JsonNull.INSTANCE);
                c.addProperty("sort", num(p, "sort"));
                c.addProperty("type", num(p, "type"));
                JsonObject route = new JsonObject();
                route.addProperty("urlScheme", str(p, "urlScheme"));
                c.add("appRoute", route);
                c.addProperty("groupId", str(a, "id"));
                children.add(c);
            }
            JsonObject b = new JsonObject();
            b.addProperty("appType", str(a, "appType"));
            b.add("children", children);
            b.addProperty("code", str(a, "code"));
            b.addProperty("icon", str(a, "icon"));
            b.addProperty("iconColor", str(a, "iconColor"));
            b.addProperty("id", str(a, "id"));
            b.addProperty("name", str(a, "name"));
            b.add("pageType", JsonNull.INSTANCE);
            b.add("route", JsonNull.INSTANCE);
            b.add("select", JsonNull.INSTANCE);
            b.addProperty("sort", num(a, "sort"));
            b.add("type", JsonNull.INSTANCE);
            out.add(b);
        }
        return ok(out);
    }
}
