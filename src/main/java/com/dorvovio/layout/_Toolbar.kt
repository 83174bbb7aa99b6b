/*
 * Subclass of the AppCompat Toolbar built from a Context, with no added behaviour.
 */
package com.dorvovio.layout

import android.content.Context

import androidx.appcompat.widget.Toolbar

class _Toolbar(ctx: Context) : Toolbar(ctx)
