/*
 * Describes an icon font for Iconify, pairing the glyphs listed in EcIcons with the bundled TTF
 * asset that draws them.
 */
package com.torlevik.wks_ec.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class FontEcModule implements IconFontDescriptor {
    @Override
    public Icon[] characters() {
        return EcIcons.values();
    }
    @Override
    public String ttfFileName() {
        return "iconfont/iconfont.ttf";
    }
}
