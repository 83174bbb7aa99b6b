/*
 * Thrown by findTypeFor when an item's class has no registered binding.
 */
package viewbuild.engine

internal class UnregisteredTypeException(clazz: Class<*>) :
    RuntimeException("你是否注册了 ${clazz.name} type 和 delegate ?")
