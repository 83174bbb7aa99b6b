/*
 * Thrown when a bean class has no registered type or delegate.
 */
package lowcode.delegate

internal class UnregisteredTypeException(clazz: Class<*>) : RuntimeException("你是否注册了 ${clazz.name} type 和 delegate ?")
