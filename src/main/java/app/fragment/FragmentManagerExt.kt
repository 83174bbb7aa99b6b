package app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [fragment] in the container [containerId] in place of the fragment it showed before.
 */
fun FragmentManager.replace(fragment: Fragment, @IdRes containerId: Int) {
    beginTransaction().replace(containerId, fragment).commit()
}
