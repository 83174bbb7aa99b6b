/*
 * Handles a tap on a scene switch by opening OperationDonTRemindNewsDialog for the scene code in
 * loading mode. On success, the switch state is copied into the scene bean and a toast shows. On
 * error, the row is rebound from the unchanged bean.
 */
package app.evvidex.ui

import android.view.View
import app.ext.getResString
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ItemViewEvviDexConfigurationBinding
import com.norvivex.slm.ui.newsGroup.dialog.OperationDonTRemindNewsDialog
import com.mitara.base.adapter.BindViewHolder

class SceneConfigClickListener(
        private val scenes: EvviDexGroupBean.Scenes,
        private val binding: ItemViewEvviDexConfigurationBinding,
        private val adapter: SceneConfigBinder,
        private val holder: BindViewHolder<EvviDexGroupBean.Scenes>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        OperationDonTRemindNewsDialog(context, scenes.scenesCode).apply {
            setSuccessCallback {
                // Runs only after the dialog reports success, so a failed call leaves enable as it
                // was.
                scenes.enable = binding.viewSwitch.opened
                showToast(getResString(R.string.operate_successfully))
            }

            setErrorCallback {
                // Rebinding calls SceneConfigBinder.bindItem, which resets the switch from the
                // bean's enable value.
                adapter.adapter.notifyItemChanged(holder.adapterPosition)
            }
        }.showLoading()
    }
}
