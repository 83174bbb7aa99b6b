/*
 * Links a WeChat login to an account that the user enters by account and password, and reports
 * each outcome through state. passwordBind first checks whether the password is a first-login one.
 * If not, it logs in to test the credentials, then checks for a bind conflict using the WeChat
 * login's token and tenant id. With no conflict, it calls passwordLogin. That call logs in again
 * with the WeChat subUniqueId, updates the bind and saves user info. If weChatLoginInfo is unset,
 * the token, tenant id and sub unique id are sent as null.
 */
package com.norvivex.slm.ui.user.login.wechat.password

import app.ext.requireData
import app.ext.dataOrNull
import app.login.wechat.repository.BindCheckResult
import app.login.wechat.repository.WeChatLoginRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.bean.WeChatLoginInfo
import com.norvivex.slm.common.base.BaseViewModel
import com.norvivex.slm.common.http.exception.errorRequest
import app.lowcode.cache.UserInfoStore

class WeChatPasswordBindingAccountViewModel : BaseViewModel() {

    // 微信登录的用户信息
    var weChatLoginInfo: WeChatLoginInfo? = null


    val repository = WeChatLoginRepository()

    /**
     * The value is set directly rather than through postValue, so each write must run on the main
     * thread.
     */
    private val mutableState = MutableLiveData<BindCheckResult>()

    val state: LiveData<BindCheckResult> = mutableState


    /**
     * It ends in one of three ways: NeedChangePassword, AccountConflict, or a hand-off to
     * passwordLogin. A non-zero login code goes to errorRequest instead.
     */
    suspend fun passwordBind(account: String, password: String) {
        // 校验账号密码
        val firstLogin = repository.checkFirstLoginPassword(account, password).requireData()
        if (firstLogin) {
            // 校验通过，通知界面无冲突
            mutableState.value = BindCheckResult.NeedChangePassword
            return
        } else {
            // 查询租户后登录拿到用户信息
            val tenantResut = repository.queryTenantId(account).requireData()
            // Null is passed as the sub unique id, unlike in passwordLogin, which sends
            // weChatLoginInfo's subUniqueId.
            val loginResult =
                repository.passwordLogin(tenantResut, account, password, null)
            val code = loginResult.code
            when (code) {
                0 -> {
                    // 登录成功，使用微信登录信息中的TOKEN和租户ID校验绑定冲突
                    val accessToken = weChatLoginInfo?.loginResult?.access_token
                    val tenantid = weChatLoginInfo?.loginResult?.user_info?.tenantId
                    val hasConflictResult =
                        repository.checkWechatBindConflict(account, accessToken, tenantid).dataOrNull()
                    // A null result from dataOrNull counts as no conflict, so login and
                    // bind go ahead.
                    if (hasConflictResult == true) {
                        //有冲突
                        val name = weChatLoginInfo?.loginResult?.user_info?.name
                        // The name comes from the WeChat login, not the typed account. No login or
                        // bind follows on this path.
                        mutableState.value = BindCheckResult.AccountConflict(name)
                    } else {
                        // 直接登录并绑定
                        passwordLogin(true, account, password)
                    }
                }

                else -> {
                    // Any non-zero code sends the server message to errorRequest and leaves state
                    // unchanged.
                    errorRequest(loginResult.msg)
                }
            }
        }
    }


    /**
     * passwordBind calls this with needCheck true, so the first-login check runs a second time on
     * that path.
     */
    suspend fun passwordLogin(needCheck: Boolean, account: String, password: String) {

        if (needCheck) {
            // 校验账号密码
            val firstLogin = repository.checkFirstLoginPassword(account, password).requireData()
            if (firstLogin) {
                // 校验通过，通知界面无冲突
                mutableState.value = BindCheckResult.NeedChangePassword
                return
            }
        }

        // 查询租户后登录拿到用户信息
        val tenantResut = repository.queryTenantId(account).requireData()
        val subUnionId = weChatLoginInfo?.subUniqueId
        val loginResult = repository.passwordLogin(tenantResut, account, password, subUnionId)
        val code = loginResult.code
        when (code) {
            0 -> {
                // 登录成功 设置TOKEN和租户ID
                val accessToken = loginResult.access_token
                val tenantid = loginResult.user_info?.tenantId
                // The bind result is not checked. A null result still leads to saving user info
                // and Success.
                repository.updateWeChatBind(weChatLoginInfo?.subUniqueId, accessToken, tenantid).dataOrNull()
                updateUserInfo(loginResult)
                mutableState.value = BindCheckResult.Success
            }

            else -> {
                errorRequest(loginResult.msg)
            }
        }
    }


    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(loginResult: LoginResult) {
        // 1. 存入用户临时信息
        loginResult.user_info?.token = loginResult.access_token
        // The access token is copied into user_info before saving. If user_info is null, the token
        // is dropped and null is passed to saveUserInfo.
        UserInfoStore.instance.saveUserInfo(loginResult.user_info)

        // 2. 更新用户信息
        val userInfo = repository.getUserInfo().requireData()
        UserInfoStore.instance.saveUserInfo(userInfo)
    }
}
