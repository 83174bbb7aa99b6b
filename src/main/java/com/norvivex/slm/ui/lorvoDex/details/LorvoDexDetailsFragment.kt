/*
 * Shows a set of detail entries as swipeable pages in a ViewPager2 that sits inside a
 * pull-to-load-more layout. On creation it reads a JSON extra from MMKV and passes the current
 * paper, the list and the start index to the details view model. The key for that extra is the
 * prefix plus the paper id from the arguments, and it is removed again when the view or the
 * fragment is destroyed. initViews wires the pager, the previous and next buttons and the footer,
 * then collects the view model's load states to replace or append pages and to close the popup and
 * footer. A bus event carrying a paper id reloads that one entry in place.
 */
package com.norvivex.slm.ui.lorvoDex.details

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.ext.fromJson
import app.ext.getStringRes
import app.bus.EventBus
import app.config.AppConfig
import app.lorvodex.details.coroutines.LorvoDexDetailsItemBinder
import app.lorvodex.details.coroutines.LorvoDexDetailsListener
import app.lorvodex.details.coroutines.LorvoDexDetailsState
import app.refresh.style.LoadState
import app.common.base.ext.eventKey
import app.support.outline.text.TextHelper

import com.dorvovio.buslib.event.DefaultEvent
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexDetailsExtra
import com.norvivex.slm.bean.LorvoDexDetailsInfo
import com.norvivex.slm.databinding.FragmentLorvoDexDetailsBinding
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListViewModel
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseFragment
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import app.lorvodex.details.coroutines.refreshList

class LorvoDexDetailsFragment : BaseFragment() {
    /**
     * Assigned in initViews; because it is lateinit, any use before the view is bound throws.
     */
    private lateinit var binding: FragmentLorvoDexDetailsBinding
    val detailsViewModel by viewModels<LorvoDexDetailsViewModel>()
    /**
     * Used here only to set the page size of its list to 5.
     */
    private val listViewModel by viewModels<LorvoDexManagementListViewModel>()

