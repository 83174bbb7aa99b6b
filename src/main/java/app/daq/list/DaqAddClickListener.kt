/*
 * Opens the new or edit DAQ screen from the held activity on any click, whatever view was clicked.
 */
package app.daq.list

import android.view.View
import com.norvivex.slm.ui.daq.DAQManagerActivity
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity

class DaqAddClickListener(val activity: DAQManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(DAQNewEditActivity.createIntent(activity))
    }
}
