package com.norvivex.slm.ui.lorvoDex

import app.lorvodex.adapter.LorvoDexListRepository
import com.norvivex.slm.bean.vo.LorvoDexListVO
import com.norvivex.slm.common.base.BaseViewModel

/**
 * Each instance owns its own LorvoDexListRepository and LorvoDexListVO.
 */
class LorvoDexManagementListViewModel: BaseViewModel() {
    val listHelper = LorvoDexListRepository()
    val lorvoDexList = LorvoDexListVO()

    /**
     * The same query object, for the search box.
     */
    @JvmField
    val listVO = lorvoDexList
}
