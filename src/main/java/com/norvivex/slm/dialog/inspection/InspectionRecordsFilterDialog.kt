/*
 * Advanced search dialog for inspection records that offers a single inspection-time range item.
 * Its preset action collects submit parameters from the low-code layout into a map, dismisses the
 * dialog, then hands the map and the dialog to an InspectionResultRunnable.
 */
package com.norvivex.slm.dialog.inspection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.inspection.filter.InspectionResultRunnable
import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.search.BaseSearchHardCodeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchChoiceTimeBean
import com.norvivex.slm.bean.vo.LimitTimeRange
import com.norvivex.slm.dialog.search.HardCodeAdvancedSearchDialog
import com.mitara.lowcode.bean.LowCodeBean
import kotlinx.coroutines.CoroutineExceptionHandler
import lowcode.delegate.ItemDelegate

class InspectionRecordsFilterDialog(context: Context) : HardCodeAdvancedSearchDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onPresetClick(view: View) {
        val submitParams = HashMap<String, Any>()
        // The map is passed to the layout through SubmitParamsCollector and is read only after
        // refreshItems returns.
        viewBinding.layoutLowCode.refreshItems(SubmitParamsCollector(submitParams))
        dismiss()
        // run() is called directly, so the runnable executes on the current thread after
        // dismiss().
        InspectionResultRunnable(this, submitParams).run()
    }

    /**
     * Defaults to a no-op until setOnCallback replaces it.
     */
    var choiceResultCallback: (it: Map<String, Any?>) -> Unit = {}
    fun setOnCallback(choiceResultCallback: (it: Map<String, Any?>) -> Unit) {
        this.choiceResultCallback = choiceResultCallback
    }

    /**
     * 默认参数收集
     */
    private class SubmitParamsCollector(private val paramsMap: HashMap<String, Any>) :
        (BaseSearchHardCodeBean, View, ItemDelegate<LowCodeBean, *>) -> Unit {
        override fun invoke(
            bean: BaseSearchHardCodeBean,
            view: View,
            delegate: ItemDelegate<LowCodeBean, *>
        ) {
            // A null submitParams adds nothing, and null values are dropped because the map only
            // holds non-null values. A later bean with the same key overwrites an earlier one. The
            // view and delegate are ignored.
            bean.submitParams?.forEach { (key, value) -> if (value != null) paramsMap[key] = value }
        }
    }

    override suspend fun loadItems(handler: CoroutineExceptionHandler): List<LowCodeBean> {
        val data = ArrayList<LowCodeBean>()

        // The time item submits under inspectionTimeStart and inspectionTimeEnd, and both bounds
        // of its end-time range are null.
        val hcSearchChoiceTimeBean = HCSearchChoiceTimeBean().apply {
            startTimeFieldName = "inspectionTimeStart"
            endTimeFieldName = "inspectionTimeEnd"
            title = context.getString(R.string.item_inspection_record_time)
            endTimeRange = LimitTimeRange(null, null)
        }
        data.add(hcSearchChoiceTimeBean)
        return data
    }
}
