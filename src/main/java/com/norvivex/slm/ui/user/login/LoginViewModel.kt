/*
 * Signs users in by phone code, password or WeChat, and reports the outcome through loginState.
 * Each login clears the selected work order in UserInfoStore first, then calls LoginRepository.
 * Code and password login look up the account's tenant id before logging in, and updateUserInfo
 * stores the result. Observers of loginState see Idle when a first-login check answers true,
 * WeChatBindingAccount for a temporary WeChat account, and Unbound otherwise.
 */
package com.norvivex.slm.ui.user.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.dataOrNull
import app.ext.requireData
import app.lowcode.cache.UserInfoStore
import app.login.network.LoginRepository
import app.login.network.WeChatLoginState
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.common.base.BaseViewModel
import com.norvivex.slm.common.http.exception.errorRequest

class LoginViewModel : BaseViewModel() {
    private val repository = LoginRepository()

    /**
     * This is set through value, so callers must resume on the main thread, as
     * MutableLiveData.setValue requires.
     */
    private val mutableLoginState = MutableLiveData<WeChatLoginState>()
    val loginState: LiveData<WeChatLoginState> = mutableLoginState

    suspend fun codeLogin(checkFirst: Boolean, account: String, code: String) {
        UserInfoStore.clearSelectedWorkOrder()
        // A true answer from the first-login check ends the login here
        if (checkFirst) {
            val needResetPassword = repository.checkFirstLoginCode(account, code).requireData()
            if (needResetPassword) {
                mutableLoginState.value = WeChatLoginState.Idle
                return
            }
        }
        val tenantId = repository.queryTenantId(account).requireData()
        val result = repository.codeLogin(tenantId, account, code, null)
        // A non-zero code passes the server message to errorRequest.
        if (result.code != 0) {
            errorRequest(result.msg)
        }

        updateUserInfo(result)
        mutableLoginState.value = WeChatLoginState.Unbound
    }

    suspend fun getLoginAuthCode(phone: String): Any? {
        // This uses dataOrNull rather than requireData, so the caller gets a nullable result.
        return repository.getLoginAuthCode(phone).dataOrNull()
    }

    suspend fun passwordLogin(checkFirst: Boolean, account: String, password: String) {
        UserInfoStore.clearSelectedWorkOrder()
        // A true answer from the first-login check ends the login here
        if (checkFirst) {
            val needResetPassword = repository.checkFirstLoginPassword(account, password).requireData()
            if (needResetPassword) {
                mutableLoginState.value = WeChatLoginState.Idle
                return
            }
        }
        val tenantId = repository.queryTenantId(account).requireData()
        val result = repository.passwordLogin(tenantId, account, password, null)
        if (result.code != 0) {
            errorRequest(result.msg)
        }

        updateUserInfo(result)
        mutableLoginState.value = WeChatLoginState.Unbound
    }

    suspend fun updateUserInfo(result: LoginResult) {
        val userInfo = result.user_info
        // The access token is copied onto the user info before saving. If user_info is null,
        // nothing is copied and null is saved.
        userInfo?.token = result.access_token
        UserInfoStore.saveUserInfo(result.user_info)
        // The second save replaces the first with the profile from getUserInfo.
        val newUserInfo = repository.getUserInfo().requireData()
        UserInfoStore.saveUserInfo(newUserInfo)
    }

    suspend fun wechatLogin(code: String) {
        UserInfoStore.clearSelectedWorkOrder()
        val result = repository.wechatLogin(code)
        if (result.code != 0) {
            errorRequest(result.msg)
        }

        val loginInfo = repository.getWeChatLoginInfo(result.access_token, result.user_info?.tenantId).requireData()
        // If loginInfo is null, this line and the tmp check are skipped, so the else branch runs.
        loginInfo?.loginResult = result
        if (loginInfo?.tmp == true) {
            mutableLoginState.value = WeChatLoginState.WeChatBindingAccount(loginInfo)
        } else {
            updateUserInfo(result)
            mutableLoginState.value = WeChatLoginState.Unbound
        }
    }
}
