package com.norvivex.slm.bean

/**
 * Every count may be null, so callers need a default before showing it.
 */
data class WorkbenchWorkItemCount(
    val carbonCopyMeNum: Int?,
    val finishedByMeNum: Int?,
    val myDraftNum: Int?,
    val startByMeNum: Int?,
    val todoByMeNum: TodoByMeNum?
) {
    data class TodoByMeNum(
        val allNum: Int?,
        val prepareTimeoutNum: Int?,
        val timeoutNum: Int?,
        val urgeNum: Int?
    )
}
