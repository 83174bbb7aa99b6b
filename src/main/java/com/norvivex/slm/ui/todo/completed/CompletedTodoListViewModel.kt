package com.norvivex.slm.ui.todo.completed

import app.todo.completed.CompletedTodoRepository
import app.todo.completed.TodoProcessStatus
import com.norvivex.slm.ui.todo.AbsTodoListViewModel

/**
 * 已办待办ViewModel
 */
class CompletedTodoListViewModel : AbsTodoListViewModel() {

    val repository = CompletedTodoRepository()
    /**
     * Defaults to PASSED until the fragment reads the tab's status from its arguments.
     */
    var processStatus = TodoProcessStatus.PASSED.status

}
