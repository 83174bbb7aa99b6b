/*
 * Shows a titled grid of Member items. Rows are drawn by a MemberItemBinder registered on the
 * public adapter and laid out over six spans with 10dp gaps. Callers fill the adapter themselves.
 * Setting title writes it to tvTitle.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ext.setupRecyclerView
import app.ext.displayText as textOf
import ui.member.MemberItemBinder
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.Member
import com.norvivex.slm.databinding.ViewDetailsMemberBinding
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter

class MemberDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewDetailsMemberBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The second argument gives six spans per row.
     */
    private val layoutManager = ForbidScrollGridLayoutManager(context, 6)
    val adapter = BindItemAdapter()

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        // The callback ignores both of its arguments, so nothing happens when the binder invokes
        // it.
        adapter.register(Member::class.java, MemberItemBinder(false, false, showDelete = false) { _, _ -> })
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                ViewUtils.dp(10),
                ViewUtils.dp(10)
            )
        )
        binding.recyclerView.setupRecyclerView(adapter, layoutManager)
        // tvEmpty is set once here and is not changed again in this class.
        binding.tvEmpty.text = textOf("")
    }
}
