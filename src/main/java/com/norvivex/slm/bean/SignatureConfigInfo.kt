/*
 * Wraps an optional signature config that holds a template code and a list of types.
 */
package com.norvivex.slm.bean

data class SignatureConfigInfo(val signatureConfig: Config?) {
    data class Config(
        val templateCode: String?,
        val type: List<String>?
    )
}
