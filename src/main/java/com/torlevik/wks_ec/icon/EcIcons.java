/*
 * Iconify icon set; each constant carries its glyph and derives its key from its own name.
 */
package com.torlevik.wks_ec.icon;

import com.joanzapata.iconify.Icon;

/**
 * iconfont/iconfont.ttf 中的图标，键名如 {icon-ali-pay}
 */
public enum EcIcons implements Icon {
    icon_ali_pay('\ue606');

    private char character;

    EcIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        // Java names cannot contain hyphens, so underscores stand for them.
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
