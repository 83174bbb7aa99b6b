/*
 * Stateless class with no members; its instances hold no data.
 */
package com.norvivex.slm.bean

class LorvoDexTemplatePlaceholder()
