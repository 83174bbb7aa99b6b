package app.download.exception

/**
 * Another running task ([anotherSamePathTaskId]) downloads to the same temporary file
 * ([conflictPath]) as the task that fails with this, because both write [targetPath].
 */
class PathConflictException(
    val anotherSamePathTaskId: Int,
    val conflictPath: String,
    val targetPath: String
) : IllegalAccessException(
    "There is an another running task($anotherSamePathTaskId) with the same downloading path($conflictPath), " +
        "because of they are downloading to the same target file($targetPath) at the moment."
)
