package unnamed;

import m.a0_2;

import app.courier.detail.coroutines.OrderDetailFragment;

public final class ResetFlagAction
extends m.g0.c.l
implements m.g0.b.a {
   public final int mode;
   public final Object target;

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment)this.target;
            int n2 = OrderDetailFragment.INITIAL_VALUE;
            orderDetailFragment.getOrderDetailViewModel().get_isLoading().setValue(Boolean.FALSE);
            return a0_2.a;
         }
         case 1: {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment)this.target;
            int n3 = OrderDetailFragment.INITIAL_VALUE;
            orderDetailFragment.getOrderDetailViewModel().get_isLoading().setValue(Boolean.FALSE);
            return a0_2.a;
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
