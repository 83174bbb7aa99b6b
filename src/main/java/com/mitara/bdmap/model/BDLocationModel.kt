/*
 * Holds one location request's settings and observer, plus mutable last coordinates and time;
 * defaults are scanSpan 1000, isOnce true, foreground off.
 */
package com.mitara.bdmap.model

import app.location.helper.listener.LocationObserver

data class BDLocationModel(
    var oldLongitude: Double = 0.0,
    var oldLatitude: Double = 0.0,
    var lastObserversTime: Long = 0,

    val scanSpan: Int = 1000,
    val isOnce: Boolean = true,
    val enableLocInForeground: Boolean = false,
    val observer: LocationObserver
)
