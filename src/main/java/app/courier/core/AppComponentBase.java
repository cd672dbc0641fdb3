/*
 * Collects Hilt's FragmentComponent and GeneratedComponent markers with a long list of screen
 * injector interfaces into one abstract type with no body. The result is that one fragment-level
 * component object can be cast to whichever injector a given screen needs. The unqualified
 * FragmentInjector here is the app.courier.core.base interface that BaseFragment casts its
 * component to before calling inject.
 */
package app.courier.core;

import app.courier.core.base.FragmentInjector;
import app.courier.home.menu.navigation.HomeMenuFragmentComponent;
import app.courier.ui.detail.pager.progress.OrderDetailsPagerComponent;
import app.courier.ui.dialogs.order.NewManualOrderDialogInjector;
import app.courier.ui.dialogs.order.ViewFragmentInjector;
import app.courier.ui.dialogs.neworder.args.NewOrderDialogInjector;
import app.hilt.base.SupportBaseFragmentInjector;
import app.hilt.base.dialog.DialogFragmentInjector;
import app.courier.ui.base.navhost.NavHostFragmentInjector;
import app.courier.profile.BaseDialogFragmentInjector;
import app.courier.di.balance.BalanceFragmentInjector;
import app.courier.di.dayBalance.DayBalanceFragmentInjector;
import app.courier.di.dayHistory.DayHistoryFragmentInjector;
import app.courier.di.map.CourierMapFragmentInjector;
import app.courier.menu.support.listeners.SupportFragmentInjector;
import app.courier.ui.splash.HiltFragmentInjector;
import app.ui.welvetix.args.WelveTixInjector;

import x.a.a.c.b.b;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Some interface names repeat across packages, giving two FragmentInjector and two
 * BaseFragmentInjector types, so one of each pair is written fully qualified; importing both under
 * the same simple name would not compile.
 */
public abstract class AppComponentBase implements b, GeneratedComponent, SupportBaseFragmentInjector, DialogFragmentInjector,
        app.courier.detail.coroutines.FragmentInjector, OrderDetailsPagerComponent, ViewFragmentInjector, NewManualOrderDialogInjector,
        NewOrderDialogInjector, FragmentInjector, HomeMenuFragmentComponent, app.courier.login.BaseFragmentInjector, NavHostFragmentInjector,
        BalanceFragmentInjector, CourierMapFragmentInjector, DayBalanceFragmentInjector,
        DayHistoryFragmentInjector, app.courier.di.base.BaseFragmentInjector, SupportFragmentInjector,
        BaseDialogFragmentInjector, HiltFragmentInjector, WelveTixInjector, FragmentComponent {

}
