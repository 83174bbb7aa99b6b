/*
 * Runs block only when all permissions are granted; otherwise it shows a toast and ignores both
 * permission lists.
 */
package app.equipment.callback

import app.ext.showToast

class PermissionResultCallback(val block: () -> Unit) :
    (Boolean, MutableList<String>, MutableList<String>) -> Unit {
    override fun invoke(isAllGranted: Boolean, p1: MutableList<String>, p2: MutableList<String>) {
        if (isAllGranted) {
            this.block()
        } else {
            showToast("获取权限识别，保存功能无法使用！")
        }

    }
}
