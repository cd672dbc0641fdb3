package common.ui.text.money.format

import android.content.Context
import app.model.BalanceValue
import w.g.c.w.l.h

/** The money value's display text, as the app shows amounts everywhere. */
fun BalanceValue.toDisplayText(context: Context): String = h.J0(this, context)
