/*
 * Subclass of android.widget.GridLayout built from a Context, adding nothing else.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.GridLayout

class _GridLayout(ctx: Context) : GridLayout(ctx)
