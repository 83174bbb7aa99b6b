/*
 * Adapts a multiple-choice search field bean to a DialogSelectView. createView builds the view,
 * and bindView copies the title, editability and visibility and wires a click that opens
 * PullMultipleSelectDialog. dispatchEvent checks required input, and refreshItem copies the view's
 * otherValue into the bean's submitParams under fieldName. The view's text and otherValue are the
 * shared state: the dialog preselects from otherValue, and both validation and submission treat
 * empty text as no selection.
 */
package app.lowcode.select.choice

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ext.str
import app.support.outline.text.TextHelper
import app.search.select.BaseSearchItem
import app.config.AppConfig
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.hardCode.search.HCSearchPullMultipleChoiceBean
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.DialogSelectView
import com.mitara.lowcode.bean.LowCodeBean

internal class PullMultipleChoiceHandler : BaseSearchItem<LowCodeBean, View>() {
    /**
     * Both text and otherValue must be set; if either is missing the map stays empty and the
     * bean's earlier submitParams is left as it was rather than cleared.
     */
    override fun refreshItem(view: View, bean: LowCodeBean): LowCodeBean {
        view as DialogSelectView
        bean as HCSearchPullMultipleChoiceBean
        return bean.apply {
            val map = hashMapOf<String, Any?>()
            val text = view.text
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
        bean as HCSearchPullMultipleChoiceBean
        // Returns true on failure. Hidden or optional fields always pass, while a required field
        // fails when its text is null or empty. The toast only appears when AppConfig reports a
        // debug build.
        if (view.isVisible && bean.required) {
            val text = view.text
            if (text.isNullOrEmpty()) {
                val toast = R.string.please_choose.str + bean.title
                isFailure = true
                if (AppConfig.isDebug() && toast.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, toast)
                }
            }
        }
        return isFailure
    }

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = this@PullMultipleChoiceHandler.layoutParams
        }
    }

    override fun bindView(view: View, bean: LowCodeBean) {
        view as DialogSelectView
        bean as HCSearchPullMultipleChoiceBean
        view.apply {
            title = bean.title
            setEditable(bean.editable)
            isVisible = bean.visible
            setOnClickBlock {
                PullMultipleSelectDialog<Any>(context).apply {
                    items = bean.items?.toMutableList()
                    setItemClickListener(SelectedValuesSetter(view))

                    // Preselect the values chosen before
                    otherValue?.let {
                        // otherValue is taken as the list of DialogBottomItem chosen on an earlier
                        // open; clearing selectedValues first keeps a reopened dialog from holding
                        // the same items twice.
                        val select = it as List<DialogBottomItem<Any>>
                        selectedValues.clear()
                        selectedValues.addAll(select)
                    }
                    show()
                }
            }
        }
    }
}
