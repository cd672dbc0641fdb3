/*
 * Binds the login screen's views under a FrameLayout root: labels and titles, two inputs, a policy
 * checkbox, an error text, three buttons and a loader. bind casts the root and wraps the view with
 * id includedContent in an IncludedContentBinding. It finds the other twelve children by id with
 * Views.require. inflate builds the layout and passes its root to bind, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.app.courier.ui.custom.InputSmsCode;
import ua.obdavo.courier_app.R;

// View binding of layout/fragment_login (the login screen: country and phone, the SMS code, the buttons).
public final class FragmentLoginBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * A wrapper made by IncludedContentBinding.bind around the view with id includedContent, not
     * the view itself.
     */
    public final IncludedContentBinding includedContent;
    public final TextView loginTitle;
    public final TextView tvCountryFlagLabel;
    public final TextView tvCountryCodeLabel;
    public final AppCompatEditText codeInput;
    public final TextView tvSmsCodeLabel;
    public final InputSmsCode inputSmsCode;
    public final CheckBox cbPolicy;
    public final TextView errorView;
    /**
     * Three plain Buttons follow in a row, so in the constructor and in bind their order alone
     * keeps each field on its own view.
     */
    public final Button buttonLoginAction;
    public final Button buttonResendCode;
    public final Button btnBecameCourier;
    public final ProgressBar loader;

    /**
     * Parameter order mirrors bind's lookups. Five TextViews and three Buttons are among the
     * parameters, so a misplaced argument still compiles.
     */
    public FragmentLoginBinding(FrameLayout rootView, IncludedContentBinding includedContent, TextView loginTitle,
                                TextView tvCountryFlagLabel, TextView tvCountryCodeLabel, AppCompatEditText codeInput,
                                TextView tvSmsCodeLabel, InputSmsCode inputSmsCode, CheckBox cbPolicy, TextView errorView,
                                Button buttonLoginAction, Button buttonResendCode, Button btnBecameCourier, ProgressBar loader) {
        this.rootView = rootView;
        this.includedContent = includedContent;
        this.loginTitle = loginTitle;
        this.tvCountryFlagLabel = tvCountryFlagLabel;
        this.tvCountryCodeLabel = tvCountryCodeLabel;
        this.codeInput = codeInput;
        this.tvSmsCodeLabel = tvSmsCodeLabel;
        this.inputSmsCode = inputSmsCode;
        this.cbPolicy = cbPolicy;
        this.errorView = errorView;
        this.buttonLoginAction = buttonLoginAction;
        this.buttonResendCode = buttonResendCode;
        this.btnBecameCourier = btnBecameCourier;
        this.loader = loader;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned. Adding it afterwards needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // A root that is not a FrameLayout fails the cast with ClassCastException, before any
        // child lookup runs, since arguments are evaluated left to right.
        return new FragmentLoginBinding((FrameLayout) rootView,
                IncludedContentBinding.bind(Views.require(rootView, R.id.includedContent)),
                Views.require(rootView, R.id.loginTitle),
                Views.require(rootView, R.id.tvCountryFlagLabel),
                Views.require(rootView, R.id.tvCountryCodeLabel),
                Views.require(rootView, R.id.codeInput),
                Views.require(rootView, R.id.tvSmsCodeLabel),
                Views.require(rootView, R.id.inputSmsCode),
                Views.require(rootView, R.id.cbPolicy),
                Views.require(rootView, R.id.errorView),
                Views.require(rootView, R.id.buttonLoginAction),
                Views.require(rootView, R.id.buttonResendCode),
                Views.require(rootView, R.id.btnBecameCourier),
                Views.require(rootView, R.id.loader));
    }
}
