/*
 * Plain FrameLayout subclass built from a Context, with no added behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.FrameLayout

class _FrameLayout(ctx: Context) : FrameLayout(ctx)
