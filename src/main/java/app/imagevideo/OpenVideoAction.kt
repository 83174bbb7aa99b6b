/*
 * Starts VideoActivity from the child's context with the file's url; the view passed in is not
 * used.
 */
package app.imagevideo

import android.view.View
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.video.VideoActivity
import com.norvivex.slm.view.imageVideo.ImageVideoChild

class OpenVideoAction(
    private val child: ImageVideoChild,

    private val file: FileBean
) :

    (View) -> Unit {

    override fun invoke(view: View) {
        child.context.startActivity(VideoActivity.newIntent(child.context, file.url))
    }
}
