/*
 * A click listener that closes the bind-WeChat error screen by finishing the activity passed in.
 */
package app.ui.bindwechat.error.listeners

import android.view.View
import com.norvivex.slm.ui.me.obveNex.weChat.BindWeChatErrorActivity

class BindWeChatCloseListener(private val bindActivity: BindWeChatErrorActivity) :View.OnClickListener{

    override fun onClick(v: View) {
        bindActivity.finish()
    }
}
