/*
 * Shows a paged, filterable list of daily reports, with a calendar for picking dates. Every filter
 * writes into the shared query object `viewModel.lorvoDexList`, then calls `resetPage` and
 * `setLoading(true)` to reload from the first page. `fetchPage` puts the requested page number
 * into that same object and runs `LorvoDexListCoroutine` on the IO dispatcher. Calendar paging
 * calls `loadByDate`, whose month data goes to `LorvoDexCalendarObserver`. A tapped item is saved
 * as JSON in MMKV, and the details screen gets only its id.
 */
package com.norvivex.slm.ui.lorvoDex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bus.EventBus
import app.lorvodex.adapter.AllDailyCheckLambda
import app.lorvodex.adapter.CheckBoxResetListener
import app.lorvodex.adapter.LorvoDexCalendarObserver
import app.lorvodex.adapter.LorvoDexItemBinder
import app.lorvodex.adapter.LorvoDexItemSelector
import app.lorvodex.adapter.LorvoDexListCoroutine
import app.lorvodex.adapter.LorvoDexMonthReadLambda
import app.lorvodex.adapter.LorvoDexReadHandler
import app.lorvodex.adapter.LorvoDexSearchListener
import app.lorvodex.adapter.FilterItemSelectAction
import app.lorvodex.adapter.TemplateNameCheckLambda
import app.ext.getColorRes
import app.ext.getStringRes
import app.ext.joinToStringBy
import app.ext.requestLiveData
import app.ext.toJsonString
import app.util.dpToPx
import app.view.fragmentTag
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import app.ktx.core.view.setDebouncedClick
import com.lxj.xpopup.XPopup
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.bean.LorvoDexDetailsExtra
import com.norvivex.slm.bean.DailyTemplateBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.FragmentLorvoDexManagementListBinding
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsActivity
import com.norvivex.slm.ui.lorvoDex.template.SelectTemplateDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * 日报 - 管理列表
 */
