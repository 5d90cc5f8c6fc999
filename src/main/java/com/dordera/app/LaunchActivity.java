/*
 * Entry activity that shows the launcher delegate as its root. Once told the launcher has
 * finished, it loads the main bottom-tab delegate or the sign-in delegate into the same container.
 */
package com.dordera.app;

import com.flj.latte.activities.ProxyActivity;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.R;
import com.flj.latte.ui.launcher.ILauncherListener;
import com.flj.latte.ui.launcher.OnLauncherFinishTag;
import com.torlevik.wks_ec.launcher.LauncherDelegate;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.sign.SignInDelegate;

/**
 * 启动页：先显示 LauncherDelegate，已登录进入主页面，未登录进入登录页
 */
public class LaunchActivity extends ProxyActivity implements ILauncherListener {

    @Override
    public LatteDelegate setRootDelegate() {
        return new LauncherDelegate();
    }

    @Override
    public void onLauncherFinish(OnLauncherFinishTag tag) {
        // Only SIGNED and NOT_SIGNED change the screen; any other tag leaves the launcher in
        // place.
        switch (tag) {
            case SIGNED:
                loadRootFragment(R.id.delegate_container, new EcBottomDelegate());
                break;
            case NOT_SIGNED:
                loadRootFragment(R.id.delegate_container, new SignInDelegate());
                break;
            default:
                break;
        }
    }
}
