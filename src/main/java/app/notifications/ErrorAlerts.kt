/*
 * Turns a failed API result into user feedback chosen by failure kind. HTTP errors other than 401
 * pass the context, a title, a message and a button label to c.z1. The message comes from the
 * error body when there is one, otherwise from a fixed string. Network errors show a short toast.
 * API exceptions are passed to c.z1 only for order flows.
 */
package app.notifications

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.courier_app.R
import app.model.ApiResult.ApiFailure

object ErrorAlerds {

	@JvmStatic
	fun showError(context: Context, error: ApiFailure<ApiError>?, isOrder: Boolean) {
		// A null error produces no feedback at all.
		error?.let {
			when (error) {
				is ApiFailure.HttpError -> {
					val errorBody = error.value
					when(error.code) {
						401 -> {
							// unauthorized responses show no dialog
						}
						403 -> {
							// A 403 uses the body's joined messages, or the ban text when the body
							// is null, with the ban title and button.
							val message = errorBody?.joinMessages()
									?: context.getString(R.string.alert_permanent_ban_text)
							c.z1(
									context,
									context.getString(R.string.alert_permanent_ban_title),
									message,
									context.getString(R.string.alert_permanent_ban_button))
						}
						else -> {
							val message = errorBody?.joinMessages()
									?: context.getString(R.string.message_unknown_error)
							c.z1(
									context,
									context.getString(R.string.exception_title),
									message,
									context.getString(R.string.ok))
						}
					}
				}
				is ApiFailure.NetworkError -> {
					// A network failure shows only a toast and uses none of the body.
					Toast.makeText(context, context.getString(R.string.exception_no_internet), Toast.LENGTH_SHORT).show()
				}
				is ApiFailure.ApiExceptionFailure -> {
					val message = error.error.message
					// Outside order flows, or when the exception has no message, nothing is shown.
					// An empty message is replaced by the literal "error".
					if (isOrder && message != null) {
						c.z1(
								context,
								context.getString(R.string.exception_title),
								if (message.isNotEmpty()) message else "error",
								context.getString(R.string.ok),
								DismissListener
						)
					}
				}
			}
		}
	}

	/**
	 * Passed to c.z1 only in the exception branch; on any button click it dismisses the dialog.
	 */
	private object DismissListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}
}

// login: the alert as an extension of the context that shows it
fun Context.showError(error: ApiFailure<ApiError>?, isOrder: Boolean) = ErrorAlerds.showError(this, error, isOrder)
