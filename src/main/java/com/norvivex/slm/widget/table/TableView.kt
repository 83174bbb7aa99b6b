/*
 * Shows a horizontal rating strip of numbered check boxes, from 0 to tableCount, with thin
 * dividers between them; the checked box's tag value becomes rate. Setting tableCount rebuilds
 * every child, then reassigns rate, editable and select so their setters reapply to the new boxes.
 * A click unchecks all boxes through applyToChildren and rechecks the clicked one, or sets rate to
 * null when the box was unchecked. Every assignment to rate calls the listener given to
 * setOnRateChangeListener.
 */
package com.norvivex.slm.widget.table

import app.ext.getColorCompat
import app.flow.ext.setTextViewColor
import app.flow.ext.setViewBackgroundColor
import app.table.CheckedChangeListener
import app.util.dpToPx
import app.res.ids.CollectionUtils.setViewEnabled
import shapes.extensions.view.drawable.gradient.getShapeDrawable
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.norvivex.slm.R

class TableView : LinearLayout {

    var tableCount = 0
        set(value) {
            field = value

            removeAllViews()

            // One box per value from 0 to tableCount inclusive, with a divider between boxes
            for (i in 0..value) {
                // A divider goes before every box except the first, since childCount is 0 only
                // then; tableCount 5 gives 6 boxes and 5 dividers.
                if (childCount != 0) {
                    addView(
                        View(context).apply {
                            setViewBackgroundColor(R.color.view_table_lien)
                            layoutParams = LayoutParams(
                                dpToPx(0.5f),
                                LayoutParams.MATCH_PARENT
                            ).apply {
                                topMargin = dpToPx(7)
                                bottomMargin = dpToPx(7)
                            }
                        }
                    )
                }

                addView(
                    CheckBox(context).apply {
                        // The Float tag is what the rate setter and click handler compare against,
                        // so box 3 matches rate 3.0f.
                        val boxValue = i.toFloat()
                        gravity = Gravity.CENTER
                        text = i.toString()
                        tag = boxValue
                        textSize = 11f
                        minHeight = dpToPx(31)
                        // Removes the check mark, so the box shows only its number and colors.
                        setButtonDrawable(0)
                        setTextViewColor(R.color.text_color2)
                        layoutParams = LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                        setOnCheckedChangeListener(CheckedChangeListener(this))

                        // Sets the starting state from the current rate before the click listener
                        // exists.
                        isChecked = boxValue == rate

                        setOnClickListener {
                            // By now the click has already toggled isChecked; a box that became
                            // checked clears all others and takes the rate, one that became
                            // unchecked clears the rate.
                            rate = if (isChecked) {
                                applyToChildren(onCheckBox = {
                                    it.isChecked = false
                                })
                                isChecked = true
                                tag as Float
                            } else {
                                null
                            }
                        }
                    }
                )
            }

            // These self-assignments rerun the setters against the new children; the rate one also
            // calls the listener.
            rate = rate
            editable = editable
            select = select
        }

    var editable = true
        set(value) {
            field = value

            // Colors are chosen from each box's isChecked at the time of this call.
            applyToChildren(
                onOther = {
                    it.setViewBackgroundColor(if (editable) R.color.view_table_lien else R.color.view_table_text_disable)
                },
                onCheckBox = {
                    it.setViewEnabled(value)

                    if (editable) {
                        it.setViewBackgroundColor(if (!it.isChecked) R.color.view_table_bg_n else R.color.view_table_bg_y)
                        it.setTextViewColor(if (!it.isChecked) R.color.text_color2 else R.color.view_table_text_y)
                    } else {
                        it.setViewBackgroundColor(if (!it.isChecked) R.color.view_table_bg_disable else R.color.view_table_bg_y)
                        it.setTextViewColor(if (!it.isChecked) R.color.view_table_text_disable else R.color.view_table_text_y)
                    }
                }
            )
        }

    private var rateListener: (Float?) -> Unit = {}
    var rate: Float? = null
        set(value) {
            field = value

            // Runs on every assignment, null included, before any box changes.
            rateListener(value)

            // A null rate leaves check states as they are; the click handler does the unchecking.
            if (value != null) {
                applyToChildren(onCheckBox = {
                    it.isChecked = value != null && it.tag as Float == value
                })
            }
        }

    var select: Boolean? = null
        set(value) {
            field = value

            // Null leaves the enabled state that editable set.
            if (value != null) {
                applyToChildren(onCheckBox = {
                    it.setViewEnabled(value)
                })
            }
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Fills the background shape and gives it a 1-pixel border.
        getShapeDrawable().setColor(context.getColorCompat(R.color.view_table_bg_n))
        getShapeDrawable().setStroke(1, context.getColorCompat(R.color.view_table_border))

        // Runs after the property initializers, so it builds boxes 0 to 5 with rate null and
        // editable true.
        tableCount = 5
    }

    // Runs onCheckBox for every check box child and onOther for every other child (the dividers)
    fun applyToChildren(
        onOther: (View) -> Unit = {},
        onCheckBox: (CheckBox) -> Unit
    ) {
        (0 until childCount).forEach {
            val child = getChildAt(it)
            if (child is CheckBox) onCheckBox(child) else onOther(child)
        }
    }

    fun setOnRateChangeListener(listener: (Float?) -> Unit) {
        // Replaces any earlier listener and does not call it for the current rate.
        rateListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
