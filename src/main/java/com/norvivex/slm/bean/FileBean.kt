/*
 * Describes one file by size, url, name and uri text, all defaulting to zero or null.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class FileBean(var size: Long = 0, var url: String? = null, var name: String? = null, var uriStr:String? = null) :
    Serializable
