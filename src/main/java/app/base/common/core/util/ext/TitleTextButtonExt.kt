package app.base.common.core.util.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ext.createTextView

/**
 * A toolbar text button on this screen (createTextView) that runs [click] when tapped.
 */
fun Context.createTitleTextButton(text: CharSequence?, click: (View) -> Unit): TextView =
    createTextView(this, text, click)