    override fun getLayoutId() = R.layout.fragment_daily_paper_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The MMKV key is built from this id, so the same value must still be set when the key
            // is removed in onDestroyView and onDestroy.
            detailsViewModel.paperId = getString("dataId")
            ("LorvoDexDetailsExtra" + detailsViewModel.paperId)
                .let { key -> MMKV.defaultMMKV()?.decodeString(key, "") }
                ?.let { data -> fromJson(data, LorvoDexDetailsExtra::class.java) }
                ?.let { info ->
                    detailsViewModel.paper = info.ov
                    detailsViewModel.papers = info.list
                    detailsViewModel.index = info.currentItemIndex
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ("LorvoDexDetailsExtra" + detailsViewModel.paperId).apply {
            // containsKey guards the removal, so when onDestroyView has already removed the key
            // this does nothing.
            if (MMKV.defaultMMKV()?.containsKey(this) == true) {
                try {
                    // A failure while removing is printed and otherwise ignored, so teardown
                    // carries on.
                    MMKV.defaultMMKV()?.removeValuesForKeys(arrayOf(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ("LorvoDexDetailsExtra" + detailsViewModel.paperId).apply {
            if (MMKV.defaultMMKV()?.containsKey(this) == true) {
                try {
                    MMKV.defaultMMKV()?.removeValuesForKeys(arrayOf(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentLorvoDexDetailsBinding.bind(view)

        binding.refreshLayout.apply {
            // Refresh is turned off and loading more needs an explicit footer drag or an
            // autoLoadMore call, so only the footer and the buttons drive paging.
            setEnableAutoLoadMore(false)
            setEnableRefresh(false)
            setDisableContentWhenRefresh(true)
            setEnableOverScrollBounce(true)
            setRefreshFooter(RefreshFooterWrapper(ClassicsFooter(requireContext())))
        }
        val itemAdapter = BindItemAdapter().apply {
            // Only LorvoDexDetailsInfo has a binder registered, so every page in this adapter must
            // be of that type.
            register(LorvoDexDetailsInfo::class.java, LorvoDexDetailsItemBinder())
        }
        binding.viewPager2.apply {
            adapter = itemAdapter
        }
        listViewModel.lorvoDexList.pageSize = 5
        // once the footer has slid back, move on to the next page
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                // When the footer has fully returned, the pager steps one page ahead, provided the
                // item count is greater than the current position.
                if (percent == 0f) {
                    val count = itemAdapter.itemCount
                    if (count > binding.viewPager2.currentItem) {
                        binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + 1, true)
                    }
                }
            }
        })
        // Load-more requests go to this listener, including the ones autoLoadMore starts from
        // tvNext, and the listener is given the fragment.
        binding.refreshLayout.setOnLoadMoreListener(LorvoDexDetailsListener(this))

        binding.tvLast.setOnClickListener {
            // Clicks are ignored while the layout is refreshing or loading, so the page cannot
            // change while a load is in progress.
            if (binding.refreshLayout.state == RefreshState.Refreshing ||
                binding.refreshLayout.state == RefreshState.Loading
            ) return@setOnClickListener
            val currentIndex = binding.viewPager2.currentItem
            // At START_INDEX there is no earlier page, so a tip toast is shown instead, and only
            // when AppConfig is enabled and the string is non-empty.
            if (currentIndex > START_INDEX) {
                binding.viewPager2.setCurrentItem(currentIndex - 1, true)
            } else {
                val text = getStringRes(R.string.it_s_already_the_first)
                if (AppConfig.isEnabled() && text.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, text)
                }
            }
        }
        binding.tvNext.setOnClickListener {
            if (binding.refreshLayout.state == RefreshState.Refreshing ||
                binding.refreshLayout.state == RefreshState.Loading
            ) return@setOnClickListener
            val currentIndex = binding.viewPager2.currentItem
            val targetIndex = currentIndex + 1
            // Past the last page a load is started instead; with 3 items and the pager on index 2,
            // the target 3 is not below 3, so autoLoadMore runs.
            if (targetIndex >= itemAdapter.itemCount) binding.refreshLayout.autoLoadMore()
            else binding.viewPager2.setCurrentItem(targetIndex, true)
        }

        fragmentScope.launch {
            // This collector is launched before the refreshList call at the end, so it is already
            // listening when that load starts.
            detailsViewModel.uiStateLiveData.collect { mutableNullable: LoadState? ->
                when (mutableNullable) {
                    is LoadState.Error -> {
                        dismissPopup()
                        // Passing false marks the load as failed.
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    is LoadState.Loading -> showLoadingPopup()
                    is LorvoDexDetailsState.Refresh -> {
                        dismissPopup()
                        itemAdapter.replaceItems(mutableNullable.items)
                        // Jumps without animation to the index read in onCreate, or to the first
                        // page when no index was stored.
                        binding.viewPager2.setCurrentItem(detailsViewModel.index ?: START_INDEX, false)
                    }
                    is LorvoDexDetailsState.LoadData -> {
                        dismissPopup()
                        // A null or empty page means there is nothing more to load: a tip is shown
                        // and the footer still finishes as successful.
                        if (mutableNullable.items.isNullOrEmpty()) {
                            val text = getStringRes(R.string.no_more)
                            if (AppConfig.isEnabled() && text.isNotEmpty()) {
                                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, text)
                            }
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            itemAdapter.appendItems(mutableNullable.items)
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                    else -> {}
                }
            }
        }
        // event code 2 carries a paper id: reload that paper and replace its page
        val observer = Observer<Any> { value ->
            if (value is EventData && value.code == 2
                && value.data is String
            ) {
                fragmentScope.launch {
                    // A failed fetch becomes null, so the pages stay unchanged.
                    val new = try {
                        detailsViewModel
                            .getLorvoDexDetails(value.data as String)
                    } catch (e: Exception) {
                        null
                    }
                    withContext(Dispatchers.Main) {
                        var index: Int? = null
                        // Every item is checked, so if an id appears more than once the last
                        // matching position wins.
                        itemAdapter.items.forEachIndexed { i, entity ->
                            if (entity is LorvoDexDetailsInfo
                                && entity.id == value.data
                            ) index = i
                        }
                        if (index != null && new != null) {
                            // The adapter list is copied and the one entry swapped; the adapter is
                            // then cleared, refilled and fully redrawn, and the pager stays on the
                            // replaced page without animation.
                            val list = itemAdapter.items.toMutableList()
                            list[index!!] = new
                            itemAdapter.clearItems()
                            itemAdapter.addAllItems(list)
                            itemAdapter.notifyDataSetChanged()
                            binding.viewPager2.setCurrentItem(index!!, false)
                        }
                    }
                }
            }
        }
        (EventBus.getEvent(eventKey(this)) as DefaultEvent).observe(viewLifecycleOwner, observer)
        detailsViewModel.apply {
            // Starts the first load in the view model's scope with its exception handler, so the
            // load is not bound to this view.
            viewModelScope.launch(exceptionHandler) { refreshList() }
        }
    }

    companion object {
        /**
         * First pager position; the back button stops here, and it is the fallback when no start
         * index was stored.
         */
        const val START_INDEX = 0
    }
}
