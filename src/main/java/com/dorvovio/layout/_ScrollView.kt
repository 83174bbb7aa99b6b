/*
 * ScrollView subclass that takes only a Context and adds no behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.ScrollView

class _ScrollView(ctx: Context) : ScrollView(ctx)
