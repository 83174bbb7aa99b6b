/*
 * Packages a camera launch as a no-argument function, so it fits anywhere a () -> Unit is
 * expected, such as a PermissionRequestFallbackCallback block. Invoking it builds the model
 * through createCameraModel with the stored settings and starts it with the stored listener.
 */
package app.picker

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class OpenCameraAction(
    private val fragment: Fragment,
    private val chooseMode: Int,
    private val cameraTheme: CameraTheme?,
    private val compress: CameraCompress?,
    private val crop: CropOptions?,
    private val language: Int,
    private val requestedOrientation: Int,
    private val resultListener: OnResultCallbackListener<LocalMedia>
) : () -> Unit {
    override fun invoke() {
        // Each call creates a new PictureSelector from the fragment instead of keeping one in the
        // object.
        createCameraModel(
            PictureSelector.create(fragment),
            chooseMode,
            cameraTheme,
            compress,
            crop,
            language,
            requestedOrientation
        ).forResult(resultListener)
    }
}
