/*
 * Base activity for the delegate framework: subclasses return their root delegate, and it is
 * loaded once into the proxy layout's container.
 */
package com.flj.latte.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 承载 delegate 的 Activity: 根 delegate 放在 R.id.delegate_container
 */
public abstract class ProxyActivity extends SupportActivity {

    public abstract LatteDelegate setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.latte_proxy_activity);
        // After a restore, the fragment manager already brings back the root, so loading it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, setRootDelegate());
        }
    }
}
