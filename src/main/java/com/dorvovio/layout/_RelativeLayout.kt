/*
 * RelativeLayout subclass built from a Context, with nothing added to it.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.RelativeLayout

class _RelativeLayout(ctx: Context) : RelativeLayout(ctx)
