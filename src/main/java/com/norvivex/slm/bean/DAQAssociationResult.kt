/*
 * Pairs a nullable checkResult string with a nullable DAQQRCodeBean.
 */
package com.norvivex.slm.bean

data class DAQAssociationResult(
    val checkResult: String?,
    val dataCollectInfo: DAQQRCodeBean?,
)
