/*
 * Opens DAQDetailsActivity for the DAQBean held in the clicked view's tag, passing its id and name
 * as extras; if the tag is null, both extras are null.
 */
package app.daq.list

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

class DaqDetailsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val daqBean = v.tag as DAQBean?
        v.context.let {
            it.startActivity(
                Intent(v.context, DAQDetailsActivity::class.java).apply {
                    putExtra("dataCollectId", daqBean?.id)
                    putExtra("name", daqBean?.name)
                }
            )
        }
    }
}
