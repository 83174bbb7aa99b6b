/*
 * Ignores the view it receives and loads the file's url into the child's image view through
 * loadImage.
 */
package app.imagevideo

import android.view.View
import app.ext.loadImage
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.view.imageVideo.ImageVideoChild

class ImageLoadAction(
    private val child: ImageVideoChild,

    private val file: FileBean
) :

    (View) -> Unit {

    override fun invoke(view: View) {
        child.viewBinding.imageView.loadImage(file.url)
    }
}
