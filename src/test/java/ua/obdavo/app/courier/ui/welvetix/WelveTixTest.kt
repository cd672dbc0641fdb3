package ua.obdavo.app.courier.ui.welvetix

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.WelveTixRepositoryImpl
import app.courier.domain.usecase.welvetix.GetWelveTixUseCase
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.model.ApiResult
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import app.ui.binding.WeeklyBonusLabelBinding
import app.ui.welvetix.args.WelveTixDialogFragmentArgs
import app.welvetix.model.WelveTixViewData
import backend.CourierServer
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp
import ua.obdavo.app.courier.domain.models.WeeklyBonus
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixLabelViewImpl
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView
import ua.obdavo.courier_app.R

// The city bonus stages from the server, through the dialog's arguments, on the WelveTix view
@RunWith(RobolectricTestRunner::class)
class WelveTixTest {
    private val server = CourierServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    private fun bonusesFromServer(): List<WeeklyBonus> {
        System.setProperty("courier.server", server.start())
        val phone = "+380631112233"
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        val api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        return runBlocking {
            api.sendVerificationCode(phone, "sms")
            LoginRepositoryImp(api, session).login(phone, server.lastCodeFor(phone)!!)
            (GetWelveTixUseCase(WelveTixRepositoryImpl(api))() as ApiResult.ApiSuccess).value
        }
    }

    @Test
    fun welveTixShowsTheCityBonusStages() {
        val bonuses = bonusesFromServer()
        assertEquals(listOf(20L, 40L, 60L), bonuses.map { it.pointsQuantity })

        // the data reaches the dialog as its navigation argument, parcelled
        val data = WelveTixData(LocalDate.of(2024, 5, 27), LocalDate.of(2024, 6, 2), 30, bonuses)
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val args = WelveTixDialogFragmentArgs.fromBundle(Bundle().apply { putParcelable("data", WelveTixData.CREATOR.createFromParcel(parcel)) })
        assertEquals(data, args.data)

        // one stage done, half way through the second
        val view = WelveTixView(ContextThemeWrapper(context, R.style.Theme_ObdavoCourier), null)
        view.data = WelveTixViewData(1, 0.5f, args.data.welveTix)
        shadowOf(Looper.getMainLooper()).idle()

        val labels = (0 until view.childCount).map { WeeklyBonusLabelBinding.bind(view.getChildAt(it) as WelveTixLabelViewImpl) }
        assertEquals(listOf("200 UAH", "500 UAH", "900 UAH"), labels.map { it.titleText.text.toString() })
        assertEquals(listOf("20 orders", "40 orders", "60 orders"), labels.map { it.amountText.text.toString() })
        // done and current stages in white, the next ones in grey; only the current one framed
        val white = ContextCompat.getColor(context, R.color.gray_0)
        val grey = ContextCompat.getColor(context, R.color.gray_400)
        assertEquals(listOf(white, white, grey), labels.map { it.titleText.currentTextColor })
        assertEquals(listOf(false, true, false), labels.map { it.a().background != null })
    }
}
