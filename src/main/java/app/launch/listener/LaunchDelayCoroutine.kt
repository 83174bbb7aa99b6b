/*
 * Waits the given milliseconds, then sets the view model's flag to whether cached user info
 * exists.
 */
package app.launch.listener

import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.ui.launch.LaunchViewModel
import kotlinx.coroutines.delay

suspend fun LaunchViewModel.LaunchDelayCoroutine(ms: Long) {
    delay(ms)
    if (UserInfoStore.getUserInfo() == null) {
        mutableFlag.value = false
    } else {
        mutableFlag.value = true
    }
}
