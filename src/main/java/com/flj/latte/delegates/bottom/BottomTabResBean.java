/*
 * Immutable tab description: the icon shown when unselected, the icon shown when selected, and the
 * title. It has no equals or hashCode, so as a map key each instance is distinct.
 */
package com.flj.latte.delegates.bottom;

public final class BottomTabResBean {
    private final int ICON_OFF;
    private final int ICON_ON;
    private final String TITLE;

    public BottomTabResBean(int iconOff, int iconOn, String title) {
        this.ICON_OFF = iconOff;
        this.ICON_ON = iconOn;
        this.TITLE = title;
    }

    public int getIconOff() {
        return ICON_OFF;
    }

    public int getIconOn() {
        return ICON_ON;
    }

    public String getTitle() {
        return TITLE;
    }
}
