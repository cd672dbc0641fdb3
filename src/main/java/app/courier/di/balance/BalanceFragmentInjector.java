/*
 * Callback through which the Hilt fragment component injects a BalanceFragment instance.
 */
package app.courier.di.balance;

import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment;

public interface BalanceFragmentInjector {
    void injectBalanceFragment(BalanceFragment balanceFragment);
}
