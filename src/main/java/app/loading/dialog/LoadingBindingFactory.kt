/*
 * Builds a DialogLoadingBinding from views already present in a LoadingDialog rather than
 * inflating a new layout. On invocation, the dialog is cast to BaseCenterPopupView, the icon and
 * title views are looked up inside its binding root, and they are wrapped together with that root,
 * which must be a FrameLayout.
 */
package app.loading.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogLoadingBinding
import com.norvivex.slm.dialog.loading.LoadingDialog
import com.mitara.base.popup.BaseCenterPopupView

class LoadingBindingFactory(val dialog: LoadingDialog) :
    Function0<DialogLoadingBinding> {
    override fun invoke(): DialogLoadingBinding {
        val dialog = dialog as BaseCenterPopupView
        val rootView: View = dialog.bindingRootView
        // A missing view fails immediately with an exception naming the absent resource ID.
        val tipsIcon = rootView.findViewById<ImageView>(R.id.tips_icon) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tips_icon))
        val tipsTitle = rootView.findViewById<TextView>(R.id.tips_title) ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tips_title))
        return DialogLoadingBinding(rootView as FrameLayout, tipsIcon, tipsTitle)
    }
}
