package app.ui.welvetix.args;

import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment;

/**
 * Contract that HiltBindingDialogFragment casts its generated component to, so the component can
 * inject a WelveTixDialogFragment.
 */
public interface WelveTixInjector {
    void injectWelveTixFragment(WelveTixDialogFragment fragment);
}
