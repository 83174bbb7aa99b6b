/*
 * Base class that gives serializable beans a mutable selection flag, false until set.
 */
package com.norvivex.slm.bean

import java.io.Serializable

abstract class BaseSelect(
    var select: Boolean = false,
) : Serializable
