package com.norvivex.slm.ui.lorvoDex

import com.mitara.base.adapter.BindItemAdapter

/**
 * The items the adapter currently shows.
 */
val BindItemAdapter.mData: List<Any>
    get() = items
