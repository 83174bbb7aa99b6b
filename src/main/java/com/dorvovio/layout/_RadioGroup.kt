/*
 * RadioGroup subclass taking only a Context and adding no behaviour.
 */
package com.dorvovio.layout

import android.content.Context
import android.widget.RadioGroup

class _RadioGroup(ctx: Context) : RadioGroup(ctx)
