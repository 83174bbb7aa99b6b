package app.flow.ext

import androidx.fragment.app.Fragment
import app.location.helper.LocationHelper
import app.util.requestRuntimePermissions
import com.mitara.bdmap.FragmentLocationReleaseObserver
import app.ext.showToast
import com.baidu.location.BDLocation

internal class FragmentLocationRequest(
    private val fragment: Fragment,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit
) : () -> Unit {

    override fun invoke() {
        fragment.requestRuntimePermissions(
            permissions = locationPermissions,
            granted = { all, _, _ ->
                if (all) {
                    // throws when the fragment is not attached
                    fragment.requireContext()
                    // Runs only when every requested permission is granted. The key joins the
                    // fragment's class name and tag, and the builder asks for a single fix (scanSpan 0).
                    LocationHelper.startLocation(
                        tag = fragment.javaClass.simpleName + tag,
                        observer = LocationCallbackForwarder(block),
                        builder = LocationHelper.Builder().apply { scanSpan = 0 }
                    )

                    // Added on every granted call, after location has been started.
                    fragment.lifecycle.addObserver(FragmentLocationReleaseObserver(fragment, tag.toString()))
                } else {
                    // The toast shows the exception message before denied is called with that
                    // exception.
                    denied(LocationPermissionDeniedException().also {
                        showToast(it.message)
                    })
                }
            }
        )
    }
}
