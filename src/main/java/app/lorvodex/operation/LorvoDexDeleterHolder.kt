/*
 * Holds one LorvoDexDeleter, created together with the config object.
 */
package app.lorvodex.operation

import app.base.AppBaseConfig

class LorvoDexDeleterHolder : AppBaseConfig() {
    val deleter = LorvoDexDeleter()
}
