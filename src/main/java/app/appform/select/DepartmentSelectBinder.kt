/*
 * Binds a list row for a chosen application form or permission entry, showing its name and a
 * selected indicator while the arrow stays hidden. A debounced click on the row passes the item
 * and its adapter position to the remove callback.
 */
package app.appform.select

import app.res.ids.CollectionUtils.ViewUtils
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.databinding.ItemDepartmentSelectBinding
import com.mitara.base.adapter.BindViewHolder

/***
 * 部门选择列表项绑定
 */
class DepartmentSelectBinder(
    private val remove: (Any, Int) -> Unit
) : BindItemBinder<ViewBinding, Any>() {

    override fun getLayoutRes(): Int = R.layout.item_department_select

    override fun createBinding(itemView: View): ViewBinding = ItemDepartmentSelectBinding.bind(itemView)

    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<Any>, item: Any) {
        val mBinding = binding as ItemDepartmentSelectBinding
        // 获取名称和选中状态
        var title = ""
        var isSelected = false
        // Items of any other type show an empty title and an unselected indicator.
        if (item is LayoutConfigApplicationBean) {
            isSelected = item.select
            title = item.name.orEmpty()
        } else if (item is LayoutConfigApplicationBean.Model) {
            isSelected = item.select
            title = item.name.orEmpty()
        }
        // isInvisible hides the arrow but keeps its space in the layout.
        mBinding.ivArrow.isInvisible = true // 隐藏箭头
        mBinding.ivSelected.isSelected = isSelected // 选中状态
        mBinding.ivSelected.isVisible = true // 显示选中状态
        mBinding.titleText.text = title // 显示名称
        // 部门中去移除
        ViewUtils.setDebouncedClick(mBinding.rootLayout) {
            // The position is read when the click happens, not at bind time, so it reflects any
            // later shifts in the list.
            remove(item, getBindingPosition(holder))
        }
    }

}
