// Backend stand-in (stubs/server): log-in by SMS code and WeChat, password reset, account security and enterprises.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.norvivex.slm.server.BackendServer.Reply;
import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.BackendServer.error;
import static com.norvivex.slm.server.BackendServer.fail;
import static com.norvivex.slm.server.BackendServer.ok;
import static com.norvivex.slm.server.DataStore.first;
import static com.norvivex.slm.server.DataStore.is;
import static com.norvivex.slm.server.DataStore.str;

/**
 * Codes are kept by the DataStore ({@link DataStore#sendCode}); the WeChat stand-in's auth code names the WeChat
 * identity (its openid), which binds to at most one user (the user's "weChatOpenId").
 */
final class AccountEndpoints {

    private final DataStore store;
    private final Endpoints endpoints;
    /** Temporary tokens of WeChat identities that no user has bound yet: token -> openid. */
    private final Map<String, String> unboundWeChat = new HashMap<>();
    /** Tickets for switching enterprise: ticket -> session it was asked from, with the tenant to switch to. */
    private final Map<String, DataStore.Session> tickets = new HashMap<>();

    AccountEndpoints(DataStore store, Endpoints endpoints) {
        this.store = store;
        this.endpoints = endpoints;
    }

    void register(BackendServer s) {
        // log-in by SMS code, WeChat
        s.route("GET", "/admin/sms/login-captcha/([^/]+)", false, r -> sendCode(r, "login", true));
        s.route("GET", "/admin/account/check/first-login-by-code", false, this::checkFirstLoginByCode);
        s.route("POST", "/auth/mobile/token/sms", false, this::codeLogin);
        s.route("POST", "/auth/mobile/token/wx", false, this::weChatLogin);
        s.route("GET", "/admin/login/business/info", false, this::weChatLoginInfo);
        s.route("PUT", "/admin/sub/account/bind-wechat-cover/([^/]+)", true, this::bindWeChatCover);
        s.route("GET", "/admin/sub/account/wechat-bind-conflict/([^/]+)", false, this::weChatBindConflict);
        s.route("PUT", "/admin/sub/account/bind-wechat", true, this::bindWeChat);
        s.route("PUT", "/admin/sub/account/untie-wechat", true, this::untieWeChat);
        // password reset
        s.route("GET", "/admin/account/exist/([^/]+)", false, r -> ok(store.userByAccount(r.group(0)) != null));
        // the checks before the sends: the first route that matches answers, and ".../check" matches both
        s.route("GET", "/admin/sms/reset-password-captcha/check", false, r -> checkCode(r, "phone"));
        s.route("GET", "/admin/mail/reset-password-captcha/check", false, r -> checkCode(r, "email"));
        s.route("GET", "/admin/sms/reset-password-captcha/([^/]+)", false, r -> sendCode(r, "reset", true));
        s.route("GET", "/admin/mail/reset-password-captcha/([^/]+)", false, r -> sendCode(r, "reset", true));
        s.route("PUT", "/admin/account/reset-password", false, r -> resetPassword(r, "account"));
        s.route("PUT", "/admin/account/email/reset-password", false, r -> resetPassword(r, "email"));
        // account security
        s.route("GET", "/admin/account/check-password", true, this::checkPassword);
        s.route("GET", "/admin/sms/bind-captcha/([^/]+)", true, r -> sendCode(r, "bind", false));
        s.route("GET", "/admin/mail/bind-captcha/([^/]+)", true, r -> sendCode(r, "bind", false));
        s.route("PUT", "/admin/user/personal-phone", true, r -> updateContact(r, "phone", "phoneNum", "verifyPhoneNum"));
        s.route("PUT", "/admin/user/personal-email", true, r -> updateContact(r, "email", "email", "verifyEmail"));
        // enterprises and work status
        s.route("GET", "/admin/account/tenant/list", true, this::tenantList);
        s.route("GET", "/admin/login/my-ticket/([^/]+)", true, this::ticket);
        s.route("POST", "/auth/mobile/token/ticket", false, this::ticketLogin);
        s.route("PUT", "/admin/user/work-status/([01])", true, this::workStatus);
    }

    // ---- codes ----

    /** Sends a code to the path's phone or e-mail; known = the target must belong to a user (log-in, reset). */
    private Reply sendCode(Request r, String purpose, boolean known) {
        String target = r.group(0);
        if (known && store.userByAccount(target) == null) return fail("该账号未注册");
        if (!known && store.userByAccount(target) != null) return fail("该账号已被其他用户绑定");
        store.sendCode(purpose, target);
        return ok(null);
    }

    private Reply checkCode(Request r, String targetParam) {
        return store.checkCode("reset", r.param(targetParam), r.param("captcha"), false) ? ok(true) : fail("验证码错误");
    }

    private Reply checkFirstLoginByCode(Request r) {
        JsonObject user = store.userByAccount(r.param("account"));
        if (user == null) return fail("账号不存在");
        if (!store.checkCode("login", r.param("account"), r.param("captcha"), false)) return fail("验证码错误");
        return ok(user.has("firstLogin") && user.get("firstLogin").getAsBoolean());
    }

