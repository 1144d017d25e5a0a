/*
 * Callback that the billing classes call so a caller can refresh its purchased-item state.
 */
package com.vallarel.libs.billing;

public interface OnBuyResponseListener {
    public void updateItemsStatus();
}
