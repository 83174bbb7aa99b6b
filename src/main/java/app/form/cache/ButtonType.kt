/*
 * Button kinds, each paired with the string stored in its type property.
 */
package app.form.cache

enum class ButtonType(val type: String) {
    ADD("add"),
    EDIT("edit"),
    DELETE("delete"),
    DISPATCH("dispatch"),
    CUSTOM("custom");

    companion object
}
