/*
 * Click handler for an order main info item that forwards to the item's callback. Mode 0 calls
 * onPrimaryAction and mode 1 calls onSecondaryAction. The callback field is read at click time, so
 * one set or cleared after the listener is created is honoured, and a null callback makes the
 * click do nothing.
 */
package unnamed;

import android.view.View;

import app.order.details.OrderMainInfoItem;
import app.order.details.items.contract.ActionListener;

public final class SlideNavigationListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            ActionListener actionListener = ((OrderMainInfoItem)this.target).callback;
            if (actionListener == null) return;
            actionListener.onPrimaryAction();
            return;
         }
         case 1: {
            ActionListener actionListener = ((OrderMainInfoItem)this.target).callback;
            if (actionListener == null) return;
            actionListener.onSecondaryAction();
            return;
         }
      }
      throw null;
   }

   public SlideNavigationListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