    // ---- log-in ----

    /** POST_CODE_LOGIN: grant_type=mobile, mobile=SMS@phone, code. Answers LoginResult. */
    private Reply codeLogin(Request r) {
        String mobile = r.param("mobile");
        if (!endpoints.clientKnown(r.header("Authorization"))) return endpoints.loginFailure(401, "客户端认证失败");
        if (mobile == null || !mobile.startsWith("SMS@")) return endpoints.loginFailure(200, "不支持的授权类型");
        String phone = mobile.substring(4);
        JsonObject user = store.userByAccount(phone);
        // the code stays valid until another is sent: binding a WeChat logs in with it twice (check, then bind)
        if (user == null || !store.checkCode("login", phone, r.param("code"), false)) {
            return endpoints.loginFailure(200, "验证码错误或已失效");
        }
        return endpoints.loginAs(user, r.header("TENANT-ID"));
    }

    /** POST_WECHAT_LOGIN: mobile=WXV2@code; a bound identity logs its user in, else a temporary token for binding. */
    private Reply weChatLogin(Request r) {
        String mobile = r.param("mobile");
        if (!endpoints.clientKnown(r.header("Authorization"))) return endpoints.loginFailure(401, "客户端认证失败");
        if (mobile == null || !mobile.startsWith("WXV2@") || mobile.length() == 5) {
            return endpoints.loginFailure(200, "微信授权失败");
        }
        String openId = mobile.substring(5);
        JsonObject user = first(store.array("users"), u -> is(u, "weChatOpenId", openId));
        if (user != null) return endpoints.loginAs(user, null);
        String token = store.newId("wx-");
        unboundWeChat.put(token, openId);
        // user_info names the WeChat identity (the bind screens show it when the account already has another WeChat)
        JsonObject weChatUser = new JsonObject();
        weChatUser.addProperty("name", weChatName(openId));
        weChatUser.addProperty("weChatName", weChatName(openId));
        return new Reply(200, Endpoints.loginResult(0, token, "请绑定账号", weChatUser));
    }

    /** POST_WECHAT_LOGIN_INGO: tmp = the WeChat identity is not bound yet (subUniqueId names it). */
    private Reply weChatLoginInfo(Request r) {
        String token = Endpoints.bearer(r.header("Authorization"));
        JsonObject info = new JsonObject();
        info.addProperty("deviceType", r.header("DEVICE-TYPE"));
        info.addProperty("deviceId", r.header("DEVICE-ID"));
        String openId = unboundWeChat.get(token);
        if (openId != null) {
            info.add("loginResult", JsonNull.INSTANCE);
            info.addProperty("subUniqueId", openId);
            info.addProperty("subPlatformName", "WECHAT");
            info.addProperty("tmp", true);
            return ok(info);
        }
        DataStore.Session session = store.session(token);
        if (session == null) return error(401, 401, "用户凭证已过期，请重新登录");
        JsonObject user = store.user(session.userId());
        info.add("loginResult", Endpoints.loginResult(0, token, "登录成功", endpoints.userInfo(user, session.tenantId())));
        info.addProperty("subUniqueId", str(user, "weChatOpenId"));
        info.addProperty("subPlatformName", "WECHAT");
        info.addProperty("tmp", false);
        return ok(info);
    }

    /**
     * PUT_UPDATE_WECHAT_BIND/{uniqueId}: binds the WeChat identity to the logged-in user, replacing the user's old one;
     * an identity another user holds (the account security screen's conflict) moves from that user.
     */
    private Reply bindWeChatCover(Request r) {
        String openId = r.group(0);
        JsonObject holder = first(store.array("users"), u -> is(u, "weChatOpenId", openId));
        if (!unboundWeChat.containsValue(openId) && holder == null) return ok(bindResult(false, "微信授权已失效，请重新授权", null, openId));
        JsonObject user = store.user(r.session.userId());
        if (holder != null) unbind(holder);
        bind(user, openId);
        unboundWeChat.values().remove(openId);
        return ok(bindResult(true, null, str(user, "name"), openId));
    }

    /**
     * GET_CHECK_WECHAT_BIND_CONFLICT/{account}, asked with the WeChat log-in's temporary token: whether the account
     * to bind already has another WeChat bound (binding then replaces it).
     */
    private Reply weChatBindConflict(Request r) {
        String openId = unboundWeChat.get(Endpoints.bearer(r.header("Authorization")));
        if (openId == null) return error(401, 401, "用户凭证已过期，请重新登录");
        JsonObject user = store.userByAccount(r.group(0));
        if (user == null) return fail("账号不存在");
        String bound = str(user, "weChatOpenId");
        return ok(bound != null && !bound.equals(openId));
    }

    /**
     * PUT_BIND_WECHAT: code, origin (query); binds the code's identity to the user unless another user holds it.
     */
    private Reply bindWeChat(Request r) {
        String openId = r.param("code");
        if (openId == null || openId.isEmpty()) return fail("微信授权失败");
        JsonObject user = store.user(r.session.userId());
        JsonObject holder = first(store.array("users"), u -> is(u, "weChatOpenId", openId));
        if (holder != null && holder != user) {
            return ok(bindResult(false, "该微信已绑定其他账号", str(holder, "name"), openId));
        }
        bind(user, openId);
        return ok(bindResult(true, null, str(user, "name"), openId));
    }

