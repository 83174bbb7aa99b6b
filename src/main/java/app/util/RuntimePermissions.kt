package app.util

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val nextRequestKey = AtomicInteger()

/**
 * Asks for the [permissions] that are not granted yet, then calls [granted] with (all granted,
 * granted ones, denied ones). When all are granted already, [granted] runs at once.
 */
fun FragmentActivity.requestRuntimePermissions(
    permissions: List<String>,
    granted: (Boolean, MutableList<String>, MutableList<String>) -> Unit
) {
    val isGranted = { permission: String ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
    if (permissions.all(isGranted)) {
        granted(true, permissions.toMutableList(), ArrayList())
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activityResultRegistry.register(
        "runtime_permissions#${nextRequestKey.getAndIncrement()}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        val allowed = permissions.filterTo(ArrayList()) { result[it] == true || isGranted(it) }
        val denied = permissions.filterTo(ArrayList()) { it !in allowed }
        granted(denied.isEmpty(), allowed, denied)
    }
    launcher.launch(permissions.toTypedArray())
}

/** As for the activity, from the activity this fragment is in. */
fun Fragment.requestRuntimePermissions(
    permissions: List<String>,
    granted: (Boolean, MutableList<String>, MutableList<String>) -> Unit
) = requireActivity().requestRuntimePermissions(permissions, granted)
