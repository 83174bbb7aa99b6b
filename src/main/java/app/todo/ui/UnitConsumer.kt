package app.todo.ui

import app.list.model.item.ListItemBean

/**
 * Shared handler that ignores every item it receives.
 */
val UnitConsumer: (ListItemBean) -> Unit = { }
