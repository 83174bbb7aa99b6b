package com.norvivex.slm.bean.lowCode

/**
 * 暂未支持的控件
 */
class LCUnknownBean : BaseLowCodeBean()
