/*
 * Carries an app id and code as mutable, nullable values.
 */
package com.norvivex.slm.bean

data class PassParams(
        var appId: String?,
        var code: String?
)
