/*
 * Carries a set of nullable strings as one immutable value, with equality, copying and printing
 * generated by the data class.
 */
package com.norvivex.slm.bean

/**
 * No field has a default, so each constructor call must pass all fourteen, though any may be null.
 */
data class UploadFileParams(
    val accessKeyId: String?,
    val contentType: String?,
    val fileUrl: String?,
    val headerAuthorization: String?,
    val headerDate: String?,
    val key: String?,
    val policy: String?,
    val qak: String?,
    val qkeyTime: String?,
    val qsignAlgorithm: String?,
    val qsignature: String?,
    val signature: String?,
    val type: String?,
    val url: String?
)
