/*
 * TableRow subclass taking only a Context, adding nothing beyond the platform class.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.TableRow

class _TableRow(ctx: Context) : TableRow(ctx)
