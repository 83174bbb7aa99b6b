/*
 * Centered loading popup that shows an icon spun by an endless rotation, with an optional message
 * line. The binding is created lazily through LoadingBindingFactory on first access. showLoading
 * applies fixed popup options before showing the popup.
 */
package com.norvivex.slm.dialog.loading

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import app.loading.dialog.LoadingBindingFactory
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogLoadingBinding
import com.mitara.base.popup.BaseCenterPopupView
import com.lxj.xpopup.core.PopupInfo

/**
 * - 加载弹窗
 */
@SuppressLint("ViewConstructor")
open class LoadingDialog(
    context: Context,
    val message: CharSequence?,
    val icon: Int = R.drawable.rotate_loading,
) : BaseCenterPopupView(context) {

    /**
     * The binding is built on the first read of vb and reused after that.
     */
    private val bindingLazy = lazy(LoadingBindingFactory(this))
    private val vb: DialogLoadingBinding get() = bindingLazy.value

    override fun onCreate() {
        vb.imageView.setImageResource(icon)
        vb.tipsTitle.text = message
        // Hiding the title when the message is null or empty leaves no blank text line.
        vb.tipsTitle.isVisible = !message.isNullOrEmpty()

        // The pivot at 0.5 of the view's own size spins the icon about its centre. A linear 0 to
        // 360 degree turn every 700 ms, repeated indefinitely, gives a steady spin.
        val rotate = RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 700
        rotate.repeatCount = Animation.INFINITE
        rotate.fillAfter = true
        rotate.startOffset = 0
        vb.imageView.animation = rotate
    }

    fun showLoading() {
        // A new settings object is built on each call and assigned before show().
        val popupInfo = PopupInfo()
        popupInfo.hasBlurBg = false
        popupInfo.hasShadowBg = false
        popupInfo.isRequestFocus = false
        popupInfo.hasNavigationBar = false
        // A touch outside the popup dismisses it, and it neither blurs nor shadows the background
        // nor requests focus.
        popupInfo.isDismissOnTouchOutside = true
        this.popupInfo = popupInfo
        show()
    }

    override fun getImplLayoutId() = R.layout.dialog_loading

}
