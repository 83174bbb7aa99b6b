/*
 * Shows a paged, pull-to-refresh list of DAQBean rows that DAQManagerViewModel loads. Each page
 * request combines the trimmed search text with the filter entries the view model holds, so a
 * filter dialog callback that replaces those entries and then reloads changes every later page.
 * The list also reloads when the event registered under this activity's class name sends an
 * EventData with code 200.
 */
package com.norvivex.slm.ui.daq

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.databinding.ActivityDaqManagerBinding
import com.norvivex.slm.dialog.daq.DAQManagerFilterDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseSmartRefreshListActivity
import com.mitara.base.bean.EventData
import app.bus.EventBus
import app.daq.list.DaqAddClickListener
import app.daq.list.DaqManagerItemAdapter
import app.daq.list.DaqSearchListener
import app.daq.list.ScanCodeClickListener
import app.ext.getStringRes
import app.res.ids.CollectionUtils.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler

class DAQManagerActivity : BaseSmartRefreshListActivity<DAQBean>() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    private val viewModel: DAQManagerViewModel by viewModels()

    lateinit var vb: ActivityDaqManagerBinding
    private lateinit var ivQRCodeScanner: ImageView
    private lateinit var ivAdd: ImageView

    override fun getLayoutResId(): Int = R.layout.activity_daq_manager

    /**
     * The base class calls this for each page. The keyword is read from the field at call time, so
     * a search action only needs to start a reload.
     */
    override suspend fun fetchPage(
        page: Int,
        handler: CoroutineExceptionHandler,
    ): List<DAQBean> {
        return viewModel.getDAQList(
            page,
            vb.etKey.text.toString().trim()
        )
    }

    override fun setupViews() {
        super.setupViews()
        recyclerView?.addItemDecoration(LinearItemDecoration(verticalSpacing = ViewUtils.dp(5)))
        adapter.register(DAQBean::class.java, DaqManagerItemAdapter())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before any reloadData call, because fetchPage reads vb, and reading a
        // lateinit property before it is set throws UninitializedPropertyAccessException.
        vb = ActivityDaqManagerBinding.bind(bindingRootView)
        // 设置标题
        val title = getStringRes(R.string.activity_daq_manager_title)
        showToolbar(true)
        titleView?.text = title
        ivQRCodeScanner = ImageView(this).apply {
            setImageResource(R.drawable.icon_qrcode_scan)
            setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
            setOnClickListener(ScanCodeClickListener(this@DAQManagerActivity))
        }
        addToolbarView(ivQRCodeScanner)
        ivAdd = ImageView(this).apply {
            setImageResource(R.drawable.icon_add)
            setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
            setOnClickListener(DaqAddClickListener(this@DAQManagerActivity))
        }
        addToolbarView(ivAdd)

        // 筛选条件变更后重新加载列表
        val dialogFilter = DAQManagerFilterDialog(this).also { filter ->
            filter.setOnCallback { params ->
                viewModel.queryParams.clear()
                // Clearing first drops any filter keys missing from the new params. It also
                // removes pageNum, pageSize and keyword, but getDAQList writes these again on each
                // request.
                viewModel.queryParams.putAll(params)
                reloadData()
            }
        }
        vb.ivHighFilter.setOnClickListener {
            dialogFilter.show()
        }
        vb.etKey.setOnEditorActionListener(DaqSearchListener(this))
        val observer = Observer<Any> { value ->
            if (value is EventData) {
                // Only code 200 starts a reload; other EventData codes and values that are not
                // EventData are ignored.
                if (value.code == 200) {
                    reloadData()
                }
            }
        }
        (EventBus.getEvent(ViewUtils.className(this)) as DefaultEvent).observe(this, observer)

        reloadData()
    }

    /**
     * Shows or hides the toolbar.
     */
    fun showToolbar(visible: Boolean) = setToolbarVisible(visible)

    /**
     * The first load, filter changes and the code-200 event all come here; it shows the loading
     * state and then calls loadPage with true.
     */
    fun reloadData() {
        showLoading()
        loadPage(true)
    }
}
