/*
 * Carries a processor's name, id and icon URL as a BaseSelect subtype.
 */
package com.norvivex.slm.bean

class ProcessorBean(
    val name: String?,
    val id: String?,
    val iconUrl: String?
) : BaseSelect()
