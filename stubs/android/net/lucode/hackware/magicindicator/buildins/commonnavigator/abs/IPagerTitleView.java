// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title view that follows the selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onEnter and onLeave for swipe progress.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
