/*
 * Tree node for a department that nests child departments recursively and lists members, with a
 * mutable isSelected flag defaulting to false.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class DepartmentBean(
    val children: List<DepartmentBean>,
    val id: String,
    val name: String,
    val parentId: String,
    val parentName: String,
    val remark: Any,
    val sort: Int,
    val system: Boolean,
    val updateName: Boolean,
    val userCount: Int,
    val member: List<Member>,
    var isSelected: Boolean = false
) : Organization(),Serializable
