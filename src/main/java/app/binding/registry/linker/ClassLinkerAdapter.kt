package app.binding.registry.linker

import kotlin.reflect.KClass

/** Makes a function from an item to the resolver class that handles it into a class linker. */
class ClassLinkerAdapter<T>(private val classOf: (T) -> KClass<*>) {
    fun linkTo(item: T): KClass<*> = classOf(item)
}
