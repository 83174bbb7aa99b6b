/*
 * Declares ImageVideoAdd, a class with no properties or methods.
 */
package com.norvivex.slm.bean

class ImageVideoAdd
