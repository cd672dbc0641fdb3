package ua.obdavo.app.courier.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** An alert with an OK and a cancel button, not shown yet. */
fun Context.createOkCancelDialog(
    title: String,
    message: String,
    okBtnTitle: String,
    cancelBtnTitle: String,
    okListener: DialogInterface.OnClickListener,
    cancelListener: DialogInterface.OnClickListener
): Dialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(okBtnTitle, okListener)
    .setNegativeButton(cancelBtnTitle, cancelListener)
    .create()
