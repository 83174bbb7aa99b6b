/*
 * Groups a LorvoDexBean list, a LorvoDexListVO and a nullable index, none checked against each
 * other.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.vo.LorvoDexListVO
import java.io.Serializable

class LorvoDexDetailsExtra : Serializable {
    var list: List<LorvoDexBean>? = null
    var ov: LorvoDexListVO? = null
    var currentItemIndex: Int? = null
}