    /** PUT /admin/sub/account/untie-wechat (ObveNexRepository.untieWeChat): the user's WeChat binding is removed; data = true. */
    private Reply untieWeChat(Request r) {
        JsonObject user = store.user(r.session.userId());
        if (str(user, "weChatOpenId") == null) return fail("当前账号未绑定微信");
        unbind(user);
        return ok(true);
    }

    private static void unbind(JsonObject user) {
        user.remove("weChatOpenId");
        user.addProperty("weChatBind", false);
        user.add("weChatName", JsonNull.INSTANCE);
    }

    private static void bind(JsonObject user, String openId) {
        user.addProperty("weChatOpenId", openId);
        user.addProperty("weChatBind", true);
        user.addProperty("weChatName", weChatName(openId));
    }

    /** The WeChat identity's name (its nickname as WeChat would give it). */
    private static String weChatName(String openId) {
        return "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    private static JsonObject bindResult(boolean success, String errorMsg, String name, String uniqueId) {
        JsonObject o = new JsonObject();
        o.addProperty("errorMsg", errorMsg);
        o.addProperty("name", name);
        o.addProperty("success", success);
        o.addProperty("uniqueId", uniqueId);
        return o;
    }

    // ---- password reset, account security ----

    /** PUT_*_RESET_PASSWORD: account (or email), captcha, password (encrypted) -> the stored password changes ("密码已重置"). */
    private Reply resetPassword(Request r, String targetParam) {
        String target = r.param(targetParam);
        JsonObject user = store.userByAccount(target);
        if (user == null) return fail("账号不存在");
        String password = Endpoints.decryptPassword(r.param("password"));
        if (password == null || password.length() < 6) return fail("密码格式不正确");
        // a code sent to the account's phone or mail address
        boolean codeOk = store.checkCode("reset", target, r.param("captcha"), true)
                || store.checkCode("reset", str(user, "phoneNum"), r.param("captcha"), true)
                || store.checkCode("reset", str(user, "email"), r.param("captcha"), true);
        if (!codeOk) return fail("验证码错误或已失效");
        user.addProperty("password", password);
        user.addProperty("firstLogin", false);
        // the set-password screen toasts this message before its own success text
        return new Reply(200, BackendServer.envelope(0, "密码已重置", null));
    }

    /** GET_CHECK_PASSWORD: true when the (encrypted) password is the user's; else a failure saying so. */
    private Reply checkPassword(Request r) {
        String plain = Endpoints.decryptPassword(r.param("password"));
        return plain != null && plain.equals(str(store.user(r.session.userId()), "password")) ? ok(true) : fail("密码错误");
    }

    /** PUT_PERSONAL_PHONE / PUT_PERSONAL_EMAIL: the new phone or mail address with the code sent to it. */
    private Reply updateContact(Request r, String param, String field, String verifiedField) {
        String target = Support.arg(r, param);
        if (!store.checkCode("bind", target, Support.arg(r, "captcha"), true)) return fail("验证码错误或已失效");
        JsonObject user = store.user(r.session.userId());
        user.addProperty(field, target);
        user.addProperty(verifiedField, true);
        return ok(null);
    }

    // ---- enterprises, work status ----

    /** GET_CORPORATE_INFO_LIST: the user's enterprises. */
    private Reply tenantList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.tenantsOf(r.session.userId())) {
            JsonObject o = new JsonObject();
            o.addProperty("company", str(t, "company"));
            o.addProperty("systemSquareLogo", str(t, "systemSquareLogo"));
            o.addProperty("tenantId", str(t, "tenantId"));
            out.add(o);
        }
        return ok(out);
    }

    /** GET_TICKET/{tenantId}: a one-time ticket to log in to another of the user's enterprises. */
    private Reply ticket(Request r) {
        String tenantId = r.group(0);
        if (!store.isMember(r.session.userId(), tenantId)) return fail("您不属于该企业");
        String ticket = store.newId("ticket-");
        tickets.put(ticket, new DataStore.Session(r.session.token(), r.session.userId(), tenantId));
        return ok(ticket);
    }

    /** POST_TICKET_LOGIN: mobile=TICKET@ticket -> a token in the ticket's enterprise. */
    private Reply ticketLogin(Request r) {
        String mobile = r.param("mobile");
        if (!endpoints.clientKnown(r.header("Authorization"))) return endpoints.loginFailure(401, "客户端认证失败");
        DataStore.Session from = mobile == null || !mobile.startsWith("TICKET@") ? null : tickets.remove(mobile.substring(7));
        if (from == null) return endpoints.loginFailure(200, "票据无效或已使用");
        return endpoints.loginAs(store.user(from.userId()), from.tenantId());
    }

    /** PUT_UPDATE_WORK_STATUS/{0|1}. */
    private Reply workStatus(Request r) {
        store.user(r.session.userId()).addProperty("workStatus", Integer.parseInt(r.group(0)));
        return ok(null);
    }
}
