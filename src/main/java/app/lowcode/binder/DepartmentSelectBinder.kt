/*
 * Binds a department-picker form field to a SelectView. onBind copies the title, hint, required
 * and editable flags, shows any preset departments and installs the pick action. applyDataValue
 * loads stored department ids in the background and redisplays them. showDepartments attaches the
 * DepartmentBean list to the view as its value next to the display text. prepare later reads that
 * list back from otherValue to build the submit params. handle validates the field, showing an
 * error when the bean asks for tips or when a required field has no text.
 */
package app.lowcode.binder

import app.ext.unwrapData
import android.content.Context
import android.view.Gravity
import android.view.View
import app.common.util.ToastGate
import app.form.action.SelectRuleHandler
import app.form.binding.FormItemDelegate
import app.form.cache.WrapCacheRequestRepository
import app.support.outline.text.TextHelper
import app.ui.binding.scope.viewJob
import app.ext.getStr
import com.norvivex.slm.R
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.view.select.SelectView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DepartmentSelectBinder : FormItemDelegate<SelectView, LCDepartmentBean>(SelectRuleHandler()) {
    /**
     * Repository that applyDataValue uses to fetch department details for each stored id.
     */
    val valueConverter = WrapCacheRequestRepository()
    /**
     * Holds one loading job per view so a later applyDataValue can cancel an earlier load. Weak
     * keys let a discarded view leave the map without an explicit remove.
     */
    private val departmentJobs = WeakHashMap<SelectView, Job>()

    override fun onCreateView(context: Context): SelectView {
        return SelectView(context)
    }

    override fun onBind(view: SelectView, bean: LCDepartmentBean) {
        view.title = bean.title
        view.hint = bean.hint
        view.required = bean.required
        view.editable = bean.editable
        showDepartments(view, bean.valueDepartmentList)
        view.setOnClickBlock(DepartmentPickAction(view, bean, this))
    }

    fun showDepartments(
        view: SelectView,
        list: List<DepartmentBean>
    ) {
        // An empty list clears the text. One department shows its name. More than one formats the
        // first name together with the count; for example, three departments give the first name
        // and 3. Every non-empty case also attaches the list as the value that prepare reads.
        if (list.isNotEmpty()) {
            if (list.size > 1) {
                view.setTextWithValue(
                    String.format(
                        getStr(R.string.str_text),
                        list[0].name,
                        list.size
                    ),
                    list
                )
            } else {
                view.setTextWithValue(
                    list[0].name,
                    list
                )
            }
        } else {
            view.text = null
        }
    }

    /**
     * Installed in the lookup coroutine's context; its only action is to print the stack trace of
     * a failure.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun applyDataValue(
        view: SelectView,
        bean: LCDepartmentBean,
        value: MetadataDataValue?,
    ) {
        // Cancel any load still running for this view first, so a slower earlier request cannot
        // overwrite the display for the new value.
        departmentJobs.remove(view)?.cancel()
        val deptIds = value?.valueDepartment
        if (deptIds.isNullOrEmpty()) {
            showDepartments(view, emptyList())
        } else {
            // 按部门 id 异步加载部门信息后回显
            departmentJobs[view] = view.viewJob.launch(exceptionHandler) {
                // Ids are requested one at a time and the results are appended in id order. An id
                // whose response has no data adds nothing.
                val resultList = mutableListOf<DepartmentBean>()
                deptIds.forEach { id ->
                    resultList += valueConverter.getBatchOrganizationInfo(null, listOf(id)).unwrapData()?.deptInfo.orEmpty()
                }
                // Stops here if the job was cancelled during the requests, before the view is
                // touched.
                ensureActive()
                // If no department was resolved, the view keeps whatever it showed before rather
                // than being cleared.
                if (resultList.isNotEmpty()) {
                    showDepartments(view, resultList)
                }
            }
        }
    }

    override fun handle(
        view: SelectView,
        bean: LCDepartmentBean,
        debug: Boolean,
    ): Boolean {
        // Returns true when an error was shown and false otherwise. The tips branch is checked
        // before the required check.
        when {
            view.visibility == View.VISIBLE && bean.actionTips -> {
                // In debug mode a toast is also shown, limited by ToastGate and skipped for empty
                // tips. The inline error is set either way.
                if (debug) {
                    val tipsContent = bean.tipsContent
                    if (ToastGate.canShow() && !tipsContent.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                    }
                }
                view.showError(bean.tipsContent)
            }

            view.visibility == View.VISIBLE && view.required -> {
                // Emptiness is judged by the displayed text, not by the stored department list.
                if (view.text.isNullOrEmpty()) {
                    // The message is the localized prefix followed by the field title.
                    val tips = getStr(R.string.please_choose) + bean.title
                    if (debug && ToastGate.canShow() && tips.isNotEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                    view.showError(tips)
                } else {
                    return false
                }
            }

            else -> return false
        }
        return true
    }

    override fun prepare(
        view: SelectView,
        bean: LCDepartmentBean
    ): LCDepartmentBean {
        val map = hashMapOf<String, Any?>()
        // 已选
        val matchedList = buildList {
            val otherValue = view.otherValue
            // Only DepartmentBean entries are kept. A value that is not a list yields an empty
            // selection.
            if (otherValue is List<*>) {
                addAll(otherValue.mapNotNull {
                    it as? DepartmentBean
                })
            }
        }
        val newMemberList = matchedList.map {
            it.id
        }
        // With nothing selected, the field name is left out and submitParams becomes an empty map,
        // replacing any earlier params.
        if (newMemberList.isNotEmpty()) {
            map[bean.fieldName] = newMemberList
        }
        bean.submitParams = map
        return bean
    }
}
