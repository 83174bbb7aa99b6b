/*
 * All five properties are mutable nullable Strings, and each must be passed to the constructor
 * because none has a default.
 */
package com.norvivex.slm.bean

class DAQQRCodeBean (
    var serialNumber: String?,
    var edgeType: String?,
    var edgeTypeName: String?,
    var id: String?,
    var name: String?
)
