/*
 * ViewAnimator subclass that takes only a Context and adds no behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.ViewAnimator

class _ViewAnimator(ctx: Context) : ViewAnimator(ctx)
