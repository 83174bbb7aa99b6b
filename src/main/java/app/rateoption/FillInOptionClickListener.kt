/*
 * Toggles the selection of one fill-in option box in a rate view when it is clicked. In
 * multiple-choice mode only that box flips. In single-choice mode every other non-comment fill-in
 * box is cleared first.
 */
package app.rateoption

import android.view.View
import com.norvivex.slm.view.rate.RateExtView

class FillInOptionClickListener(
    private val rateView: RateExtView,
    private val optionBox: RateExtView.FillInOptionBox
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks do nothing unless the rate view is both editable and in select mode.
        if (rateView.editable && rateView.select) {
            if (rateView.multipleChoiceOptionBox) {
                optionBox.selectedState = !optionBox.selectedState
            } else {
                // In single choice, clicking a selected box leaves no box selected. Clicking an
                // unselected box leaves it as the only selected one.
                if (optionBox.selectedState) {
                    for (i in 0 until rateView.viewBinding.flexboxLayout.childCount) {
                        val view: View = rateView.viewBinding.flexboxLayout.getChildAt(i)
                        if (view is RateExtView.FillInOptionBox) {
                            // Comment boxes are skipped, so their state survives a single-choice
                            // change.
                            if (view !is RateExtView.CommentOptionBox) {
                                view.selectedState = false
                            }
                        }
                    }
                    optionBox.selectedState = false
                } else {
                    for (i in 0 until rateView.viewBinding.flexboxLayout.childCount) {
                        val view: View = rateView.viewBinding.flexboxLayout.getChildAt(i)
                        if (view is RateExtView.FillInOptionBox) {
                            if (view !is RateExtView.CommentOptionBox) {
                                view.selectedState = false
                            }
                        }
                    }
                    optionBox.selectedState = true
                }
            }
        }
    }
}
