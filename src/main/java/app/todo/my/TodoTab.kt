/*
 * Lists the to-do tabs, each pairing an optional status string with a string resource for its
 * label; ALL carries a null status.
 */
package app.todo.my

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class TodoTab(val status: String?, @StringRes val tabName: Int) {
    ALL(null, R.string.tab_all),
    TIMED_OUT("timedOut", R.string.tab_has_a_timeout),
    PREPARE_TIMEOUT("prepareTimeout", R.string.tab_the_timeout),
    URGE("urge",R.string.tab_urge);

    companion object TodoTabCompanion
}
