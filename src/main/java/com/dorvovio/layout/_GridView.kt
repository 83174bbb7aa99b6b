/*
 * GridView subclass that takes only a Context and adds no behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.GridView

class _GridView(ctx: Context) : GridView(ctx)
