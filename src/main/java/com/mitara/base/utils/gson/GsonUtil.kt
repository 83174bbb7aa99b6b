/*
 * Holds one shared Gson instance whose factory for Any is swapped, through reflection, for
 * GSONObjectTypeAdapter.FACTORY, plus helpers that convert between JSON strings, beans and maps.
 * Every helper goes through this instance, so values read as Any, such as the map values in toMaps
 * and beanToMap, come back as Long or Double the way GSONObjectTypeAdapter decides. If the
 * reflective swap fails, the error is printed and the unmodified Gson is kept.
 */
package com.mitara.base.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.bind.ObjectTypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonUtil {

    val gson: Gson

    init {
        val gson = Gson()
        try {
            // Reads the private factories field of this Gson; a copied list is edited and then
            // written back into the field.
            val factories = gson.javaClass.getDeclaredField("factories")
            factories.isAccessible = true
            val newFactories: MutableList<TypeAdapterFactory> = mutableListOf()

            newFactories.addAll(factories.get(gson) as List<TypeAdapterFactory>)
            var index = -1
            // Each factory is probed with an Any token; when several yield an ObjectTypeAdapter
            // the last index wins, and the replacement takes that same position in the list.
            newFactories.forEachIndexed { i, typeAdapterFactory ->
                if (typeAdapterFactory.create(gson, object : TypeToken<Any>() {}) is
                            ObjectTypeAdapter) {
                    index = i
                }
            }
            if (index != -1) {
                newFactories.removeAt(index)
                newFactories.add(index, GSONObjectTypeAdapter.FACTORY)
            }
            factories.set(gson, newFactories)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        this.gson = gson
    }


    fun beanToMap(requestParams: Any): MutableMap<String, Any> {
        // Goes through a JSON string: the bean is serialized, then parsed as HashMap<String, Any>,
        // so with the swapped factory a field holding 3 comes back as Long 3, and null fields are
        // dropped by Gson's default serialization.
        return toMaps(toJson(requestParams))
    }


    /**
     * 获取泛型真实类型
     */
    fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        val superclass = subclass.genericSuperclass
        // A superclass that is a plain Class has no type argument to read; for class Foo :
        // Base<List<String>>() the result is List<String>.
        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        val parameterized = superclass as ParameterizedType?
        return `$Gson$Types`.canonicalize(parameterized!!.actualTypeArguments[0])
    }


    fun isJSONValid(jsonInString: String?): Boolean {
        // Null or empty input is rejected up front, and any exception thrown while parsing also
        // yields false.
        if (jsonInString == null||jsonInString.isEmpty()) return false
        try {
            gson.fromJson(jsonInString, Any::class.java)
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    fun <T> toBean(jsonStr: String, cls: Class<T>): T {
        return gson.fromJson(jsonStr, cls)
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    fun <T> toListMaps(s: String): MutableList<MutableMap<String, T>> {
        return gson.fromJson(s, ListMapTypeToken().getType())
    }

    fun toMaps(s: String): HashMap<String, Any> {
        return gson.fromJson(s, HashMapTypeToken().type)
    }


    internal class ListMapTypeToken : TypeToken<MutableList<MutableMap<String, Any>>>()
    internal class HashMapTypeToken : TypeToken<HashMap<String, Any>>()

}
