package app.common.base.ext.kt.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ext.createTextView

/**
 * A toolbar text action: a full-height, vertically centred TextView (createTextView) that runs
 * [click] when tapped.
 */
fun menuAction(context: Context, text: CharSequence?, click: (View) -> Unit): TextView =
    createTextView(context, text, click)
