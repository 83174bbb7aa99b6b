/*
 * ImageSwitcher subclass taking only a Context, adding nothing beyond the platform class.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.ImageSwitcher

class _ImageSwitcher(ctx: Context) : ImageSwitcher(ctx)
