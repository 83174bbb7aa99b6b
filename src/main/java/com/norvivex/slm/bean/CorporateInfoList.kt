/*
 * Holds a nullable list of CorporateInfo records as one Serializable value.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class CorporateInfoList(val list: List<CorporateInfo>?) : Serializable
