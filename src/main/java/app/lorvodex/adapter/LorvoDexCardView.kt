package app.lorvodex.adapter

import android.view.View
import com.norvivex.slm.databinding.ItemViewLorvoDexBinding

/**
 * The whole report card: a tap anywhere on it opens the report.
 */
val ItemViewLorvoDexBinding.linearLayout: View
    get() = root
