/*
 * Holds an optional ID and name, both null by default, and is Serializable so instances can be
 * passed in serialized form.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class LineIdInfo (
   val id: String? = null, //ID
   val name: String? = null //名称
) : Serializable
