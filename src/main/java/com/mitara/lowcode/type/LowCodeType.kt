package com.mitara.lowcode.type

import lowcode.delegate.ItemDelegate
import lowcode.delegate.span.SpanSize

import android.view.View
import com.mitara.lowcode.bean.LowCodeBean

/**
 * 类型实例
 */
data class LowCodeType<T : LowCodeBean>(
    /**
     * 类型实例对应的类
     */
    val clazz: Class<out T>,

    /**
     * 代表实例
     */
    val delegate: ItemDelegate<T, View>,

    /**
     * 用于计算类型索引的偏移
     */
    val linker: SpanSize<T>,
)
