package app.map.notify

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.location.helper.LocationHelperTags
import com.mitara.bdmap.model.BDLocationModel

/**
 * The location observers LocationHelper serves, by key (host class simple name + tag), and the
 * main-thread handler that delivers each fix to them (LocationNotifyTask).
 */
class LocationCache {

    val models: MutableMap<String, BDLocationModel> = LinkedHashMap()

    /** Keys of one-shot observers served by the current fix, removed once it is delivered. */
    val locations: MutableList<String> = ArrayList()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    fun remove(key: String) {
        models.remove(key)
    }

    /** Logs that the host of [key] has gone, with the observers still registered. */
    fun log(key: String) {
        Log.d(LocationHelperTags.TAG, "$key destroyed, observers: ${models.keys}")
    }
}
