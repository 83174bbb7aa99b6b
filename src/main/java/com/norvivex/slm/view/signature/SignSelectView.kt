package com.norvivex.slm.view.signature

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ext.loadImage
import app.res.ids.CollectionUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewSignSelectBinding
import com.norvivex.slm.ui.signature.SignatureActivity

/**
 * Signature field of a form: its title, a row that opens [SignatureActivity] to draw and upload a
 * signature, the uploaded signature image with a remove icon, and an error line.
 */
class SignSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val vb = ViewSignSelectBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            vb.title.text = value
        }

    var required: Boolean = false
        set(value) {
            field = value
            CollectionUtils.ViewUtils.setDrawables(vb.title, if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    /** A read-only field opens no signature pad and shows no remove icon. */
    var editable: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    /** Shows the remove icon on a signature while the field is editable. */
    var showRemoveIcon: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    /** Shows the row that opens the signature pad. */
    var showDetails: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    /** The uploaded signature; null or empty when nothing is signed. */
    var signatureImageUrl: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) vb.check.loadImage(value)
            refresh()
        }

    init {
        vb.detail.hint = context.getString(R.string.activity_signature_save_hint)
        vb.detail.setOnClickListener { if (editable) openSignaturePad() }
        vb.arrow.setImageResource(R.drawable.icon_component_clear)
        vb.arrow.setOnClickListener { if (editable) signatureImageUrl = null }
        vb.tvError.visibility = View.GONE
        refresh()
    }

    private fun refresh() {
        val signed = !signatureImageUrl.isNullOrEmpty()
        vb.frame.visibility = if (signed) View.VISIBLE else View.GONE
        vb.check.visibility = vb.frame.visibility
        vb.arrow.visibility = if (signed && editable && showRemoveIcon) View.VISIBLE else View.GONE
        vb.detail.visibility = if (showDetails) View.VISIBLE else View.GONE
        if (editable) vb.detail.applyEnableStyle() else vb.detail.applyDisabledStyle()
    }

    /**
     * Starts the signature pad; the url it hands back becomes the signature. Does nothing when the
     * view is not inside a ComponentActivity.
     */
    private fun openSignaturePad() {
        val activity = CollectionUtils.ViewUtils.findActivity(context) as? ComponentActivity ?: return
        val key = "sign_select#" + System.identityHashCode(this)
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(key, SignatureActivity.signatureResultContract) { url ->
            launcher?.unregister()
            if (!url.isNullOrEmpty()) {
                signatureImageUrl = url
                vb.tvError.visibility = View.GONE
            }
        }
        launcher.launch(Intent(activity, SignatureActivity::class.java))
    }
}
