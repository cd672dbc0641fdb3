/*
 * Builds and caches the app's object graph. Each app-wide binding lives in a volatile field that
 * starts as a MemoizedSentinel and is replaced on first use, under a lock held on that sentinel.
 * Unscoped bindings are rebuilt on every call. Getters call one another to assemble their
 * dependencies, so the first request for one object can build a long chain of others. Inner
 * component classes for services, retained activity state, activities, fragments and view models
 * all reach this outer instance and share its cached objects, while view models come from
 * numbered, switch-based providers.
 */
package app.courier.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.analytics.payment.PaymentMethodMapper;
import app.analytics.providers.AmplitudeAnalyticsLogger;
import app.analytics.providers.CompositeAnalyticsLogger;
import app.analytics.providers.FirebaseAnalyticsLogger;
import app.analytics.providers.AppSpectorAnalyticsLogger;
import app.platform.tracking.AppEventTracker;
import app.platform.tracking.TrackingStarter;
import app.data.DataModule;
import app.data.api.CourierApi;
import app.data.api.helper.UnauthorizedResponseHandler;
import app.cache.AppSettingsCacheImpl;
import app.cache.BalanceCacheImpl;
import app.cache.OrderEventsCache;
import app.cache.OrderEventsCacheImpl;
import app.cache.SessionCacheImp;
import app.cache.StartupCacheImp;
import app.time.AutoTimeChecker;
import app.time.AutoTimeCheckerImpl;
import app.network.headers.CommonHttpHeadersProvider;
import app.network.headers.ConditionalHeadersInterceptor;
import app.network.headers.DefaultHeadersInterceptor;
import app.courier.notifications.AppNotificationsManagerImpl;
import app.courier.notifications.MessagingClientImpl;
import app.courier.notifications.GpsStateProviderImpl;
import app.courier.notifications.EventListener;
import app.courier.notifications.OrderNotifier;
import app.courier.data.repos.BalanceRepositoryImpl;
import app.courier.data.repos.CountryInfoRepositoryImpl;
import ua.obdavo.app.courier.data.repos.DeliveryRepositoryImp;
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp;
import app.courier.data.repos.OrderRepositoryImp;
import app.courier.data.repos.WelveTixRepositoryImpl;
import app.courier.data.repos.StartupInfoRepositoryImpl;
import app.courier.data.repos.SupplierRepositoryImp;
import app.courier.core.data.repository.state.ActiveShiftHolderImpl;
import app.brivilio.BriviLioRepository;
import lib.common.location.detector.FakeLocationDetectorImpl;
import app.location.LocationProvider;
import app.location.gps.GpsWatcher;
import app.network.connectivity.ConnectionMonitor;
import auth.listener.Task;
import auth.observer.AppEventsObserver;
import auth.observer.ClockSyncObserver;
import auth.observer.SentryUserSync;
import auth.observer.WorkManagerInitializer;
import app.courier.core.di.modules.AppModule;
import app.courier.core.di.modules.EsputnikModule;
import logging.OkHttpLogger;
import work.ObdavoWorkerFactory;
import work.EsputnikPushWorkerCreator;
import k.a.a.a.x.notifications.NotificationChannelsSource;
import k.a.a.a.x.notifications.NotificationEnabledSource;
import k.a.a.a.x.notifications.SupportDataSource;
import app.courier.balance.WeekBalanceDataSource;
import app.courier.domain.repository.AuthRepository;
import app.courier.domain.repository.BalanceRepository;
import app.courier.domain.repository.DetailsRepository;
import app.courier.domain.repository.BonusRepository;
import app.courier.domain.repository.OrderRepository;
import app.courier.domain.repository.PayoutRepository;
import app.courier.domain.repository.ShiftRepository;
import app.courier.domain.repository.ShiftStatusRepository;
import app.courier.domain.repository.active.ActiveShiftHolder;
import app.courier.domain.usecase.GetAndUpdateCountryInfoUseCase;
import app.courier.domain.usecase.LogoutUseCase;
import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase;
import app.courier.domain.usecase.SendDeviceTokenUseCase;
import app.courier.domain.usecase.TrackInternetConnectivityEventsUseCase;
import app.courier.domain.usecase.welvetix.GetWelveTixUseCase;
import app.courier.weekbalance.usecase.WeekRangeProvider;
import app.courier.usecase.country.GetCourierCountryCodeUseCase;
import app.courier.locale.usecase.IsCourierAtCountryUseCase;
import app.courier.locale.usecase.CourierAtCountryHolder;
import app.courier.usecase.banwarning.flow.SessionCacheHolder;
import app.courier.usecase.banwarning.CourierBanWarningSource;
import app.courier.usecase.banwarning.flow.ObserveNotHandledBanWarningUseCase;
import app.courier.order.usecase.ChangeOrderStatusUseCase;
import app.courier.order.usecase.GetOrderByIdUseCase;
import app.courier.order.usecase.OrderRepositoryHolder;
import app.courier.order.usecase.OrderStatusDependencies;
import courier.ban.state.CourierUnbanHandler;
import courier.ban.state.UnbanAlarmScheduler;
import courier.ban.state.PermanentBanObserver;
import app.notifications.ContextStringSource;
import app.notifications.StringSource;
import app.analytics.auth.AuthBreadcrumbLogger;
import app.analytics.auth.AuthEvents;
import app.courier.service.location.CourierLocationViewModel;
import courier.location.usecase.HasActiveOrderUseCase;
import courier.location.usecase.LocationTrackingController;
import courier.location.usecase.LastLocationHolder;
import courier.location.usecase.ProcessLocationUpdateUseCase;
import courier.location.usecase.TurnUserOfflineUseCase;
import app.ui.welvetix.args.WelveTixFormatter;
import app.base.screen.decor.DefaultWindowDecorController;
import app.base.screen.decor.WindowDecorController;
import app.courier.detail.coroutines.OrderAnalytics;
import app.courier.detail.coroutines.OrderDetailFragment;
import app.order.details.mapper.ClientNameMapper;
import app.order.details.mapper.CurrencyAmountMapper;
import app.order.details.mapper.OrderInfoMappers;
import app.order.details.mapper.OrderMainInfoMapper;
import app.order.details.mapper.OrderMapperPlaceholder;
import app.order.details.mapper.OrderPaymentSectionMapper;
import app.order.details.mapper.OrderPickUpTimeMapper;
import app.order.details.mapper.OrderProductsItemsMapper;
import app.order.details.mapper.TimeToDeliverMapper;
import app.courier.ui.detail.usecases.ContextHolder;
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase;
import app.courier.ui.detail.usecases.MapAvailabilityChecker;
import app.courier.ui.dialogs.order.FinishedOrderDialog;
import app.courier.ui.base.navhost.HomeFragment;
import ua.obdavo.app.courier.ui.home.analytics.TrackLogisticsNotificationCampaign;
import ua.obdavo.app.courier.ui.home.analytics.LogisticsAnalyticsHolder;
import app.courier.core.base.CourierService;
import ua.obdavo.app.courier.ui.home.analytics.ProfileAnalyticsHolder;
import ua.obdavo.app.courier.ui.home.analytics.RouteAnalyticsHolder;
import k.a.a.a.a.a.homemenu.NotificationBadgeHolder;
import k.a.a.a.a.a.resources.BanStatusText;
import k.a.a.a.a.a.resources.EmptyPlaceholder;
import k.a.a.a.a.a.resources.OrderStatusText;
import app.courier.ui.home.usecase.CompletedOrderIdsUseCase;
import app.courier.ui.home.usecase.TemporaryBanDependencies;
import app.courier.ui.home.usecase.TrackNotificationSettingsChangedDependencies;
import app.courier.ui.splash.SplashFragment;
import app.courier.login.LoginFragment;
import app.courier.di.balance.AmountFormatter;
import app.courier.di.dayHistory.WeekBalanceFragment;
import app.courier.weekbalance.usecase.GetWeekBalanceUseCase;
import app.courier.di.base.MapRepository;
import app.courier.di.base.MapFragment;
import app.courier.menu.support.listeners.AnalyticsLoggerHolder;
import app.courier.ui.dialogs.neworder.args.OrderAnalyticsHolder;
import app.neworder.arrival.ArrivalTimeModel;
import app.neworder.arrival.ArrivalTimeHolder;
import app.neworder.arrival.TimeToArriveMapper;
import app.courier.menu.history.usecase.GetDayBalanceForDateUseCase;
import app.neworder.usecase.GetNewOrderDataUseCase;
import app.neworder.usecase.RejectOrderUseCase;
import app.hilt.base.BottomAlertDialogFragment;
import app.hilt.base.dialog.ListAlertDialogFragment;
import app.courier.profile.ProfileFragment;
import app.courier.profile.GetProfileItemsUseCase;
import k.a.a.a.a.l.analytics.ProfileAnalytics;
import k.a.a.a.a.l.mapper.ProfileItemMapper;
import app.courier.ui.profile.mvi.ProfileBootstrapper;
import app.courier.ui.profile.mvi.ProfileExecutor;
import app.courier.ui.profile.mvi.ProfileReducer;
import app.courier.ui.profile.mvi.ProfileStoreDependencies;
import app.courier.push.KeyComparator;
import app.courier.push.handlers.EsputnikPushHandler;
import app.courier.push.handlers.UnbanPushHandler;

import kotlinx.coroutines.Job;
import app.data.api.ServerUrls;
import app.time.adapter.KronosTimeSource;
import app.courier.data.repos.CourierRepositoryImp;

import com.selronix.esputnik.SendEsputnikPushStatusWorker;
import app.common.esputnik.api.push.repository.ESputnikRepository;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import network.watcher.NetworkWatcherImpl2;
import app.courier.common.state.ExecutionModeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import ua.obdavo.app.courier.CourierApp;
import ua.obdavo.app.courier.data.models.NetworkCourier;
import ua.obdavo.app.courier.data.models.NetworkOrder;
import ua.obdavo.app.courier.managers.background.BackgroundManagerImpl;
import ua.obdavo.app.courier.service.location.CourierLocationService;
import ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel;
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel;
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment;
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerViewModel;
import ua.obdavo.app.courier.ui.detail.pager.PauseOrderProgressViewModel;
import ua.obdavo.app.courier.ui.dialogs.NewManualOrderDialog;
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog;
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel;
import ua.obdavo.app.courier.ui.home.HomeActivity;
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel;
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel;
import ua.obdavo.app.courier.ui.home.HomeViewModel;
import ua.obdavo.app.courier.ui.home.container.HomeMenuFragment;
import ua.obdavo.app.courier.ui.home.container.HomeMenuViewModel;
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel;
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment;
import ua.obdavo.app.courier.ui.menu.balance.BalanceViewModel;
import ua.obdavo.app.courier.ui.menu.courier_map.CourierMapFragment;
import ua.obdavo.app.courier.ui.menu.courier_map.CourierMapViewModel;
import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceFragment;
import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceViewModel;
import ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel;
import ua.obdavo.app.courier.ui.menu.map.MapViewModel;
import ua.obdavo.app.courier.ui.menu.support.SupportFragment;
import ua.obdavo.app.courier.ui.notification.CourierUnbannedBroadcastReceiver;
import ua.obdavo.app.courier.ui.notification.MessagingService;
import ua.obdavo.app.courier.ui.profile.ProfileViewModel;
import ua.obdavo.app.courier.ui.splash.SplashViewModel;
import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment;
import ua.obdavo.app.courier.ui.welvetix.WelveTixViewModel;

/**
 * Application-wide dependency graph. Scoped bindings are created lazily and cached with double-checked locking.
 */
