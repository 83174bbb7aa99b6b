package com.norvivex.slm.ui.lorvoDex.update

import com.norvivex.slm.view.member.MemberView
import ui.member.MemberItemBinder

// The update screen sets the recipient view's switches through setter calls; each stores into the
// property of the same name.

fun MemberView.setMultipleChoice(multiple: Boolean) {
    multipleChoice = multiple
}

fun MemberView.setEditable(value: Boolean) {
    editable = value
}

fun MemberView.setShowAdd(value: Boolean) {
    showAdd = value
}

fun MemberView.setShowDelete(value: Boolean) {
    showDelete = value
}

var MemberItemBinder.isDeletable: Boolean
    get() = deletable
    set(value) {
        deletable = value
    }
