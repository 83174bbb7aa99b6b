/*
 * TableLayout subclass built from a Context, with no further behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.TableLayout

class _TableLayout(ctx: Context) : TableLayout(ctx)
