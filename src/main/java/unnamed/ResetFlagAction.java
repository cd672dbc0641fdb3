/*
 * No-argument callback that clears the loading flag of an order detail fragment's view model by
 * setting it to false. Both modes do exactly this, and any other mode reaches the default branch,
 * which throws NullPointerException.
 */
package unnamed;

import app.courier.detail.coroutines.OrderDetailFragment;

public final class ResetFlagAction
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final Object target;

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment)this.target;
            int n2 = OrderDetailFragment.INITIAL_VALUE;
            // The flag is set to false whatever its current value, so repeated calls leave it
            // false.
            orderDetailFragment.getOrderDetailViewModel().get_isLoading().setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment)this.target;
            int n3 = OrderDetailFragment.INITIAL_VALUE;
            orderDetailFragment.getOrderDetailViewModel().get_isLoading().setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            throw null;
         }
      }
   }

   public ResetFlagAction(int n2, Object object) {
      super(0);
      this.mode = n2;
      this.target = object;
   }
}
