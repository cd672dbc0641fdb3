/*
 * Reads the ISO2 code of the country selected in the login view model's state and runs the country
 * info use case for it. Any ApiFailure result is passed to c.V0 with a tag and a label.
 */
package app.courier.login

import app.model.ApiResult
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel

suspend fun updateCountryInfo(viewModel: LoginFragmentViewModel) {
    // Returns without any request when no country is selected or the selection has no ISO2 code.
    val selectedCountry = viewModel.currentState().selectedCountry ?: return
    val countryName = selectedCountry.iso2Code ?: return
    val isSupportCountry =
        viewModel.getAndUpdateCountryInfoUseCase(countryName)
    if (isSupportCountry is ApiResult.ApiFailure<*>) {
        val tag: Timber.Tree = Timber.tag("LoginFragmentVM")
        val apiFailure = isSupportCountry
        c.V0(tag, apiFailure, "updateStartupInfo")
    }
}
