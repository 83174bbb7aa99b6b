/*
 * Connects a query-type form item to SylaRiaView by handing it the target app, form code, shown
 * fields and conditions. Apart from that setup, the binder holds no value, adds nothing to
 * submission and never blocks validation.
 */
package app.lowcode.binder

import android.content.Context
import android.view.View
import app.form.action.SylaRiaHandler
import app.form.binding.FormItemDelegate
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.view.sylaRia.SylaRiaView

/**
 * Binds LCSylaRiaBean to SylaRiaView by pushing its query configuration into
 * the view.
 */
class SylaRiaBinder : FormItemDelegate<SylaRiaView, LCSylaRiaBean>(SylaRiaHandler()) {

    /**
     * The empty override replaces the inherited behaviour, so this binder sets no horizontal
     * padding.
     */
    override fun applyHorizontalPadding(view: SylaRiaView) {
    }

    override fun onCreateView(context: Context) = SylaRiaView(context)

    override fun onBind(view: SylaRiaView, bean: LCSylaRiaBean) {
        val queryView = view
        val lc = bean
        queryView.title = lc.title
        queryView.required = lc.required
        queryView.editable = lc.editable
        // The add button appears only when the item is both editable and allows creation.
        queryView.visibleAddBtn = lc.editable && lc.allowCreate
        queryView.queryAppId = lc.queryAppId
        queryView.queryFormCode = lc.queryFormCode
        queryView.showFields = lc.showFields
        queryView.conditions = lc.conditions
    }

    /**
     * Stored values passed in are ignored here.
     */
    override fun applyDataValue(view: SylaRiaView, bean: LCSylaRiaBean, value: MetadataDataValue?) {
    }

    override fun prepare(view: SylaRiaView, bean: LCSylaRiaBean): LCSylaRiaBean {
        return bean
    }

    override fun handle(view: SylaRiaView, bean: LCSylaRiaBean, showError: Boolean): Boolean {
        return false
    }
}
