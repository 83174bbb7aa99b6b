package com.norvivex.slm.bean.lowCode

/**
 * 图片上传
 */
class LCSingleBigImageBean : BaseLowCodeBean()
