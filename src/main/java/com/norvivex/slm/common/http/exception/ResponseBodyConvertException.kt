/*
 * Throwable for a response body that could not be converted.
 */
package com.norvivex.slm.common.http.exception

class ResponseBodyConvertException constructor(
    message: String?,
    cause: Throwable? = null
) : Throwable(message, cause)
