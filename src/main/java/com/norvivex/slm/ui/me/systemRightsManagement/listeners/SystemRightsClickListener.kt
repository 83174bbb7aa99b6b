package com.norvivex.slm.ui.me.systemRightsManagement.listeners

import app.util.requestRuntimePermissions
import android.view.View
import android.widget.TextView
import com.norvivex.slm.ui.me.systemRightsManagement.SystemRightsManagementActivity

class SystemRightsClickListener(
        private val textViewId: TextView,
        private val activityId: SystemRightsManagementActivity,
        private val infoListId: List<*>?
): View.OnClickListener {

    override fun onClick(p0: View?) {

        // The request runs only while the label differs from openStateText, so tapping again after
        // a success does nothing.
        if (textViewId.text != activityId.openStateText) {
            activityId.requestRuntimePermissions(infoListId.orEmpty().map { it.toString() }, { isPermissionSet, _, _ ->

                if (isPermissionSet) {
                    // The label changes only when the callback reports isPermissionSet as true.
                    textViewId.text = activityId.openStateText
                }

            })
        }

    }
}
