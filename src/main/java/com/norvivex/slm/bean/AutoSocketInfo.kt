/*
 * Models a socket message: a service session, a command, optional input fields and a raw Gson JSON
 * payload, all nullable.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonElement

data class AutoSocketInfo(
    val sessionId: String?, //服务session
    val cmd: String?,
    val input: Input? ,
    val data: JsonElement? ,
) {
    data class Input(
        val id: String?,
        val appId: String?,
        val pageCode: String?,
        val sceneCode: String?,
        val pageType: String?,
        val url: String?,
        val message: String?,
    )
}
