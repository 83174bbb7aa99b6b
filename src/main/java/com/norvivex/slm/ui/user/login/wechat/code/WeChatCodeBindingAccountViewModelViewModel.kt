/*
 * Binds a WeChat identity to an existing account by logging in with a verification code or a
 * password, and reports the outcome through loginState as a BindCheckResult. codeBind checks the
 * first-login flag, resolves the tenant, does a login to confirm the code, then checks for a bind
 * conflict. It emits AccountConflict on a conflict or otherwise hands off to codeLogin. codeLogin
 * and passwordLogin log in with the WeChat subUniqueId, update the bind, store the user info and
 * emit Success. wechatLoginInfo should be set before any of these calls.
 */
package com.norvivex.slm.ui.user.login.wechat.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.unwrap
import app.ext.unwrap as unwrapOrNull
import app.login.wechat.repository.BindCheckResult
import app.login.wechat.repository.WeChatLoginRepository
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.bean.WeChatLoginInfo
import com.norvivex.slm.common.base.BaseViewModel
import com.norvivex.slm.common.http.exception.errorRequest

class WeChatCodeBindingAccountViewModelViewModel : BaseViewModel() {

    /**
     * When this is null, every WeChat-derived argument (subUniqueId, access token, tenant, name)
     * is passed on as null.
     */
    var wechatLoginInfo: WeChatLoginInfo? = null

    val repository = WeChatLoginRepository()

    /**
     * Setting value is a LiveData setter, so the suspend functions that write it must resume on
     * the main thread.
     */
    val _loginState = MutableLiveData<BindCheckResult>()

    /**登录状态改变*/
    val loginState: LiveData<BindCheckResult> = _loginState

    suspend fun codeBind(account: String, code: String) {
        val clear = repository.checkFirstLoginCode(account, code).unwrap()
        if (clear == true) {
            _loginState.value = BindCheckResult.NeedChangePassword
            return
        }
        val tenantId = repository.queryTenantId(account).unwrap()
        // This login passes no subUniqueId, so it only confirms the account and code before the
        // conflict check.
        val loginResult = repository.codeLogin(tenantId, account, code, null)
        if (loginResult.code != 0) {
            return errorRequest(loginResult.msg)
        }
        // The conflict check uses the WeChat login's own token and tenant, not those from the
        // login above.
        val conflict =
            repository.checkWechatBindConflict(
                account,
                wechatLoginInfo?.loginResult?.access_token,
                wechatLoginInfo?.loginResult?.user_info?.tenantId
            ).unwrapOrNull()
        if (conflict == true) {
            _loginState.value = BindCheckResult.AccountConflict(wechatLoginInfo?.loginResult?.user_info?.name)
        } else {
            // Passing true repeats the first-login check and tenant lookup, and logs in a second
            // time, now with subUniqueId.
            codeLogin(true, account, code)
        }

    }

    suspend fun codeLogin(checkFirstLogin: Boolean, account: String, code: String) {
        if (checkFirstLogin) {
            val clear = repository.checkFirstLoginCode(account, code).unwrap()
            if (clear == true) {
                _loginState.value = BindCheckResult.NeedChangePassword
                return
            }
        }
        val tenantId = repository.queryTenantId(account).unwrap()
        val loginResult = repository.codeLogin(tenantId, account, code, wechatLoginInfo?.subUniqueId)
        if (loginResult.code != 0) {
            return errorRequest(loginResult.msg)
        }
        // The bind update's result is discarded; the flow goes on to store user info and emit
        // Success.
        repository.updateWeChatBind(wechatLoginInfo?.subUniqueId, loginResult.access_token, loginResult.user_info?.tenantId)
            .unwrapOrNull()
        updateUserInfo(loginResult)
        _loginState.value = BindCheckResult.Success
    }

    suspend fun getLoginAuthCode(account: String) = repository.getLoginAuthCode(account).unwrapOrNull()

    suspend fun updateUserInfo(loginResult: LoginResult) {
        // Copies the access token onto user_info before the first save, so the stored record
        // carries it.
        loginResult.user_info?.token = loginResult.access_token
        UserInfoStore.instance.saveUserInfo(loginResult.user_info)
        // The fetched user info is saved after the login's user_info, so it is the later write to
        // the store.
        val userInfo = repository.getUserInfo().unwrap()
        UserInfoStore.instance.saveUserInfo(userInfo)
    }

    /**
     * Skips the first-login check that the code path runs, and otherwise follows the same
     * bind-and-store steps as codeLogin.
     */
    suspend fun passwordLogin(account: String, password: String) {
        val tenantId = repository.queryTenantId(account).unwrap()
        val loginResult = repository.passwordLogin(tenantId, account, password, wechatLoginInfo?.subUniqueId)
        if (loginResult.code != 0) {
            return errorRequest(loginResult.msg)
        }
        repository.updateWeChatBind(wechatLoginInfo?.subUniqueId, loginResult.access_token, loginResult.user_info?.tenantId)
            .unwrapOrNull()
        updateUserInfo(loginResult)
        _loginState.value = BindCheckResult.Success
    }
}
