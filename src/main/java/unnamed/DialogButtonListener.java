package unnamed;

import android.content.DialogInterface;

import m.a0_2;

import ua.obdavo.app.courier.ui.home.HomeViewModel;

public final class DialogButtonListener
implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      switch (this.mode) {
         case 0: {
            m.g0.b.a<a0_2> okAction = ((HomeViewModel.HomeEvent.ShowConfirmDialog)this.target).okAction;
            if (okAction == null) return;
            okAction.invoke();
            return;
         }
         case 1: {
            m.g0.b.a<a0_2> cancelAction = ((HomeViewModel.HomeEvent.ShowConfirmDialog)this.target).cancelAction;
            if (cancelAction == null) return;
            cancelAction.invoke();
            return;
         }
      }
      throw null;
   }

   public DialogButtonListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
