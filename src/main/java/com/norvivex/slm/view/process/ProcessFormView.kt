/*
 * Shows an ordered list of process nodes as a vertical stack of ProcessNodeView rows inside a
 * scroll view. setData rebuilds everything on each call. For each node it fills the header texts,
 * sets the node type and status, and adds one processor row per operation record. It also puts a
 * deduplicated set of linked users into a five-column grid that does not scroll.
 */
package com.norvivex.slm.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import app.ext.formatTime
import app.ext.getColorCompat
import app.ext.joinWith as joinNames
import app.process.ProcessStatus
import app.process.ProcessorItemBinder
import app.process.UserNameMapper
import app.view.applyBackgroundColor
import com.norvivex.slm.R
import com.norvivex.slm.bean.LinkUser
import com.norvivex.slm.bean.ProcessNodeBean
import com.norvivex.slm.databinding.ViewProcessNodeProcessorBinding
import com.mitara.base.adapter.BindItemAdapter

class ProcessFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * A ScrollView takes only one direct child, so every node row is added to this layout.
     */
    private val container: LinearLayout

    init {
        container = LinearLayout(context)
        container.applyBackgroundColor()
        container.orientation = LinearLayout.VERTICAL

        addView(container)
    }

    fun setData(list: List<ProcessNodeBean>?) {
        // Clearing happens before the null check, so passing null empties the view rather than
        // keeping the previous nodes.
        container.removeAllViews()
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        if (list == null) {
            return
        }

        list.forEachIndexed { index, entry ->
            val isStart = index != 0
            val isEnd = index != list.lastIndex
            val nodeView = ProcessNodeView(context)
            entry.apply {
                nodeView.vb.apply {
                    tvNodeTime.text = formatTime(procFlowTime)
                    tvNodeTime.isVisible = !tvNodeTime.text.isNullOrEmpty()
                    tvNodeTitle.text = procNodeName
                    tvNodeRule.text = procNodeRule ?: ""
                    tvNodeRule.isVisible = !procNodeRule.isNullOrEmpty()
                }
                // The type setter also sets the connector lines and the expand icon. The
                // assignments below run after it and override them, so position and operator
                // presence decide visibility here.
                nodeView.type = procNodeCode
                nodeView.state = procNodeStatus
                nodeView.vb.apply {
                    lineTop.isVisible = isStart
                    lineBottom.isVisible = isEnd
                    ivExpand.isVisible = !operateUser.isNullOrEmpty()

                    // Builds the processor rows and, in the same pass, keys linked users by
                    // userId. A user linked by several operations appears once, and the first link
                    // wins. Grid order follows the hash map, not the input.
                    val processors = hashMapOf<String, LinkUser>().also { map ->
                        operateUser.orEmpty().forEach {
                            it.linkUser?.forEach { link -> if (!map.containsKey(link.userId)) map[link.userId] = link }

                            llContent.addView(ViewProcessNodeProcessorBinding.inflate(LayoutInflater.from(llContent.context), null, false).apply {
                                tvName.text = it.operatorName//用户
                                tvTime.text = formatTime(it.operateTime)

                                tvName.isVisible = !it.operatorName.isNullOrEmpty()

                                val operateType = it.operateType ?: ""
                                // Last status whose type matches, ignoring case
                                val found = ProcessStatus.values().findLast {
                                    it.type.equals(operateType, true)
                                }

                                // An explicit operation name wins over the status text. With no
                                // matching status, the text may be null and the colour falls back
                                // to fixed_text_color1.
                                tvResult.text = it.operateName ?: found?.result
                                tvResult.setTextColor(context.getColorCompat(found?.color ?: R.color.fixed_text_color1))

                                tvTargetUser.text = it.linkUser?.joinNames(";", UserNameMapper)

                                ivTag.isVisible = !it.operateName.isNullOrEmpty()

                                val nameInput = it.operateContent?.inputContentName
                                val contentInput = it.operateContent?.inputContent

                                val nameTag = it.operateContent?.shortcutContentName
                                val contentTag = it.operateContent?.shortcutContent

                                // Name "Reason" with content "ok" gives "Reason: ok", and no name
                                // gives "ok". Visibility depends only on the content.
                                tvComment.text = when {
                                    nameInput.isNullOrEmpty() -> contentInput
                                    else -> "$nameInput: $contentInput"
                                }
                                tvComment.isVisible = !contentInput.isNullOrEmpty()

                                tvRemark.text = when {
                                    nameTag.isNullOrEmpty() -> contentTag
                                    else -> "$nameTag: $contentTag"
                                }
                                tvRemark.isVisible = !contentTag.isNullOrEmpty()
                            }.root)
                        }
                    }.values.toList()

                    var adapter = BindItemAdapter().apply {
                        register(LinkUser::class.java, ProcessorItemBinder())
                    }
                    // Five columns with scrolling disabled, so only the outer ScrollView scrolls.
                    rvProcessor.layoutManager = NoScrollerGridLayoutManager(context, 5)

                    rvProcessor.adapter = adapter
                    adapter.apply {
                        clearItems()
                        addAllItems(processors)
                        notifyDataSetChanged()
                    }
                }

            }

            container.addView(nodeView, params)
        }
    }
}
