/*
 * Replaces Gson's handling of values declared as Any. Reading rebuilds JSON into plain Kotlin
 * values, and writing defers to the adapter of the value's runtime class. read walks the token
 * stream recursively: arrays become MutableList, objects become an insertion-ordered
 * LinkedTreeMap, strings, booleans and null map to themselves, and numbers become Long or Double.
 * FACTORY is how a Gson instance picks this adapter up, and GsonUtil installs it in place of the
 * built-in object factory.
 */
package com.mitara.base.utils.gson

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.bind.ObjectTypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GSONObjectTypeAdapter(
    private val gson: Gson
) : TypeAdapter<Any>() {

    companion object {
        @JvmField
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            @SuppressLint("all")
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                @Suppress("UNCHECKED_CAST")
                return if (type.rawType == Any::class.java) GSONObjectTypeAdapter(gson) as TypeAdapter<T> else null
            }
        }
    }


    override fun read(jsonReader: JsonReader): Any? {
        return when (jsonReader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = mutableListOf()

                jsonReader.beginArray()
                while (jsonReader.hasNext()) {
                    // Each element is read by a recursive call, so [1, [2.5]] becomes a list
                    // holding Long 1 and a nested list holding Double 2.5.
                    list.add(read(jsonReader))
                }
                jsonReader.endArray()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // A repeated key overwrites the earlier value, so {"a":1,"a":2} yields a map
                    // where a is Long 2.
                    map[jsonReader.nextName()] = read(jsonReader)
                }
                jsonReader.endObject()
                map
            }

            JsonToken.STRING -> jsonReader.nextString()
            JsonToken.NUMBER -> {
                val s = jsonReader.nextString()
                // Gson's default object adapter reads every number as Double. Here "12" becomes
                // Long 12, while "1.5" or "1e3" become Double. An integer outside the Long range
                // is read as Double.
                if (s.contains(".") || s.contains("e") || s.contains("E")) {
                    s.toDouble()
                } else {
                    s.toLongOrNull() ?: s.toDouble()
                }
            }

            JsonToken.BOOLEAN -> jsonReader.nextBoolean()
            JsonToken.NULL -> {
                jsonReader.nextNull()
                null
            }

            else -> throw IllegalStateException()
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) {
            out.nullValue()
            return
        }

        val delegate: TypeAdapter<Any> = gson.getAdapter(value::class.java) as TypeAdapter<Any>
        // When the runtime class resolves to Gson's ObjectTypeAdapter, the value is written as an
        // empty object {} instead of being passed on.
        if (delegate is ObjectTypeAdapter) {
            out.beginObject()
            out.endObject()
            return
        }
        delegate.write(out, value)
    }


}
