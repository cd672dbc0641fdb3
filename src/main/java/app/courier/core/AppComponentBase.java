package app.courier.core;

import app.courier.core.base.FragmentInjector;
import app.courier.home.menu.navigation.HomeMenuFragmentComponent;
import app.courier.core.main.ui.detail.CoroutinesFragmentInjector;
import app.courier.ui.detail.pager.progress.OrderDetailsPagerComponent;
import app.courier.ui.dialogs.order.NewManualOrderDialogInjector;
import app.courier.core.main.ui.dialogs.ViewInjector;
import app.courier.ui.dialogs.neworder.args.NewOrderDialogInjector;
import app.hilt.base.SupportBaseFragmentInjector;
import app.courier.core.main.ui.hilt.base.dialog.DialogInjector;
import app.courier.core.main.ui.login.BaseInjector;
import app.courier.ui.base.navhost.NavHostFragmentInjector;
import app.courier.profile.BaseDialogFragmentInjector;
import app.courier.di.balance.BalanceFragmentInjector;
import app.courier.core.main.ui.sections.common.DependencyInjectorBase;
import app.courier.di.dayBalance.DayBalanceFragmentInjector;
import app.courier.di.dayHistory.DayHistoryFragmentInjector;
import app.courier.di.map.CourierMapFragmentInjector;
import app.courier.menu.support.listeners.SupportFragmentInjector;
import app.courier.ui.splash.HiltFragmentInjector;
import app.ui.welvetix.args.WelveTixInjector;

import x.a.a.c.b.b;
import x.a.b.a;

public abstract class AppComponentBase implements b, a, SupportBaseFragmentInjector, DialogInjector,
        CoroutinesFragmentInjector, OrderDetailsPagerComponent, ViewInjector, NewManualOrderDialogInjector,
        NewOrderDialogInjector, FragmentInjector, HomeMenuFragmentComponent, BaseInjector, NavHostFragmentInjector,
        BalanceFragmentInjector, CourierMapFragmentInjector, DayBalanceFragmentInjector,
        DayHistoryFragmentInjector, DependencyInjectorBase, SupportFragmentInjector,
        BaseDialogFragmentInjector, HiltFragmentInjector, WelveTixInjector {

}
