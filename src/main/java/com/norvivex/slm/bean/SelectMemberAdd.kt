/*
 * Declares an empty class with no fields or members.
 */
package com.norvivex.slm.bean

class SelectMemberAdd
