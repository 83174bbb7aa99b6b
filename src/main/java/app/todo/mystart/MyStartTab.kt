/*
 * Lists the tabs of the started-tasks screen. Each tab pairs a status code sent with the request
 * with a string resource for its title.
 */
package app.todo.mystart

import androidx.annotation.StringRes
import com.norvivex.slm.R

/**
 * 我发起的任务 - tab
 */
enum class MyStartTab(
    val status: Int,
    @StringRes
    val tabName: Int
) {
    ALL(8, R.string.tab_all),
    REMAIN_TO_BE_IMPROVED(5, R.string.tab_remain_to_be_improved),
    PASSED(1, R.string.tab_already_passed),
    REFUSED(2, R.string.tab_has_refused_to),
    PROCESS(0, R.string.tab_in_the_process);

    companion object
}
