package app.binding.registry.entry

import app.binding.registry.linker.Linker
import app.binding.registry.resolver.ItemResolver

/** One registration: items of [clazz] may be handled by [resolver], as [linker] picks among the entries of the class. */
class ItemEntry<T>(
    val clazz: Class<out T>,
    val resolver: ItemResolver<T, *>,
    val linker: Linker<T>
)
