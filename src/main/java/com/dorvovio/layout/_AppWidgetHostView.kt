/*
 * Subclass of AppWidgetHostView built from a Context alone, adding no behaviour.
 */
package com.dorvovio.layout

import android.appwidget.AppWidgetHostView
import android.content.Context

class _AppWidgetHostView(ctx: Context) : AppWidgetHostView(ctx)
