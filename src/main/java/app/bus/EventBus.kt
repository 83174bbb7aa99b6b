/*
 * Routes values through a shared tag-to-MutableLiveData map, which getEvent hands along with the
 * tag to DefaultEvent.
 */
package app.bus

import androidx.lifecycle.MutableLiveData
import app.bus.event.EventSource
import com.dorvovio.buslib.event.DefaultEvent
import java.util.HashMap

object EventBus {

    val liveEvents: HashMap<String, MutableLiveData<Any>> = HashMap()

    fun post(tag: String, event: Any?) {
        // Unknown tags are dropped silently, and post never adds an entry.
        if (liveEvents.containsKey(tag)) {
            if (liveEvents[tag] != null) {
                liveEvents[tag]?.postValue(event)
            }
        }
    }

    fun getEvent(tag: String): EventSource {
        return DefaultEvent(liveEvents, tag)
    }
}