public final class AppComponent extends HolderBase {
    /**
     * Filled without a lock by SwitchingProvider id 0 on its first get, then reused by later gets.
     * It is plain null-checked rather than sentinel-guarded like the fields further down.
     */
    public volatile ESputnikRepository esputnikPushRepository;
    /**
     * Provider id 0, created lazily in getListeners and mapped to SendEsputnikPushStatusWorker in
     * the class-keyed worker map.
     */
    public volatile Provider<WorkerAssistedFactory<?>> esputnikWorkerProvider;
    /**
     * Provider id 1, created lazily in getListeners and registered with HiltWorkerFactory under
     * the SendNewFirebaseTokenWorker class name.
     */
    public volatile Provider<?> firebaseTokenWorkerProvider;
    /**
     * Provider id 2, created lazily by the HomeViewModel recipe and wrapped by
     * TrackLogisticsNotificationCampaign; its get returns the cached composite logger.
     */
    public volatile Provider<CompositeAnalyticsLogger> actionProvider;
    /**
     * Provider id 3, created on the first injection of CourierLocationService; each of its gets
     * builds a new CourierLocationViewModel.
     */
    public volatile Provider<CourierLocationViewModel> courierLocationServiceProvider;
    /**
     * Each field from here on starts as its own MemoizedSentinel object. That object is both the
     * "not built yet" marker and the lock for that binding, so building one binding only waits on
     * another binding's lock when its construction calls that other getter. Once replaced, the
     * field keeps the built object for the life of this component.
     */
    public volatile Object messagingClient = new MemoizedSentinel();
    public volatile Object applicationScope = new MemoizedSentinel();
    public volatile Object locationApiClient = new MemoizedSentinel();
    /**
     * Holds the LocationProvider built by getRateLimiter.
     */
    public volatile Object throttler = new MemoizedSentinel();
    public volatile Object moshi = new MemoizedSentinel();
    public volatile Object retrofitBuilder = new MemoizedSentinel();
    /**
     * Holds the BalanceCacheImpl built by getBalanceCache.
     */
    public volatile Object balanceCache = new MemoizedSentinel();
    public volatile Object balanceCacheRepository = new MemoizedSentinel();
    /**
     * Holds the same SessionCacheImp object as balanceCacheRepository, copied there by
     * getConnectionLifecycle.
     */
    public volatile Object connectionLifecycle = new MemoizedSentinel();
    /**
     * Holds the user agent string from AppModule, filled inside getFileStorage's nested lock.
     */
    public volatile Object courierPrefs = new MemoizedSentinel();
    public volatile Object androidId = new MemoizedSentinel();
    /**
     * Holds the CommonHttpHeadersProvider built by getFileStorage.
     */
    public volatile Object courierPrefsKey = new MemoizedSentinel();
    /**
     * Holds the CompositeAnalyticsLogger built by getAvailabilityCache.
     */
    public volatile Object courierPlugins = new MemoizedSentinel();
    /**
     * Holds the MessagingClientImpl built by getLocalCache.
     */
    public volatile Object balanceHistoryCache = new MemoizedSentinel();
    /**
     * Holds the ActiveShiftHolderImpl built by getStartupPlugin.
     */
    public volatile Object splitInstallManager = new MemoizedSentinel();
    public volatile Object okHttpClient = new MemoizedSentinel();
    public volatile Object courierApi = new MemoizedSentinel();
    /**
     * Holds the derived OkHttpClient built by getCourierPreferences, which only the cable uses.
     */
    public volatile Object balanceStore = new MemoizedSentinel();
    /**
     * Holds the cable built by getCableClient.
     */
    public volatile Object esputnikAuth = new MemoizedSentinel();
    public volatile Object profileChannel = new MemoizedSentinel();
    /**
     * Holds the CourierRepositoryImp built by getOrderManager.
     */
    public volatile Object sessionBundle = new MemoizedSentinel();
    public volatile Object locationClient = new MemoizedSentinel();
    /**
     * Holds the AppNotificationsManagerImpl built by getAnalyticsPlugin.
     */
    public volatile Object lockScreenState = new MemoizedSentinel();
    /**
     * Holds the AppEventTracker that getListeners obtains from getPlugins.
     */
    public volatile Object pushPlugins = new MemoizedSentinel();
    public volatile Object authRepositoryImpl = new MemoizedSentinel();
    public volatile Object backgroundManager = new MemoizedSentinel();
    /**
     * Holds the BalanceRepositoryImpl built by provideBalanceRepository.
     */
    public volatile Object balanceRepositoryImpl = new MemoizedSentinel();
    /**
     * Holds the BriviLioRepository built by getBalanceSource.
     */
    public volatile Object balanceRepository = new MemoizedSentinel();
    /**
     * Holds the GpsStateProviderImpl built by provideOrderRepositoryImpl.
     */
    public volatile Object balanceUseCases = new MemoizedSentinel();
    /**
     * Holds the WelveTixRepositoryImpl built in view model recipe 4.
     */
    public volatile Object sessionRepository = new MemoizedSentinel();
    public volatile Object ordersChannel = new MemoizedSentinel();
    public volatile Object orderEventsCache = new MemoizedSentinel();
    public volatile Object orderEventNotifier = new MemoizedSentinel();
    public volatile Object orderRepositoryImpl = new MemoizedSentinel();
    /**
     * Holds the StartupInfoRepositoryImpl built by provideSessionRepository.
     */
    public volatile Object startupPlugins = new MemoizedSentinel();
    /**
     * Holds the CountryInfoRepositoryImpl built by ViewModelComponent.countryInfoUseCase.
     */
    public volatile Object orderDetailsRepository = new MemoizedSentinel();
    /**
     * Holds the SupplierRepositoryImp built in view model recipe 9.
     */
    public volatile Object orderRepository = new MemoizedSentinel();
    /**
     * Holds the AutoTimeCheckerImpl built in view model recipe 10.
     */
    public volatile Object fileCache = new MemoizedSentinel();
    /**
     * Holds the profile store factory read in view model recipe 14.
     */
    public volatile Object notificationChannels = new MemoizedSentinel();
    /**
     * Holds the ProviderFactory handed to every CourierLocationService.
     */
    public volatile Object serviceInjectorMap = new MemoizedSentinel();
    /**
     * The three modules are the only state supplied from outside. Every other field is derived
     * from them, or from the Context and Application obtained through appContext.
     */
    public final ApplicationContextModule appContext;
    public final AppModule appModule;
    public final EsputnikModule esputnikModule;

    /**
     * Older Dagger's DoubleCheck.reentrantCheck, private in the Dagger served here (see dagger.internal.MemoizedSentinel).
     */
    static final class DoubleCheck {
        /**
         * Every double-checked getter in this file stores the value returned here in its field,
         * rather than storing its freshly built object directly.
         */
        static Object reentrantCheck(Object currentInstance, Object newInstance) {
            return MemoizedSentinel.reentrantCheck(currentInstance, newInstance);
        }
    }

    /**
     * Only the modules are stored and no binding is built. Each part of the graph is therefore
     * paid for by whichever call first asks for it, possibly on whatever thread makes that call.
     */
    public AppComponent(
            ApplicationContextModule appContext,
            AppModule appModule,
            EsputnikModule esputnikModule,
            FirebaseTokenWorkerFactory haveWorkFactories
    ) {
        this.appContext = appContext;
        this.appModule = appModule;
        this.esputnikModule = esputnikModule;
    }

    /**
     * Static accessor that takes the component explicitly and caches a BalanceRepositoryImpl in
     * balanceRepositoryImpl. View model recipes 2, 4, 16 and 17 call it, all getting the same
     * repository.
     */
    public static BalanceRepository provideBalanceRepository(AppComponent component) {
        Object localVar = component.balanceRepositoryImpl;
        // Fast path: once the repository is built, the field no longer holds a sentinel and the
        // value is returned without locking.
        if (localVar instanceof MemoizedSentinel) {
            // The lock is the sentinel object itself, so it guards only this one binding.
            synchronized (localVar) {
                // The field is read again under the lock. If another thread finished building
                // while this one waited, the stored repository is returned and no second one is
                // built.
                localVar = component.balanceRepositoryImpl;
                if (localVar instanceof MemoizedSentinel) {
                    // On a cold start this call may first build the Retrofit builder, Moshi, the
                    // base HTTP client and the session cache through their own getters, all while
                    // this lock is held.
                    CourierApi api = component.getCourierApi();
                    localVar = new BalanceRepositoryImpl(api);
                    // The field keeps reentrantCheck's result, while this call returns localVar,
                    // the instance it just built; later calls read the field.
                    component.balanceRepositoryImpl = DoubleCheck.reentrantCheck(component.balanceRepositoryImpl, localVar);
                }
            }
        }
        return (BalanceRepository) localVar;
    }

    /**
     * Unscoped: every call wraps the application Context in a new ContextStringSource. Recipes
     * that call it twice, such as 6 and 11, hold two separate instances.
     */
    public static StringSource provideLocalStorage(AppComponent component) {
        Context context = w.g.c.w.l.h.h3(component.appContext);
        return new ContextStringSource(context);
    }

