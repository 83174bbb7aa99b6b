/*
 * Handles a tap on a system-right row by requesting that row's runtime permissions. Once they are
 * granted, it switches the row's label to the activity's open text, so the label doubles as the
 * open state.
 */
package com.norvivex.slm.ui.me.systemRightsManagement.listeners

import app.util.requestRuntimePermissions
import android.view.View
import android.widget.TextView
import com.norvivex.slm.ui.me.systemRightsManagement.SystemRightsManagementActivity

class SystemRightsClickListener(
        private val stateText: TextView,
        private val activity: SystemRightsManagementActivity,
        private val permissions: List<*>?
): View.OnClickListener {

    override fun onClick(view: View?) {

        // Already showing the open text means the right is open, so the tap does nothing.
        if (stateText.text != activity.openStateText) {
            activity.requestRuntimePermissions(permissions.orEmpty().map { it.toString() }, { isPermissionSet, _, _ ->

                if (isPermissionSet) {
                    stateText.text = activity.openStateText
                }

            })
        }

    }
}