class LorvoDexManagementListFragment :
    BaseSmartRefreshListFragment<LorvoDexBean>() {
    /**
     * Assigned in `initViews`, so any use before the view is bound throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentLorvoDexManagementListBinding

    /**
     * Scoped to this fragment, so the query state in `lorvoDexList` lasts as long as the fragment
     * instance and is shared by every filter handler and by `fetchPage`.
     */
    val viewModel by viewModels<LorvoDexManagementListViewModel>()

    override fun getLayoutId() = R.layout.fragment_daily_paper_management_list

    override fun registerAdapterItems() {
        // Adds 5dp between rows and 10dp at the left and bottom; `applyTopToFirst` also gives the
        // first row top spacing.
        recyclerView?.addItemDecoration(
            LinearItemDecoration(
                applyTopToFirst = true,
                verticalSpacing = 5.dpToPx,
                leftOffest = 10.dpToPx,
                bottomOffest = 10.dpToPx
            )
        )
        // Only the id goes in the Intent; the list snapshot, position and current query go through
        // MMKV instead, under a key built from the id (id 42 gives "LorvoDexDetailsExtra42").
        adapter.register(LorvoDexBean::class.java, LorvoDexItemBinder { data, index ->
            val context = requireContext()
            val id = data.id
            val extra = LorvoDexDetailsExtra()
            // The query state in its current form goes into the saved JSON, so the details screen
            // gets the filters as they were at click time.
            extra.ov = viewModel.lorvoDexList
            // This is a snapshot of the loaded page items at click time. Only LorvoDexBean
            // entries are kept.
            extra.list = adapter.mData.filterIsInstance<LorvoDexBean>()
            // The index comes from the binder callback, and the details screen reads it against
            // the filtered `list` above.
            extra.currentItemIndex = index
            // This write happens before `startActivity`, so the record exists when the details
            // screen starts; if serialization gives null, an empty string is stored.
            MMKV.defaultMMKV()?.encode(
                "LorvoDexDetailsExtra$id",
                extra.toJsonString() ?: ""
            )
            val intent = Intent(context, LorvoDexDetailsActivity::class.java)
            intent.putExtra("dataId", id)
            startActivity(intent)
        })
    }

    /**
     * Any millisecond time inside the wanted month will do. The result is observed with the
     * fragment itself as lifecycle owner.
     */
    fun loadByDate(time: Long) {
        requestLiveData { LorvoDexMonthReadLambda(viewModel, time)() }
            .observe(this, LorvoDexCalendarObserver(this))
    }

    /**
     * The page number must be set before the coroutine runs, because the coroutine reads it from
     * the shared query object rather than from a parameter.
     */
    override suspend fun fetchPage(page: Int, handler: CoroutineExceptionHandler): List<LorvoDexBean> {
        val model = viewModel
        model.lorvoDexList.pageNum = page
        // A null result becomes an empty list, so the base class receives an empty page instead of
        // null.
        return withContext(
            Dispatchers.IO,
            { with(LorvoDexListCoroutine(model, handler)) { invokeSuspend() } }
        ).orEmpty()
    }

    override fun setupViews() {
        super.setupViews()
        // 无数据
        multiTypeLayout?.replaceEmptyView(ConstraintLayout(requireContext()).apply {
            // Constraining all four sides to the parent centres the text in the empty view.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(TextView(context).apply {
                // Displays the no-data string between dashes, e.g. "- No data -".
                text = "- ${getStringRes(R.string.no_data)} -"
                textSize = 14f
                setTextColor(requireContext().getColorRes(R.color.text_color3))
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            })
        })
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Binding comes first, because every listener below reaches its view through `binding`.
        binding = FragmentLorvoDexManagementListBinding.bind(view)
        // 键盘回车事件
        binding.etKey.setOnEditorActionListener(LorvoDexSearchListener(this))
        // 搜索
        binding.ivHighFilter.setDebouncedClick {
            hideKeyboard(binding.etKey)
            // The keyword is read only when this icon is clicked; the keyboard's action key is
            // handled separately by `LorvoDexSearchListener`.
            viewModel.lorvoDexList.keyword = binding.etKey.text.toString()
            // Clearing the no-more-data state first stops a list that ended under the old filter
            // from blocking loads under the new one.
            resetPage()
            setLoading(true)
        }
        // 是否查看全部日报
        val creatorArrays = mutableListOf(
            DialogBottomItem(
                getStringRes(
                    R.string.activity_daily_paper_management_list_filtrate_daily_paper
                ), false
            ),
            DialogBottomItem(
                getStringRes(
                    R.string.activity_daily_paper_management_list_filtrate_daily_paper1
                ), true
            )
        )

        // The dialog starts with the current `creator` value selected; the item values are false
        // for the first entry and true for the second.
        binding.cbAllDaily.setDebouncedClick {
            PullSingleSelectDialog<Boolean>(requireContext()).apply {
                selectedValue = viewModel.lorvoDexList.creator
                items = creatorArrays
                setItemClickListener(FilterItemSelectAction(this@LorvoDexManagementListFragment))
            }.showWithBuilder(
                AllDailyCheckLambda(
                    this@LorvoDexManagementListFragment
                )
            )
        }


        // 选择模板
        val selectTemplateDialog =
            SelectTemplateDialog(requireContext()).apply {
                resultListener = object :
                    SelectTemplateDialog.ResultListener {
                    // Cancelling keeps the previous template filter and does not reload.
                    override fun onCancel() {
                    }

                    override fun onResult(data: List<DailyTemplateBean>) {
                        // Ids and names are joined in the same order, e.g. templates 3 and 7 give
                        // "3,7"; an empty selection gives "" and puts the default label back.
                        val templateId = data.joinToStringBy(",") { it.id }
                        val string = data.joinToStringBy(",") { it.name }
                        viewModel.lorvoDexList.templateId = templateId
                        binding.cbTemplateName.text =
                            if (string.isEmpty()) getStringRes(
                                R.string.activity_daily_paper_management_list_filtrate_template
                            ) else string
                        resetPage()
                        setLoading(true)
                    }
                }
                // Multiple choice is why the result is a list and is joined into a comma-separated
                // filter.
                multipleChoice = true
            }
        binding.cbTemplateName.setDebouncedClick {
            selectTemplateDialog.showPopup(
                TemplateNameCheckLambda(
                    this@LorvoDexManagementListFragment
                )
            )
        }
        // 是否已阅读
        val readArrays = getResources().getStringArray(
            R.array.activity_daily_paper_management_list_has_been_read
        ).mapIndexed { i, s ->
            DialogBottomItem(
                s, when (i) {
                    1 -> {
                        true
                    }
                    0 -> {
                        null
                    }
                    else -> {
                        false
                    }
                }
            )
        }.toMutableList()
        binding.cbHasBeenRead.setDebouncedClick {
            PullSingleSelectDialog<Boolean>(requireContext()).apply {
                // Whatever `read` holds now, including null, is passed as the selection, so the
                // dialog opens on the active choice.
                selectedValue = viewModel.lorvoDexList.read
                items = readArrays
                setItemClickListener(LorvoDexItemSelector(this@LorvoDexManagementListFragment))
            }.showWithBuilder(
                LorvoDexReadHandler(
                    this@LorvoDexManagementListFragment
                )
            )
        }
        // 按年月加载日报
        binding.calendarView.configure(
            monthScrollable = false,
            weekScrollable = false,
        )
        // Turning to another month or week page loads data for that page's time.
        binding.calendarView.pageChangedListener = {
            loadByDate(it.timeInMillis)
        }
        // The selected dates replace `createTimeList` and reload the list. Month data is refreshed
        // from the first date only when the list is not empty.
        binding.calendarView.dateSelectedCallback = {
            viewModel.lorvoDexList.createTimeList = it
            setLoading(true)
            if (!it.isEmpty()) {
                loadByDate(it[0])
            }
        }
        // Loads the current month at startup, before the user turns any calendar page.
        loadByDate(Calendar.getInstance().timeInMillis)
        // 消息
        (EventBus.getEvent(fragmentTag(this)) as DefaultEvent)
            .observe(viewLifecycleOwner, Observer<Any> {
                // Only events carrying code 1 trigger a pull-to-refresh; other payloads are
                // ignored. The observer is tied to `viewLifecycleOwner`, so it ends when the view
                // is destroyed.
                if (it is EventData && it.code == 1) {
                    smartRefreshLayout?.autoRefresh()
                }
            })
        // Shows the loading state first, so the first fetch does not flash the empty view.
        showLoadingState()
        setLoading(true)
    }

    /**
     * Starts the next load over: a finished "no more data" state is cleared, so paging runs again
     * from the first page.
     */
    fun resetPage() {
        smartRefreshLayout?.resetNoMoreData()
    }

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun setLoading(refresh: Boolean) = loadList(refresh)

    /**
     * Hands the box to `CheckBoxResetListener` as the popup callback.
     */
    fun setCheckBoxBinder(listItem: XPopup.Builder, box: CheckBox) {
        listItem.setPopupCallback(CheckBoxResetListener(box))
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, `workId` stays as the ViewModel set it; with arguments, a missing
        // "workOrderId" key sets it to null.
        arguments?.let {
            viewModel.lorvoDexList.workId = it.getString("workOrderId")
        }
    }
}
