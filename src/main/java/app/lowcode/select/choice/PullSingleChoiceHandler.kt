/*
 * Adapts a single-choice search field bean to a DialogSelectView, following the same create, bind,
 * validate and submit cycle as the multiple-choice handler but picking from a bottom list popup. A
 * pick stores the item's text and value on the view. dispatchEvent reads the text to enforce
 * required fields, and refreshItem copies otherValue into submitParams keyed by fieldName.
 */
package app.lowcode.select.choice

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ext.showBottomListPop
import app.ext.str
import app.support.outline.text.TextHelper
import app.search.select.BaseSearchItem
import app.config.AppConfig
import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.search.HCSearchPullSingleChoiceBean
import com.norvivex.slm.view.select.DialogSelectView
import com.mitara.lowcode.bean.LowCodeBean

internal class PullSingleChoiceHandler : BaseSearchItem<LowCodeBean, View>() {
    override fun refreshItem(view: View, bean: LowCodeBean): LowCodeBean {
        view as DialogSelectView
        bean as HCSearchPullSingleChoiceBean
        return bean.apply {
            val map = hashMapOf<String, Any?>()
            val text = view.text
            // Nothing is written unless both text and otherValue are present, so an empty field
            // keeps whatever submitParams the bean already had.
            if (!text.isNullOrEmpty() && view.otherValue != null) {
                map[fieldName] = view.otherValue!!
            }
            if (map.isNotEmpty()) {
                submitParams = map
            }
        }
    }

    override fun dispatchEvent(view: View, bean: LowCodeBean, isSuccess: Boolean, toastMsg: String?, failureFilter: String?): Boolean {
        var isFailure = false
        view as DialogSelectView
        bean as HCSearchPullSingleChoiceBean
        if (view.isVisible && bean.required) {
            val text = view.text
            if (text.isNullOrEmpty()) {
                val toast = R.string.please_choose.str + bean.title
                isFailure = true
                // The missing-selection toast is shown only in debug builds; release builds still
                // get the true return that marks the failure.
                if (AppConfig.isDebug() && toast.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, toast)
                }
            }
        }
        return isFailure
    }

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = this@PullSingleChoiceHandler.layoutParams
        }
    }

    override fun bindView(view: View, bean: LowCodeBean) {
        view as DialogSelectView
        bean as HCSearchPullSingleChoiceBean
        view.apply {
            title = bean.title
            setEditable(bean.editable)
            isVisible = bean.visible
            setOnClickBlock {
                // A null bean title falls back to the default list title string. The callback
                // ignores the index and passes the picked item's text and value to
                // setTextWithValue.
                context.showBottomListPop(bean.title ?: context.getString(R.string.dialog_bottom_list_def_title), items = bean.items) { item, _ ->
                    setTextWithValue(item.text, item.value)
                }
            }
        }
    }
}
