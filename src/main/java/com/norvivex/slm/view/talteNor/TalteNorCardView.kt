/*
 * A FrameLayout card that shows a title and a list of TalteNorItemBean entries, with optional add,
 * select and per-item delete controls. Assigning talteNorBean loads its edit values into the
 * adapter, sets the add button from allowCreate, refreshes the empty-state views and copies query
 * settings into a lazily built view model. The editable flag switches the delete buttons and the
 * select button together. Pressing select opens a dialog seeded with the current items and filter,
 * and the dialog hands its result to TalteNorListUpdater. Call refreshView after any list change
 * so the no-data text and the list stay in step.
 */
package com.norvivex.slm.view.talteNor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.setupRecyclerView
import app.util.dp
import app.taltenor.DetachCleanupListener
import app.taltenor.TalteNorCardItem
import app.taltenor.TalteNorCardItemImpl
import app.taltenor.TalteNorClickListener
import app.taltenor.TalteNorListUpdater
import com.norvivex.slm.R
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.databinding.ViewTalteNorCardBinding
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog
import com.norvivex.slm.widget.ForbidScrollLinearLayoutManager
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
class TalteNorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_INT = 0

        /** The card's list adapter, for the callbacks that update its items. */
        fun itemAdapterOf(view: TalteNorCardView) = view.itemAdapter

        /**
         * Reading this creates the view model if nothing has yet, which also registers its
         * attach-state listener on the card.
         */
        fun viewModelOf(view: TalteNorCardView) = view.viewModel
        private fun onSelectClick(
            context: Context,
            instance: TalteNorCardView,
            view: View
        ) {
            // A new dialog is built on each click, so the filter is re-evaluated and selectedList
            // gets a fresh copy of the items currently shown.
            SelectTalteNorDialog(context).also {
               it.filter = instance.filterSupplier()
               it.talteNorBean = instance.talteNorBean
               it.selectedList.apply { clear(); addAll(instance.items) }
               it.onSelectedResult = TalteNorListUpdater(instance)
               it.configurePopup()
            }
        }
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card during
     * construction, before the init block runs.
     */
    val binding: ViewTalteNorCardBinding = ViewTalteNorCardBinding.inflate(LayoutInflater.from(context), this, true)

    var title : String? = null
    set(value) {
        field = value
        binding.cbTitle.text = value
    }
    var required : Boolean = false
    set(value) {
        field = value
        // A resource id of 0 means no drawable, so clearing required removes the star.
        binding.cbTitle.setCompoundDrawablesWithIntrinsicBounds(if (value) R.drawable.img_red_star else 0,0,0,0)
    }
    var visibleAddBtn: Boolean = false
    set(value) {
        field = value
        binding.btnAdd.visibility = if (value) {
            VISIBLE
        }else{
            GONE
        }
    }
    var editable: Boolean = false
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        // The flag is set before the full rebind so every visible row is redrawn with the new
        // delete state.
        itemDelegate.showDelete = value
        itemAdapter.notifyDataSetChanged()
        // Turning editing on never shows the add button; it only keeps its current state. Turning
        // editing off always hides it. A later talteNorBean assignment sets it again from
        // allowCreate, regardless of editable.
        visibleAddBtn = value && visibleAddBtn
        visibleSelectBtn = value
    }

    var visibleSelectBtn: Boolean  = false
    set(value) {
        field = value
        binding.btnSelect.visibility = if (value) VISIBLE else GONE
    }

    var talteNorBean: LCTalteNorBean? = null
    set(value) {
        field = value
        // A null bean or a null allowCreate both give false and hide the add button.
        visibleAddBtn = value?.allowCreate == true
        setEditValue(value?.editValue)
        // This must follow setEditValue, because refreshView decides between the no-data view and
        // the list from the adapter's current items.
        this.refreshView()
        // This is the first access in normal use, so it creates the view model and its detach
        // listener.
        viewModel.appId=(value?.talteNorFormQueryParameter?.appId)
        viewModel.tenantId=(value?.talteNorFormQueryParameter?.formCode)
        viewModel.showFieldNames = value?.showFieldFieldNameList
    }

    /**
     * Invoked each time the select dialog opens; the default supplies no filter.
     */
    var filterSupplier: () -> Map<String, Any>? = { null }

    /**
     * Each callback runs in insertion order on every refreshView, before the empty-state check.
     */
    val refreshCallbacks: MutableList<() -> Unit> = mutableListOf()

    fun refreshView() {
        // INVISIBLE keeps the error view's space in the layout, so clearing an error does not
        // shift the views below it.
        binding.tvError.visibility = INVISIBLE
        binding.tvError.text = ""
        refreshCallbacks.forEach { it.invoke() }
        if (itemAdapter.items.isEmpty()) {
            binding.tvNoData.visibility = VISIBLE
            binding.rlRecyclerView.visibility = GONE
        } else {
            binding.tvNoData.visibility = GONE
            binding.rlRecyclerView.visibility = VISIBLE
        }
    }

    /**
     * Each entry is cast, so any adapter item that is not a TalteNorItemBean throws
     * ClassCastException. Every read builds a new list.
     */
    val items get() = itemAdapter.items.map { it as TalteNorItemBean }

    private val itemAdapter by lazy {
        BindItemAdapter()
    }

    private val viewModel by lazy {
        val model = TalteNorCardItemImpl()
        model.view = this
        // The listener is handed a reference to itself
        val listenerRef = Ref.ObjectRef<DetachCleanupListener>()
        val listener = DetachCleanupListener(model, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        model
    }

    /**
     * Removes by the position the row reports and then calls refreshView, so deleting the last
     * item switches the card to the no-data view.
     */
    @SuppressLint("NotifyDataSetChanged") private val itemDelegate = TalteNorCardItem(
        deleteClick = { view: View, item: TalteNorItemBean, i:Int ->
            itemAdapter.removeItemAt(i)
            itemAdapter.notifyDataSetChanged()
            refreshView()
        }

    )

    /**
     * Does not call refreshView, so a caller that uses it directly must refresh the empty-state
     * views itself.
     */
    fun setEditValue(value: List<TalteNorItemBean>?) {
        itemAdapter.clearItems()
        itemAdapter.addAllItems(value)
        itemAdapter.notifyDataSetChanged()
    }

    fun setOnAddClickListener(l: OnClickListener) {
        binding.btnAdd.setOnClickListener(l)
    }

    fun setOnSelectClickListener(l: OnClickListener) {
        binding.btnSelect.setOnClickListener(l)
    }

    /**
     * Runs after the property initializers above it, so itemDelegate and binding are already
     * assigned when the delegate is registered and the list is set up.
     */
    init {
        itemAdapter.register(TalteNorItemBean::class.java, itemDelegate)

        with(binding.recyclerView) {
            addItemDecoration(
                LinearItemDecoration(
                    false,
                    dp(11),
                    dp(5),
                    dp(11),
                    0
                )
            )
            setupRecyclerView(
                itemAdapter,
                ForbidScrollLinearLayoutManager(context)
            )
        }

        // These go through the public setters, so a later setOnSelectClickListener or
        // setOnAddClickListener call replaces the default behaviour.
        setOnSelectClickListener {
            onSelectClick(context, this, it)
        }
        setOnAddClickListener(TalteNorClickListener(context, this))

    }
}
