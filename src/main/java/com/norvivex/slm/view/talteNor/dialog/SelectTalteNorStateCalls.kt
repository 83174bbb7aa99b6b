package com.norvivex.slm.view.talteNor.dialog

import app.taltenor.coroutine.SelectTalteNorState
import app.taltenor.coroutine.getTalteNorList
import com.norvivex.slm.bean.TalteNorItemBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope

// The dialog's calls on its state, in the forms the dialog makes them.

/** One page of the relation form's rows for the state's app, keyword, fields and filter. */
suspend fun SelectTalteNorState.requestTalteNorList(page: Int, handler: CoroutineExceptionHandler): List<TalteNorItemBean> =
    coroutineScope { getTalteNorList(this@requestTalteNorList, handler, page) }

/** Releases the dialog view the state holds (once the dialog leaves the window). */
fun SelectTalteNorState.onCleared() = release()
