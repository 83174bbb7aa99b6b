/*
 * Registers observers on a LiveData kept under this event's tag in a shared map. The observer is
 * either bound to an owner's lifecycle or kept forever until the owner is destroyed. Each
 * registration first puts a fresh LiveData under the tag, and every observer is wrapped in a
 * ForwardingObserver.
 */
package com.dorvovio.buslib.event

import app.bus.event.EventSource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.util.HashMap

class DefaultEvent(private val liveDataMap: HashMap<String, MutableLiveData<Any>>,
                    private val tag: String): EventSource {

    fun observe(owner: LifecycleOwner, observer: Observer<Any>) {
        // Replaces any LiveData already stored for this tag, so earlier observers are no longer
        // reachable through the map.
        liveDataMap[tag] = MutableLiveData()
        liveDataMap[tag]?.observe(owner,ForwardingObserver(observer))
    }

    // Observes without a lifecycle binding and removes the observer once the owner is destroyed.
    fun observeUntilDestroy(owner: LifecycleOwner, observer: Observer<Any>) {
        liveDataMap[tag] = MutableLiveData()

        // The wrapper is held so that the destroy callback can remove this exact instance.
        val forwardingObserver = ForwardingObserver<Any>(observer)
        // observeForever delivers values whatever the owner's state until the ON_DESTROY removal
        // below.
        liveDataMap[tag]?.observeForever(forwardingObserver)

        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                liveDataMap[tag]?.removeObserver(forwardingObserver)
            }
        })
    }

    internal class ForwardingObserver<T>(private val observer: Observer<T>) : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
        }
    }
}
