/*
 * Implements the handler for comment option boxes, and its invoke does nothing.
 */
package app.rateoption

import com.norvivex.slm.view.rate.RateExtView

object CommentOptionBoxHandler : (RateExtView.CommentOptionBox) -> Unit {
    override fun invoke(optionBox: RateExtView.CommentOptionBox) {
        // 无需处理
    }
}
