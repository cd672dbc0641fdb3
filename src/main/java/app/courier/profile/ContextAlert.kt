package app.courier.profile

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** An alert with a [title], an optional [message], a [positive] button and an optional [negative] one. */
fun Context.alert(
    title: String,
    message: String? = null,
    positive: String,
    negative: String? = null,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positive, positiveListener)
    .apply { if (negative != null) setNegativeButton(negative, negativeListener) }
    .show()
