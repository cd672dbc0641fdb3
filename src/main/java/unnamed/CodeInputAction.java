/*
 * One-argument callback for the login screen, where mode picks the action and target is the
 * LoginFragment. Mode 0 passes the fragment's t() value to A0. Mode 1 handles entered code text:
 * it strips non-digits and stores the result in a copied login state, keeping every other field.
 * Once an OTP has been sent and exactly four digits are present, it launches VerifyOtpCoroutine in
 * the view model scope.
 */
package unnamed;

import app.courier.login.LoginFragment;
import app.courier.login.LoginState;
import app.courier.login.VerifyOtpCoroutine;

import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel;

public final class CodeInputAction
extends kotlin.jvm.internal.Lambda<kotlin.Unit>
implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public final int mode;
   public final Object target;

   @Override
   public final kotlin.Unit invoke(Object object) {
      switch (this.mode) {
         case 0: {
            m.a.a.a.v0.m.n1.c.A0(((LoginFragment)this.target).t());
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            String code = (String)object;
            LoginFragmentViewModel viewModel = ((LoginFragment)this.target).getViewModel();
            // Keep only the digits of the entered code.
            StringBuilder builder = new StringBuilder();
            int length = code.length();
            for (int i2 = 0; i2 < length; ++i2) {
               char c2 = code.charAt(i2);
               // Character.isDigit also accepts non-ASCII decimal digits, so those pass through as
               // well; "12-34" becomes "1234".
               if (!Character.isDigit(c2)) continue;
               builder.append(c2);
            }
            String digits = builder.toString();
            // Other updates that synchronize on the view model cannot run between this read and
            // this write.
            synchronized (viewModel) {
               LoginState value = viewModel.state.getValue();
               // The copy goes through reduceState before it is set, so what gets stored is
               // reduceState's result.
               viewModel.state.setValue(viewModel.reduceState(value.copy(value.getPhoneNumber(), value.getPhoneNumberLength(), value.getSelectedCountry(), value.getSupportedCountries(), value.getTosAccepted(), value.getTosUrl(), value.getProgressBarVisible(), value.getButtonEnabled(), digits, value.getResendCount(), value.getResendSMSVisible(), value.isSecondResend(), value.otpSent, value.getErrorBanner())));
            }
            // State is read again after the write. A three- or five-digit entry, or one typed
            // before otpSent is set, launches nothing.
            if (viewModel.currentState().otpSent && digits.length() == 4) {
               m.a.a.a.v0.m.n1.c.S0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new VerifyOtpCoroutine(viewModel, null), 3, null);
            }
            return kotlin.Unit.INSTANCE;
         }
      }
      throw null;
   }

   public CodeInputAction(int n2, Object object) {
      super(1);
      this.mode = n2;
      this.target = object;
   }
}
