package unnamed;

import android.view.View;

import b0.a.j2.s0;

import java.util.Iterator;
import java.util.List;

import app.hilt.base.dialog.AlertResult;
import app.hilt.base.dialog.ListAlertDialogFragment;
import app.hilt.base.dialog.ListAlertDialogItem;
import app.hilt.base.dialog.ListAlertDialogState;

import ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel;

public final class AlertListClickListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            ListAlertDialogFragment listAlertDialogFragment = (ListAlertDialogFragment)this.target;
            String tag = ListAlertDialogFragment.TAG;
            ListAlertDialogViewModel viewModel = listAlertDialogFragment.getViewModel();
            List<ListAlertDialogItem> items = viewModel.uiState.getValue().items;
            // Index of the first checked item, or -1 when nothing is checked.
            int n = 0;
            Iterator<ListAlertDialogItem> iterator = items.iterator();
            do {
               if (!iterator.hasNext()) {
                  n = -1;
                  break;
               }
               if (iterator.next().checked) break;
               ++n;
            } while (true);
            if (n == -1) {
               viewModel.showAlert(AlertResult.Cancel.INSTANCE);
               return;
            }
            viewModel.showAlert(new AlertResult.Positive(n, viewModel.uiState.getValue().dontAskAgain));
            return;
         }
         case 1: {
            ListAlertDialogFragment listAlertDialogFragment = (ListAlertDialogFragment)this.target;
            String tag = ListAlertDialogFragment.TAG;
            s0<ListAlertDialogState> uiState = listAlertDialogFragment.getViewModel().uiState;
            ListAlertDialogState listAlertDialogState = uiState.getValue();
            uiState.setValue(ListAlertDialogState.copy$default(listAlertDialogState, null, !listAlertDialogState.dontAskAgain, 1));
            return;
         }
      }
      throw null;
   }

   public AlertListClickListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
