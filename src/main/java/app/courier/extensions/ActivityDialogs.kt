package app.courier.extensions

import android.app.Activity
import android.app.AlertDialog
import app.courier.detail.coroutines.DismissDialogListener

// order details: a plain message dialog with one button (the route error of the order details screen)
fun Activity.showDialog(title: CharSequence, message: CharSequence, okText: CharSequence, onHide: () -> Unit) {
    // Closing by the button or by cancelling both end in the dismiss listener, so onHide runs in
    // either case.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(okText, DismissDialogListener)
        .setOnDismissListener { onHide() }
        .show()
}
