/*
 * Serializable application list; each application carries an id, a type and form code/type pairs.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class LowCodeFixedApplicationInfo(val list: List<Application>?) : Serializable {
    data class Form(val code: String?, val type: String?) : Serializable

    data class Application(
        val appId: String? = "platformId",
        val appType: String?,
        val formInfo: List<Form>?
    ) : Serializable
}
