/*
 * Application subclass whose onCreate runs the parent's setup first. It then configures the Latte
 * framework (API host, the app id in WE_CHAT_APP_ID, two icon font modules), the default Universal
 * Image Loader and utilcode's Utils, before any activity starts.
 */
package com.dordera.app;

import com.blankj.utilcode.util.Utils;
import com.flj.latte.app.Latte;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torlevik.voxholderquery.VoxHolderQueryApplication;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.icon.FontEcModule;

/**
 * 应用入口：初始化框架（接口地址、微信 AppId、图标字体）和图片加载；
 * 车型支架查询模块的全局状态由父类维护。
 */
public class App extends VoxHolderQueryApplication {

    /**
     * 代码中没有给出微信 AppId，这里是占位值
     */
    private static final String WE_CHAT_APP_ID = "wx0000000000000000";

    @Override
    public void onCreate() {
        super.onCreate();
        // configure() is the call that registers the queued icon modules with Iconify, so the
        // chain must end with it.
        Latte.init(this)
                .withApiHost(ApiConfig.ApiHost)
                .withWeChatAppId(WE_CHAT_APP_ID)
                .withIcon(new FontAwesomeModule())
                .withIcon(new FontEcModule())
                .configure();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Utils.init(this);
    }
}
