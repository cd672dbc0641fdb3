/*
 * Top-level extension helpers for Android views, fragments, navigation, intents, java.util.Date
 * comparisons, coroutine flows and OkHttp requests. Each function works alone, with no shared
 * state and no required call order. The date helpers convert through the system default zone, so
 * the same Date pair can give a different day answer on devices in other zones. The intent helpers
 * fall back quietly instead of throwing: browse returns false, and the support bot intent points
 * to the install link when the bot cannot be opened.
 */
package app.notifications

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.date.range.LocalDateRange
import app.network.headers.HeaderSpec
import k.a.a.a.x.balance.bot.SupportBotUris
import okhttp3.Request
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import w.j.e.a.a

/**
 * The Boolean returned by resolveAttribute is ignored, so an attribute that cannot be resolved
 * yields whatever data the given TypedValue already held, which is 0 for a fresh one.
 */
fun Resources.Theme.resolveAttributeData(attribute: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    resolveAttribute(attribute, typedValue, resolveRefs)

    return typedValue.data
}

/**
 * viewLifecycleOwner is only available while the fragment has a view, so read these between
 * onCreateView and onDestroyView.
 */
val Fragment.viewLifecycle: Lifecycle
    get() = viewLifecycleOwner.lifecycle

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * The listener is removed first so that setting the state from code does not fire the callback.
 * The given listener then replaces any listener that was set before.
 */
fun CompoundButton.setCheckedSilently(isChecked: Boolean, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    this.isChecked = isChecked
    setOnCheckedChangeListener(onCheckedChangeListener)
}

/**
 * A null dateTo counts as unbounded, so it returns true even when dateFrom is also null. Both
 * dates use the same zone, so this is a strict instant comparison, and equal times give false.
 */
fun isAfter(dateFrom: Date?, dateTo: Date?): Boolean {
    if (dateTo == null) {
        return true
    }
    if (dateFrom == null) {
        return false
    }
    val from = dateFrom.toInstant().atZone(ZoneId.systemDefault())
    val to = dateTo.toInstant().atZone(ZoneId.systemDefault())
    return from.compareTo(to) > 0
}

fun Date.isTheSameDay(date: Date): Boolean {
    val from = toInstant().atZone(ZoneId.systemDefault())
    val to = date.toInstant().atZone(ZoneId.systemDefault())
    return from.toLocalDate() == to.toLocalDate()
}

/**
 * Gives this minus date, truncated toward zero: 10:30 against 10:00 gives 30, 10:00 against 10:30
 * gives -30, and a 90-second gap gives 1.
 */
fun Date.minutesRemain(date: Date): Long {
    val from = toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    val to = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    return Duration.between(to, from).toMinutes()
}

/**
 * Positive when this date is later than from. For example, 12:00:30 measured from 12:00:00 gives
 * 30.
 */
fun Date.secondsRemain(from: LocalDateTime): Long {
    val dateTime = toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    return Duration.between(from, dateTime).seconds
}

/**
 * NavController.navigate throws when the current destination has no such action, which happens
 * after a fast double tap. Here an unknown action is skipped instead.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions.actionId, directions.arguments)
    }
}

fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    if (currentDestination?.getAction(resId) != null) {
        navigate(resId, args, navOptions)
    }
}

/**
 * Returns false instead of throwing when no app handles the URL. A non-Activity context needs
 * newTask set to start an activity.
 */
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)

            if (newTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }

    return false
}

operator fun LocalDate.rangeTo(other: LocalDate): LocalDateRange {
    return LocalDateRange(start = this, endInclusive = other)
}

/**
 * Redraws only when the new value differs by equals. Use requestLayout for properties that change
 * the view's size.
 */
fun <T> View.invalidatingDelegate(
    initialValue: T,
    requestLayout: Boolean = false
): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                if (requestLayout) this@invalidatingDelegate.requestLayout() else this@invalidatingDelegate.invalidate()
            }
        }
    }

@Suppress("NOTHING_TO_INLINE")
inline fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

@Suppress("NOTHING_TO_INLINE")
inline fun a.getLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(c())
    .atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Cold flow of wall-clock timestamps in milliseconds. With period 5 and SECONDS, the first tick
 * comes after 5000 ms, because initialDelay defaults to the period. Each later delay starts only
 * after emit returns, so slow collectors stretch the interval.
 */
@FlowPreview
@ExperimentalCoroutinesApi
fun tickerFlow(period: Long, initialDelay: Long = period, timeUnit: TimeUnit): Flow<Long> {
    val periodInMillis = timeUnit.toMillis(period)
    val initialDelayInMillis = timeUnit.toMillis(initialDelay)

    require(period >= 0L) { "Expected non-negative delay, but has $periodInMillis ms" }
    require(initialDelay >= 0L) { "Expected non-negative initial delay, but has $initialDelayInMillis ms" }

    return flow {
        delay(initialDelayInMillis)
        while (true) {
            val now = System.currentTimeMillis()
            emit(now)
            delay(periodInMillis)
        }
    }.cancellable()
}

/**
 * Without a subscriber, emit on a shared flow with no replay drops the value. This waits forever
 * if no collector ever arrives.
 */
suspend fun <T> emitLazily(flow: MutableSharedFlow<T>, emit: T) {
    // Waits until at least one collector is subscribed
    flow.subscriptionCount.first { it > 0 }
    flow.emit(emit)
}

fun SupportBotUris.getIntent(context: Context): Intent {
    val intent = Intent(Intent.ACTION_VIEW)

    // WhatsApp bot
    if (type == 1) {
        return intent.apply {
            val installed = try {
                context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            // If the package lookup fails, the intent falls back to installUri.
            data = if (installed) botUri else installUri
        }
    } else {
        return context.applicationContext.packageManager
            .run {
                // inspectIntent is the same object as intent, so the fallback below overwrites its
                // data with installUri.
                val inspectIntent = intent.apply { data = botUri }

                if (resolveActivity(inspectIntent, PackageManager.MATCH_ALL) == null) {
                    intent.apply { data = installUri }
                } else {
                    inspectIntent
                }
            }
    }
}

/**
 * Null input returns null. Otherwise it gives 24-hour time, such as 14:05.
 */
fun formatTime(date: Date?): String? {
    return SimpleDateFormat("HH:mm", Locale.getDefault())
        .format(date ?: return null)
}

/**
 * add appends, so headers already present with the same name are kept beside the new ones. add
 * rejects non-ASCII values, which is why flagged headers use addUnsafeNonAscii. The original
 * request is not modified.
 */
fun Request.withHeaders(newHeaders: List<HeaderSpec>): Request {
    val headersBuilder = headers.newBuilder()

    newHeaders.forEach {
        if (it.unsafeNonAscii) headersBuilder.addUnsafeNonAscii(it.name, it.value)
        else headersBuilder.add(it.name, it.value)
    }

    return newBuilder()
        .headers(headersBuilder.build())
        .build()
}
