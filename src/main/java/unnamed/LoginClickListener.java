/*
 * Click handler for the login fragment with three modes. Mode 0 requests a code through the view
 * model. Mode 1 opens a fixed web page with browse, using the activity from G0(). Mode 2 first
 * passes t() to A0, then either verifies the OTP or requests a code. Other modes throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.courier.login.LoginFragment;
import app.courier.login.VerifyOtpCoroutine;
import app.notifications.ExtensionsKtKt;

import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel;

public final class LoginClickListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            ((LoginFragment)this.target).getViewModel().requestCode();
            return;
         }
         case 1: {
            androidx.fragment.app.FragmentActivity activity = ((LoginFragment)this.target).G0();
            ExtensionsKtKt.browse(activity, "http://courier.delivery.example/", false);
            return;
         }
         case 2: {
            m.a.a.a.v0.m.n1.c.A0(((LoginFragment)this.target).t());
            LoginFragmentViewModel loginFragmentViewModel = ((LoginFragment)this.target).getViewModel();
            // One button covers both steps: before a code has been sent it requests one, and
            // afterwards it launches verification in the view model scope.
            if (loginFragmentViewModel.currentState().otpSent) {
               m.a.a.a.v0.m.n1.c.S0(androidx.lifecycle.ViewModelKt.getViewModelScope(loginFragmentViewModel), null, null, new VerifyOtpCoroutine(loginFragmentViewModel, null), 3, null);
            } else {
               loginFragmentViewModel.requestCode();
            }
            return;
         }
      }
      throw null;
   }

   public LoginClickListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
