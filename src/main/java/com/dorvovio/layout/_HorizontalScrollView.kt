/*
 * HorizontalScrollView subclass built from a Context, with no further behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.HorizontalScrollView

class _HorizontalScrollView(ctx: Context) : HorizontalScrollView(ctx)
