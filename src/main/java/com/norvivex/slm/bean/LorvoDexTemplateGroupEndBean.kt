/*
 * Carries no fields or state; instances hold no data.
 */
package com.norvivex.slm.bean

class LorvoDexTemplateGroupEndBean()
