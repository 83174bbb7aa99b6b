/*
 * Holds an optional list of metadata values in a Java-serializable data class.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class TemporaryLowCodeExtraInfo(val list: List<MetadataDataValue>?) :
    Serializable
