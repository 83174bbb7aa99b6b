/*
 * Walks a rule tree depth-first, calling block on each rule without nested rules and recursing
 * into each rule that has nested rules instead.
 */
@file:JvmName("LowCodeValidatorConditionKt")

package com.norvivex.slm.bean.lowCode.rule

/* 遍历规则内成员 */
fun List<LowCodeValidatorRule>.forRule(block: (LowCodeValidatorRule) -> Unit){
    for (item in this) {
        if (item.rules.isNullOrEmpty()){
            block(item)
        }else{
            item.rules.forRule(block)
        }
    }
}
