/*
 * Declares the call that HiltFragmentBase uses to inject an OrderDetailFragment.
 */
package app.courier.detail.coroutines;

public interface FragmentInjector {
    void injectFragment(OrderDetailFragment orderDetailFragment);
}
