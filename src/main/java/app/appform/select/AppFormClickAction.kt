package app.appform.select

import android.view.View
import kotlin.jvm.internal.Ref
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.dialog.appForm.AppFormTreeAdapter

/**
 * 应用表单点击参数
 * @param appForm 应用表单
 * @param adapter 适配器
 * @param position 位置
 * @param isSelected 是否选中
 */
class AppFormClickAction(
    private val appForm: Any?, private val adapter: AppFormTreeAdapter, private val position: Int, private val isSelected: Ref.BooleanRef
) : Function1<View, Unit> {

    // 应用表单点击事件
    override fun invoke(p1: View) {
        // Only a form with no permissions toggles selection. A form with permissions, and every
        // other item, toggles expansion at the position captured when the action was built.
        if (appForm is LayoutConfigApplicationBean) { // 应用表单
            // 点击整行（有子项时切换展开/收起，无子项时切换选中状态）
            if (appForm.permissionList.isNullOrEmpty()) {
                // 切换选中状态
                adapter.updateSelection(appForm, !isSelected.element)
                // 触发外部回调
                adapter.selectCallback(appForm)
            } else {
                // 切换展开/收起
                adapter.toggleExpand(position)
            }
        } else { // 权限点
            // 点击整行点击事件（切换展开/收起）
            adapter.toggleExpand(position)
        }
    }
}
