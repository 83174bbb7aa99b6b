/*
 * Keeps one DraftTodoListRepository per view model, which the draft list fragment calls for each
 * page it fetches.
 */
package com.norvivex.slm.ui.todo.draft

import app.todo.draft.DraftTodoListRepository
import com.norvivex.slm.ui.todo.AbsTodoListViewModel

class DraftTodoListViewModel : AbsTodoListViewModel() {

    /**
     * repository
     */
    val todoRepository = DraftTodoListRepository()

}
