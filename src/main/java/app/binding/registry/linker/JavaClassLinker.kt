package app.binding.registry.linker

/** Gives the Java class of the resolver class that [linker] names for an item. */
class JavaClassLinker<T>(private val linker: ClassLinkerAdapter<T>) {
    fun linkTo(item: T): Class<*> = linker.linkTo(item).java
}
