package unnamed;

import android.view.View;

import app.courier.login.LoginFragment;
import app.courier.login.VerifyOtpCoroutine;
import app.notifications.ExtensionsKt;

import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel;

public final class LoginClickListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            LoginFragment.getViewModel((LoginFragment)this.target).requestCode();
            return;
         }
         case 1: {
            u.m.b.p activity = ((LoginFragment)this.target).G0();
            // The trailing 2 is the mask for the omitted default argument.
            ExtensionsKt.browse(activity, "http://courier.delivery.example/", false, 2);
            return;
         }
         case 2: {
            m.a.a.a.v0.m.n1.c.A0(((LoginFragment)this.target).t());
            LoginFragmentViewModel loginFragmentViewModel = LoginFragment.getViewModel((LoginFragment)this.target);
            if (loginFragmentViewModel.currentState().otpSent) {
               m.a.a.a.v0.m.n1.c.S0(u.h.b.e.G(loginFragmentViewModel), null, null, new VerifyOtpCoroutine(loginFragmentViewModel, null), 3, null);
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
