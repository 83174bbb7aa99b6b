/*
 * Pairs QR code content with its type; both fields are mutable and nullable.
 */
package com.norvivex.slm.bean

data class QRCodeTypeBean(
    var qrCodeContent: String?,
    var qrCodeType: String?
) {
}
