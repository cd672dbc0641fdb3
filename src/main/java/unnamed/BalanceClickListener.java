/*
 * Click handler for the balance screen. Mode 0 scrolls the fragment to the bottom through a static
 * helper, and mode 1 asks its view model to save the balance. Other modes throw
 * NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment;

public final class BalanceClickListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            BalanceFragment.scrollToBottom((BalanceFragment)this.target);
            return;
         }
         case 1: {
            BalanceFragment balanceFragment = (BalanceFragment)this.target;
            balanceFragment.getViewModel().saveBalance();
            return;
         }
      }
      throw null;
   }

   public BalanceClickListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
