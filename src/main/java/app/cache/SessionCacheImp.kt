/*
 * Stores the courier's session in the private "sessionCache" SharedPreferences file and exposes it
 * as an AuthRepository. Saving tokens or clearing the session updates the stored keys and then
 * pushes SignedIn or SignedOut into one shared state flow, which is built lazily from the stored
 * token and logout reason. Courier profile, ban info and its change state, map choice, UI flags
 * and the set of handled manual order ids all live in the same file. Ban info is kept as Moshi
 * JSON, and the handled order ids migrate on first read from an older single-id key.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.network.headers.HeaderSpec
import auth.model.AuthListener
import auth.model.AuthRepository
import auth.model.AuthStatus
import auth.model.AuthChangeType as ChangeType
import auth.model.LogoutReason
import app.courier.order.Courier
import app.courier.order.NavigationApp
import ua.obdavo.app.courier.data.cache.models.CacheBanInfo

/**
 * Реализация AuthRepository через SharedPreferences.
 */
class SessionCacheImp(
    private val context: Context,
    private val balanceCache: AuthListener,
    private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
) : AuthRepository {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("sessionCache", Context.MODE_PRIVATE)
    /**
     * Built on first access, so the starting status reflects whatever is on disk at that moment. A
     * stored reason whose name no longer matches any LogoutReason value falls back to NONE.
     */
    private val eventFlowLazy = lazy {
        MutableStateFlow(
            if (isLoggedIn()) {
                AuthStatus.SignedIn
            } else {
                val logoutReason = prefs.getString(
                    KEY_LOGOUT_REASON,
                    null
                )?.let { raw -> LogoutReason.values().firstOrNull { it.name == raw } }
                    ?: LogoutReason.NONE
                AuthStatus.SignedOut(logoutReason)
            }
        )
    }

    override fun getEventFlow(): MutableStateFlow<AuthStatus> = eventFlowLazy.value

    override fun getAccessToken(): String? = prefs.getString("access_token", null)

    override fun isMiuiAlertShown(): Boolean = prefs.getBoolean("isMiuiAlertShown", false)

    override fun setMiuiAlertShown(shown: Boolean) = prefs.edit { putBoolean("isMiuiAlertShown", shown) }

    /**
     * Depends only on the token. A stored uid without a token still counts as logged out.
     */
    override fun isLoggedIn(): Boolean = getAccessToken() != null

    override fun saveTokens(accessToken: String?, uid: String?) {
        // A null token leaves both the token and the status unchanged, so only the uid may be
        // updated.
        accessToken?.let {
            // Written synchronously before SignedIn is emitted, so collectors that read the token
            // or build headers in response already see the new value.
            prefs.edit(commit = true) { putString("access_token", it) }
            saveLogoutReason(LogoutReason.NONE)
            getEventFlow().value = AuthStatus.SignedIn
        }
        uid?.let { prefs.edit { putString("uid", it) } }
    }

    override fun clearSession(reason: LogoutReason) {
        // All keys are removed in one batch. The logout reason key is not in the list, and
        // saveLogoutReason rewrites it right after, so the new status can be rebuilt after a
        // restart.
        prefs.edit {
            remove("access_token")
            remove("uid")
            remove("user_id")
            remove("phone")
            remove("first_name")
            remove(KEY_LAST_NAME)
            remove("online")
            remove("vehicleType")
            remove("current_order")
            remove("isNotified")
            remove("courierMap")
            remove("skipCourierMapDialog")
            remove("terms_of_service_link")
            remove("support_bots")
            remove("support_phones")
            remove("courier_ban_info")
            remove("courier_ban_info_state")
            remove("unban_was_displayed")
        }
        saveLogoutReason(reason)
        getEventFlow().value = AuthStatus.SignedOut(reason)
    }

    /**
     * Reads fall back to -1, null or false for missing keys. Balance values come from balanceCache
     * rather than from these preferences.
     */
    override fun getCurrentStatus() = Courier(
        prefs.getLong("user_id", -1),
        prefs.getString("first_name", null),
        prefs.getString(KEY_LAST_NAME, null),
        prefs.getString("phone", null),
        prefs.getString("status", null),
        prefs.getBoolean("online", false),
        prefs.getString("vehicleType", null),
        prefs.getLong("current_order", -1),
        null,
        null,
        balanceCache.getBalance(),
        balanceCache.getRemainingBalance(),
        prefs.getBoolean("rest_after_order_complete", false),
        getCourierBanInfo(),
        null
    )

    /**
     * Headers are added only for values that are present. For example, with token "t" and no uid
     * the list is X-Token: t followed by X-User-Type: courier.
     */
    override fun getAuthHeaders(): List<HeaderSpec> = buildList {
        getAccessToken()?.let { add(HeaderSpec("X-Token", it)) }
        prefs.getString("uid", null)?.let { add(HeaderSpec("X-User-Uid", it)) }
        add(HeaderSpec("X-User-Type", "courier"))
    }

    // --- Courier-specific methods ---

    override fun getCourierAuthHeaders(): List<HeaderSpec> = buildList {
        getAccessToken()?.let { add(HeaderSpec("X-Courier-Token", it)) }
        prefs.getString("uid", null)?.let { add(HeaderSpec("X-Courier-Phone", it)) }
    }

    /**
     * A null courier writes nothing. Nullable profile fields are written only when present, so a
     * missing field keeps its old stored value. The online and rest flags and the balance are
     * always overwritten.
     */
    override fun saveCourierInfo(courier: Courier?) {
        courier ?: return
        courier.firstName?.let { prefs.edit { putString("first_name", it) } }
        courier.lastName?.let { prefs.edit { putString(KEY_LAST_NAME, it) } }
        // The online flag is always overwritten with the received value
        prefs.edit { putBoolean("online", courier.verified!!) }
        courier.courierId?.let { prefs.edit { putLong("user_id", it) } }
        courier.phone?.let { prefs.edit { putString("phone", it) } }
        courier.photoUrl?.let { prefs.edit { putString("vehicleType", it) } }
        courier.createdAt?.let { prefs.edit { putLong("current_order", it) } }
        prefs.edit { putBoolean("rest_after_order_complete", courier.blocked) }
        balanceCache.setBalance(courier.balance, courier.remainingBalance)
        val banInfo = courier.banInfo
        // Computed before the new JSON is written, so it compares against the previous save. With
        // no stored key the state is INITIAL, with a different stored value it is CHANGED, and
        // otherwise UNCHANGED.
        val newBanInfoState = when {
            "courier_ban_info" !in prefs -> ChangeType.INITIAL
            getCourierBanInfo() != banInfo -> ChangeType.CHANGED
            else -> ChangeType.UNCHANGED
        }
        // Any non-null ban clears the unban-shown flag, so isReady reports false until
        // markUnbanDisplayed runs again.
        if (banInfo != null) {
            prefs.edit { remove("unban_was_displayed") }
        }
        prefs.edit { putString("courier_ban_info_state", newBanInfoState.name) }
        val cacheBanInfo = banInfo?.let {
            CacheBanInfo(
                until = it.until,
                reason = it.reason
            )
        }
        val newBanInfoJson = moshi.adapter(CacheBanInfo::class.java).toJson(cacheBanInfo)
        prefs.edit { putString("courier_ban_info", newBanInfoJson) }
    }

    override fun setSkipCourierMapDialog(skip: Boolean) {
        prefs.edit { putBoolean("skipCourierMapDialog", skip) }
    }

    /**
     * An unknown stored name falls back to INITIAL, the same as a missing key.
     */
    override fun getCourierBanInfoState(): ChangeType = when {
        "courier_ban_info_state" !in prefs -> ChangeType.INITIAL
        else -> ChangeType.values().firstOrNull {
            it.name == prefs.getString(
                "courier_ban_info_state",
                null
            )
        } ?: ChangeType.INITIAL
    }

    override fun setCourierMap(courierMap: NavigationApp) {
        prefs.edit { putString("courierMap", courierMap.packageName) }
    }

    /**
     * The saved package is used only if it belongs to one of the three known apps and that app is
     * installed and enabled. Otherwise the default is chosen instead.
     */
    override fun getCourierMap(): NavigationApp = prefs.getString("courierMap", null)
        ?.let { packageName ->
            listOf(
                NavigationApp.GoogleMapsApp,
                NavigationApp.TwoGisApp,
                NavigationApp.WazeApp
            ).let { apps ->
                apps.filter {
                    try {
                        // getApplicationInfo throws when the package is not installed, and the
                        // catch treats that as unavailable.
                        context.packageManager.getApplicationInfo(it.packageName, 0).enabled
                    } catch (e: Exception) {
                        false
                    }
                }
            }.run {
                firstOrNull { it.packageName == packageName } ?: findDefaultCourierMap()
            }
        }
        ?: findDefaultCourierMap()

    /**
     * Prefers the Google Maps package among the enabled apps, then the first enabled app in list
     * order. If none is available it still returns GoogleMapsApp.
     */
    fun findDefaultCourierMap(): NavigationApp = listOf(
        NavigationApp.GoogleMapsApp,
        NavigationApp.TwoGisApp,
        NavigationApp.WazeApp
    )
        .filter {
            try {
                context.packageManager.getApplicationInfo(it.packageName, 0).enabled
            } catch (e: Exception) {
                false
            }
        }
        .takeIf(List<NavigationApp>::isNotEmpty)
        ?.run {
            firstOrNull { it.packageName == "com.google.android.apps.maps" }
                ?: first()
        }
        ?: NavigationApp.GoogleMapsApp

    /**
     * Returns the stored skipCourierMapDialog flag, defaulting to false.
     */
    override fun hasSession(): Boolean {
        return prefs.getBoolean("skipCourierMapDialog", false)
    }

    override fun isBlocked(): Boolean {
        // Returns the isNotified flag written by setNotified.
        return prefs.getBoolean("isNotified", false)
    }

    override fun setNotified(isNotified: Boolean) {
        prefs.edit { putBoolean("isNotified", isNotified) }
    }

    override fun isReady(): Boolean {
        // Returns the flag set by markUnbanDisplayed, which saveCourierInfo clears whenever ban
        // info is present.
        return prefs.getBoolean("unban_was_displayed", false)
    }

    override fun markUnbanDisplayed() {
        prefs.edit { putBoolean("unban_was_displayed", true) }
    }

    override suspend fun getLastHandledBanWarningSignature(): String? =
        withContext(ioDispatcher) { prefs.getString(LAST_HANDLED_BAN_WARNING_KEY, null) }

    /**
     * The synchronous commit runs on ioDispatcher. Passing null to putString removes the key.
     */
    override suspend fun setLastHandledBanWarningSignature(signature: String?) =
        withContext(ioDispatcher) {
            prefs.edit(commit = true) { putString(LAST_HANDLED_BAN_WARNING_KEY, signature) }
        }

    override fun getHandledManualOrderIds(): List<Long> {
        // Migration runs only while the set key is absent. Both branches create that key, so it
        // happens once.
        if (!prefs.contains(KEY_HANDLED_MANUAL_ORDER_IDS)) {
            // Migrates the single legacy handled order id into the id set
            val legacy = if (prefs.contains("handledManualOrderId"))
                prefs.getLong(
                    "handledManualOrderId",
                    -1
                ) else null
            // For example, a legacy value of 42 becomes the set {"42"} and the call returns [42].
            // The -1 default counts as no legacy id.
            if (legacy != null && legacy != -1L) {
                prefs.edit { remove("handledManualOrderId") }
                updateHandledOrderIds(true) { it.add(legacy.toString()) }
            } else {
                prefs.edit(commit = true) {
                    putStringSet(KEY_HANDLED_MANUAL_ORDER_IDS, emptySet())
                }
            }
        }
        // Ids are stored as strings, and each one is parsed back with toLong.
        return prefs.getStringSet(KEY_HANDLED_MANUAL_ORDER_IDS, emptySet())
            ?.map(String::toLong)
            ?.toList()
            ?: emptyList()
    }

    override fun markManualOrderHandled(orderId: Long) {
        updateHandledOrderIds(false, AddValueToSet(orderId))
    }

    override fun unmarkManualOrderHandled(orderId: Long) {
        updateHandledOrderIds(false) { it.remove(orderId.toString()) }
    }

    override fun clearHandledManualOrderIds() {
        prefs.edit { putStringSet(KEY_HANDLED_MANUAL_ORDER_IDS, emptySet()) }
    }

    fun getCourierBanInfo(): Courier.BanInfo? =
        prefs.getString("courier_ban_info", null)
            ?.let { json ->
                moshi.adapter(CacheBanInfo::class.java).fromJson(json)
            }
            ?.let { cacheBanInfo ->
                Courier.BanInfo(
                    until = cacheBanInfo.until,
                    reason = cacheBanInfo.reason
                )
            }

    /**
     * Works on a copy because the set returned by getStringSet must not be modified in place.
     * Writes happen only when transform reports a change, so adding an existing id or removing a
     * missing one writes nothing.
     */
    fun updateHandledOrderIds(
        commit: Boolean,
        transform: (MutableSet<String>) -> Boolean
    ) {
        val ids = prefs.getStringSet(
            KEY_HANDLED_MANUAL_ORDER_IDS,
            emptySet()
        )?.toMutableSet()
            ?: mutableSetOf()
        if (transform(ids)) {
            if (commit) {
                prefs.edit(commit = true) {
                    putStringSet(
                        KEY_HANDLED_MANUAL_ORDER_IDS,
                        ids
                    )
                }
            } else {
                prefs.edit {
                    putStringSet(
                        KEY_HANDLED_MANUAL_ORDER_IDS,
                        ids
                    )
                }
            }
        }
    }

    fun saveLogoutReason(reason: LogoutReason) {
        // NONE is stored as a missing key, and the lazy flow reads that back as NONE.
        if (reason == LogoutReason.NONE) {
            prefs.edit { remove(KEY_LOGOUT_REASON) }
        } else {
            prefs.edit { putString(KEY_LOGOUT_REASON, reason.name) }
        }
    }

    private companion object {
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_LOGOUT_REASON = "logoutReason"
        private const val KEY_HANDLED_MANUAL_ORDER_IDS = "handledManualOrderIds"
        private const val LAST_HANDLED_BAN_WARNING_KEY = "last_handled ban_warning_signature"
    }
}
