/*
 * Binds a work-item bean to a matter list item, showing its icon, its title and a red-dot badge.
 * Taps on the whole row go to WorkItemClickListener, which opens the item's route.
 */
package app.workbench.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.WorkbenchWorkItemBean
import com.norvivex.slm.databinding.ItemViewWorkbenchMatterBinding
import com.mitara.base.adapter.BindViewHolder

class MatterViewHolder : BindItemBinder<ViewBinding, WorkbenchWorkItemBean>() {

    override fun getLayoutRes() = R.layout.item_view_workbench_matter

    override fun createBinding(itemView: View) = ItemViewWorkbenchMatterBinding.bind(itemView)

    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<WorkbenchWorkItemBean>, item: WorkbenchWorkItemBean) {
        with(binding as ItemViewWorkbenchMatterBinding){
            val bean = item as WorkbenchWorkItemBean
            imageView.setImageResource(bean.icon)
            textView.text = bean.title
            // A null count is treated as 0. INVISIBLE hides the dot but keeps its space, so the
            // layout does not shift.
            val redNumber = bean.red ?: 0
            viewRedDot.setVisibility(if(redNumber > 0){View.VISIBLE}else{View.INVISIBLE})
            // Counts above 99 are capped in the text, so 150 shows "99+" and 42 shows "42"; the
            // text is set even when the dot is hidden.
            viewRedDot.setRedDotNumber(
                if (redNumber > 99) {"99+"}else{redNumber.toString()}
            )
            root.setOnClickListener(WorkItemClickListener(bean))
        }
    }


}
