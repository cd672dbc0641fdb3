// Stand-in for AndroidX Fragment's FragmentResultListener under its obfuscated name: a() is onFragmentResult().
package u.m.b;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public interface f0_2 extends FragmentResultListener {
    void a(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        a(requestKey, result);
    }
}
