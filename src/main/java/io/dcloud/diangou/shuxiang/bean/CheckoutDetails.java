/*
 * A Serializable checkout request made of a store id, a delivery type id, a promo id and a list of
 * CheckoutProduct lines. The two-argument constructor sets only the store and the products, so
 * deliveryTypeId and promoId stay 0 until their setters run. The product list is kept by
 * reference.
 */
package io.dcloud.diangou.shuxiang.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class CheckoutDetails implements Serializable {

    private long storeId;
    private long deliveryTypeId;
    private long promoId;
    private List<CheckoutProduct> products;

    public CheckoutDetails() {
    }

    public CheckoutDetails(long storeId, List<CheckoutProduct> items) {
        this.storeId = storeId;
        this.products = items;
    }

    public long getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public List<CheckoutProduct> getProducts() {
        return products;
    }

    public long getPromoId() {
        return promoId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setDeliveryTypeId(long deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setProducts(List<CheckoutProduct> products) {
        this.products = products;
    }

    public void setPromoId(long promoId) {
        this.promoId = promoId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public static class CheckoutProduct implements Serializable {

        private long id;
        private long propertyId;
        private int qty;


        /**
         * The arguments are ordered product id, property id, quantity. Both ids are long, so
         * swapping them compiles without error.
         */
        public CheckoutProduct(long goodProductId,long goodPropertyId, int goodProductCount) {
            this.id = goodProductId;
            this.propertyId = goodPropertyId;
            this.qty = goodProductCount;
        }

        public long getId() {
            return id;
        }

        public long getPropertyId() {
            return propertyId;
        }

        public int getQty() {
            return qty;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPropertyId(long propertyId) {
            this.propertyId = propertyId;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        /**
         * Reads id, propertyId and qty in that order as long, long, int; the Parcel must hold them
         * in exactly this order and these types, or the values shift.
         */
        protected CheckoutProduct(Parcel in) {
            id = in.readLong();
            propertyId = in.readLong();
            qty = in.readInt();
        }
    }
}
