package app.ui.common.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/** The fields a rule of this field is checked against: the field itself. */
fun BaseLowCodeBean.toRuleContext(): List<BaseLowCodeBean> = listOf(this)

/** Shows the drawable [res] at the start of the text, nothing for 0. */
fun TextView.setCompoundDrawable(res: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(if (res == 0) null else ContextCompat.getDrawable(context, res), null, null, null)
