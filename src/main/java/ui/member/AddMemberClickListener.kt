/*
 * Click handler that runs the binder's add-member action only while that binder is enabled.
 */
package ui.member

import android.view.View

class AddMemberClickListener(
    private val binder: AddMemberItemBinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binder.enabled) {
            binder.addMemberClick()
        }
    }
}
