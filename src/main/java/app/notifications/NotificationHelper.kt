/*
 * Posts the app's two kinds of notification, each opening HomeActivity through an immutable
 * PendingIntent. General notifications use the default channel with one shared request code and,
 * unless the caller passes an id, a new id each time. Order notifications use the new-order
 * channel, a per-order request code and one fixed id, so a newer one replaces the older one.
 */
package app.notifications

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.courier.push.NotificationType
import app.courier.push.handlers.PushTypeCodes
import app.courier.format.SoundPlayer
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.courier_app.R

fun Context.showGeneralNotification(
		type: NotificationType?, title: String?, text: String?, extras: Bundle? = null, notificationId: Int? = null) {
	val context = applicationContext
	val intent = HomeActivity.createIntent(this, type).apply {
		flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
		if (extras != null) {
			putExtras(extras)
		}
	}
	// A fixed request code makes later general notifications reuse this PendingIntent when their
	// intents otherwise match. FLAG_UPDATE_CURRENT then gives older ones the newest extras.
	val pendingIntent = PendingIntent.getActivity(
			context, -2 /*for general messages*/, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	NotificationChannels.postNotification(
			context = this,
			channelId = "obdavo.courier.chanel.default",
			notificationId = notificationId ?: nextNotificationId++,
			vibrationPattern = NotificationChannels.VIBRATION_PATTERN,
			title = title,
			text = text,
			contentIntent = pendingIntent)
}

fun Context.showOrderNotification(type: NotificationType.OrderEvent, title: String?, text: String?) {
	val context = applicationContext
	// A missing orderId gives -1. Different orders get separate PendingIntents.
	val requestCode = (type.orderId ?: -1).toInt()
	val intent = HomeActivity.createIntent(this, type).apply {
		flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
	}
	val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

	SoundPlayer.stopSound()
	// The fixed id 4124 means each order notification replaces the previous one.
	NotificationChannels.postNotification(
			context = this,
			channelId = "obdavo.courier.chanel.orders.new",
			notificationId = 4124,
			vibrationPattern = NotificationChannels.VIBRATION_PATTERN,
			ledColor = ContextCompat.getColor(this, R.color.red_light),
			title = title,
			text = text,
			sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.courier_new_order_sound_big),
			icon = R.drawable.ic_logo,
			contentIntent = pendingIntent)
}
