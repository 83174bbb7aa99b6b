/*
 * Shows inspection results for one device, identified by the device and statistic ids passed as
 * intent extras. initData binds the layout and sets a title built from the device name. It then
 * stores both ids on the activity-scoped view model and fills a list placed inside the multi-type
 * layout's content view. Loading runs through InspectionResultLoader with that view model, and
 * InspectionResultObserver receives the resulting LiveData values.
 */
package com.norvivex.slm.ui.inspection.report.result

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.getColorCompat
import app.ext.initMultiTypeLayout
import app.ext.toDisplayText as orDefault
import app.ext.requestLiveData
import app.ext.setupRecyclerView
import app.inspection.result.InspectionResultLoader
import app.inspection.result.InspectionResultObserver
import app.inspection.result.ResultItemBinder
import app.util.dp
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionResultItemBean
import com.norvivex.slm.databinding.ActivityInspectionResultBinding
import com.norvivex.slm.databinding.LayoutInspectionResultBinding
import com.norvivex.slm.widget.ForbidScrollLinearLayoutManager
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseActivity
import com.mitara.base.adapter.BindItemAdapter

class InspectionResultActivity : BaseActivity() {

    companion object {
        const val CLASS_INIT = 0
    }

    override fun getLayoutResId(): Int = R.layout.activity_inspection_result

    lateinit var vb: ActivityInspectionResultBinding
    lateinit var contentBinding: LayoutInspectionResultBinding

    fun getViewModel() = viewModelDelegate.value

    private val viewModelDelegate = viewModels<InspectionResultViewModel>()

    val adapter = BindItemAdapter()

    override fun initData(bundle: Bundle?) {
        vb = ActivityInspectionResultBinding.bind(bindingRootView)
        vb.multiTypeLayout.initMultiTypeLayout(_mActivity = this)

        // The device_name extra is passed through orDefault first, and the result fills the
        // placeholder in the title string resource.
        showTitle(
            getString(
                R.string.activity_inspection_result_title,
                orDefault(intent.getStringExtra("device_name"))
            )
        )

        // Either extra may be absent, which leaves its field null. Both are assigned before the
        // load below starts, so the loader, which receives this view model, can see them.
        getViewModel().deviceId = intent.getStringExtra("device_id")
        getViewModel().statisticId = intent.getStringExtra("statisticId")

        adapter.register(InspectionResultItemBean::class.java, ResultItemBinder())

        // The list lives inside the content view of multiTypeLayout rather than directly in vb.
        // The !! throws if getContentView returns null.
        contentBinding = LayoutInspectionResultBinding.bind(vb.multiTypeLayout.getContentView()!!)

        // The adapter already has the bean type registered above, so the list is ready before any
        // results arrive from the load.
        contentBinding.rv
            .setupRecyclerView(
                adapter,
                manager = ForbidScrollLinearLayoutManager(this)
            )
        contentBinding.rv
            .addItemDecoration(
                LinearItemDecoration(
                    dividerColor = getColorCompat(R.color.color_lien),
                    verticalSpacing = dp(1),
                    drawLastDivider = true
                )
            )

        // The layout is switched before the request starts. The observer gets the activity itself,
        // so it can act on this screen when results come back.
        vb.multiTypeLayout.showOnly(1)
        requestLiveData { InspectionResultLoader(getViewModel()).load() }
            .observe(this, InspectionResultObserver(this))

    }

}
