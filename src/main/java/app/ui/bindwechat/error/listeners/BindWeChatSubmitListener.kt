/*
 * A submit click handler that shows loading and sends the pending bind's unique id, with the
 * user's token and tenant, to the repository's rebind call. It then passes the result to
 * BindWeChatResultObserver.
 */
package app.ui.bindwechat.error.listeners

import android.view.View
import app.ext.toLiveData
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.ui.me.obveNex.weChat.BindWeChatErrorActivity

class BindWeChatSubmitListener(private val bindActivity: BindWeChatErrorActivity, private val bindInfo: BindWeChat?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        bindActivity.showLoading()
        with(bindActivity.viewModel) {
            // Each click makes a new request and attaches a new observer tied to the activity's
            // lifecycle.
            toLiveData { repository.updateWeChatBind(bindInfo?.uniqueId, userInfo?.token, userInfo?.tenantId) }.observe(bindActivity,
                BindWeChatResultObserver(bindActivity, bindInfo))
        }
    }
}
