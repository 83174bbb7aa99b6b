/*
 * Read-state tabs, each pairing a status code with its tab-title string resource.
 */
package app.todo.carboncopy

import androidx.annotation.StringRes

import com.norvivex.slm.R

enum class CarbonCopyReadTab(val status : Int , @StringRes
val tabName : Int) {
    UNREAD(0, R.string.tab_unread),
    READ(1, R.string.tab_read),
    ALL(-8, R.string.tab_all)
}