    /**
     * Returns the GpsStateProviderImpl cached in balanceUseCases, typed as
     * NotificationEnabledSource. HomeActivityViewModel and HomeViewModel receive this same
     * instance.
     */
    public static NotificationEnabledSource provideOrderRepositoryImpl(AppComponent component) {
        Object localVar = component.balanceUseCases;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = component.balanceUseCases;
                if (localVar instanceof MemoizedSentinel) {
                    // All three arguments are cached singletons, so the provider shares its
                    // location repository, coroutine scope and GpsWatcher with every other user of
                    // them.
                    localVar = new GpsStateProviderImpl(component.getBalanceSource(),
                            component.getApplicationScope(), component.getLocationApi());
                    component.balanceUseCases = DoubleCheck.reentrantCheck(component.balanceUseCases, localVar);
                }
            }
        }
        return (NotificationEnabledSource) localVar;
    }

    /**
     * Caches a StartupInfoRepositoryImpl in startupPlugins and returns it typed as
     * ShiftStatusRepository. Login, splash, home, profile and the country code use case all
     * receive this one repository.
     */
    public static ShiftStatusRepository provideSessionRepository(AppComponent component) {
        Object localVar = component.startupPlugins;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = component.startupPlugins;
                if (localVar instanceof MemoizedSentinel) {
                    CourierApi api = component.getCourierApi();
                    // This StartupCacheImp belongs only to the cached repository;
                    // provideStartupCache hands out a different new instance on every call.
                    StartupCacheImp startupCache = new StartupCacheImp(w.g.c.w.l.h.h3(component.appContext));
                    Moshi moshi = component.getMoshi();
                    Context context = w.g.c.w.l.h.h3(component.appContext);
                    localVar = new StartupInfoRepositoryImpl(api, startupCache, moshi, context);
                    component.startupPlugins = DoubleCheck.reentrantCheck(component.startupPlugins, localVar);
                }
            }
        }
        return (ShiftStatusRepository) localVar;
    }

    /**
     * Unscoped: each call returns a new StartupCacheImp over the application Context. No two view
     * models, and not the startup repository either, share a StartupCacheImp object.
     */
    public static StartupCacheImp provideStartupCache(AppComponent component) {
        return new StartupCacheImp(w.g.c.w.l.h.h3(component.appContext));
    }

    /**
     * Caches one LoginRepositoryImp in authRepositoryImpl, built from the courier API and the
     * shared session cache. Recipe 8 calls this twice and gets the same object both times.
     */
    public final AuthRepository getProfileDao() {
        Object localVar = authRepositoryImpl;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = authRepositoryImpl;
                if (localVar instanceof MemoizedSentinel) {
                    CourierApi api = getCourierApi();
                    SessionCacheImp lifecycle = getConnectionLifecycle();
                    localVar = new LoginRepositoryImp(api, lifecycle);
                    authRepositoryImpl = DoubleCheck.reentrantCheck(authRepositoryImpl, localVar);
                }
            }
        }
        return (AuthRepository) localVar;
    }

    /**
     * Unscoped: each call builds a new LogoutUseCase, but from four cached parts: the session
     * cache, the composite logger, the MessagingClientImpl and the active-shift holder. Every copy
     * therefore acts on the same shared state. getOkHttpClient calls this while holding the HTTP
     * client's lock.
     */
    public final LogoutUseCase getOrderUseCases() {
        return new LogoutUseCase(
                getConnectionLifecycle(),
                getAvailabilityCache(),
                getLocalCache(),
                getStartupPlugin()
        );
    }

    /**
     * Caches one MessagingClientImpl in balanceHistoryCache and exposes it as a SupportDataSource.
     * Every LogoutUseCase and SendDeviceTokenUseCase shares it.
     */
    public final SupportDataSource getLocalCache() {
        Object localVar = balanceHistoryCache;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = balanceHistoryCache;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new MessagingClientImpl();
                    balanceHistoryCache = DoubleCheck.reentrantCheck(balanceHistoryCache, localVar);
                }
            }
        }
        return (SupportDataSource) localVar;
    }

    /**
     * One Moshi from EsputnikModule, shared by the Retrofit builder, the session cache, the
     * startup and country repositories, the cable and the ESputnikRepository.
     */
    public final Moshi getMoshi() {
        Object localVar = moshi;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = moshi;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = esputnikModule.provideMoshi();
                    moshi = DoubleCheck.reentrantCheck(moshi, localVar);
                }
            }
        }
        return (Moshi) localVar;
    }

    /**
     * Reads the device id from Settings.Secure once and caches the string for
     * CommonHttpHeadersProvider.
     */
    public final String getAndroidId() {
        Object localVar = androidId;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = androidId;
                if (localVar instanceof MemoizedSentinel) {
                    Context context = w.g.c.w.l.h.h3(appContext);
                    // The key "android_id" is the value of the Settings.Secure.ANDROID_ID
                    // constant.
                    localVar = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    // If the stored value is null, it is still not a MemoizedSentinel, so the
                    // setting is never read again and getFileStorage passes null on.
                    androidId = DoubleCheck.reentrantCheck(androidId, localVar);
                }
            }
        }
        return (String) localVar;
    }

    /**
     * Caches one instance built from the application Context in locationClient. getPlugins,
     * HomeViewModel, OrderDetailViewModel, the profile executor and the location view model all
     * receive this same object.
     */
    public final w.i.c.e.a.e getLocationClient() {
        Object localVar = locationClient;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = locationClient;
                if (localVar instanceof MemoizedSentinel) {
                    Context context = w.g.c.w.l.h.h3(appContext);
                    localVar = new w.i.c.e.a.e(context);
                    locationClient = DoubleCheck.reentrantCheck(locationClient, localVar);
                }
            }
        }
        return (w.i.c.e.a.e) localVar;
    }

    /**
     * Builds the single base HTTP client through EsputnikModule. It uses a
     * ConditionalHeadersInterceptor over the session cache and header provider, an
     * HttpLoggingInterceptor, and an AuthInterceptor whose UnauthorizedResponseHandler holds the
     * session cache and a LogoutUseCase. The derived client and the courier API are both built on
     * top of it.
     */
    public final OkHttpClient getOkHttpClient() {
        Object localVar = okHttpClient;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = okHttpClient;
                if (localVar instanceof MemoizedSentinel) {
                    // Getting the session cache and the header provider here, while this binding's
                    // lock is held, can build them and their own dependencies first, taking their
                    // locks inside this one.
                    ConditionalHeadersInterceptor headersInterceptor =
                            new ConditionalHeadersInterceptor(getConnectionLifecycle(), getFileStorage());
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(OkHttpLogger.INSTANCE);
                    // With Level.NONE the logging interceptor writes nothing, so request and
                    // response logging stays off until this level is changed.
                    loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                    Context context = w.g.c.w.l.h.h3(appContext);
                    List<String> redactedHeaders = kotlin.collections.CollectionsKt.listOf(new String[]{"X-Courier-Phone", "X-Courier-Token"});
                    // The AuthInterceptor gets its own LogoutUseCase from getOrderUseCases. It is
                    // a separate object but built from the same cached parts as every other copy.
                    localVar = esputnikModule.provideOkHttpClient(headersInterceptor, loggingInterceptor,
                            new logging.AuthInterceptor(new UnauthorizedResponseHandler(getConnectionLifecycle(), getOrderUseCases())));
                    okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, localVar);
                }
            }
        }
        return (OkHttpClient) localVar;
    }

    /**
     * Caches one OrderNotifier over the application Context and the shared BackgroundManagerImpl.
     * In this class the order repository is its only receiver.
     */
    public final EventListener getOrderEventNotifier() {
        Object localVar = orderEventNotifier;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = orderEventNotifier;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new OrderNotifier(w.g.c.w.l.h.h3(appContext), getBackgroundManager());
                    orderEventNotifier = DoubleCheck.reentrantCheck(orderEventNotifier, localVar);
                }
            }
        }
        return (EventListener) localVar;
    }

    /**
     * Caches one OrderEventsCacheImpl bound to the application scope and the shared background
     * manager, and hands it to the order repository.
     */
    public final OrderEventsCache getOrderEventsCache() {
        Object localVar = orderEventsCache;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = orderEventsCache;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new OrderEventsCacheImpl(getApplicationScope(), getBackgroundManager());
                    orderEventsCache = DoubleCheck.reentrantCheck(orderEventsCache, localVar);
                }
            }
        }
        return (OrderEventsCache) localVar;
    }

    /**
     * Caches the single OrderRepositoryImp. Home, new order, order detail, the pager, the profile
     * and the location service all reach this one instance through getOrdersRepository.
     */
    public final OrderRepository getOrdersRepository() {
        Object localVar = orderRepositoryImpl;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = orderRepositoryImpl;
                if (localVar instanceof MemoizedSentinel) {
                    CourierApi api = getCourierApi();
                    // Getting the orders channel on a cold start runs getOrdersChannel, then
                    // getCableClient, then getCourierPreferences, then getOkHttpClient, so the
                    // first order repository request also builds both HTTP clients and the cable
                    // and subscribes.
                    app.cable.client.socket.CourierSocket<NetworkOrder> ordersChannel = getOrdersChannel();
                    SessionCacheImp lifecycle = getConnectionLifecycle();
                    OrderEventsCache eventsCache = getOrderEventsCache();
                    EventListener eventNotifier = getOrderEventNotifier();
                    localVar = new OrderRepositoryImp(api, ordersChannel, lifecycle, eventsCache, eventNotifier);
                    orderRepositoryImpl = DoubleCheck.reentrantCheck(orderRepositoryImpl, localVar);
                }
            }
        }
        return (OrderRepository) localVar;
    }

    /**
     * Caches one Retrofit.Builder set up with the shared Moshi. getCourierApi sets a base URL and
     * client on this same builder object, and getCourierApi is the only caller in this class.
     */
    public final Retrofit.Builder getRetrofitBuilder() {
        Object localVar = retrofitBuilder;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = retrofitBuilder;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = esputnikModule.provideRetrofitBuilder(getMoshi());
                    retrofitBuilder = DoubleCheck.reentrantCheck(retrofitBuilder, localVar);
                }
            }
        }
        return (Retrofit.Builder) localVar;
    }

    /**
     * Caches a second OkHttpClient in balanceStore, used only to build the cable. newBuilder
     * copies the base client's settings and interceptors and shares its connection pool and
     * dispatcher; DefaultHeadersInterceptor is appended after the copied application interceptors.
     */
    public final OkHttpClient getCourierPreferences() {
        Object localVar = balanceStore;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = balanceStore;
                if (localVar instanceof MemoizedSentinel) {
                    // Building this client first builds the base client through getOkHttpClient if
                    // it does not exist yet.
                    localVar = getOkHttpClient().newBuilder()
                            .addInterceptor(new DefaultHeadersInterceptor(getConnectionLifecycle(), getFileStorage())).build();
                    balanceStore = DoubleCheck.reentrantCheck(balanceStore, localVar);
                }
            }
        }
        return (OkHttpClient) localVar;
    }

    /**
     * Adds no construction of its own: it caches the object returned by getBalanceCacheRepository.
     * As a result connectionLifecycle and balanceCacheRepository refer to one SessionCacheImp, and
     * either getter yields the same session state.
     */
    public final SessionCacheImp getConnectionLifecycle() {
        Object localVar = connectionLifecycle;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = connectionLifecycle;
                if (localVar instanceof MemoizedSentinel) {
                    // Nested locking: connectionLifecycle's sentinel is held while
                    // getBalanceCacheRepository may take balanceCacheRepository's.
                    SessionCacheImp cache = getBalanceCacheRepository();
                    localVar = cache;
                    connectionLifecycle = DoubleCheck.reentrantCheck(connectionLifecycle, localVar);
                }
            }
        }
        return (SessionCacheImp) localVar;
    }

    /**
     * Builds the one SessionCacheImp from the application Context, the shared BalanceCacheImpl,
     * Moshi and an IO dispatcher from AppModule.
     */
    public final SessionCacheImp getBalanceCacheRepository() {
        Object localVar = balanceCacheRepository;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = balanceCacheRepository;
                if (localVar instanceof MemoizedSentinel) {
                    Context context = w.g.c.w.l.h.h3(appContext);
                    BalanceCacheImpl balanceCache = getBalanceCache();
                    Moshi moshi = getMoshi();
                    // AppModule supplies a dispatcher per call here; it is not cached by this
                    // component.
                    CoroutineDispatcher dispatcher = appModule.provideIoDispatcher();
                    localVar = new SessionCacheImp(context, balanceCache, moshi, dispatcher);
                    balanceCacheRepository = DoubleCheck.reentrantCheck(balanceCacheRepository, localVar);
                }
            }
        }
        return (SessionCacheImp) localVar;
    }

    /**
     * Unscoped: each call creates three new analytics loggers. It only runs inside
     * getAvailabilityCache's build, so the loggers exist once per component.
     */
    public final Set<AnalyticsLogger> getEventSet() {
        List<AnalyticsLogger> list = new ArrayList<>(3);
        list.add(new AmplitudeAnalyticsLogger());
        list.add(new FirebaseAnalyticsLogger());
        list.add(new AppSpectorAnalyticsLogger());
        // The list always holds three elements, so the last branch is taken. The result is an
        // unmodifiable HashSet whose iteration order follows hash codes rather than the order of
        // the add calls.
        return list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
    }

    /**
     * Subscribes once, on the shared cable, to the channel named "V1::Courier::ProfileChannel",
     * decoding messages as NetworkCourier. CourierRepositoryImp receives the cached subscription.
     */
    public final app.cable.client.socket.CourierSocket<NetworkCourier> getCourierChannel() {
        Object localVar = profileChannel;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = profileChannel;
                if (localVar instanceof MemoizedSentinel) {
                    app.cable.client.Cable cable = getCableClient();
                    // The parameter map is empty, so the channel name alone tells this
                    // subscription apart from the orders one.
                    localVar = cable.subscribe(new app.cable.client.channel.ChannelIdentifier("V1::Courier::ProfileChannel", Collections.emptyMap()), NetworkCourier.class);
                    profileChannel = DoubleCheck.reentrantCheck(profileChannel, localVar);
                }
            }
        }
        return (app.cable.client.socket.CourierSocket) localVar;
    }

    /**
     * Subscribes once to "V1::Courier::OrdersChannel" on the same cable, decoding NetworkOrder.
     * The subscription is cached so the order repository never resubscribes.
     */
    public final app.cable.client.socket.CourierSocket<NetworkOrder> getOrdersChannel() {
        Object localVar = ordersChannel;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = ordersChannel;
                if (localVar instanceof MemoizedSentinel) {
                    app.cable.client.Cable cable = getCableClient();
                    localVar = cable.subscribe(new app.cable.client.channel.ChannelIdentifier("V1::Courier::OrdersChannel", Collections.emptyMap()), NetworkOrder.class);
                    ordersChannel = DoubleCheck.reentrantCheck(ordersChannel, localVar);
                }
            }
        }
        return (app.cable.client.socket.CourierSocket) localVar;
    }

    /**
     * Each call returns a new ServiceComponentBuilder. Its build yields the ServiceInjector that
     * fills CourierLocationService and MessagingService.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(null);
    }

    /**
     * Each injection gives the receiver a new CourierUnbanHandler, built from the shared session
     * cache, background manager, courier repository and application scope.
     */
    @Override
    public void inject(CourierUnbannedBroadcastReceiver courierUnbannedBroadcastReceiver) {
        courierUnbannedBroadcastReceiver.handleCourierUnbanMessageUseCase = createSnapshotHandler();
    }

    /**
     * Builds four startup tasks: clock sync over the shared messaging client, app event tracking,
     * a user sync fed by the session cache, and WorkManager setup with this component's worker
     * factories. With four elements the result is an unmodifiable HashSet, so its iteration order
     * follows hash codes, not the order of the add calls below.
     */
    @Override
    public Set<Task> getListeners() {
        List<Task> list = new ArrayList<>(4);
        w.j.e.a.a clock = getMessagingClient();
        list.add(new ClockSyncObserver(clock));
        // getPlugins builds a new AppEventTracker on each call, so this pushPlugins cache is what
        // keeps a single tracker across calls to getListeners.
        Object localVar = pushPlugins;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = pushPlugins;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = getPlugins();
                    pushPlugins = DoubleCheck.reentrantCheck(pushPlugins, localVar);
                }
            }
        }
        TrackingStarter trackingStarter = (TrackingStarter) localVar;
        list.add(new AppEventsObserver(trackingStarter));
        SessionCacheImp lifecycle = getConnectionLifecycle();
        AuthBreadcrumbLogger breadcrumbLogger = new AuthBreadcrumbLogger();
        AuthEvents authEvents = new AuthEvents();
        list.add(new SentryUserSync(lifecycle, breadcrumbLogger, authEvents));
        // The provider field is filled on first use without a lock. SwitchingProvider 0 holds only
        // its id, so every instance behaves alike.
        Provider esputnikProvider = esputnikWorkerProvider;
        if (esputnikProvider == null) {
            esputnikProvider = new SwitchingProvider<>(0);
            esputnikWorkerProvider = esputnikProvider;
        }
        // Workers are registered here by class, and SendEsputnikPushStatusWorker is the only
        // entry.
        Map workerFactories = Collections.singletonMap(SendEsputnikPushStatusWorker.class, esputnikProvider);
        Provider firebaseProvider = firebaseTokenWorkerProvider;
        if (firebaseProvider == null) {
            firebaseProvider = new SwitchingProvider<>(1);
            firebaseTokenWorkerProvider = firebaseProvider;
        }
        // HiltWorkerFactory looks up assisted factories by fully qualified worker class name, so
        // this string must match that worker's class name exactly.
        Map assistedFactories = Collections.singletonMap(
                "ua.obdavo.app.courier.ui.notification.worker.SendNewFirebaseTokenWorker", firebaseProvider);
        HiltWorkerFactory hiltWorkerFactory = new HiltWorkerFactory(assistedFactories);
        // ObdavoWorkerFactory receives both the class-keyed map and the Hilt factory that it
        // wraps.
        ObdavoWorkerFactory workerFactory = new ObdavoWorkerFactory(workerFactories, hiltWorkerFactory);
        Application application = w.g.c.w.l.h.g3(appContext);
        list.add(new WorkManagerInitializer(workerFactory, application));
        // Four elements always lead to the unmodifiable HashSet branch.
        return list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
    }

    /**
     * Each call returns a new builder, and each of its builds yields a new RetainedComponent with
     * its own retainedHolder cache.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(null);
    }

    /**
     * Unscoped: assembles a new AppEventTracker on the application scope from a connectivity
     * tracking use case and a notification-settings tracker. getListeners caches the result in
     * pushPlugins.
     */
    public final AppEventTracker getPlugins() {
        CoroutineScope scope = getApplicationScope();
        ShiftRepository shiftRepository = getOrderManager();
        ConnectionMonitor connectionMonitor = getLocationClient();
        CompositeAnalyticsLogger analytics = getAvailabilityCache();
        LogisticsAnalyticsHolder logisticsAnalytics = new LogisticsAnalyticsHolder(analytics);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Dispatchers.getIO is checked for null before use; a null value ends here with this
        // message instead of reaching the use case.
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        TrackInternetConnectivityEventsUseCase connectivityUseCase =
                new TrackInternetConnectivityEventsUseCase(shiftRepository, connectionMonitor, logisticsAnalytics, dispatcher);
        SessionCacheImp lifecycle = getConnectionLifecycle();
        Context context = w.g.c.w.l.h.h3(appContext);
        Moshi moshi = getMoshi();
        CoroutineDispatcher cacheDispatcher = appModule.provideIoDispatcher();
        // The AppSettingsCacheImpl is new on every call and is held only by this tracker's
        // settings dependencies.
        AppSettingsCacheImpl settingsCache = new AppSettingsCacheImpl(context, moshi, cacheDispatcher);
        // getAvailabilityCache is called twice in this method but returns one cached logger; only
        // the wrappers around it differ.
        CompositeAnalyticsLogger profileLoggers = getAvailabilityCache();
        ProfileAnalytics profileAnalytics = new ProfileAnalytics(profileLoggers);
        NotificationChannelsSource channelsSource = getAnalyticsPlugin();
        CoroutineDispatcher trackerDispatcher = appModule.provideIoDispatcher();
        TrackNotificationSettingsChangedDependencies settingsTracker = new TrackNotificationSettingsChangedDependencies(
                lifecycle, settingsCache, profileAnalytics, channelsSource, trackerDispatcher);
        return new AppEventTracker(scope, connectivityUseCase, settingsTracker);
    }

    /**
     * Caches one AppNotificationsManagerImpl over the application Context, the application scope
     * and three channel ids. It serves as the NotificationChannelsSource for the settings tracker
     * and for every ObserveNotificationsEnabledUseCase.
     */
    public final NotificationChannelsSource getAnalyticsPlugin() {
        Object localVar = lockScreenState;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = lockScreenState;
                if (localVar instanceof MemoizedSentinel) {
                    // The channel ids are a fixed list built once, together with the cached
                    // manager.
                    localVar = new AppNotificationsManagerImpl(w.g.c.w.l.h.h3(appContext), getApplicationScope(),
                            kotlin.collections.CollectionsKt.listOf(new String[]{"obdavo.courier.chanel.default", "obdavo.courier.chanel.orders.new",
                                    "obdavo.courier.chanel.logistics"}));
                    lockScreenState = DoubleCheck.reentrantCheck(lockScreenState, localVar);
                }
            }
        }
        return (NotificationChannelsSource) localVar;
    }

    /**
     * One BackgroundManagerImpl, shared by the order notifier, the order events cache, every unban
     * handler, the location tracking controller, the offline use case and the unban push handler.
     */
    public final BackgroundManagerImpl getBackgroundManager() {
        Object localVar = backgroundManager;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = backgroundManager;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new BackgroundManagerImpl();
                    backgroundManager = DoubleCheck.reentrantCheck(backgroundManager, localVar);
                }
            }
        }
        return (BackgroundManagerImpl) localVar;
    }

    /**
     * One BalanceCacheImpl, shared by the session cache, the balance and home view models and
     * every WeekBalanceDataSource.
     */
    public final BalanceCacheImpl getBalanceCache() {
        Object localVar = balanceCache;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = balanceCache;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new BalanceCacheImpl(w.g.c.w.l.h.h3(appContext));
                    balanceCache = DoubleCheck.reentrantCheck(balanceCache, localVar);
                }
            }
        }
        return (BalanceCacheImpl) localVar;
    }

    /**
     * Caches one LocationProvider in throttler. Home activity, map, order status changes, the
     * courier repository and the location view model share it.
     */
    public final LocationProvider getRateLimiter() {
        Object localVar = throttler;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = throttler;
                if (localVar instanceof MemoizedSentinel) {
                    Context context = w.g.c.w.l.h.h3(appContext);
                    localVar = new LocationProvider(context);
                    throttler = DoubleCheck.reentrantCheck(throttler, localVar);
                }
            }
        }
        return (LocationProvider) localVar;
    }

    /**
     * Caches the cable in esputnikAuth. EsputnikModule builds it from the derived HTTP client,
     * Moshi and a ScarletConnectionLifecycle over the session cache. Both channel getters
     * subscribe on this one cable.
     */
    public final app.cable.client.Cable getCableClient() {
        Object localVar = esputnikAuth;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = esputnikAuth;
                if (localVar instanceof MemoizedSentinel) {
                    // While this lock is held, the derived client, the base client and the session
                    // cache may all be built first.
                    localVar = esputnikModule.provideCable(getCourierPreferences(), getMoshi(),
                            new ua.obdavo.app.courier.data.cache.ScarletConnectionLifecycle(getConnectionLifecycle()));
                    esputnikAuth = DoubleCheck.reentrantCheck(esputnikAuth, localVar);
                }
            }
        }
        return (app.cable.client.Cable) localVar;
    }

    /**
     * Caches a CommonHttpHeadersProvider built from two cached values: the user agent string from
     * AppModule and the Android id. Both HTTP clients' header interceptors receive it.
     */
    public final CommonHttpHeadersProvider getFileStorage() {
        Object localVar = courierPrefsKey;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = courierPrefsKey;
                if (localVar instanceof MemoizedSentinel) {
                    // A second double-checked block is nested in the first. Here courierPrefsKey's
                    // sentinel is held as the outer lock and courierPrefs's as the inner one,
                    // always in that order.
                    Object prefs = courierPrefs;
                    if (prefs instanceof MemoizedSentinel) {
                        synchronized (prefs) {
                            prefs = courierPrefs;
                            if (prefs instanceof MemoizedSentinel) {
                                prefs = appModule.provideUserAgent();
                                courierPrefs = DoubleCheck.reentrantCheck(courierPrefs, prefs);
                            }
                        }
                    }
                    // The cast relies on provideUserAgent having returned a String.
                    String prefsValue = (String) prefs;
                    String deviceId = getAndroidId();
                    localVar = new CommonHttpHeadersProvider(prefsValue, deviceId);
                    courierPrefsKey = DoubleCheck.reentrantCheck(courierPrefsKey, localVar);
                }
            }
        }
        return (CommonHttpHeadersProvider) localVar;
    }

    /**
     * The composite logger is built once over the set from getEventSet. Analytics wrappers across
     * screens, providers and injectors all wrap this one instance.
     */
    public final CompositeAnalyticsLogger getAvailabilityCache() {
        Object localVar = courierPlugins;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = courierPlugins;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new CompositeAnalyticsLogger(getEventSet());
                    courierPlugins = DoubleCheck.reentrantCheck(courierPlugins, localVar);
                }
            }
        }
        return (CompositeAnalyticsLogger) localVar;
    }

    /**
     * Builds one CoroutineScope whose context joins a Job-typed value with the main dispatcher.
     * The GPS state provider, the order events cache, the tracker, the unban handler and
     * NewOrderViewModel all use this same scope.
     */
    public final CoroutineScope getApplicationScope() {
        Object localVar = applicationScope;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = applicationScope;
                if (localVar instanceof MemoizedSentinel) {
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    // MainDispatcherLoader.dispatcher is checked for null first; without a main
                    // dispatcher, building the scope fails with this message.
                    Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    // The call's result is cast to Job before plus joins it with the main
                    // dispatcher into one coroutine context.
                    localVar = m.a.a.a.v0.m.n1.c.c(
                            ((Job) m.a.a.a.v0.m.n1.c.e(null, 1)).plus(mainDispatcher));
                    applicationScope = DoubleCheck.reentrantCheck(applicationScope, localVar);
                }
            }
        }
        return (CoroutineScope) localVar;
    }

    /**
     * Creates the Retrofit service for CourierApi once; every repository in this class that needs
     * the API shares it. A cold first call builds Moshi, the Retrofit builder, the base HTTP
     * client, the session cache, the header provider, the composite logger and the other parts of
     * a LogoutUseCase along the way.
     */
    public final CourierApi getCourierApi() {
        Object localVar = courierApi;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = courierApi;
                if (localVar instanceof MemoizedSentinel) {
                    Retrofit.Builder builder = getRetrofitBuilder();
                    OkHttpClient client = getOkHttpClient();
                    // The base URL is read from ServerUrls.INSTANCE.getApi() once, at first use,
                    // and the cached service keeps it.
                    builder.baseUrl(ServerUrls.INSTANCE.getApi());
                    builder.client(client);
                    // The builder and client are set just before build, so the service uses the
                    // base client, not the derived cable client.
                    localVar = builder.build().create(CourierApi.class);
                    courierApi = DoubleCheck.reentrantCheck(courierApi, localVar);
                }
            }
        }
        return (CourierApi) localVar;
    }

    /**
     * One ActiveShiftHolderImpl, shared by CourierRepositoryImp and every LogoutUseCase.
     */
    public final ActiveShiftHolder getStartupPlugin() {
        Object localVar = splitInstallManager;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = splitInstallManager;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new ActiveShiftHolderImpl();
                    splitInstallManager = DoubleCheck.reentrantCheck(splitInstallManager, localVar);
                }
            }
        }
        return (ActiveShiftHolder) localVar;
    }

    /**
     * The single CourierRepositoryImp, reached as ShiftRepository by most view models and use
     * cases. Building it pulls in the location provider, GpsWatcher, the courier API, the profile
     * channel subscription, the session cache and the active-shift holder.
     */
    public final ShiftRepository getOrderManager() {
        Object localVar = sessionBundle;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = sessionBundle;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new CourierRepositoryImp(getRateLimiter(), getLocationApi(), getCourierApi(),
                            getCourierChannel(), getConnectionLifecycle(), getStartupPlugin());
                    sessionBundle = DoubleCheck.reentrantCheck(sessionBundle, localVar);
                }
            }
        }
        return (ShiftRepository) localVar;
    }

    /**
     * One BriviLioRepository over a FakeLocationDetectorImpl for the application Context. The GPS
     * state provider, the location view model and HomeViewModel share it.
     */
    public final BriviLioRepository getBalanceSource() {
        Object localVar = balanceRepository;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = balanceRepository;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = new BriviLioRepository(new FakeLocationDetectorImpl(w.g.c.w.l.h.h3(appContext)));
                    balanceRepository = DoubleCheck.reentrantCheck(balanceRepository, localVar);
                }
            }
        }
        return (BriviLioRepository) localVar;
    }

    /**
     * One GpsWatcher over the application Context, shared by the courier repository, the GPS state
     * provider, and the map, order detail and location view models.
     */
    public final GpsWatcher getLocationApi() {
        Object localVar = locationApiClient;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = locationApiClient;
                if (localVar instanceof MemoizedSentinel) {
                    Context context = w.g.c.w.l.h.h3(appContext);
                    localVar = new GpsWatcher(context);
                    locationApiClient = DoubleCheck.reentrantCheck(locationApiClient, localVar);
                }
            }
        }
        return (GpsWatcher) localVar;
    }

    /**
     * Unscoped: a new CourierUnbanHandler on each call, built from cached parts. The unban
     * broadcast receiver and UnbanPushHandler each get their own handler.
     */
    public final CourierUnbanHandler createSnapshotHandler() {
        return new CourierUnbanHandler(
                getConnectionLifecycle(),
                getBackgroundManager(),
                getOrderManager(),
                getApplicationScope()
        );
    }

    /**
     * Caches one instance built from the application Context. ClockSyncObserver,
     * TemporaryBanDependencies, HomeViewModel and KronosTimeSource all receive this same object.
     */
    public final w.j.e.a.a getMessagingClient() {
        Object localVar = messagingClient;
        if (localVar instanceof MemoizedSentinel) {
            synchronized (localVar) {
                localVar = messagingClient;
                if (localVar instanceof MemoizedSentinel) {
                    localVar = m.a.a.a.v0.m.n1.c.c1(w.g.c.w.l.h.h3(appContext));
                    messagingClient = DoubleCheck.reentrantCheck(messagingClient, localVar);
                }
            }
        }
        return (w.j.e.a.a) localVar;
    }

    @Override
    public void inject(CourierApp app) {
    }

    /**
     * Builds the binding selected by {@code id} on each call.
     */
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Selects the recipe in get: 0 and 1 are the worker factories from getListeners, 2 returns
         * the composite logger, and 3 builds the location service's view model.
         */
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Any id other than 0 to 3 ends in AssertionError.
            switch (this.id) {
                case 0: {
                    // The ESputnikRepository is built from the base HTTP client and Moshi on the
                    // first get. It is kept in esputnikPushRepository, so later gets reuse it.
                    ESputnikRepository repository = esputnikPushRepository;
                    if (repository == null) {
                        OkHttpClient client = getOkHttpClient();
                        repository = esputnikPushRepository = esputnikModule.provideESputnikRepository(client, getMoshi());
                    }
                    // Only the worker creator is new on each get.
                    return (T) new EsputnikPushWorkerCreator<>(repository);
                }
                case 1: {
                    // The factory receives this whole component, so it can draw any binding it
                    // needs from it.
                    return (T) new FirebaseTokenWorkerFactory(AppComponent.this);
                }
                case 2: {
                    // Returns the cached composite logger, so every get yields the same object.
                    return (T) getAvailabilityCache();
                }
                case 3: {
                    // Builds a new view model on every get. Its use cases are new too, but the
                    // repositories, managers and location objects inside them are this component's
                    // cached instances.
                    return (T) new CourierLocationViewModel(
                            getRateLimiter(),
                            getLocationClient(),
                            getBalanceSource(),
                            getLocationApi(),
                            new ProcessLocationUpdateUseCase(new LastLocationHolder(), getOrderManager()),
                            new LocationTrackingController(w.g.c.w.l.h.h3(appContext), getBackgroundManager()),
                            new HasActiveOrderUseCase(getOrdersRepository()),
                            new TurnUserOfflineUseCase(getBackgroundManager(), getOrderManager())
                    );
                }
                // Reached only if a SwitchingProvider is created with an id this switch does not
                // know.
                default: {
                    throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * A view model factory over providers by view model class (the location service's view model).
     */
    public static final class ProviderFactory implements androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Keyed by exact class. create looks up the requested class itself, so a subclass or
         * superclass of a registered view model finds no provider.
         */
        public final Map<Class<?>, Provider<?>> providers;

        public ProviderFactory(Map<Class<?>, Provider<?>> providers) {
            this.providers = providers;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Each create calls the provider's get, so every request yields a fresh view model
            // unless that provider caches.
            Provider<?> provider = providers.get(modelClass);
            // An unregistered class fails here with IllegalArgumentException rather than yielding
            // null.
            if (provider == null) {
                throw new IllegalArgumentException("No view model provider for " + modelClass);
            }
            return (T) provider.get();
        }
    }

    /**
     * Service-level injector created per service by ServiceComponentBuilder. It caches nothing
     * itself: state it keeps lives on the outer AppComponent.
     */
    public final class ServiceInjector extends ReceiverComponentBase {
        public ServiceInjector(Service service) {
        }

        @Override
        public void inject(CourierLocationService courierLocationService) {
            // The ProviderFactory is cached in the outer component's serviceInjectorMap, so every
            // CourierLocationService gets the same factory. Each create still builds a new view
            // model through provider id 3.
            Object localVar = serviceInjectorMap;
            if (localVar instanceof MemoizedSentinel) {
                synchronized (localVar) {
                    localVar = serviceInjectorMap;
                    if (localVar instanceof MemoizedSentinel) {
                        // courierLocationServiceProvider is filled on first use and then reused by
                        // any later injector.
                        Provider provider = courierLocationServiceProvider;
                        if (provider == null) {
                            provider = new SwitchingProvider<>(3);
                            courierLocationServiceProvider = provider;
                        }
                        Map map = Collections.singletonMap(CourierLocationViewModel.class, provider);
                        localVar = new ProviderFactory(map);
                        serviceInjectorMap = DoubleCheck.reentrantCheck(serviceInjectorMap, localVar);
                    }
                }
            }
            // The service keeps the factory and asks it for CourierLocationViewModel; no other
            // class is registered.
            courierLocationService.providerFactory = (ProviderFactory) localVar;
        }

        @Override
        public void inject(MessagingService messagingService) {
            // Two push handlers are collected, passed through a set, then sorted with
            // KeyComparator. Their final order comes only from that comparator, not from the add
            // order.
            ArrayList list = new ArrayList<>(2);
            // UnbanPushHandler gets a new CourierUnbanHandler and the shared background manager.
            list.add(new UnbanPushHandler(w.g.c.w.l.h.h3(appContext), createSnapshotHandler(), getBackgroundManager()));
            list.add(new EsputnikPushHandler(w.g.c.w.l.h.h3(appContext)));
            Set set;
            if (list.isEmpty()) {
                set = Collections.emptySet();
            } else if (list.size() == 1) {
                set = Collections.singleton(list.get(0));
            } else {
                set = Collections.unmodifiableSet(new HashSet<>(list));
            }
            // The service receives a sorted list, not the set.
            messagingService.pushNotificationHandlers = kotlin.collections.CollectionsKt.sortedWith(set, new KeyComparator<>());
        }
    }

    /**
     * Builder Hilt uses to create a ServiceInjector for one service.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public ServiceComponentBuilder(FirebaseTokenWorkerFactory unused) {
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service fails here with NullPointerException, not later in build.
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public ServiceInjector build() {
            return new ServiceInjector(service);
        }
    }

    /**
     * One per retained activity scope. Its retainedHolder cache, and the activity and view model
     * components built from it, belong to this instance, while app-wide bindings are reached
     * through the outer AppComponent.
     */
    public final class RetainedComponent extends ServiceComponentBase {
        public volatile Object retainedHolder = new MemoizedSentinel();

        public RetainedComponent(FirebaseTokenWorkerFactory unused) {
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }

        @Override
        public x.a.a.a savedStateHelper() {
            // Same double-checked caching as the outer getters, but the cache lives on this
            // RetainedComponent, so each one builds its own instance once.
            Object localVar = retainedHolder;
            if (localVar instanceof MemoizedSentinel) {
                synchronized (localVar) {
                    localVar = retainedHolder;
                    if (localVar instanceof MemoizedSentinel) {
                        localVar = new x.a.a.c.c.c.d();
                        retainedHolder = DoubleCheck.reentrantCheck(retainedHolder, localVar);
                    }
                }
            }
            return (x.a.a.a) localVar;
        }

        /**
         * View model scope: its provider fields are created lazily per instance, and the recipes
         * reach app-wide singletons through the enclosing components.
         */
        public final class ViewModelComponent extends ServiceBase {
            /**
             * Filled by viewModelFactories without locking, each holding the ViewModelFactory id
             * assigned next to its key there.
             */
            public volatile Provider<BalanceViewModel> balanceViewModelProvider;
            public volatile Provider<CourierMapViewModel> courierMapViewModelProvider;
            public volatile Provider<DayBalanceViewModel> dayBalanceViewModelProvider;
            public volatile Provider<HomeActivityViewModel> homeActivityViewModelProvider;
            public volatile Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;
            public volatile Provider<HomeMenuViewModel> homeMenuViewModelProvider;
            public volatile Provider<HomeViewModel> homeViewModelProvider;
            public volatile Provider<ListAlertDialogViewModel> listAlertDialogViewModelProvider;
            public volatile Provider<LoginFragmentViewModel> loginFragmentViewModelProvider;
            public volatile Provider<MapViewModel> mapViewModelProvider;
            public volatile Provider<NewOrderViewModel> newOrderViewModelProvider;
            public volatile Provider<OrderDetailViewModel> orderDetailViewModelProvider;
            public volatile Provider<OrderDetailsPagerViewModel> orderDetailsPagerViewModelProvider;
            public volatile Provider<PauseOrderProgressViewModel> pauseOrderProgressViewModelProvider;
            public volatile Provider<ProfileViewModel> profileViewModelProvider;
            public volatile Provider<SplashViewModel> splashViewModelProvider;
            public volatile Provider<WeekBalanceDataSource> weekBalanceDataSourceProvider;
            public volatile Provider<WeekBalanceViewModel> weekBalanceViewModelProvider;
            public volatile Provider<WelveTixViewModel> welveTixViewModelProvider;

            public ViewModelComponent(SavedStateHandle handle) {
            }

            /**
             * Maps fully qualified view model class names to providers. The keys are the same 18
             * names that ActivityComponent.viewModelClassNames lists.
             */
            @Override
            public Map<String, Provider<ViewModel>> viewModelFactories() {
                // Capacity 18 equals the number of put calls below.
                MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(18);
                Provider balanceProvider = balanceViewModelProvider;
                if (balanceProvider == null) {
                    // Ids follow the key order 0 to 16 and then skip one. WelveTixViewModel uses
                    // 18 because 17 is the WeekBalanceDataSource provider, which has no map entry.
                    balanceProvider = new ViewModelFactory<>(0);
                    balanceViewModelProvider = balanceProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.menu.balance.BalanceViewModel", balanceProvider);
                Provider courierMapProvider = courierMapViewModelProvider;
                if (courierMapProvider == null) {
                    courierMapProvider = new ViewModelFactory<>(1);
                    courierMapViewModelProvider = courierMapProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.menu.courier_map.CourierMapViewModel", courierMapProvider);
                Provider dayBalanceProvider = dayBalanceViewModelProvider;
                if (dayBalanceProvider == null) {
                    dayBalanceProvider = new ViewModelFactory<>(2);
                    dayBalanceViewModelProvider = dayBalanceProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.menu.history.day.DayBalanceViewModel", dayBalanceProvider);
                Provider homeActivityProvider = homeActivityViewModelProvider;
                if (homeActivityProvider == null) {
                    homeActivityProvider = new ViewModelFactory<>(3);
                    homeActivityViewModelProvider = homeActivityProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.home.HomeActivityViewModel", homeActivityProvider);
                Provider homeFragmentProvider = homeFragmentViewModelProvider;
                if (homeFragmentProvider == null) {
                    homeFragmentProvider = new ViewModelFactory<>(4);
                    homeFragmentViewModelProvider = homeFragmentProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.home.HomeFragmentViewModel", homeFragmentProvider);
                Provider homeMenuProvider = homeMenuViewModelProvider;
                if (homeMenuProvider == null) {
                    homeMenuProvider = new ViewModelFactory<>(5);
                    homeMenuViewModelProvider = homeMenuProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.home.container.HomeMenuViewModel", homeMenuProvider);
                Provider homeProvider = homeViewModelProvider;
                if (homeProvider == null) {
                    homeProvider = new ViewModelFactory<>(6);
                    homeViewModelProvider = homeProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.home.HomeViewModel", homeProvider);
                Provider listAlertProvider = listAlertDialogViewModelProvider;
                if (listAlertProvider == null) {
                    listAlertProvider = new ViewModelFactory<>(7);
                    listAlertDialogViewModelProvider = listAlertProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel", listAlertProvider);
                Provider loginProvider = loginFragmentViewModelProvider;
                if (loginProvider == null) {
                    loginProvider = new ViewModelFactory<>(8);
                    loginFragmentViewModelProvider = loginProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.login.LoginFragmentViewModel", loginProvider);
                Provider mapProvider = mapViewModelProvider;
                if (mapProvider == null) {
                    mapProvider = new ViewModelFactory<>(9);
                    mapViewModelProvider = mapProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.menu.map.MapViewModel", mapProvider);
                Provider newOrderProvider = newOrderViewModelProvider;
                if (newOrderProvider == null) {
                    newOrderProvider = new ViewModelFactory<>(10);
                    newOrderViewModelProvider = newOrderProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel", newOrderProvider);
                Provider orderDetailProvider = orderDetailViewModelProvider;
                if (orderDetailProvider == null) {
                    orderDetailProvider = new ViewModelFactory<>(11);
                    orderDetailViewModelProvider = orderDetailProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.detail.OrderDetailViewModel", orderDetailProvider);
                Provider orderDetailsPagerProvider = orderDetailsPagerViewModelProvider;
                if (orderDetailsPagerProvider == null) {
                    orderDetailsPagerProvider = new ViewModelFactory<>(12);
                    orderDetailsPagerViewModelProvider = orderDetailsPagerProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerViewModel", orderDetailsPagerProvider);
                Provider pauseOrderProgressProvider = pauseOrderProgressViewModelProvider;
                if (pauseOrderProgressProvider == null) {
                    pauseOrderProgressProvider = new ViewModelFactory<>(13);
                    pauseOrderProgressViewModelProvider = pauseOrderProgressProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.detail.pager.PauseOrderProgressViewModel", pauseOrderProgressProvider);
                Provider profileProvider = profileViewModelProvider;
                if (profileProvider == null) {
                    profileProvider = new ViewModelFactory<>(14);
                    profileViewModelProvider = profileProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.profile.ProfileViewModel", profileProvider);
                Provider splashProvider = splashViewModelProvider;
                if (splashProvider == null) {
                    splashProvider = new ViewModelFactory<>(15);
                    splashViewModelProvider = splashProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.splash.SplashViewModel", splashProvider);
                Provider weekBalanceProvider = weekBalanceViewModelProvider;
                if (weekBalanceProvider == null) {
                    weekBalanceProvider = new ViewModelFactory<>(16);
                    weekBalanceViewModelProvider = weekBalanceProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel", weekBalanceProvider);
                Provider welveTixProvider = welveTixViewModelProvider;
                if (welveTixProvider == null) {
                    // Id 18, not 17, for the reason given at the first provider.
                    welveTixProvider = new ViewModelFactory<>(18);
                    welveTixViewModelProvider = welveTixProvider;
                }
                builder.put("ua.obdavo.app.courier.ui.welvetix.WelveTixViewModel", welveTixProvider);
                // Built fresh on each call, but the providers inside it are reused once created.
                return builder.build();
            }

            /**
             * Unscoped: a new use case over the cached order repository on each call.
             * OrderDetailViewModel, the pager view model and the profile executor each get their
             * own.
             */
            public final GetActiveOrdersFlowUseCase activeOrdersFlowUseCase() {
                AppComponent component = AppComponent.this;
                OrderRepository orderRepository = component.getOrdersRepository();
                return new GetActiveOrdersFlowUseCase(orderRepository);
            }

            /**
             * Caches the CountryInfoRepositoryImpl in the outer component's orderDetailsRepository
             * field, so every ViewModelComponent shares it. Each call pairs it with a new
             * StartupCacheImp.
             */
            public final GetAndUpdateCountryInfoUseCase countryInfoUseCase() {
                AppComponent component = AppComponent.this;
                Object localVar = component.orderDetailsRepository;
                if (localVar instanceof MemoizedSentinel) {
                    synchronized (localVar) {
                        localVar = component.orderDetailsRepository;
                        if (localVar instanceof MemoizedSentinel) {
                            CourierApi api = component.getCourierApi();
                            Moshi moshi = component.getMoshi();
                            localVar = new CountryInfoRepositoryImpl(api, moshi);
                            component.orderDetailsRepository =
                                    DoubleCheck.reentrantCheck(component.orderDetailsRepository, localVar);
                        }
                    }
                }
                DetailsRepository countryInfoRepository = (DetailsRepository) localVar;
                // A new StartupCacheImp on each call, separate from the one inside the cached
                // startup repository.
                StartupCacheImp startupCache = provideStartupCache(AppComponent.this);
                return new GetAndUpdateCountryInfoUseCase(countryInfoRepository, startupCache);
            }

            /**
             * New on each call, over the shared courier repository; recipes 4, 6 and 14 reach it
             * this way.
             */
            public final CourierBanWarningSource observeCourierUseCase() {
                AppComponent component = AppComponent.this;
                ShiftRepository shiftRepository = component.getOrderManager();
                return new CourierBanWarningSource(shiftRepository);
            }

            /**
             * New on each call, from the shared session cache, courier repository and startup
             * repository.
             */
            public final GetCourierCountryCodeUseCase getCourierCountryCodeUseCase() {
                AppComponent component = AppComponent.this;
                ShiftRepository shiftRepository = component.getOrderManager();
                // The startup repository cached in startupPlugins.
                ShiftStatusRepository startupInfoRepository = provideSessionRepository(AppComponent.this);
                return new GetCourierCountryCodeUseCase(component.getConnectionLifecycle(), shiftRepository, startupInfoRepository);
            }

            /**
             * New on each call, over the shared notification manager from getAnalyticsPlugin.
             */
            public final ObserveNotificationsEnabledUseCase notificationsEnabledUseCase() {
                AppComponent component = AppComponent.this;
                NotificationChannelsSource channelsSource = component.getAnalyticsPlugin();
                return new ObserveNotificationsEnabledUseCase(channelsSource);
            }

            /**
             * Switch-based provider: each get builds a new view model for its id. Only objects
             * cached on the outer components are shared between view models.
             */
            public final class ViewModelFactory<T> implements Provider<T> {
                public final int id;

                public ViewModelFactory(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Any id outside 0 to 18 falls through to AssertionError.
                    switch (this.id) {
                        case 0: {
                            // retainedComponent().appComponent() and AppComponent.this reach the
                            // same outer instance; the recipes use both forms.
                            AppComponent component = retainedComponent().appComponent();
                            BalanceCacheImpl balanceCache = component.getBalanceCache();
                            ShiftRepository shiftRepository = component.getOrderManager();
                            CompositeAnalyticsLogger analytics = component.getAvailabilityCache();
                            AmountFormatter amountFormatter = new AmountFormatter(analytics);
                            // AmountFormatter is new per view model but wraps the shared composite
                            // logger.
                            return (T) new BalanceViewModel(balanceCache, shiftRepository, amountFormatter);
                        }
                        case 1: {
                            AppComponent component = AppComponent.this;
                            SessionCacheImp lifecycle = component.getConnectionLifecycle();
                            return (T) new CourierMapViewModel(lifecycle);
                        }
                        // Gets the cached BalanceRepositoryImpl through the static accessor.
                        case 2: {
                            BalanceRepository balanceRepository = provideBalanceRepository(AppComponent.this);
                            return (T) new DayBalanceViewModel(balanceRepository);
                        }
                        case 3: {
                            AppComponent component = retainedComponent().appComponent();
                            // StringSource is new here, while the GPS state provider and the
                            // location provider are shared.
                            StringSource stringSource = provideLocalStorage(component);
                            NotificationEnabledSource notificationEnabledSource = provideOrderRepositoryImpl(component);
                            LocationProvider rateLimiter = component.getRateLimiter();
                            return (T) new HomeActivityViewModel(stringSource, notificationEnabledSource, rateLimiter);
                        }
                        case 4: {
                            AppComponent component = retainedComponent().appComponent();
                            // Caches WelveTixRepositoryImpl in sessionRepository on the outer
                            // component, and GetWelveTixUseCase is built over it.
                            Object localVar = component.sessionRepository;
                            if (localVar instanceof MemoizedSentinel) {
                                synchronized (localVar) {
                                    localVar = component.sessionRepository;
                                    if (localVar instanceof MemoizedSentinel) {
                                        CourierApi api = component.getCourierApi();
                                        localVar = new WelveTixRepositoryImpl(api);
                                        component.sessionRepository =
                                                DoubleCheck.reentrantCheck(component.sessionRepository, localVar);
                                    }
                                }
                            }
                            BonusRepository payoutRepository = (BonusRepository) localVar;
                            GetWelveTixUseCase payoutsUseCase = new GetWelveTixUseCase(payoutRepository);
                            BalanceRepository balanceRepository = provideBalanceRepository(component);
                            ShiftRepository shiftRepository = component.getOrderManager();
                            // This GetWeekBalanceUseCase combines the cached balance repository
                            // and courier repository; the WeekRangeProvider that wraps it is the
                            // view model's second argument.
                            GetWeekBalanceUseCase welveTixUseCase =
                                    new GetWeekBalanceUseCase(balanceRepository, shiftRepository);
                            WeekRangeProvider welveTixProvider = new WeekRangeProvider(welveTixUseCase);
                            EmptyPlaceholder emptyPlaceholder = new EmptyPlaceholder();
                            StringSource stringSource = provideLocalStorage(component);
                            BanStatusText banStatusText = new BanStatusText(stringSource);
                            OrderRepository orderRepository = component.getOrdersRepository();
                            CompletedOrderIdsUseCase completedOrderIdsUseCase = new CompletedOrderIdsUseCase(orderRepository);
                            CompositeAnalyticsLogger analytics = component.getAvailabilityCache();
                            RouteAnalyticsHolder routeAnalytics = new RouteAnalyticsHolder(analytics);
                            CourierBanWarningSource observeCourierUseCase = observeCourierUseCase();
                            ObserveNotificationsEnabledUseCase notificationsEnabledUseCase = notificationsEnabledUseCase();
                            BalanceCacheImpl balanceCache = component.getBalanceCache();
                            // Same cached repository object that completedOrderIdsUseCase already
                            // holds.
                            OrderRepository ordersRepository = component.getOrdersRepository();
                            return (T) new HomeFragmentViewModel(payoutsUseCase, welveTixProvider, emptyPlaceholder,
                                    banStatusText, completedOrderIdsUseCase, routeAnalytics, observeCourierUseCase,
                                    notificationsEnabledUseCase, balanceCache, ordersRepository);
                        }
                        case 5: {
                            ObserveNotificationsEnabledUseCase notificationsEnabledUseCase = notificationsEnabledUseCase();
                            // The badge holder observes notification state through a new use case
                            // over the shared notification manager.
                            NotificationBadgeHolder badgeHolder = new NotificationBadgeHolder(notificationsEnabledUseCase);
                            return (T) new HomeMenuViewModel(badgeHolder);
                        }
                        case 6: {
                            AppComponent component = retainedComponent().appComponent();
                            Application application = w.g.c.w.l.h.g3(component.appContext);
                            SessionCacheImp lifecycle = component.getConnectionLifecycle();
                            ShiftRepository shiftRepository = component.getOrderManager();
                            Context context = w.g.c.w.l.h.h3(component.appContext);
                            // UnbanAlarmScheduler gets the application Context along with the
                            // shared session cache and courier repository.
                            UnbanAlarmScheduler ensureSessionUseCase =
                                    new UnbanAlarmScheduler(lifecycle, shiftRepository, context);
                            GetCourierCountryCodeUseCase countryCodeUseCase = getCourierCountryCodeUseCase();
                            // Wraps a new IsCourierAtCountryUseCase over the courier repository
                            // and the startup repository.
                            CourierAtCountryHolder isCourierAtCountryUseCase = new CourierAtCountryHolder(
                                    new IsCourierAtCountryUseCase(component.getOrderManager(), provideSessionRepository(component)));
                            PermanentBanObserver temporaryBanUseCase = new PermanentBanObserver(
                                    component.getOrderManager(), component.getConnectionLifecycle(),
                                    component.getOrderUseCases());
                            StartupCacheImp startupCache = provideStartupCache(component);
                            SessionCacheImp lifecycle2 = component.getConnectionLifecycle();
                            ShiftRepository shiftRepository2 = component.getOrderManager();
                            OrderRepository orderRepository = component.getOrdersRepository();
                            // Provider id 2 is created lazily on the outer component and reused by
                            // later HomeViewModels; its get returns the cached composite logger.
                            Provider analyticsProvider = component.actionProvider;
                            if (analyticsProvider == null) {
                                analyticsProvider = component.new SwitchingProvider<>(2);
                                component.actionProvider = analyticsProvider;
                            }
                            TrackLogisticsNotificationCampaign analyticsProviderHolder =
                                    new TrackLogisticsNotificationCampaign(analyticsProvider);
                            w.i.c.g.b connectionMonitor = component.getLocationClient();
                            NotificationEnabledSource notificationEnabledSource = provideOrderRepositoryImpl(component);
                            ProfileAnalyticsHolder profileAnalytics =
                                    new ProfileAnalyticsHolder(component.getAvailabilityCache());
                            BriviLioRepository balanceSource = component.getBalanceSource();
                            LogoutUseCase logoutUseCase = component.getOrderUseCases();
                            StringSource stringSource = provideLocalStorage(component);
                            // provideLocalStorage is called again here, so orderStatusText and
                            // stringSource use different ContextStringSource instances.
                            OrderStatusText orderStatusText = new OrderStatusText(provideLocalStorage(component));
                            ObserveNotHandledBanWarningUseCase banWarningUseCase = new ObserveNotHandledBanWarningUseCase(
                                    component.getOrderManager(), component.getConnectionLifecycle(),
                                    component.appModule.provideIoDispatcher());
                            SessionCacheHolder banWarningSource = new SessionCacheHolder(component.getConnectionLifecycle());
                            TemporaryBanDependencies clockUseCase =
                                    new TemporaryBanDependencies(component.getOrderManager(), component.getMessagingClient());
                            // Same cached instance that clockUseCase received just above.
                            w.j.e.a.a clock = component.getMessagingClient();
                            RouteAnalyticsHolder routeAnalytics = new RouteAnalyticsHolder(component.getAvailabilityCache());
                            return (T) new HomeViewModel(application, ensureSessionUseCase, isCourierAtCountryUseCase,
                                    temporaryBanUseCase, startupCache, lifecycle2, shiftRepository2, orderRepository,
                                    analyticsProviderHolder, connectionMonitor, notificationEnabledSource, profileAnalytics,
                                    balanceSource, logoutUseCase, stringSource, orderStatusText, banWarningUseCase,
                                    banWarningSource, clockUseCase, clock, routeAnalytics);
                        }
                        // ListAlertDialogViewModel needs no dependencies.
                        case 7:
                            return (T) new ListAlertDialogViewModel();
                        case 8: {
                            AppComponent component = retainedComponent().appComponent();
                            AuthRepository authRepository = component.getProfileDao();
                            ShiftStatusRepository startupInfoRepository = provideSessionRepository(component);
                            StartupCacheImp startupCache = provideStartupCache(component);
                            SessionCacheImp lifecycle = component.getConnectionLifecycle();
                            GetAndUpdateCountryInfoUseCase countryInfoUseCase = countryInfoUseCase();
                            // Receives the same cached LoginRepositoryImp as authRepository, plus
                            // the shared MessagingClientImpl.
                            SendDeviceTokenUseCase sendDeviceTokenUseCase =
                                    new SendDeviceTokenUseCase(component.getProfileDao(), component.getLocalCache());
                            AuthBreadcrumbLogger breadcrumbLogger = new AuthBreadcrumbLogger();
                            return (T) new LoginFragmentViewModel(authRepository, startupInfoRepository, startupCache,
                                    lifecycle, countryInfoUseCase, sendDeviceTokenUseCase, breadcrumbLogger);
                        }
                        case 9: {
                            AppComponent component = retainedComponent().appComponent();
                            // DeliveryRepositoryImp is new for each MapViewModel, while the
                            // SupplierRepositoryImp below is cached app-wide in orderRepository.
                            DeliveryRepositoryImp deliveryRepository = new DeliveryRepositoryImp(component.getCourierApi());
                            Object localVar = component.orderRepository;
                            if (localVar instanceof MemoizedSentinel) {
                                synchronized (localVar) {
                                    localVar = component.orderRepository;
                                    if (localVar instanceof MemoizedSentinel) {
                                        CourierApi api = component.getCourierApi();
                                        localVar = new SupplierRepositoryImp(api);
                                        component.orderRepository =
                                                DoubleCheck.reentrantCheck(component.orderRepository, localVar);
                                    }
                                }
                            }
                            PayoutRepository supplierRepository = (PayoutRepository) localVar;
                            GpsWatcher locationApi = component.getLocationApi();
                            MapRepository mapAnalytics = new MapRepository(component.getAvailabilityCache());
                            LocationProvider rateLimiter = component.getRateLimiter();
                            return (T) new MapViewModel(supplierRepository, deliveryRepository, locationApi, mapAnalytics,
                                    rateLimiter);
                        }
                        case 10: {
                            AppComponent component = retainedComponent().appComponent();
                            GetOrderByIdUseCase orderByIdUseCase = new GetOrderByIdUseCase(component.getOrdersRepository());
                            GetNewOrderDataUseCase newOrderDataUseCase =
                                    new GetNewOrderDataUseCase(orderByIdUseCase, component.getOrdersRepository());
                            w.j.e.a.a clock = component.getMessagingClient();
                            // AutoTimeCheckerImpl is cached in the outer fileCache field, so all
                            // NewOrderViewModels share it.
                            Object localVar = component.fileCache;
                            if (localVar instanceof MemoizedSentinel) {
                                synchronized (localVar) {
                                    localVar = component.fileCache;
                                    if (localVar instanceof MemoizedSentinel) {
                                        Context context = w.g.c.w.l.h.h3(component.appContext);
                                        localVar = new AutoTimeCheckerImpl(context);
                                        component.fileCache = DoubleCheck.reentrantCheck(component.fileCache, localVar);
                                    }
                                }
                            }
                            AutoTimeChecker fileCache = (AutoTimeChecker) localVar;
                            // KronosTimeSource wraps the shared messaging client instance, and
                            // OrderStatusDependencies pairs it with the auto time checker.
                            OrderStatusDependencies orderTimerUseCase =
                                    new OrderStatusDependencies(new KronosTimeSource(clock), fileCache);
                            TimeToArriveMapper timeToArriveMapper = new TimeToArriveMapper();
                            ArrivalTimeHolder arrivalTimeHolder = new ArrivalTimeHolder(timeToArriveMapper);
                            ArrivalTimeModel arrivalDistanceMapper = new ArrivalTimeModel();
                            OrderAnalyticsHolder orderAnalytics =
                                    new OrderAnalyticsHolder(component.getAvailabilityCache(), new PaymentMethodMapper());
                            // Fully qualified names tell apart two classes both called
                            // OrderRepositoryHolder: this one is from app.neworder.usecase, the
                            // one in recipe 11 from app.courier.order.usecase.
                            app.neworder.usecase.OrderRepositoryHolder rejectOrderUseCase =
                                    new app.neworder.usecase.OrderRepositoryHolder(component.getOrdersRepository());
                            RejectOrderUseCase acceptOrderUseCase =
                                    new RejectOrderUseCase(component.getOrdersRepository(), component.getOrderManager());
                            StringSource stringSource = provideLocalStorage(component);
                            CoroutineScope scope = component.getApplicationScope();
                            return (T) new NewOrderViewModel(newOrderDataUseCase, orderTimerUseCase, arrivalTimeHolder,
                                    arrivalDistanceMapper, orderAnalytics, rejectOrderUseCase, acceptOrderUseCase,
                                    stringSource, scope);
                        }
                        case 11: {
                            AppComponent component = retainedComponent().appComponent();
                            ConnectionMonitor connectionMonitor = component.getLocationClient();
                            GpsWatcher locationApi = component.getLocationApi();
                            StartupCacheImp startupCache = provideStartupCache(component);
                            ShiftRepository shiftRepository = component.getOrderManager();
                            SessionCacheImp lifecycle = component.getConnectionLifecycle();
                            StringSource stringSource = provideLocalStorage(component);
                            OrderPickUpTimeMapper pickUpTimeMapper = new OrderPickUpTimeMapper();
                            // infoStringSource is shared by ClientNameMapper and
                            // OrderMainInfoMapper, while OrderInfoMappers gets stringSource and a
                            // second ClientNameMapper built over it.
                            StringSource infoStringSource = provideLocalStorage(component);
                            ClientNameMapper clientNameMapper = new ClientNameMapper(infoStringSource);
                            // Two separate CurrencyAmountMapper instances: this one feeds the
                            // payment section mapper, the next goes straight to the main info
                            // mapper.
                            CurrencyAmountMapper paymentAmountMapper =
                                    new CurrencyAmountMapper(w.g.c.w.l.h.h3(component.appContext));
                            OrderPaymentSectionMapper paymentSectionMapper =
                                    new OrderPaymentSectionMapper(paymentAmountMapper, provideLocalStorage(component));
                            CurrencyAmountMapper amountMapper =
                                    new CurrencyAmountMapper(w.g.c.w.l.h.h3(component.appContext));
                            TimeToDeliverMapper infoDeliverMapper = new TimeToDeliverMapper();
                            OrderMainInfoMapper infoMainInfoMapper = new OrderMainInfoMapper(infoStringSource,
                                    pickUpTimeMapper, infoDeliverMapper, paymentSectionMapper, amountMapper, clientNameMapper);
                            OrderProductsItemsMapper productsMapper =
                                    new OrderProductsItemsMapper(w.g.c.w.l.h.h3(component.appContext));
                            // A second TimeToDeliverMapper is created here, separate from
                            // infoDeliverMapper.
                            OrderInfoMappers orderMapper = new OrderInfoMappers(stringSource, new TimeToDeliverMapper(),
                                    productsMapper, infoMainInfoMapper, new ClientNameMapper(stringSource));
                            ContextHolder contextHolder = new ContextHolder(w.g.c.w.l.h.h3(component.appContext));
                            MapAvailabilityChecker mapAvailabilityChecker = new MapAvailabilityChecker(
                                    w.g.c.w.l.h.h3(component.appContext), component.getConnectionLifecycle());
                            // Order status changes go through the shared order repository and the
                            // shared location provider.
                            ChangeOrderStatusUseCase changeOrderStatusUseCase =
                                    new ChangeOrderStatusUseCase(component.getOrdersRepository(), component.getRateLimiter());
                            // This OrderRepositoryHolder is the app.courier.order.usecase class.
                            app.courier.order.usecase.OrderRepositoryHolder observeOrderUseCase =
                                    new app.courier.order.usecase.OrderRepositoryHolder(component.getOrdersRepository());
                            OrderAnalytics orderAnalytics =
                                    new OrderAnalytics(component.getAvailabilityCache(), new PaymentMethodMapper());
                            GetActiveOrdersFlowUseCase activeOrdersFlowUseCase = activeOrdersFlowUseCase();
                            return (T) new OrderDetailViewModel(connectionMonitor, locationApi, startupCache,
                                    shiftRepository, lifecycle, orderMapper, contextHolder, mapAvailabilityChecker,
                                    changeOrderStatusUseCase, observeOrderUseCase, orderAnalytics,
                                    activeOrdersFlowUseCase);
                        }
                        case 12: {
                            StringSource stringSource = provideLocalStorage(retainedComponent().appComponent());
                            GetActiveOrdersFlowUseCase activeOrdersFlowUseCase = activeOrdersFlowUseCase();
                            return (T) new OrderDetailsPagerViewModel(stringSource, activeOrdersFlowUseCase);
                        }
                        case 13:
                            return (T) new PauseOrderProgressViewModel();
                        case 14: {
                            AppComponent component = retainedComponent().appComponent();
                            Object localVar = component.notificationChannels;
                            if (localVar instanceof MemoizedSentinel) {
                                synchronized (localVar) {
                                    localVar = component.notificationChannels;
                                    if (localVar instanceof MemoizedSentinel) {
                                        // The store factory is read from w.d.a.c.a.b.a once and
                                        // cached in the outer notificationChannels field.
                                        localVar = w.d.a.c.a.b.a;
                                        component.notificationChannels =
                                                DoubleCheck.reentrantCheck(component.notificationChannels, localVar);
                                    }
                                }
                            }
                            w.d.a.a.a.e storeFactory = (w.d.a.a.a.e) localVar;
                            GetActiveOrdersFlowUseCase activeOrdersFlowUseCase = activeOrdersFlowUseCase();
                            CourierAtCountryHolder isCourierAtCountryUseCase = new CourierAtCountryHolder(
                                    new IsCourierAtCountryUseCase(component.getOrderManager(), provideSessionRepository(component)));
                            CourierBanWarningSource observeCourierUseCase = observeCourierUseCase();
                            ProfileAnalytics profileAnalytics = new ProfileAnalytics(component.getAvailabilityCache());
                            ProfileItemMapper profileItemMapper = new ProfileItemMapper();
                            StartupCacheImp startupCache = provideStartupCache(component);
                            ConnectionMonitor connectionMonitor = component.getLocationClient();
                            ProfileExecutor executor = new ProfileExecutor(activeOrdersFlowUseCase,
                                    isCourierAtCountryUseCase, observeCourierUseCase, profileAnalytics, profileItemMapper,
                                    startupCache, connectionMonitor);
                            ProfileReducer reducer = new ProfileReducer();
                            ObserveNotificationsEnabledUseCase notificationsEnabledUseCase = notificationsEnabledUseCase();
                            // The same CourierAtCountryHolder instance feeds both the executor and
                            // GetProfileItemsUseCase, while observeCourierUseCase is called twice
                            // and yields two instances.
                            CourierAtCountryHolder courierCountryUseCase = isCourierAtCountryUseCase;
                            CourierBanWarningSource profileCourierUseCase = observeCourierUseCase();
                            Context context = w.g.c.w.l.h.h3(component.appContext);
                            // A lambda that returns false on every call, so GetProfileItemsUseCase
                            // always receives false from it.
                            w.i.a.a appInfo = () -> false;
                            GetProfileItemsUseCase profileUseCases = new GetProfileItemsUseCase(notificationsEnabledUseCase,
                                    courierCountryUseCase, profileCourierUseCase, appInfo);
                            ProfileBootstrapper bootstrapper = new ProfileBootstrapper(profileUseCases);
                            ProfileStoreDependencies storeDependencies =
                                    new ProfileStoreDependencies(storeFactory, executor, reducer, bootstrapper);
                            return (T) new ProfileViewModel(storeDependencies);
                        }
                        case 15: {
                            AppComponent component = retainedComponent().appComponent();
                            ShiftStatusRepository startupInfoRepository = provideSessionRepository(component);
                            SessionCacheImp lifecycle = component.getConnectionLifecycle();
                            // Builds its own GetCourierCountryCodeUseCase from the same cached
                            // parts that getCourierCountryCodeUseCase uses.
                            GetCourierCountryCodeUseCase initializeSessionUseCase = new GetCourierCountryCodeUseCase(
                                    component.getConnectionLifecycle(), component.getOrderManager(),
                                    provideSessionRepository(component));
                            GetAndUpdateCountryInfoUseCase countryInfoUseCase = countryInfoUseCase();
                            return (T) new SplashViewModel(startupInfoRepository, lifecycle, initializeSessionUseCase,
                                    countryInfoUseCase);
                        }
                        case 16: {
                            // The WeekBalanceDataSource provider (id 17) is kept on this
                            // ViewModelComponent and passed on as a Provider, so the view model
                            // can ask for data sources later; each get builds a new one.
                            Provider dataSourceProvider = weekBalanceDataSourceProvider;
                            if (dataSourceProvider == null) {
                                dataSourceProvider = new ViewModelFactory<>(17);
                                weekBalanceDataSourceProvider = dataSourceProvider;
                            }
                            BalanceRepository balanceRepository = provideBalanceRepository(retainedComponent().appComponent());
                            GetDayBalanceForDateUseCase weekBalanceUseCase = new GetDayBalanceForDateUseCase(balanceRepository);
                            return (T) new WeekBalanceViewModel(dataSourceProvider, weekBalanceUseCase);
                        }
                        case 17: {
                            AppComponent component = retainedComponent().appComponent();
                            // Each data source gets the cached balance repository, courier
                            // repository and balance cache.
                            return (T) new WeekBalanceDataSource(provideBalanceRepository(component),
                                    component.getOrderManager(), component.getBalanceCache());
                        }
                        case 18: {
                            // A new ContextStringSource feeds the formatter.
                            StringSource stringSource = provideLocalStorage(AppComponent.this);
                            WelveTixFormatter formatter = new WelveTixFormatter(stringSource);
                            return (T) new WelveTixViewModel(formatter);
                        }
                        default:
                            // Reached only for an id this switch does not know.
                            throw new AssertionError(this.id);
                    }
                }
            }

            /**
             * Lets the recipes reach the enclosing RetainedComponent and, through it, the
             * AppComponent.
             */
            final RetainedComponent retainedComponent() {
                return RetainedComponent.this;
            }
        }

        /**
         * Builder used by ActivityComponent to create ViewModelComponents.
         */
        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder(FirebaseTokenWorkerFactory unused) {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // A null handle fails here with NullPointerException before build.
                this.savedStateHandle = Objects.requireNonNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // A new ViewModelComponent per build, so its provider fields start empty each
                // time.
                return new ViewModelComponent(savedStateHandle);
            }
        }

        /**
         * Per-activity component holding the window decor controller that the activity's fragments
         * share.
         */
        public final class ActivityComponent extends ComponentBase {
            public volatile Object decorController = new MemoizedSentinel();

            public ActivityComponent(Activity activity) {
            }

            public WindowDecorController windowDecorController() {
                // DefaultWindowDecorController is cached per ActivityComponent. All fragments
                // injected through one activity share it, and another activity gets its own.
                Object localVar = decorController;
                if (localVar instanceof MemoizedSentinel) {
                    synchronized (localVar) {
                        localVar = decorController;
                        if (localVar instanceof MemoizedSentinel) {
                            localVar = new DefaultWindowDecorController();
                            decorController = DoubleCheck.reentrantCheck(decorController, localVar);
                        }
                    }
                }
                return (WindowDecorController) localVar;
            }

            @Override
            public x.a.a.c.b.c createViewModelFactory() {
                Application application = w.g.c.w.l.h.g3(appContext);
                Set<String> classNames = viewModelClassNames();
                ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
                return new x.a.a.c.b.c(application, classNames, builder);
            }

            @Override
            public void inject(HomeActivity homeActivity) {
                // HomeActivity gets a new DataModule on each injection.
                homeActivity.aqaLoginUseCase = new DataModule();
            }

            @Override
            public Set<String> viewModelClassNames() {
                // The same 18 names, in the same order, as the keys put in viewModelFactories.
                List<String> list = new ArrayList<>(18);
                list.add("ua.obdavo.app.courier.ui.menu.balance.BalanceViewModel");
                list.add("ua.obdavo.app.courier.ui.menu.courier_map.CourierMapViewModel");
                list.add("ua.obdavo.app.courier.ui.menu.history.day.DayBalanceViewModel");
                list.add("ua.obdavo.app.courier.ui.home.HomeActivityViewModel");
                list.add("ua.obdavo.app.courier.ui.home.HomeFragmentViewModel");
                list.add("ua.obdavo.app.courier.ui.home.container.HomeMenuViewModel");
                list.add("ua.obdavo.app.courier.ui.home.HomeViewModel");
                list.add("ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel");
                list.add("ua.obdavo.app.courier.ui.login.LoginFragmentViewModel");
                list.add("ua.obdavo.app.courier.ui.menu.map.MapViewModel");
                list.add("ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel");
                list.add("ua.obdavo.app.courier.ui.detail.OrderDetailViewModel");
                list.add("ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerViewModel");
                list.add("ua.obdavo.app.courier.ui.detail.pager.PauseOrderProgressViewModel");
                list.add("ua.obdavo.app.courier.ui.profile.ProfileViewModel");
                list.add("ua.obdavo.app.courier.ui.splash.SplashViewModel");
                list.add("ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel");
                list.add("ua.obdavo.app.courier.ui.welvetix.WelveTixViewModel");
                // Always 18 elements, so an unmodifiable HashSet results.
                return list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
            }

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder() {
                return new ViewModelComponentBuilder(null);
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }

            /**
             * Fragment-level injector. It builds nothing of its own and hands fragments either the
             * activity's cached controller or wrappers around the app-wide composite logger.
             */
            public final class ActivityInjector extends AppComponentBase {
                public ActivityInjector(Fragment fragment) {
                }

                @Override
                public x.a.a.c.b.c createViewModelFactory() {
                    // Delegates, so fragments and their activity go through the same
                    // factory-building code.
                    return ActivityComponent.this.createViewModelFactory();
                }

                @Override
                public void inject(BottomAlertDialogFragment bottomAlertDialogFragment) {
                }

                @Override
                public void inject(ListAlertDialogFragment listAlertDialogFragment) {
                }

                @Override
                public void inject(ProfileFragment profileFragment) {
                    // Each fragment injected here receives the activity component's one cached
                    // controller.
                    profileFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(SupportFragment supportFragment) {
                    supportFragment.windowDecorControllerDelegate = windowDecorController();
                    // A new AnalyticsLoggerHolder per injection, over the shared composite logger.
                    CompositeAnalyticsLogger analytics = getAvailabilityCache();
                    supportFragment.supportAnalytics = new AnalyticsLoggerHolder(analytics);
                }

                @Override
                public void injectBaseFragment(MapFragment mapFragment) {
                    mapFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectFragment(SplashFragment infoFragment) {
                    infoFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectOrderDetailsPagerFragment(OrderDetailsPagerFragment orderDetailsPagerFragment) {
                    orderDetailsPagerFragment.windowDecorControllerDelegate = windowDecorController();
                    // OrderMapperPlaceholder is new per injection.
                    orderDetailsPagerFragment.orderTabTitleMapper = new OrderMapperPlaceholder();
                }

                @Override
                public void injectBalanceFragment(BalanceFragment balanceFragment) {
                    balanceFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectDayHistoryFragment(WeekBalanceFragment weekBalanceFragment) {
                    weekBalanceFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectDayBalanceFragment(DayBalanceFragment dayBalanceFragment) {
                    dayBalanceFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(LoginFragment loginFragment) {
                    loginFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectCourierMapFragment(CourierMapFragment courierMapFragment) {
                    courierMapFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(CourierService activeOrdersFragment) {
                    activeOrdersFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(NewOrderDialog newOrderDialog) {
                    newOrderDialog.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectWelveTixFragment(WelveTixDialogFragment welveTixDialogFragment) {
                    welveTixDialogFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void injectFragment(OrderDetailFragment orderDetailFragment) {
                    orderDetailFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(HomeFragment homeFragment) {
                    // HomeFragment's viewModelFactory field is assigned an OrderAnalyticsHolder
                    // over the shared composite logger; this method sets no window decor
                    // controller.
                    CompositeAnalyticsLogger analytics = getAvailabilityCache();
                    homeFragment.viewModelFactory =
                            new ua.obdavo.app.courier.ui.home.analytics.OrderAnalyticsHolder(analytics);
                }

                @Override
                public void injectHomeMenuFragment(HomeMenuFragment homeMenuFragment) {
                    homeMenuFragment.windowDecorControllerDelegate = windowDecorController();
                }

                @Override
                public void inject(NewManualOrderDialog newManualOrderDialog) {
                }

                @Override
                public void inject(FinishedOrderDialog finishedOrderDialog) {
                    finishedOrderDialog.windowDecorControllerDelegate = windowDecorController();
                    // A new AnalyticsHolder per dialog, wrapping the shared composite logger.
                    finishedOrderDialog.analytics =
                            new app.courier.ui.dialogs.order.AnalyticsHolder(getAvailabilityCache());
                }
            }

            /**
             * Builder that creates an ActivityInjector for one fragment.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder(FirebaseTokenWorkerFactory unused) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // A null fragment fails here with NullPointerException.
                    this.fragment = Objects.requireNonNull(fragment);
                    return this;
                }

                @Override
                public ActivityInjector build() {
                    // Each build yields a new ActivityInjector, but all of them share the
                    // enclosing ActivityComponent's controller.
                    return new ActivityInjector(fragment);
                }
            }
        }

        /**
         * Builder that creates an ActivityComponent for one activity.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder(FirebaseTokenWorkerFactory unused) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // A null activity fails here with NullPointerException.
                this.activity = Objects.requireNonNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // A new ActivityComponent per build, so each activity gets its own decorController
                // sentinel.
                return new ActivityComponent(activity);
            }
        }

        /**
         * Lets inner recipes reach the outer AppComponent.
         */
        final AppComponent appComponent() {
            return AppComponent.this;
        }
    }

    /**
     * Builder Hilt uses for the retained activity scope.
     */
    public final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public RetainedComponentBuilder(FirebaseTokenWorkerFactory unused) {
        }

        @Override
        public RetainedComponentBuilder savedStateHandleHolder(
                dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public RetainedComponent build() {
            // Each build returns a new RetainedComponent whose retainedHolder starts as a fresh
            // sentinel.
            return new RetainedComponent(null);
        }
    }
}
