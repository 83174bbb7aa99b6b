package app.view

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows [drawableRes] at the start of [view]'s text (its intrinsic size); 0 removes it. */
fun setDrawableLeft(view: TextView, @DrawableRes drawableRes: Int) =
    view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
