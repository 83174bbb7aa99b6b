/*
 * Throwable for a failed network request, with an optional message and cause.
 */
package com.norvivex.slm.common.http.exception

class NetworkRequestException(
    message: String?,
    cause: Throwable? = null
) : Throwable(message, cause)
