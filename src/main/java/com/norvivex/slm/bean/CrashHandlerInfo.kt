/*
 * Pairs a mutable count with a list of Throwables in one Serializable holder.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class CrashHandlerInfo(var count: Int, var crashList: List<Throwable>) :
    Serializable
