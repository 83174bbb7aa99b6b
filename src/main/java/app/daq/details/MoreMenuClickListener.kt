/*
 * On each tap, opens a list popup attached to the given icon with two entries, edit and delete.
 * Choices go to DeviceMenuCallback, which tells them apart by index.
 */
package app.daq.details

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.AttachListPopupView
import com.norvivex.slm.R
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

/**
 * 更多菜单点击监听器：在图标处弹出编辑 / 删除菜单
 */
class MoreMenuClickListener(
    private val activity: DAQDetailsActivity,
    private val anchorView: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A new PopupInfo is built on every click. It anchors the popup to anchorView, not to the
        // tapped view, and turns off the shadow background.
        PopupInfo().apply {
            atView = this@MoreMenuClickListener.anchorView
            hasShadowBg = false
        }.also { options ->
            val menuArray = arrayOf(activity.getString(R.string.button_edit),
                activity.getString(R.string.button_delete))

            AttachListPopupView(activity, 0, 0)
                .setStringData(menuArray, null)
                .setContentGravity(Gravity.CENTER)
                .setOnSelectListener(DeviceMenuCallback(activity))
                .apply { popupInfo = options }
                .show()
        }
    }
}
