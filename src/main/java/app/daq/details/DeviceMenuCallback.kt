/*
 * Acts on a choice from the edit/delete menu that MoreMenuClickListener builds. It matches by
 * position, so it depends on that menu listing edit first and delete second. Edit opens
 * DAQNewEditActivity with the loaded collector. Delete is refused while devices are bound;
 * otherwise the user must confirm before the delete request is sent.
 */
package app.daq.details

import android.content.Intent
import app.ext.getStringRes
import app.ext.requestLiveData
import app.ext.showTipDialog as showConfirmDialog
import app.res.ids.CollectionUtils.ViewUtils
import com.lxj.xpopup.interfaces.OnSelectListener
import com.norvivex.slm.R
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity

/**
 * 更多菜单选项回调：编辑或删除
 */
class DeviceMenuCallback(private val context: DAQDetailsActivity) :
    OnSelectListener {

    override fun onSelect(position: Int, text: String) {
        // Positions other than 0 and 1 do nothing.
        when {
            position == 0 -> {
                // This is null when the details result or its data has not loaded, and then null
                // is put as the extra.
                val daq = context.viewModel.detailsResultLiveData.value?.data?.dataCollectVO
                val intent = Intent(context, DAQNewEditActivity::class.java)
                intent.putExtra("daq", daq)
                context.startActivity(intent)
            }
            position == 1 -> {
                // 删除按钮
                if (context.viewModel.deviceInfoListLiveData.value?.isNotEmpty() == true) {
                    ViewUtils.showToast(getStringRes(R.string.activity_daq_details_delete_error))
                } else {
                    context.showConfirmDialog(context.getString(R.string.activity_daq_details_delete_hint)) {
                        context.apply {
                            showLoadingDialog2()
                            val model = viewModel
                            // Only this screen's daqId is sent, as a one-element list.
                            requestLiveData { model.repository.deleteDAQ(listOf(model.daqId)) }
                                .observe(context, DeleteResultObserver(context))
                        }
                    }
                }
            }
        }
    }
}
