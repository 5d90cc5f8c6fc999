/*
 * Keys of the shared configuration map that Configurator and Latte fill.
 */
package com.flj.latte.app;

public enum ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    WE_CHAT_APP_ID
}
