/*
 * Makes the child's video play icon visible; this action never hides it again.
 */
package app.imagevideo

import android.view.View
import com.norvivex.slm.view.imageVideo.ImageVideoChild

class ShowPlayIconAction(private val child: ImageVideoChild) :

    () -> Unit {

    override fun invoke() {
        child.viewBinding.ivVideoPlay.visibility = View.VISIBLE // 确保播放图标可见
    }
}
