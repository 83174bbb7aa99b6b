package app.base.library.util.common.ext

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.UiDefaults

/**
 * A plain text button for a page's toolbar: the toolbar title's colour, centred, 12dp padding at
 * the sides; [onClick] runs on each tap.
 */
fun createTextButton(context: Context, text: CharSequence?, onClick: (View) -> Unit): TextView =
    TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(ContextCompat.getColor(context, UiDefaults.titleColorRes()))
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setOnClickListener(onClick)
    }
