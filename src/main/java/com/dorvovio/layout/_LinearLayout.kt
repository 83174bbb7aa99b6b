/*
 * LinearLayout subclass built from a Context, with no added behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.LinearLayout

class _LinearLayout(ctx: Context) : LinearLayout(ctx)
