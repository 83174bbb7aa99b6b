/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.norvivex.slm.common.provider

import androidx.core.content.FileProvider

class SLMFileProvider : FileProvider()
