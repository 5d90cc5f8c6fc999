/*
 * Callback from the cart adapter that receives the selected total and requests for product
 * details.
 */
package com.torlevik.wks_ec.main.cart;

public interface ICartItemListener {
    void onItemClick(double itemTotal);
    void goDetailDelegate(int position);
}
