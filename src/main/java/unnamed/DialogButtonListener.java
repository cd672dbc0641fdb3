/*
 * Button handler for a confirm dialog event from the home view model. Mode 0 runs the event's OK
 * action and mode 1 its cancel action. A null action makes the click do nothing, and other modes
 * throw NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;


import ua.obdavo.app.courier.ui.home.HomeViewModel;

public final class DialogButtonListener
implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      switch (this.mode) {
         case 0: {
            kotlin.jvm.functions.Function0<kotlin.Unit> okAction = ((HomeViewModel.HomeEvent.ShowConfirmDialog)this.target).getOkAction();
            if (okAction == null) return;
            okAction.invoke();
            return;
         }
         case 1: {
            kotlin.jvm.functions.Function0<kotlin.Unit> cancelAction = ((HomeViewModel.HomeEvent.ShowConfirmDialog)this.target).getCancelAction();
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
