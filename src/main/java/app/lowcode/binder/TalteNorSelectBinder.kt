/*
 * Binds a multi-select field whose choices are TalteNor item beans, keeping the current selection
 * as a list in the view's otherValue. A click opens a selection dialog seeded with that list, and
 * its result comes back through a callback. prepare turns the selection into a list of ids for
 * submission, while handle marks a visible field in error when the bean carries an action tip, or
 * when the field is required and empty. Stored values are resolved off the main thread, one job
 * per view, and the companion builds the label the view shows.
 */
package app.lowcode.binder

import app.form.cache.BaseFormRepository
import app.lowcode.metadata.RelationExceptionHandler
import app.lowcode.metadata.TalteNorDataResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.view.Gravity
import android.view.View
import app.common.base.util.lang.ext.mapToJson
import app.ext.str
import app.common.base.util.lang.ext.toFilterMap
import app.config.AppConfig
import app.lowcode.dispatch.LowCodeValueFormatter
import app.form.binding.FormItemDelegate
import app.form.binding.LowCodeForm
import app.form.action.TalteNorSelectHandler
import app.lowcode.core.engine.rule.LowCodeValidationUtils
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem
import app.ui.binding.scope.viewJob
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog
import com.norvivex.slm.view.select.SelectView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class TalteNorSelectBinder : FormItemDelegate<SelectView, LCTalteNorBean>(TalteNorSelectHandler()) {
    /**
     * Holds one pending resolve job per view; the weak keys let a discarded view fall out of the
     * map without explicit removal.
     */
    private val relationJobs = WeakHashMap<SelectView, Job>()

    override fun onCreateView(context: Context): SelectView {
        return SelectView(context)
    }

    override fun prepare(view: SelectView, item: LCTalteNorBean): LCTalteNorBean {
        val params: MutableMap<String, Any> = HashMap()
        val values = ArrayList<TalteNorItemBean>()

        // Entries in otherValue that are not TalteNorItemBean are skipped.
        val value = view.otherValue
        if (value is List<*>) {
            values.addAll(value.filterIsInstance<TalteNorItemBean>())
        }

        // An item with a null id submits an empty string, so the id list keeps one entry per
        // selected item.
        val idList = values.map { bean -> bean.id ?: "" }

        // With nothing selected the field name is absent, and submitParams becomes an empty map
        // rather than keeping earlier values.
        if (idList.isNotEmpty()) {
            params[item.fieldName] = idList
        }
        item.submitParams = params
        return item
    }

    /**
     * Returns true to stop submission. An action tip is checked before the required rule. In both
     * cases the error goes on the view, and a toast appears only when showTip is set, the app is
     * in submit-alert mode and the tip text is not empty.
     */
    override fun handle(view: SelectView, item: LCTalteNorBean, showTip: Boolean): Boolean {
        val cancel = true

        if (view.visibility == View.VISIBLE && item.actionTips) {
            if (showTip) {
                val tip = item.tipsContent
                if (AppConfig.isFormSubmitAlertMode) {
                    if (!tip.isNullOrEmpty()) {
                        TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                    }
                }
            }
            view.showError(item.tipsContent)
            return cancel
        }

        if (view.visibility == View.VISIBLE && view.required) {
            val text = view.text
            if (text.isNullOrEmpty()) {
                // The tip is the please_choose string followed directly by the title, with no
                // separator added here.
                val tip = R.string.please_choose.str + item.title
                if (showTip) {
                    if (AppConfig.isFormSubmitAlertMode) {
                        if (tip.isNotEmpty()) {
                            TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                        }
                    }
                }
                view.showError(tip)
                return true
            }
        }
        return false
    }

    override fun onBind(view: SelectView, item: LCTalteNorBean) {
        view.title = item.title
        view.required = item.required
        view.editable = item.editable

        // Shows the bean's editValue first; a later applyDataValue may replace it once its stored
        // value is resolved.
        showSelectedText(view, item, item.editValue)

        // On each click the form's current submit params are collected as JSON when the engine is
        // a LowCodeForm, or null otherwise, and are passed with the item's conditions to the
        // validator.
        view.setOnClickBlock { v ->
            val isFormMode: String? = if (engine is LowCodeForm) {
                (engine as LowCodeForm).collectSubmitParams().mapToJson()
            } else {
                null
            }

            val validate = LowCodeValidationUtils
                .conditionValidator(item.conditions, isFormMode)
            val selectList = mutableListOf<TalteNorItemBean>()
            val value = view.otherValue
            if (value is List<*>) {
                selectList.addAll(value.filterIsInstance<TalteNorItemBean>())
            }
            SelectTalteNorDialog(v.context).apply {
                // A missing validator, or one with no rules, leaves the filter null; otherwise its
                // rules become a filter map.
                filter = if (validate?.rules.isNullOrEmpty()) null else validate?.toFilterMap()
                talteNorBean = item
                showAddBtn = item.allowCreate
                // The dialog's list is cleared, then filled from the view's current selection, so
                // no earlier entries remain.
                selectedList.apply { clear(); addAll(selectList) }
                onSelectedResult = TalteNorSelectCallback(view, item, this@TalteNorSelectBinder)
            }.configurePopup()
        }
    }

    override fun applyDataValue(view: SelectView, item: LCTalteNorBean, value: MetadataDataValue?) {
        // Cancelling the previous job first keeps an older, slower resolve from overwriting a
        // newer value on the same view.
        relationJobs.remove(view)?.cancel()
        if (value == null) {
            view.text = null
            return
        }
        // Shows the relation items held by the stored value
        relationJobs[view] = view.viewJob.launch {
            val handler = RelationExceptionHandler(CoroutineExceptionHandler.Key) { it.printStackTrace() }
            // TalteNorDataResolver runs as the block on the IO dispatcher, and its item list is
            // then shown back in the view job's context; the lambda given to the handler prints
            // the stack trace.
            showSelectedText(view, item, withContext(Dispatchers.IO, TalteNorDataResolver(value, handler, BaseFormRepository(), item, 0)))
        }
    }

    companion object {
        /**
         * One formatter is shared by every call, since the companion's functions are static.
         */
        private val sharedHelper = LowCodeValueFormatter()

        /** Selects the items in the field: the bean keeps them as its value and the view shows them. */
        @JvmStatic
        fun selectItems(selectView: SelectView, item: LCTalteNorBean?, selected: List<TalteNorItemBean>?) {
            // With a null bean nothing is stored, but the view still shows the selection.
            item?.editValue = selected
            showSelectedText(selectView, item, selected)
            selectView.setTextWithValue(selectView.text, selected)
        }

        @JvmStatic
        fun showSelectedText(
            selectView: SelectView,
            item: LCTalteNorBean?,
            selected: List<TalteNorItemBean>?,
        ) {
            if (selected.isNullOrEmpty()) {
                selectView.text = null
                return
            }

            // Only the first selected item supplies the label. For each display field name on the
            // bean, in that order, its matching sub-items are collected, so a null bean or field
            // list yields no items.
            val first = selected[0]
            val showFieldNames = item?.showFieldFieldNameList
            val displayItems = mutableListOf<BaseLowCodeBean>()
            showFieldNames?.forEach { name ->
                displayItems += first.items?.filter { it.fieldName == name } ?: emptyList()
            }
            val labels = sharedHelper.formatValues(displayItems, 0)
            // Only the first formatted value is used; with none the label is empty.
            val labelResult = if (labels.isEmpty()) "" else labels[0]

            // With more than one item the str_text format gets the label and the count, so three
            // items labelled A pass A and 3.
            if (selected.size > 1) {
                val text = R.string.str_text.str.format(labelResult, selected.size.toString())
                selectView.setTextWithValue(text, selected)
            } else {
                selectView.setTextWithValue(labelResult, selected)
            }
        }
    }
}
