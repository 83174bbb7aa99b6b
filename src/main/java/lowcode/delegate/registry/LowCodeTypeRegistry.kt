/*
 * Keeps LowCodeType entries in a list and maps a bean class to an index, which getType turns back
 * into the type through an unchecked cast to the caller's bean type.
 */
package lowcode.delegate.registry

import com.mitara.lowcode.bean.LowCodeBean
import com.mitara.lowcode.type.LowCodeType

class LowCodeTypeRegistry(
    initialCapacity: Int = 0,
    val types: MutableList<LowCodeType<*>> = ArrayList(initialCapacity)
) : TypeRegistry {
    // Removes every registered type whose class is exactly [clazz]; true if any was removed
    override fun removeType(clazz: Class<*>): Boolean {
        return types.removeAll { it.clazz == clazz }
    }

    override fun indexOfType(clazz: Class<*>): Int {
        // An exact class match wins, then the first registration for a supertype, else -1.
        return types.indexOfFirst { it.clazz == clazz }.takeIf { it != -1 }
            ?: types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
    }

    override fun <T : LowCodeBean> registerType(type: LowCodeType<T>) {
        types.add(type)
    }

    override fun <T : LowCodeBean> getType(index: Int): LowCodeType<T> {
        return types[index] as LowCodeType<T>
    }

}
