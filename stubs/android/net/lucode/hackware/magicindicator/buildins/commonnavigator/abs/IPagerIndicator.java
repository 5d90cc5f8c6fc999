// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a view drawn over the titles that marks the
// selected one. The title is a child of the navigator's title container, which has the indicator's own bounds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The library's indicator receives scroll, selection and position-data callbacks, not a title
 * view.
 */
public interface IPagerIndicator {

    void onTitleSelected(View title);
}
