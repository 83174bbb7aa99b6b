/*
 * Reacts to a choice in the quick-create popup by its position. Position 0 opens the common form
 * editor for a repair work order, 1 opens it for the device form, and 2 opens the DAQ editor. Any
 * other position is ignored.
 */
package app.attendance.tips

import android.widget.ImageView
import app.api.endpoint.FormQueryHelper
import com.lxj.xpopup.interfaces.OnSelectListener
import com.norvivex.slm.R
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.main.MainFragmentStateAdapter

class QuickCreateOptionListener(private val iconView: ImageView, private val adapter: MainFragmentStateAdapter) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        when (position) {
            0 -> {
                // The parameter may be null. In that case formName stays unset and null is passed
                // on to createIntent.
                val parameter = FormQueryHelper.getRepairParameter()
                // The display name comes from the icon's context, so it follows the app's current
                // resources.
                parameter?.formName = iconView.context.getString(R.string.work_order)
                adapter.mainActivity.startActivity(UpdateCommonFormActivity.createIntent(adapter.mainActivity, parameter))
            }
            1 -> {
                // apply returns the same parameter, possibly null, and also hands it to the
                // launch.
                FormQueryHelper.findFormParameter("device").apply {
                    this?.formName = "设备台账"
                    this?.formName = iconView.context.getString(R.string.device)
                }.also { parameter -> adapter.mainActivity.startActivity(UpdateCommonFormActivity.createIntent(adapter.mainActivity, parameter)) }
            }
            2 -> adapter.mainActivity.startActivity(DAQNewEditActivity.createIntent(adapter.mainActivity))
        }
    }
}
