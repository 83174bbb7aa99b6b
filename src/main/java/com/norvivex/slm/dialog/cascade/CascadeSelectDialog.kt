/*
 * A bottom popup for picking items from a cascade tree, with one tab listing the tree and a second
 * tab listing what is picked. On creation it binds the layout, shows a loading view and asks the
 * view model for the tree. Results come back through an observer. Each pick or unpick in the tree
 * adapter is mirrored into the selected list through onSelected, and removing a row from the
 * selected list writes the change back into the tree by id. Confirm dismisses the popup and passes
 * the tree adapter's selected beans to the select callback.
 */
package com.norvivex.slm.dialog.cascade

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ext.setupDefaultLayouts
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.databinding.DialogCascadeSelectBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseBottomPopupView
import kotlin.jvm.internal.Ref
import ui.cascade.CascadeDataObserver
import ui.cascade.CascadeSearchListener
import ui.cascade.CascadeSelectBinder
import ui.cascade.CascadeViewModel
import ui.cascade.DetachCleanupListener

/**
 * 级联选择弹窗
 */
class CascadeSelectDialog(
    context: Context,
    val title: String?,
    val maxSelect: Int,
    val hideSelectTab: Boolean,
    val maxLevel: Int,
    val singleSelect: Boolean,
    val showSearch: Boolean,
    val leafOnly: Boolean,
    val sourceId: String?,
    val unitId: String?,
    val selectedCascades: List<CascadeBean>,
    private val select: (List<CascadeBean>) -> Unit
) : BaseBottomPopupView(context) {
    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * maxLevel is passed on as the adapter's selectableLevel, so both names refer to the same
     * limit.
     */
    @JvmField val treeAdapter =
        CascadeTreeAdapter(singleSelect = singleSelect, maxSelect = maxSelect, leafOnly = leafOnly, selectableLevel = maxLevel)
    @JvmField val selectedAdapter = BindItemAdapter().apply {
        // Tapping a selected row flips that id in the tree to the inverse of the row's flag,
        // removes the row at its position and then refreshes both lists, which keeps the two
        // adapters in step.
        register<CascadeBean>(CascadeSelectBinder { bean, position ->
            treeAdapter.updateSelect(treeAdapter.rootNodes, bean.id, !bean.select, treeAdapter.singleSelect)
            treeAdapter.notifyDataSetChanged()
            removeItemWithoutNotify(position)
            this.notifyDataSetChanged()
        })
    }
    lateinit var binding: DialogCascadeSelectBinding
    private var vb: DialogCascadeSelectBinding
        get() = binding
        set(value) { binding = value }

    // 创建ViewModel，并在弹窗脱离窗口时由监听器处理
    val vm by lazy {
        val viewModel = CascadeViewModel()
        viewModel.view = this
        // The listener gets a reference to itself through the ref, which is filled before the
        // listener is registered.
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener?>()
        val listener = DetachCleanupListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogCascadeSelectBinding.bind(bindingRootView)
        // 设置符合底部弹窗宽高的对应布局
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The top margin is the status bar height plus 50 dp, so the sheet always starts below
        // that band.
        layoutParam.topMargin = ViewUtils.statusBarHeight(context) + ViewUtils.dp(50)
        vb.root.layoutParams = layoutParam
        // 配置是否显示可选项/已选项tab
        if (hideSelectTab) {
            vb.llSelectTab.visibility = View.GONE
        } else {
            vb.llSelectTab.visibility = View.VISIBLE
        }
        vb.tvTitle.text = title
        // Stable ids have to be enabled before the adapter is attached on the next line, because
        // RecyclerView rejects the change once the adapter has observers.
        treeAdapter.setHasStableIds(true)
        vb.rvCascadeCanSelect.adapter = treeAdapter
        vb.rvCascadeSelected.adapter = selectedAdapter
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            // The popup is dismissed first, and the callback still reads the selection from the
            // tree adapter afterwards.
            dismiss()
            SelectRunnable(this).run()
        }
        vb.tvPageCanSelect.setOnClickListener {
            switchTab(DEFAULT_TAB)
        }
        vb.tvPageHasSelected.setOnClickListener {
            switchTab(1)
        }
        switchTab(DEFAULT_TAB)
        vb.multiTypeLayout.setupDefaultLayouts(context)
        showLoadingLayout()
        // 加载list数据
        vm.getCascades(vb.etKey.text.toString(), sourceId, unitId, selectedCascades, maxSelect)
        // The index is found before any clearing. For example, in single-select mode with A
        // listed, picking B clears the list, finds no B (index -1) and adds B, leaving only B. In
        // the same mode, unpicking clears the list, so the isEmpty check skips the removal.
        treeAdapter.onSelected = { data ->
            val index = selectedAdapter.itemList.indexOfFirst { (it as CascadeBean).id == data.id }
            if (treeAdapter.singleSelect) {
                selectedAdapter.clearItems()
            }
            if (data.select) {
                if (index == -1) {
                    // 未找到该bean，可添加
                    selectedAdapter.addItem(data)
                    selectedAdapter.notifyDataSetChanged()
                }
            } else {
                // 取消选中，找到该bean进行删除
                if (index != -1) {
                    if (!selectedAdapter.itemList.isEmpty()) {
                        selectedAdapter.removeItemWithoutNotify(index)
                    }
                    selectedAdapter.notifyDataSetChanged()
                }
            }
        }
        vb.etKey.setOnEditorActionListener(CascadeSearchListener(this))
        vm.cascades.observe(this, CascadeDataObserver(this))
    }

    fun showLoadingLayout() {
        vb.multiTypeLayout.showOnly(1)
        vb.multiTypeLayout.visibility = View.VISIBLE
        // The tree list stays hidden while the loading layout is shown.
        vb.rvCascadeCanSelect.visibility = View.GONE
    }

    /**
     * 切换tab 可选项/已选项
     */
    fun switchTab(index: Int) {
        // Index 0 is the selectable tab and 1 is the selected tab. Any other value hides both
        // lists and the search box.
        vb.tvPageCanSelect.isSelected = index == 0
        vb.tvPageHasSelected.isSelected = index == 1
        vb.rvCascadeCanSelect.visibility = if (index == 0) View.VISIBLE else View.GONE
        vb.rvCascadeSelected.visibility = if (index == 1) View.VISIBLE else View.GONE
        // 在第一个tab可选项 显示搜索
        vb.flSearchGroup.visibility = if (index == 0 ) View.VISIBLE else View.GONE
    }

    /**
     * The wrapper reads the tree adapter's selection only when run, not when it is created.
     */
    class SelectRunnable(val dialog: CascadeSelectDialog): Runnable {
        override fun run() {
            dialog.select.invoke(dialog.treeAdapter.getSelectedBeans())
        }
    }

    /**
     * The base popup inflates this layout, and onCreate then binds it through bindingRootView.
     */
    override fun getImplLayoutId() = R.layout.dialog_cascade_select
}
