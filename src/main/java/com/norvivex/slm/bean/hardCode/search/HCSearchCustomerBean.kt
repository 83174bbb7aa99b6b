/*
 * Customer search condition holding one selected CustomerBean, which is null by default.
 */
package com.norvivex.slm.bean.hardCode.search

import com.norvivex.slm.bean.CustomerBean

/*
客户
 */
class HCSearchCustomerBean : BaseSearchHardCodeBean() {

    var selectedCustomer: CustomerBean? = null

}
