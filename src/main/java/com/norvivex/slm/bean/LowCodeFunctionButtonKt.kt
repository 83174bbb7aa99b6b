/*
 * Narrows a nullable button list to the buttons usable in a scene, checking type, status, scene
 * and permission, and returns null when the list is null.
 */
@file:JvmName("LowCodeFunctionButtonKt")

package com.norvivex.slm.bean

import app.form.cache.ButtonType

/**
 * A null functionPermissions removes every button, because findLast is then never called and the
 * check fails; a null functionType is compared as the empty string.
 */
fun List<LowCodeFunctionButton>?.filterUsableButton(sceneId: String? = null, functionPermissions: List<FunctionButtonPermission>? = null): List<LowCodeFunctionButton>? {
    return this
        // 1.去除button.functionType不在前5个ButtonType类型中的按钮
        ?.filter { button -> ButtonType.values().take(5).any { it.type == (button.functionType ?: "") } }
        // 2.去除button.status 不等于 1 的按钮
        ?.filter { it.status == 1 }
        // 3.去除sceneIds不包含的按钮
        ?.filter {
            // Buttons with null or empty sceneIds are kept for any scene; a null sceneId is
            // matched only as the empty string.
            val sceneIds = it.sceneIds ?: emptyList()
            sceneIds.isEmpty() || sceneIds.indexOf(sceneId ?: "") != -1
        }

        // 4. 去除没有对应code权限的按钮
        ?.filter { button ->
            functionPermissions?.findLast { it.code == button.code } != null
        }

}
