/*
 * Subclass of the AndroidX ConstraintLayout taking only a Context, with nothing added.
 */
package com.dorvovio.layout

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx)
