/*
 * Switches the signed-in account to another tenant when invoked as a suspend function: it fetches
 * a ticket for the tenant, logs in with it, stores the returned user with its new token, then
 * reloads and stores the full user info. Errors from the ticket and user-info calls are left to
 * requireData.
 */
package app.ui.me.corporate

import app.ext.extractData
import app.ext.requireData
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.dao.AppDatabase
import com.norvivex.slm.ui.me.corporateInfo.CorporateInfoListViewModel
import app.lowcode.cache.UserInfoStore

class SwitchCorporateCoroutine(
    private val viewModel: CorporateInfoListViewModel,
    private val tenantId: String?
) : suspend () -> HttpResult<UserInfo> {
    override suspend fun invoke(): HttpResult<UserInfo> {
        val repository = viewModel.repository
        val ticket: String = repository.getTicket(tenantId).requireData()
        val loginResult: LoginResult = repository.ticketLogin(ticket, tenantId)
        // A nonzero code ends the switch here, before anything is stored, using the server message
        // as the error text.
        if (loginResult.code != 0) {
            return HttpResult.error(loginResult.msg.orEmpty(), null)
        }
        loginResult.user_info?.apply {
            this.token = loginResult.access_token
        }
        UserInfoStore.saveUserInfo(loginResult.user_info)

        val userInfo: UserInfo = repository.getUserInfo().requireData()
        UserInfoStore.saveUserInfo(userInfo)

        // Reached only after both user records are stored.
        AppDatabase.clearAll()
        return HttpResult.success(userInfo)
    }
}
