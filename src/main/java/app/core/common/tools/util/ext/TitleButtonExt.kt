package app.core.common.tools.util.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ext.createTextView

/**
 * A toolbar text button (createTextView) that runs [click] when tapped.
 */
fun createTitleButton(context: Context, text: CharSequence?, click: (View) -> Unit): TextView =
    createTextView(context, text, click)
