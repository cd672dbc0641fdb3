package ua.obdavo.app.courier.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.auth.AuthBreadcrumbLogger
import app.courier.domain.repository.AuthRepository as LoginRepository
import app.courier.domain.repository.ShiftStatusRepository
import app.courier.domain.usecase.GetAndUpdateCountryInfoUseCase
import app.courier.domain.usecase.SendDeviceTokenUseCase
import app.courier.login.LoginEvent
import app.courier.login.LoginState
import app.courier.login.ResendTimerCoroutine
import app.courier.login.SupportedCountriesRequest
import app.courier.login.VerifyStatus
import app.courier.login.updateCountryInfo
import app.model.ApiResult
import app.reachability.state.ReachabilityStatus
import auth.model.AuthRepository as SessionCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.domain.cache.StartupCache

/**
 * The login screen's state: the country and phone, the code asked for by SMS (or by call on a resend),
 * the code typed, and the resend timer. Its steps live in app.courier.login (SupportedCountriesRequest,
 * updateCountryInfo, VerifyOtpCoroutine, ResendTimerCoroutine).
 */
class LoginFragmentViewModel(
    val authRepository: LoginRepository,
    val shiftStatusRepository: ShiftStatusRepository,
    startupCache: StartupCache,
    sessionCache: SessionCache,
    val getAndUpdateCountryInfoUseCase: GetAndUpdateCountryInfoUseCase,
    val sendDeviceTokenUseCase: SendDeviceTokenUseCase,
    val errorReporter: AuthBreadcrumbLogger,
) : ViewModel() {

    @JvmField
    val state = MutableStateFlow(
        LoginState(
            phoneNumber = "",
            phoneNumberLength = 0,
            selectedCountry = null,
            supportedCountries = emptyList(),
            tosAccepted = false,
            tosUrl = startupCache.termsOfServiceLink,
            progressBarVisible = false,
            buttonEnabled = false,
            otpCode = "",
            resendCount = 0,
            resendSMSVisible = false,
            isSecondResend = false,
            otpSent = false,
            errorBanner = ReachabilityStatus.Available,
        )
    )

    /** One-time events: failures to show, a phone that cannot be formed. */
    val events = Channel<LoginEvent>(Channel.BUFFERED)

    val verifyStatus = Channel<VerifyStatus>(Channel.BUFFERED)

    var resendJob: Job? = null

    init {
        viewModelScope.launch { SupportedCountriesRequest(this@LoginFragmentViewModel)() }
        viewModelScope.launch {
            LoginStateFlow(sessionCache.observeStatus(), this@LoginFragmentViewModel).collect { banner ->
                synchronized(this@LoginFragmentViewModel) { state.value = state.value.copy(errorBanner = banner) }
            }
        }
    }

    fun currentState(): LoginState = state.value

    /** [state] with the login button enabled when the terms are accepted, the phone is whole and, once a code was sent, the code too. */
    fun reduceState(state: LoginState): LoginState = state.copy(
        buttonEnabled = state.tosAccepted && state.phoneNumber.length == state.phoneNumberLength &&
            (!state.otpSent || state.otpCode.length == CODE_LENGTH)
    )

    /** The phone number with the selected country's code, or null without a country. */
    fun loginPhone(state: LoginState): String? =
        state.selectedCountry?.let { "+" + it.phoneCode + state.phoneNumber }

    suspend fun onCountrySelected() = updateCountryInfo(this)

    /** Asks the server for a code: by SMS, or by call once a code was sent; then starts the resend timer. */
    fun requestCode() {
        val phone = loginPhone(currentState())
        if (phone == null) {
            events.trySend(LoginEvent.LoginEmpty)
            return
        }
        viewModelScope.launch {
            val byCall = currentState().isSecondResend
            synchronized(this@LoginFragmentViewModel) { state.value = state.value.copy(progressBarVisible = true) }
            val result = authRepository.register(phone, if (byCall) "call" else "sms")
            synchronized(this@LoginFragmentViewModel) {
                val current = state.value.copy(progressBarVisible = false)
                state.value = if (result is ApiResult.ApiSuccess) {
                    reduceState(current.copy(otpSent = true, resendCount = current.resendCount + 1, isSecondResend = true, resendSMSVisible = false))
                } else current
            }
            if (result is ApiResult.ApiFailure) {
                events.trySend(LoginEvent.Failure(result))
                return@launch
            }
            resendJob?.cancel()
            resendJob = viewModelScope.launch { ResendTimerCoroutine(this@LoginFragmentViewModel, RESEND_DELAY_SECONDS)() }
        }
    }

    companion object {
        const val CODE_LENGTH = 4
        const val RESEND_DELAY_SECONDS = 60L
    }
}
