package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product as the server sends it in carts, orders, details, recommends and store lists (each
 * endpoint fills only some fields). Serializable because it travels in Intents, so every nested
 * type is Serializable too. Prices and stockQty are kept as the received text; ids are longs.
 */
public class CommodityBean implements Serializable {
    private long id;
    /**
     * The product id where id is something else (an order line or a comment).
     */
    private long productId;
    /**
     * The order line id, used for refunds.
     */
    private long orderProductId;
    /**
     * The chosen specification (SKU) id in cart and checkout.
     */
    private long productPropertyId;
    private String title;
    private String subTitle;
    private String image;
    /**
     * Banner images of product/detail.
     */
    private ArrayList<String> images;
    /**
     * The detail part of product/detail: HTML text with the detail images.
     */
    private String detailImages;
    private String price;
    private String priceRetail;
    private int qty;
    /**
     * Stock as text; callers parse it with Integer.parseInt.
     */
    private String stockQty;
    private String storeName;
    private String deliveryPeriod;
    /**
     * 1 when returns without reason are accepted.
     */
    private int noReasonReturn;
    /**
     * 1 when fakes are compensated.
     */
    private int payForFake;
    /**
     * 0 when the product can no longer be bought (off the shelf).
     */
    private int usable;
    private String productPropertyTitle;
    private String propertyTitle;
    private ProductButtons productButtons;
    /**
     * Specification groups of product/detail, e.g. colour with its values.
     */
    private List<Property> properties;
    /**
     * Local selection state in the cart and favourites lists; the server does not send it.
     */
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public long getOrderProductId() {
        return orderProductId;
    }

    public long getProductPropertyId() {
        return productPropertyId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getDetailImages() {
        return detailImages;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceRetail() {
        return priceRetail;
    }

    public int getQty() {
        return qty;
    }

    public String getStockQty() {
        return stockQty;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public int getNoReasonReturn() {
        return noReasonReturn;
    }

    public int getPayForFake() {
        return payForFake;
    }

    public int getUsable() {
        return usable;
    }

    public String getProductPropertyTitle() {
        return productPropertyTitle;
    }

    public String getPropertyTitle() {
        return propertyTitle;
    }

    public ProductButtons getProductButtons() {
        return productButtons;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setOrderProductId(long orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setProductPropertyId(long productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setDetailImages(String detailImages) {
        this.detailImages = detailImages;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceRetail(String priceRetail) {
        this.priceRetail = priceRetail;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setDeliveryPeriod(String deliveryPeriod) {
        this.deliveryPeriod = deliveryPeriod;
    }

    public void setNoReasonReturn(int noReasonReturn) {
        this.noReasonReturn = noReasonReturn;
    }

    public void setPayForFake(int payForFake) {
        this.payForFake = payForFake;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public void setProductPropertyTitle(String productPropertyTitle) {
        this.productPropertyTitle = productPropertyTitle;
    }

    public void setPropertyTitle(String propertyTitle) {
        this.propertyTitle = propertyTitle;
    }

    public void setProductButtons(ProductButtons productButtons) {
        this.productButtons = productButtons;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * One specification group: its name and the values to choose from.
     */
    public static class Property implements Serializable {
        private String name;
        private List<String> values;

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }

    /**
     * Per-product buttons of an order detail: showReturns 1 offers an after-sale request.
     */
    public static class ProductButtons implements Serializable {
        private int showReturns;

        public int getShowReturns() {
            return showReturns;
        }

        public void setShowReturns(int showReturns) {
            this.showReturns = showReturns;
        }
    }
}
