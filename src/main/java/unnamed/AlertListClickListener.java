/*
 * Click handler for a list alert dialog: mode picks the action and target holds the dialog
 * fragment. Mode 0 finds the first checked item. It reports a positive result with that index and
 * the don't-ask-again flag, or a cancel result when nothing is checked. Mode 1 flips the
 * don't-ask-again flag by writing a copied state back into the view model's state flow. Any other
 * mode reaches throw null, which raises NullPointerException.
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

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
            List<ListAlertDialogItem> items = viewModel.getUiState().getValue().getItems();
            // Index of the first checked item, or -1 when nothing is checked.
            int n = 0;
            Iterator<ListAlertDialogItem> iterator = items.iterator();
            do {
               if (!iterator.hasNext()) {
                  n = -1;
                  break;
               }
               // The scan stops at the first checked item. Items checked as [false, true, true]
               // stop here with n = 1, and an empty list gives -1.
               if (iterator.next().getChecked()) break;
               ++n;
            } while (true);
            if (n == -1) {
               viewModel.showAlert(AlertResult.Cancel.INSTANCE);
               return;
            }
            // The state value is read again here, so the flag sent is the one current at click
            // time.
            viewModel.showAlert(new AlertResult.Positive(n, viewModel.getUiState().getValue().getDontAskAgain()));
            return;
         }
         case 1: {
            ListAlertDialogFragment listAlertDialogFragment = (ListAlertDialogFragment)this.target;
            String tag = ListAlertDialogFragment.TAG;
            MutableStateFlow<ListAlertDialogState> uiState = listAlertDialogFragment.getViewModel().getUiState();
            ListAlertDialogState listAlertDialogState = uiState.getValue();
            // The items are passed on as they are and only the flag flips, so false becomes true
            // and true becomes false.
            uiState.setValue(listAlertDialogState.copy(listAlertDialogState.getItems(), !listAlertDialogState.getDontAskAgain()));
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
