/*
 * Describes a tree of cascade options, each with id, level, code, name, parent id, path and an
 * inherited selection flag.
 */
package com.norvivex.slm.bean

import java.io.Serializable

/**
 * Children default to an empty list, so leaves need no argument; as a plain class, equality is by
 * reference.
 */
class CascadeBean(
    val children: List<CascadeBean> = emptyList(),
    val id: String,
    val level: Int,
    val optionCode: String,
    val optionName: String,
    val parentId: String,
    val path: List<String>?,
) : BaseSelect(), Serializable
