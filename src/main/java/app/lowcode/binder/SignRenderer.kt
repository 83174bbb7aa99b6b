/*
 * Renders a signature form item on a SignSelectView, with generics typed to SignSelectView and
 * LCSignBean so no casts are needed. onBind copies the title, flags and the bean's signUrl into
 * the view. applyDataValue ignores incoming data. prepare submits whatever image URL the view
 * holds at that moment under the bean's fieldName. handle only checks the required case and flags
 * a visible item that has no image with a toast and the tvError label.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ext.getString
import app.form.binding.FormItemDelegate
import app.form.action.SignSelectHandler
import app.tips.control.TipLimiter
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSignBean
import com.norvivex.slm.view.signature.SignSelectView

/**
 * [FormItemDelegate] 实现类：签名组件
 *
 * 职责说明：
 * - [createView]：创建 [SignSelectView] 视图，用于签名的展示。
 * - [bind]：将 [LCSignBean] 的配置（标题、必填、是否可编辑、签名图片 URL）绑定到视图。
 * - [fillValue]：不做任何填充。
 * - [collectValue]：收集签名图片 URL，当 URL 非空时写入提交参数。
 * - [validate]：处理必填类型（Required）的校验逻辑。
 *
 * @see SignSelectView 签名选择自定义 View
 * @see LCSignBean 对应的 LowCode 配置 Bean
 */
class SignRenderer : FormItemDelegate<SignSelectView, LCSignBean>(SignSelectHandler()) {

    override fun onCreateView(context: Context): SignSelectView {
        return SignSelectView(context)
    }

    override fun onBind(view: SignSelectView, bean: LCSignBean) {
        val signView = view
        val item = bean
        signView.title = item.title
        signView.required = item.required
        signView.editable = item.editable
        // prepare and handle read the URL back from the view, so a signature changed in the view
        // is what gets submitted and validated.
        signView.signatureImageUrl = item.signUrl
    }

    override fun applyDataValue(view: SignSelectView, bean: LCSignBean, value: MetadataDataValue?) {
    }

    override fun prepare(view: SignSelectView, item: LCSignBean): LCSignBean {
        val signView = view
        val bean = item
        val params = HashMap<String, Any?>()
        val imageUrl = signView.signatureImageUrl
        // A null or empty URL omits the key, while submitParams is still replaced with a fresh
        // map.
        if (!imageUrl.isNullOrEmpty()) {
            params[bean.fieldName] = signView.signatureImageUrl!!
        }
        bean.submitParams = params
        return bean
    }

    // 验证有无填写
    override fun handle(view: SignSelectView, item: LCSignBean, showTips: Boolean): Boolean {
        val signView = view
        val bean = item
        when {
            // There is no tips-mode branch here, so a hidden or optional item always passes.
            signView.visibility == View.VISIBLE && signView.required -> {
                val imageUrl = signView.signatureImageUrl
                if (imageUrl.isNullOrEmpty()) {
                    val tips = getString(R.string.please_upload) + bean.title
                    if (showTips && TipLimiter.canShow() && !tips.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                    // The error label is shown even when showTips is false, which suppresses only
                    // the toast.
                    signView.vb.tvError.visibility = View.VISIBLE
                    signView.vb.tvError.text = tips
                    return true
                }
            }
        }
        return false
    }
}
