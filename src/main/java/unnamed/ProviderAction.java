/*
 * No-argument function that returns its target cast to g0_2 in both modes. A target of another
 * type fails with ClassCastException, and other modes throw NullPointerException.
 */
package unnamed;

import m.a.a.a.v0.b.g0_2;

public final class ProviderAction
extends m.g0.c.l
implements m.g0.b.a {
   public final int mode;
   public final Object target;

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            return (g0_2)this.target;
         }
         case 1: {
            return (g0_2)this.target;
         }
      }
      throw null;
   }

   public ProviderAction(int n2, Object object) {
      super(0);
      this.mode = n2;
      this.target = object;
   }
}
