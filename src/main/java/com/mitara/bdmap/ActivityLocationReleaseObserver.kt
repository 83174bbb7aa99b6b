/*
 * When the observed lifecycle reaches ON_DESTROY, logs the activity's class name plus tag to
 * LocationHelper.cache (a null tag appends "null"), then disables foreground location.
 */
package com.mitara.bdmap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.location.helper.LocationHelper

class ActivityLocationReleaseObserver(val activity: FragmentActivity, val tag: String?) : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LocationHelper.cache.log(activity.javaClass.simpleName + tag)
        LocationHelper.disableForeground()
    }

}
