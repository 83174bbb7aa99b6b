package app.todo.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ext.colorOf
import app.ext.formatTime
import app.ext.stringOf
import app.lowcode.render.base.SectionAdapter
import app.model.enums.DateTimePattern
import app.ui.binding.adapter.BindItemBinder
import app.ui.span.setForegroundColor
import com.norvivex.slm.R
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.databinding.ItemViewTodoBinding
import com.mitara.base.adapter.BindViewHolder

class TodoItemBinder : BindItemBinder<ViewBinding, TodoBean>() {
    /**
     * One adapter instance serves every row this binder binds. Each bind must rebind it with the
     * current item's metadata before rendering.
     */
    private val metadataAdapter = SectionAdapter(
        SectionAdapter.SectionKind.LIST
    )

    override fun getLayoutRes(): Int
        = R.layout.item_view_todo

    override fun createBinding(itemView: View): ViewBinding {
        val viewBinding = ItemViewTodoBinding.bind(itemView)
        // The dot is set up once, when the binding is made; bindItem only toggles its visibility
        // per item.
        viewBinding.viewRedDot.showDot()
        return viewBinding
    }

    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<TodoBean>, item: TodoBean) {

        // The cast throws if a binding of any other type is passed in.
        binding as ItemViewTodoBinding
        // A null app or form name becomes empty, so a missing app name gives a title that starts
        // with "-".
        binding.tvTitle.text =
                 StringBuffer(item.appName ?: "").append("-").append(item.formModelName ?: "")
        binding.tvSubtitle.text = String.format(stringOf(R.string.by_the_initiate),item.startUserName ?: "")//流程发起人
        // A null read flag counts as unread, so the dot shows. The urge and timeout icons below
        // show only when their flag is true.
        binding.viewRedDot.isVisible = item.readedFlag != true//是否已读（true流程命令已读；false流程命令未读）
        binding.ivUrgeFlag.isVisible = item.urgeFlag == true//是否催办
        binding.ivTimeoutFlag.isVisible = item.timeoutFlag == true//是否超时
        binding.ivTheTimeoutFlag.isVisible = item.prepareTimeoutFlag == true//是否即将超时
        binding.tvTime.text = formatTime(item.flowTime,DateTimePattern.YMDHM)

        // Statuses 1 to 6 each get a fixed label and color. Any other value, including null,
        // counts as in progress; for example, status 2 shows the refused label in fixed_bg_color2.
        binding.tvNodeName.text = when (item.processStatus) {
            1 -> {
                stringOf(R.string.tab_already_passed).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color5))
            }
            2 -> {
                stringOf(R.string.tab_has_refused_to).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color2))
            }
            3 -> {
                stringOf(R.string.tab_had_withdrawn).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.text_color3))
            }
            4 -> {
                stringOf(R.string.tab_terminated).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color2))
            }
            5 -> {
                stringOf(R.string.tab_remain_to_be_improved).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color4))
            }
            6 -> {
                stringOf(R.string.tab_draft).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color1))
            }
            else -> {
                //进行中
                val titleBuilder = stringOf(R.string.tab_in_the_process).setForegroundColor(binding.tvNodeName.context.colorOf(R.color.fixed_bg_color1)).run {
                    // The label is wrapped in a builder so a name in parentheses can be appended
                    // in a second color.
                    SpannableStringBuilder(this)
                }
                // Sub-process tasks show the process instance name, and other tasks show the task
                // instance name. For example, a task named Review gives the in-process label
                // followed by "(Review)"; a null or empty name adds nothing.
                if (item.taskInProcessType == "sub") {
                    if (!item.processInstanceName.isNullOrEmpty()) {
                        val str="("+ item.processInstanceName +")"
                        titleBuilder.append(str.setForegroundColor(binding.tvNodeName.context.colorOf(R.color.text_color2)))
                    }
                } else {
                    if (!item.taskInstanceName.isNullOrEmpty()) {
                        val str="("+ item.taskInstanceName +")"
                                titleBuilder.append(str.setForegroundColor(binding.tvNodeName.context.colorOf(R.color.text_color2)))
                    }
                }
                titleBuilder
            }
        }
        // When showMetadata is null or empty, the list and its titles are hidden, but the adapter
        // is still bound and rendered.
        binding.listViewLayout.let {view->
            view.isVisible = !item.showMetadata.isNullOrEmpty()
            metadataAdapter.bindData(view.context,item.showMetadata)
            metadataAdapter.renderRoot(view)
        }
        binding.llViewTitles.let {view->
            view.isVisible = !item.showMetadata.isNullOrEmpty()
            metadataAdapter.renderTitles(item.showMetadata,view, R.color.text_color1)
        }
        // Each bind makes a new listener that holds this item, so a recycled row opens the item it
        // now shows.
        binding.linearLayout.setOnClickListener(TodoClickListener(item))
    }
}
