/*
 * A parameter group; requests drop any global group whose tag they add.
 */
package app.net.request

interface TaggedParams {
    fun getParams(): Map<String, Any>
    fun tag(): String
}
