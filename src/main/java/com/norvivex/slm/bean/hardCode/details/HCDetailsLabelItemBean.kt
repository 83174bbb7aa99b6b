/*
 * One label entry: an optional name and a required color kept as a string.
 */
package com.norvivex.slm.bean.hardCode.details

data class HCDetailsLabelItemBean(val name: String?, val color: String)
