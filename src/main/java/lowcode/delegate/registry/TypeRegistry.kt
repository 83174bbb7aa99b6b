/*
 * Contract for storing LowCodeType entries and finding them by bean class or by index.
 */
package lowcode.delegate.registry

import com.mitara.lowcode.bean.LowCodeBean
import com.mitara.lowcode.type.LowCodeType

interface TypeRegistry {
    fun removeType(clazz: Class<*>): Boolean
    fun indexOfType(clazz: Class<*>): Int

    fun <T : LowCodeBean> registerType(type: LowCodeType<T>)
    fun <T : LowCodeBean> getType(index: Int): LowCodeType<T>
}
