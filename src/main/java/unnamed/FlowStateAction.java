/*
 * One-argument function that configures the u.s.f builder it receives. Mode 0 sets the builder's a
 * field to secondId and passes ScreenTransitionConfig.INSTANCE to its a method. Mode 1 does the
 * same with thirdId and ChartConfigurator.INSTANCE. Both return a0_2.a, and other modes throw
 * NullPointerException.
 */
package unnamed;

import m.a0_2;

import app.label.ids.ExtendedLabelIds;
import app.courier.core.base.ChartConfigurator;
import app.courier.core.base.ScreenTransitionConfig;

public final class FlowStateAction
extends m.g0.c.l
implements m.g0.b.l {
   /**
    * The function holds no state besides mode, so one shared instance per mode is enough; FIRST is
    * mode 0 and SECOND is mode 1.
    */
   public static final FlowStateAction FIRST = new FlowStateAction(0);
   public static final FlowStateAction SECOND = new FlowStateAction(1);
   public final int mode;

   @Override
   public final Object invoke(Object object) {
      switch (this.mode) {
         case 0: {
            u.s.f builder = (u.s.f)object;
            ExtendedLabelIds ids = ExtendedLabelIds.INSTANCE;
            builder.a = ExtendedLabelIds.secondId;
            builder.a(ScreenTransitionConfig.INSTANCE);
            return a0_2.a;
         }
         case 1: {
            u.s.f builder = (u.s.f)object;
            ExtendedLabelIds ids = ExtendedLabelIds.INSTANCE;
            builder.a = ExtendedLabelIds.thirdId;
            builder.a(ChartConfigurator.INSTANCE);
            return a0_2.a;
         }
      }
      throw null;
   }

   public FlowStateAction(int n) {
      super(1);
      this.mode = n;
   }
}
