package com.norvivex.slm.ui.me.systemRightsManagement

import com.norvivex.slm.common.base.BaseViewModel

/**
 * 系统权限管理 ViewModel
 */

class SystemRightsManagementViewModel : BaseViewModel() {
  
 
}
