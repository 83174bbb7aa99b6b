/*
 * Shows a list of members in a six-column grid, with an add tile at the end when showAdd is on.
 * items holds the members, and refreshItems rebuilds displayItems from them, hands that list to
 * the adapter and fires onChangeListener. The add tile opens the member picker with the current
 * items. A delete removes one entry from both items and the adapter.
 */
package com.norvivex.slm.view.member

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.core.base.util.ext.ui.selectMembers
import app.ext.setupRecyclerView
import app.res.ids.CollectionUtils.ViewUtils
import ui.member.AddMemberItemBinder
import ui.member.MemberItemBinder
import ui.member.MemberListUpdater
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.SelectMemberAdd
import com.norvivex.slm.databinding.ViewMemberBinding
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter

class MemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * One instance serves as the add tile for every MemberView, because the adapter picks its
         * binder by the item's class.
         */
        private val ADD_ITEM = SelectMemberAdd()
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * Both binders read their flags when they bind, so the whole list is redrawn for the new value
     * to show.
     */
    @SuppressLint("NotifyDataSetChanged")
    var editable = true
        set(value) {
            field = value
            memberBinder.deletable = value
            selectAddBinder.enabled = value
            adapter.notifyDataSetChanged()
        }

    var required = false
        set(value) {
            field = value
            ViewUtils.setDrawables(binding.tvTitle, if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    /**
     * Passed unchanged to the picker; the default places no practical limit on it.
     */
    var maxSize = Int.MAX_VALUE
    var multipleChoice = false

    var showAdd = true
        set(value) {
            field = value
            refreshItems()
        }

    @SuppressLint("NotifyDataSetChanged")
    var showDelete = true
        set(value) {
            field = value
            memberBinder.showDelete = value
            adapter.notifyDataSetChanged()
        }
    /**
     * Also fired by refreshItems during init, while it is still the empty default.
     */
    var onChangeListener: () -> Unit = {}
        private set

    /**
     * Inflated without attaching and then added, so the layout root becomes this view's single
     * child.
     */
    private val binding = ViewMemberBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    /** The view's binding, for its form binder. */
    val viewBinding: ViewMemberBinding get() = binding

    /**
     * Clears any earlier error before opening the picker, and passes the live items list as the
     * current selection.
     */
    private val openPicker: () -> Unit = {
        binding.tvError.visibility = View.INVISIBLE
        binding.tvError.text = ""
        context.selectMembers(
            single = !multipleChoice,
            maxSize = maxSize,
            selected = items,
            onSelected = MemberListUpdater(this)
        )
    }

    /**
     * The index i is valid in items as well as in the adapter because members come first in
     * displayItems and the add tile is always last.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val onDeleteItem: (Member, Int) -> Unit = { _, i ->
        items.removeAt(i)
        adapter.removeItemAt(i)
        adapter.notifyDataSetChanged()
        onChangeListener()
    }

    private val layoutManager = ForbidScrollGridLayoutManager(context, 6)

    val adapter = BindItemAdapter()

    val memberBinder = MemberItemBinder(deleteClick = onDeleteItem)
    private val selectAddBinder = AddMemberItemBinder(addMemberClick = openPicker)
    private val displayItems = mutableListOf<Any>()
    val items = mutableListOf<Member>()

    /**
     * The binders must be registered before refreshItems sends the adapter its first items.
     */
    init {
        adapter.register(Member::class.java, memberBinder)
        adapter.register(SelectMemberAdd::class.java, selectAddBinder)
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(spacing = ViewUtils.dpToPx(10), verticalSpacing = ViewUtils.dpToPx(10)))
        binding.recyclerView.setupRecyclerView(adapter, layoutManager)
        refreshItems()
    }

    fun setOnChangeListener(l: () -> Unit) {
        onChangeListener = l
    }

    /**
     * A null list clears the members.
     */
    fun setItems(list: List<Member>?) {
        items.clear()
        items.addAll(list ?: emptyList())
        refreshItems()
    }

    /**
     * For example, 2 members with showAdd on give 3 display items: the two members, then ADD_ITEM.
     */
    fun refreshItems() {
        displayItems.clear()
        displayItems.addAll(items)
        if (showAdd) {
            displayItems.add(ADD_ITEM)
        }
        adapter.replaceItems(displayItems)
        onChangeListener()
    }

}
