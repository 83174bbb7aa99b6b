/*
 * Open, empty Serializable type, so subclasses inherit serializability.
 */
package com.norvivex.slm.bean

import java.io.Serializable

open class Organization : Serializable
