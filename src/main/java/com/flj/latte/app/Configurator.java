/*
 * Chained setup object reached through Latte.init. The with* methods store values in a static map
 * or queue icon fonts, and configure registers the queued fonts with Iconify. All state is static,
 * so every chain writes to the same map, and a later value for a key replaces the earlier one.
 */
package com.flj.latte.app;

import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 框架配置: API 地址、微信 AppId、图标字体
 */
public final class Configurator {
    private static final HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();
    private static final ArrayList<IconFontDescriptor> ICONS = new ArrayList<>();

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this nested class.
     */
    private static final class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    static HashMap<Object, Object> getLatteConfigs() {
        return LATTE_CONFIGS;
    }

    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withWeChatAppId(String appId) {
        LATTE_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, appId);
        return this;
    }

    public final Configurator withIcon(IconFontDescriptor descriptor) {
        ICONS.add(descriptor);
        return this;
    }

    public final void configure() {
        for (IconFontDescriptor descriptor : ICONS) {
            Iconify.with(descriptor);
        }
        // Clearing the queue stops a later configure from registering the same fonts again.
        ICONS.clear();
    }
}
