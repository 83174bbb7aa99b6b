/*
 * Opens a form screen for the form info that a socket request returns, then cancels that socket.
 * The page type in the socket input picks an add, detail or scene screen. A form type of
 * "workflow" picks the flow version of each screen, and any other type picks the common one. Every
 * screen gets a query parameter built from the input's app id and page code and the form's name.
 */
package app.form.cache

import android.content.Context
import android.content.Intent
import app.ext.toJsonString
import app.ext.asJsonObjectOrNull
import app.ext.stringValue
import com.norvivex.slm.bean.AutoSocketInfo
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeBasicFormInfo
import com.norvivex.slm.ui.form.common.CommonFormActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.form.flow.FlowFormActivity
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateActivity
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import okhttp3.WebSocket

class OpenFormAction(
    val socketInfo: AutoSocketInfo,
    val context: Context, val webSocket: WebSocket
): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A null argument is allowed: the form name is then null, and each branch takes the common
        // screen because the type is not "workflow".
        val formInfo = it as LowCodeBasicFormInfo?
        val parameter = FormQueryParameter(appId = socketInfo.input?.appId, formCode = socketInfo.input?.pageCode, formName = formInfo?.name)
        val sceneCode = socketInfo.input?.sceneCode
        // Any other page type, or a null input, opens nothing, but the socket is still cancelled
        // below.
        when (socketInfo.input?.pageType) {
            //添加
            "add" -> {
                val intent = if (formInfo?.type == "workflow"){
                    // The socket data goes along serialized to JSON, or as null when there is
                    // none.
                    FlowFormUpdateActivity.createIntent(context = context, parameter = parameter, dataInfoJson = socketInfo.data?.toJsonString())
                } else {
                    UpdateCommonFormActivity.createIntent(context = context, parameter = parameter, dataInfoJson = socketInfo.data?.toJsonString())
                }
                context.startActivity(intent)
            }
            //详情
            "detail" -> {
                var id : String? = null
                // The id comes from the data's "id" field only when the data is a JSON object;
                // otherwise it stays null, and the detail screen is given a null id.
                socketInfo.data?.asJsonObjectOrNull()?.also {
                    id = it.get("id")?.let {
                        ruleValue -> ruleValue.stringValue() }
                }
                val intent = if (formInfo?.type == "workflow"){
                    FlowFormDetailActivity.createIntent(context, parameter, id, null)
                } else {
                    CommonFormDetailActivity.createIntent(context, parameter, id, null)
                }
                context.startActivity(intent)
            }
            "scene" -> {
                val intent = if (formInfo?.type == "workflow"){
                    val intent = Intent(context, FlowFormActivity::class.java)
                    // Scene screens get the parameter and scene code as intent extras under these
                    // keys, not through a createIntent helper.
                    intent.putExtra("FormQueryParameter", parameter)
                    intent.putExtra("sceneCode", sceneCode)
                    intent
                } else {
                    val intent = Intent(context, CommonFormActivity::class.java)
                    intent.putExtra("FormQueryParameter", parameter)
                    intent.putExtra("sceneCode", sceneCode)
                    intent
                }
                context.startActivity(intent)
            }
        }
        // Reached after every branch, including an unmatched page type.
        webSocket.cancel()
    }
}
