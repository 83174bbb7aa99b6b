/*
 * Pairs a non-null id with a non-null list of FileBean.
 */
package com.norvivex.slm.bean

class ClockInPhotoBean(val id: String, val files: List<FileBean>)
