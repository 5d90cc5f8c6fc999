package com.flj.latte.delegates.bottom;

import com.flj.latte.delegates.LatteDelegate;

/**
 * 底部标签页, 放在 BaseBottomImageDelegate 的子容器里
 */
public abstract class BottomItemDelegate extends LatteDelegate {
}
