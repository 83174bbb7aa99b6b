/*
 * Binds an LCSubFromBean to a FormSubFormView and checks the result before submission. onBind
 * copies the title and flags onto the view and adds one child row per edit-value entry. It may
 * also wire a batch-select button that opens a relation-record dialog. prepare packs the view's
 * params under the field name into submitParams. canHandle asks each child row's engine for
 * invalid items. handle shows a tip or a required-field message, or dispatches to the child
 * engines, and returns true in those cases.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.getString as getStringById
import app.ext.toArrayList
import app.common.base.util.lang.ext.toFilterMap
import app.form.action.SubFormFieldRule
import app.form.binding.FormItemDelegate
import lowcode.rule.validation.RuleEvaluator
import app.detail.handlers.ClickDelegate
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.engine.form.view.FormSubFormView
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog

/**
 * 低代码子表单 FormSubFormView 视图代理
 */
class SubFormViewDelegate :
    FormItemDelegate<FormSubFormView, LCSubFromBean>(SubFormFieldRule()) {

    override fun onCreateView(context: Context): FormSubFormView = FormSubFormView(context)

    /**
     * No-op, so this delegate adds no horizontal padding to the sub-form view.
     */
    override fun applyHorizontalPadding(view: FormSubFormView) { }

    /**
     * No-op; existing rows reach the view through the editValueMetadata children added in onBind.
     */
    override fun applyDataValue(view: FormSubFormView, item: LCSubFromBean, value: MetadataDataValue?) { }

    // 子表单数据以字段名为键写入提交参数
    override fun prepare(view: FormSubFormView, item: LCSubFromBean): LCSubFromBean {
        val map = HashMap<String, Any>()
        val params = view.params
        // submitParams is replaced even when params are null or empty, with an empty map, so
        // earlier values do not carry over; e.g. fieldName "rows" with filled params gives
        // {"rows": params}.
        if (!params.isNullOrEmpty()) {
            map[item.fieldName] = params
        }
        item.submitParams = map
        return item
    }

    override fun onBind(view: FormSubFormView, item: LCSubFromBean) {
        view.title = item.title
        // indexName is only passed on when showIndex is set, and is null otherwise.
        view.indexName = if (item.showIndex) item.indexName else null
        view.required = item.required
        view.editable = item.editable
        view.metadata = item.metadata
        // Each editValueMetadata entry becomes a child row, added in list order; null or empty
        // adds nothing.
        item.editValueMetadata.takeIf { !it.isNullOrEmpty() }?.let { it.forEach { meta -> view.addChild(meta) } }
        // allowBatchSelectAdd is nullable, and only an explicit true enables the button.
        if (item.allowBatchSelectAdd == true) {
            // If several metadata entries share batchSelectAddField, the last match wins. The
            // button stays hidden when none of them is an LCTalteNorBean.
            val talteNorBean = item.metadata?.toArrayList()
                ?.lastOrNull { it.fieldName == item.batchSelectAddField } as? LCTalteNorBean
            if (talteNorBean != null) {
                val conditionGroup = RuleEvaluator.resolveFieldValues(talteNorBean.conditions, null)
                val tempTitle = talteNorBean.title
                // The label is the select string followed by the relation title, or by nothing
                // when the title is null.
                view.binding.btnSelect.text = StringBuffer(getStringById(R.string.button_select)).append(tempTitle ?: "")
                view.binding.btnSelect.setOnClickListener(ClickDelegate {
                    SelectTalteNorDialog(it.context).apply {
                        this.talteNorBean = talteNorBean
                        // With no resolved rules the dialog gets no filter; otherwise the
                        // condition group becomes a filter map.
                        filter = if (conditionGroup?.rules.isNullOrEmpty()) null else conditionGroup?.toFilterMap()
                        showAddBtn = talteNorBean.allowCreate
                        // Always multiple choice here, so one pick can add several sub-form rows.
                        multipleChoice = true
                        // Each picked row of the relation form becomes a new sub-form row with that
                        // relation filled in.
                        onSelectedResult = RelationFillLambda(view, item, talteNorBean)
                    }.configurePopup()
                })
                view.binding.btnSelect.visibility = View.VISIBLE
            }
        }
    }

    override fun canHandle(view: FormSubFormView, item: LCSubFromBean, showTips: Boolean): Boolean {
        // Returns false as soon as one child's hasInvalidItem(true) returns true. Other views are
        // skipped, and an empty container gives true.
        return (!(0 until view.binding.container.childCount).any { index ->
            val child = view.binding.container.getChildAt(index)
            if (child is FormSubFormView.FormSubFormChild) {
                child.engine.hasInvalidItem(true)
            } else false
        })
    }

    override fun handle(view: FormSubFormView, item: LCSubFromBean, showTips: Boolean): Boolean {
        // Branch order matters: an actionTips item reports tipsContent and returns true before the
        // required check, even when params are filled.
        if (view.visibility == View.VISIBLE && item.actionTips) {
            if (showTips) {
                // The toast needs showTips, enabled toasts and non-empty content, but the error
                // label is set either way, even to a null text.
                item.tipsContent?.let { if (AppConfig.isToastEnabled() && !it.isNullOrEmpty()) TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, it) }
            }
            view.binding.tvError.text = item.tipsContent
            view.binding.tvError.visibility = View.VISIBLE
            return true
        } else if (view.visibility == View.VISIBLE && view.required) {
            if (view.params.isNullOrEmpty()) {
                // The message is the title followed directly by the can_not_be_empty string.
                val tips = "${item.title}${getStringById(R.string.can_not_be_empty)}"
                if (showTips) {
                    if (AppConfig.isToastEnabled() && !tips.isNullOrEmpty()) TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                }
                view.binding.tvError.text = tips
                view.binding.tvError.visibility = View.VISIBLE
                return true
            }
            // With params present, each child engine's dispatchEvent(true) runs in order until one
            // returns true; later children are then not dispatched and handle returns true.
            if ((0 until view.binding.container.childCount).any { index ->
                    val child = view.binding.container.getChildAt(index)
                    if (child is FormSubFormView.FormSubFormChild) {
                        child.engine.dispatchEvent(true)
                    } else false
                }) return true
        }
        // Hidden views, and visible views without actionTips or required, fall through to false.
        return false
    }
}
