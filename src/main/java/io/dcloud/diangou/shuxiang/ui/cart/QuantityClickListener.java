/*
 * Click handler for the quantity dialog's confirm button. It captures the input field, the dialog,
 * the cart, store and property ids and the list positions when the dialog is built, then forwards
 * all of them to CartFragment.updateQuantity when clicked.
 */
package io.dcloud.diangou.shuxiang.ui.cart;

import android.view.View;

import io.dcloud.diangou.shuxiang.dialog.CustomDialog;
import io.dcloud.diangou.shuxiang.widget.RegexEditText;

public final class QuantityClickListener implements View.OnClickListener {

    private final CartFragment cartFragment;
    private final RegexEditText quantityInput;
    private final CustomDialog dialog;
    private final long cartId;
    private final long storeId;
    private final long propertyId;
    private final int groupPosition;
    private final int childPosition;

    public QuantityClickListener(CartFragment cartFragment,
            RegexEditText quantityInput,
            CustomDialog dialog,
            long cartId,
            long storeId,
            long propertyId,
            int groupPosition,
            int childPosition) {
        this.cartFragment = cartFragment;
        this.quantityInput = quantityInput;
        this.dialog = dialog;
        this.cartId = cartId;
        this.storeId = storeId;
        this.propertyId = propertyId;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed through unchanged as the last argument.
        cartFragment.updateQuantity(quantityInput, dialog, cartId, storeId, propertyId, groupPosition, childPosition, v);
    }
}
