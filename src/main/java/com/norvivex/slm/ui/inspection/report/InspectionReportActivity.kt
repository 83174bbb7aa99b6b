/*
 * Shows a list of inspection reports for one inspection id taken from the launching intent.
 * initData sets up the view binding, the list with its dividers and the toolbar title. It then
 * stores the id on the activity-scoped view model and starts a load through
 * GetDeviceReportsSuspend, whose LiveData result goes to InspectionReportObserver. The item binder
 * and the loader both receive that same view model instance.
 */
package com.norvivex.slm.ui.inspection.report

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.getColorCompat
import app.ext.getStringRes
import app.ext.initMultiTypeLayout
import app.ext.requestLiveData
import app.ext.setupRecyclerView
import app.inspection.report.observer.GetDeviceReportsSuspend
import app.inspection.report.observer.InspectionReportItemBinder
import app.inspection.report.observer.InspectionReportObserver
import app.util.dp
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionReport
import com.norvivex.slm.databinding.ActivityInspectionReportBinding
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseActivity
import com.mitara.base.adapter.BindItemAdapter

class InspectionReportActivity : BaseActivity() {

    companion object {
        const val CLASS_INIT = 0
    }

    override fun getLayoutResId(): Int = R.layout.activity_inspection_report
    lateinit var vb: ActivityInspectionReportBinding

    /**
     * Reads the Lazy returned by viewModels, so the view model is created on the first call and
     * then reused for this activity, across configuration changes too.
     */
    fun getViewModel() = viewModelDelegate.value

    private val viewModelDelegate = viewModels<InspectionReportViewModel>()
    val adapter = BindItemAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // Must run first: every later step goes through vb, and reading this lateinit property
        // before it is assigned throws.
        vb = ActivityInspectionReportBinding.bind(bindingRootView)
        vb.multiTypeLayout.initMultiTypeLayout(_mActivity = this)

        vb.rv.setupRecyclerView(adapter)
        vb.rv.addItemDecoration(
                LinearItemDecoration(
                    dividerColor = getColorCompat(R.color.color_lien),
                    verticalSpacing = dp(1),
                    drawLastDivider = true
                )
            )

        val title = getStringRes(R.string.activity_inspection_report_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title

        // A query parameter on the launch URI takes priority. The extra is used only when there is
        // no URI or the URI lacks the parameter, and if both are missing the id stays null. It is
        // set before the request below starts, so the loader can see it.
        getViewModel().inspectionId = intent.data?.getQueryParameter("inspectionId")
            ?: intent.getStringExtra("inspectionId")

        adapter.register(InspectionReport::class.java, InspectionReportItemBinder(getViewModel()))

        vb.multiTypeLayout.showOnly(1)
        requestLiveData { GetDeviceReportsSuspend(getViewModel())() }
            .observe(this, InspectionReportObserver(this))
    }

}
