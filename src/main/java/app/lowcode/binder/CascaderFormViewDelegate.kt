/*
 * Binds a low-code cascader field to a SelectView. onBind copies the bean's title, hint, required
 * and editable flags and shows the current entries. prepare turns the view's selected CascadeBean
 * entries into submit parameters, and handle checks the field. applyDataValue takes ids from
 * metadata and, when there are any, starts a coroutine on the view's job that fetches the matching
 * entries through repository and redraws the text with showCascadeValue. At most one pending load
 * per view is kept, so a newer value cancels the older load.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.base.common.util.ext.core.formatName
import app.ext.getString
import app.base.common.util.ext.core.joinPath
import app.form.cache.BaseFormRepository
import app.form.binding.FormItemDelegate
import app.form.action.SelectRuleActuator
import app.ui.binding.scope.viewJob
import com.norvivex.slm.R
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.view.select.SelectView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import app.support.outline.text.TextHelper
import app.config.AppConfig

/**
 * Only prints the stack trace, so a failed load never reaches showCascadeValue and the view keeps
 * its previous text.
 */
private class CascaderExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}


class CascaderFormViewDelegate : FormItemDelegate<View, BaseLowCodeBean>(SelectRuleActuator()) {
    /**
     * Public because the SetChangeValueJob extension reads it to fetch cascade entries.
     */
    val repository = BaseFormRepository()

    private val exceptionHandler = CascaderExceptionHandler(CoroutineExceptionHandler)
    /**
     * Weak keys let an entry disappear once its view is collected; a finished job stays until
     * replaced.
     */
    private val cascadeJobs = WeakHashMap<View, Job>()

    override fun onCreateView(context: Context): View {
        return SelectView(context)
    }

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        view as SelectView
        bean as LCCascaderBean

        view.title = bean.title
        view.hint = bean.hint
        view.required = bean.required
        view.editable = bean.editable
        showCascadeValue(view, bean.isShowLevel, bean.valueCascadeList)
        view.setOnClickBlock(CascaderPickerLauncher(view, bean, this))
    }

    override fun prepare(view: View, bean: BaseLowCodeBean): BaseLowCodeBean {
        view as SelectView
        bean as LCCascaderBean

        val params = HashMap<String, Any>()
        // Anything but a List in otherValue leaves this empty, so no ids are submitted.
        var cascadeValue = ArrayList<CascadeBean>()
        when (val value = view.otherValue) {
            is List<*> -> {
                cascadeValue.addAll(value.filterIsInstance<CascadeBean>())
            }
        }
        val idList = ArrayList<String>(cascadeValue.size)
        for (cascade in cascadeValue) {
            idList.add(cascade.id)
        }
        // An empty selection still replaces submitParams, with an empty map; two entries with ids
        // "a" and "b" give fieldName -> ["a", "b"].
        if (idList.isNotEmpty()) {
            params[bean.fieldName] = idList
        }
        bean.submitParams = params
        return bean
    }

    override fun handle(view: View, bean: BaseLowCodeBean, showTip: Boolean): Boolean {
        view as SelectView
        bean as LCCascaderBean

        // With actionTips set, a visible field always fails and shows tipsContent, whatever was
        // selected.
        if (view.visibility == View.VISIBLE && bean.actionTips) {
            if (showTip) {
                val tipsContent = bean.tipsContent
                if (AppConfig.canShowToast()) {
                    if (!tipsContent.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                    }
                }
            }
            view.showError(bean.tipsContent)
            return true
        } else if (view.visibility == View.VISIBLE && view.required) {
            val str = view.text
            if (!str.isNullOrEmpty()) {
                return false
            }
            val error = R.string.please_choose.getString() + bean.title
            if (showTip && AppConfig.canShowToast()) {
                if (error.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                }
            }
            view.showError(error)
            return true
        }
        return false
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        view as SelectView
        bean as LCCascaderBean

        // Cancels the earlier load first, so an older fetch cannot overwrite the text after a
        // newer value arrives.
        cascadeJobs.remove(view)?.cancel()
        val values = value?.valueCascader ?: emptyList()
        // An empty or null value clears the text at once, without touching the repository.
        if (values.isEmpty()) {
            showCascadeValue(view, bean.isShowLevel, emptyList())
        } else {
            cascadeJobs[view] = view.viewJob.launch(this.exceptionHandler) {
                SetChangeValueJob(bean, values, view)
            }
        }
    }

    // Shows the first selected entry, followed by the total count when more than one is selected.
    fun showCascadeValue(view: SelectView, showLevel: Boolean, list: List<CascadeBean>) {
        if (list.isNotEmpty()) {
            val firstName = if (showLevel) {
                list[0].path.joinPath("/", CascaderNameFormatter)
            } else {
                list[0].optionName.formatName()
            }
            val size = list.size
            // With three entries, str_text is formatted with the first name and 3; the whole list
            // is still attached.
            if (size > 1) {
                view.setTextWithValue(R.string.str_text.getString().format(firstName, size), list)
            } else {
                view.setTextWithValue(firstName, list)
            }
        } else {
            view.text = null
        }
    }

    /**
     * Passed to joinPath so each path segment goes through formatName.
     */
    private object CascaderNameFormatter : Function1<String, String> {
        override fun invoke(name: String): String {
            return name.formatName()
        }
    }

}
