/*
 * When the observed lifecycle reaches ON_DESTROY, logs the fragment's class name plus tag to
 * LocationHelper.cache, then disables foreground location through LocationHelper.
 */
package com.mitara.bdmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.location.helper.LocationHelper

class FragmentLocationReleaseObserver(val fragment: Fragment, val tag: String) : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LocationHelper.cache.log(fragment.javaClass.simpleName + tag)
        LocationHelper.disableForeground()
    }

}
