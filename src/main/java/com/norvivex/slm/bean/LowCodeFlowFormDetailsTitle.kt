/*
 * Serializable flow form details title, held as a non-null list of BaseLowCodeBean entries.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import java.io.Serializable

data class LowCodeFlowFormDetailsTitle(val title: List<BaseLowCodeBean>) : Serializable
