/*
 * Sets up and posts the app's Android notifications. createAllChannels runs once per process: it
 * first deletes every channel not on the kept list, then creates the four channels used here.
 * buildNotification calls it before building. postNotification does not call it, so
 * createAllChannels must have run before posting to a channel. Notifications posted without an
 * explicit id take theirs from the shared counter nextNotificationId.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.courier.push.handlers.PushTypeCodes
import ua.obdavo.courier_app.R

/**
 * The counter starts one above the largest push type code, so auto-assigned ids stay above all of
 * those codes. For example, codes up to 7 give a first id of 8. An empty code list throws at
 * initialisation.
 */
var nextNotificationId = PushTypeCodes.notificationCodes.maxOrNull()!! + 1

object NotificationChannels {
	/**
	 * Volatile so a value set under the lock in createAllChannels is seen by every thread.
	 */
	@Volatile
	private var channelsCreated = false

	val VIBRATION_PATTERN = longArrayOf(0, 50, 100)

	/**
	 * Returns the notification without posting it. An ongoing one gets an indeterminate progress
	 * bar and cannot be swiped away.
	 */
	fun buildNotification(context: Context,
						  channelId: String = "obdavo.courier.chanel.default",
						  title: String? = null,
						  text: String? = null,
						  icon: Int = R.drawable.ic_logo,
						  ongoing: Boolean): Notification {
		createAllChannels(context)

		val builder = NotificationCompat.Builder(context, channelId).apply {
			setSmallIcon(icon)
			setContentTitle(title)
			setContentText(text)
			setPriority(NotificationManager.IMPORTANCE_DEFAULT)
			setOngoing(ongoing)
			if (ongoing) {
				setProgress(100, 1, true)
			}
			setColor(ContextCompat.getColor(context, R.color.brand_red_light))
			setWhen(System.currentTimeMillis())
		}

		return builder.build()
	}

	fun createChannel(
			context: Context,
			channelId: String,
			name: String = context.getString(R.string.app_name),
			description: String? = null,
			vibrationPattern: LongArray? = null,
			highPriority: Boolean = true,
			lightColor: Int = ContextCompat.getColor(context, R.color.blue),
			sound: Uri? = null
	) {

		// highPriority true maps to IMPORTANCE_HIGH, and false to IMPORTANCE_DEFAULT.
		val priority = if (highPriority) NotificationManagerCompat.IMPORTANCE_HIGH else NotificationManagerCompat.IMPORTANCE_DEFAULT

		val channel = NotificationChannelCompat.Builder(channelId, priority).apply {
			setName(name)
			setDescription(description)
			// Without a sound argument the builder's default sound setting is left as is.
			if (sound != null) {
				setSound(sound, AudioAttributes.Builder().run {
					setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					setUsage(AudioAttributes.USAGE_NOTIFICATION)
					build()
				})
			}
			setLightsEnabled(true)
			setLightColor(lightColor)
			// patterns with a single entry are dropped, which also disables vibration
			setVibrationPattern(vibrationPattern?.takeIf { it.size > 1 })
		}

		// Below Android O the compat manager creates nothing. Creating an id that already exists
		// does not change its importance or sound.
		NotificationManagerCompat.from(context).createNotificationChannel(channel.build())
	}

	/**
	 * Below Android O there are no channels to delete.
	 */
	fun deleteObsoleteChannels(context: Context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return
		}

		// Channels in use; every other channel gets deleted.
		val keptChannels = arrayOf(
				"obdavo.courier.chanel.default",
				"obdavo.courier.chanel.orders.new",
				"obdavo.courier.channel.location",
				"obdavo.courier.chanel.logistics"
		)

		val manager = NotificationManagerCompat.from(context)
		// Ids must match exactly. The kept ids mix "chanel" and "channel" just as
		// createAllChannels does, and a mismatch would delete a live channel.
		val channels = manager.notificationChannels.filterNot { it.id in keptChannels }
		channels.forEach { manager.deleteNotificationChannel(it.id) }
	}

	/**
	 * The flag is set before any work, so a failure partway through is not retried in this
	 * process.
	 */
	@Synchronized
	fun createAllChannels(context: Context) {
		if (channelsCreated) {
			return
		}
		channelsCreated = true

		// Deleting runs first, so only the four channels below survive.
		deleteObsoleteChannels(context)

		createChannel(
				context,
				"obdavo.courier.chanel.default",
				context.getString(R.string.channel_name_default),
				context.getString(R.string.channel_description_default),
				VIBRATION_PATTERN,
				sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		// Positional arguments: vibration pattern, high importance and a red light. The sound is a
		// bundled raw resource addressed by name.
		createChannel(context, "obdavo.courier.chanel.orders.new",
				context.getString(R.string.orders_title),
				context.getString(R.string.channel_description_orders),
				VIBRATION_PATTERN,
				true,
				ContextCompat.getColor(context, R.color.red_light),
				Uri.parse("android.resource://" + context.packageName + "/raw/courier_new_order_sound_big"))

		createChannel(context,
				"obdavo.courier.chanel.logistics",
				context.getString(R.string.channel_name_logistics),
				context.getString(R.string.channel_description_logistics),
				VIBRATION_PATTERN,
				lightColor = ContextCompat.getColor(context, R.color.red_light),
				sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

		// Default importance with no sound argument and no vibration pattern; the light stays the
		// default blue.
		createChannel(context,
				"obdavo.courier.channel.location",
				context.getString(R.string.channel_name_location),
				context.getString(R.string.channel_description_location),
				highPriority = false)
	}

	/**
	 * The default id is evaluated on each call, so every call without an id uses up the next
	 * counter value.
	 */
	fun postNotification(context: Context,
						 channelId: String = "obdavo.courier.chanel.default",
						 notificationId: Int = nextNotificationId++,
						 title: String? = null,
						 text: String? = null,
						 ledColor: Int = ContextCompat.getColor(context, R.color.blue),
						 ledOnMs: Int = 300,
						 ledOffMs: Int = 1000,
						 vibrationPattern: LongArray? = null,
						 sound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
						 icon: Int = R.drawable.ic_logo,
						 largeIcon: Int? = R.mipmap.ic_launcher,
						 priority: Int = NotificationCompat.PRIORITY_HIGH,
						 flags: Int = NotificationCompat.FLAG_AUTO_CANCEL,
						 contentIntent: PendingIntent? = null) {


		// On Android O and later, the channel's sound, vibration, lights and importance override
		// those set here.
		val builder = NotificationCompat.Builder(context, channelId).apply {
			setSound(sound)
			setPriority(priority)
			setLights(ledColor, ledOnMs, ledOffMs)
			setColor(ContextCompat.getColor(context, R.color.brand_red_light))
			setVibrate(vibrationPattern)
			setSmallIcon(icon)
			if (largeIcon != null) {
				setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
			}
			setContentTitle(title)
			setContentText(text)
			// Text longer than 30 characters gets BigTextStyle so it can expand.
			if (text != null && text.length > 30) {
				setStyle(NotificationCompat.BigTextStyle())
			}
			setAutoCancel(true)
			setWhen(System.currentTimeMillis())
			setContentIntent(contentIntent)
		}

		val notification = builder.build()
		// This assignment replaces every flag the builder set with the given value rather than
		// adding to them.
		notification.flags = flags

		val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Posting again with the same id replaces the shown notification.
		manager.notify(notificationId, notification)
	}
}
