/*
 * Lists the tabs for filtering to-do items by process state, each pairing a numeric status code
 * with its tab-title string resource. Declaration order differs from code order, so ordinal and
 * status do not match.
 */
package app.todo.completed

import androidx.annotation.StringRes

import com.norvivex.slm.R

enum class TodoProcessStatus(val status : Int, @StringRes val tabName : Int) {
    ALL(8, R.string.tab_all),
    PASSED(1, R.string.tab_already_passed),
    REFUSED(2, R.string.tab_has_refused_to),
    PROCESS(0, R.string.tab_in_the_process),
    WITHDRAWN(3, R.string.tab_had_withdrawn),
    TERMINATED(4, R.string.tab_terminated),
    REMAIN_TO_BE_IMPROVED(5, R.string.tab_remain_to_be_improved),
    DRAFT(6, R.string.tab_draft);

    companion object {
    }

}
