/*
 * Empty XPopup builder callback that leaves the builder unchanged.
 */
package app.todo.ui

import com.lxj.xpopup.XPopup

val UnitConsumer: (XPopup.Builder) -> Unit = { }
