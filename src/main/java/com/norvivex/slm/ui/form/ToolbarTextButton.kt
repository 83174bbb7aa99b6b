package com.norvivex.slm.ui.form

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.util.dp

/**
 * A text button for a page's toolbar (the "add" of the form lists): the text centred with some
 * room on both sides; [click] runs on a tap.
 */
fun addTextButton(context: Context, text: CharSequence, click: (View) -> Unit): TextView =
    TextView(context).apply {
        this.text = text
        textSize = 15f
        gravity = Gravity.CENTER
        setPadding(12.dp, 0, 12.dp, 0)
        setOnClickListener(click)
    }
