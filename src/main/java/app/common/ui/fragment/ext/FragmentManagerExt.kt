package app.common.ui.fragment.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds [fragment] to the container [containerId]; fragments already there stay beneath it.
 */
fun FragmentManager.addFragment(@IdRes containerId: Int, fragment: Fragment) {
    beginTransaction().add(containerId, fragment).commit()
}
