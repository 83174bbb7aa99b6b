/*
 * Wraps a non-null list of LowCodeFormScene entries in one object.
 */
package com.norvivex.slm.bean

data class LowCodeFormSceneList(
        val list: List<LowCodeFormScene>
)
