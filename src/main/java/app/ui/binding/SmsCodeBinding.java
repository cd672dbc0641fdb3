/*
 * Holds the views of an SMS code screen under a FrameLayout root: three buttons, a checkbox, a
 * plain edit text and an InputSmsCode, a nested IncludedContentBinding, and hint, timer, title,
 * error and footer texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.obdavo.app.courier.ui.custom.InputSmsCode;

public final class SmsCodeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CheckBox checkBox;
    public final AppCompatEditText codeInput;
    public final FrameLayout containerLayout;
    public final TextView errorView;
    public final TextView footerView;
    public final TextView hintView;
    /**
     * The whole included binding is kept, so its views are reached through includedContent rather
     * than through fields here.
     */
    public final IncludedContentBinding includedContent;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final InputSmsCode smsCodeInput;
    public final Button tertiaryButton;
    public final TextView timerView;
    public final AppCompatTextView titleView;

    /**
     * Sixteen positional arguments. The three Buttons come first as primary, secondary, tertiary.
     * The TextViews for hint, timer, error and footer are spread across the list, so a misplaced
     * one still compiles.
     */
    public SmsCodeBinding(FrameLayout rootView, Button primaryButton, Button secondaryButton, Button tertiaryButton, CheckBox checkBox, IncludedContentBinding includedContent, AppCompatEditText codeInput, InputSmsCode smsCodeInput, FrameLayout containerLayout, LinearLayoutCompat codeContainer, TextView hintView, CircularProgressIndicator loadingIndicator, TextView timerView, AppCompatTextView titleView, TextView errorView, TextView footerView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.checkBox = checkBox;
        this.includedContent = includedContent;
        this.codeInput = codeInput;
        this.smsCodeInput = smsCodeInput;
        this.containerLayout = containerLayout;
        this.hintView = hintView;
        this.timerView = timerView;
        this.titleView = titleView;
        this.errorView = errorView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
