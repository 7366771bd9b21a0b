/*
 * Wraps a store index response, made of a code, a message and a StoreIndex payload, and makes both
 * the wrapper and the payload Parcelable so they can be passed between Android components.
 * StoreIndex groups the store, the follow state, product lists, categories, promotions, keyword
 * suggestions and StoreReturnData. Only msg and code of the wrapper, and only isFollow of the
 * payload, go through a Parcel, so every other field is null or default after createFromParcel.
 */
package io.dcloud.diangou.shuxiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreIndexData implements Parcelable {
    private String msg;
    private int code;
    private StoreIndex data;

    /**
     * Reads fields in the same order writeToParcel writes them, msg then code. Changing one order
     * without the other would misread the Parcel, and data is not read, so it stays null.
     */
    protected StoreIndexData(Parcel in) {
        msg = in.readString();
        code = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<StoreIndexData> CREATOR = new Creator<StoreIndexData>() {
        @Override
        public StoreIndexData createFromParcel(Parcel in) {
            return new StoreIndexData(in);
        }

        @Override
        public StoreIndexData[] newArray(int size) {
            return new StoreIndexData[size];
        }
    };

    public int getCode() {
        return code;
    }

    public StoreIndex getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(StoreIndex data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class StoreIndex implements Parcelable {
        private int isFollow;
        private StoreBean store;
        private ArrayList<CommodityBean> products;
        private ArrayList<CategoryBean> categoryList;//分类
        private ArrayList<PromoBean> promoList;//促销列表
        private ArrayList<CommodityBean> topProducts;
        private ArrayList<KeywordBean> keywordSuggests;
        private StoreReturnData storeReturnData;

        /**
         * Reads only isFollow, matching writeToParcel below, so store, storeReturnData and every
         * list stay null on the receiving side.
         */
        protected StoreIndex(Parcel in) {
            isFollow = in.readInt();
        }

        public static final Creator<StoreIndex> CREATOR = new Creator<StoreIndex>() {
            @Override
            public StoreIndex createFromParcel(Parcel in) {
                return new StoreIndex(in);
            }

            @Override
            public StoreIndex[] newArray(int size) {
                return new StoreIndex[size];
            }
        };

        public ArrayList<CategoryBean> getCategoryList() {
            return categoryList;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * getProductList and setProductList read and write the products field, and
         * getSearchKeywords and setSearchKeywords below read and write keywordSuggests.
         */
        public ArrayList<CommodityBean> getProductList() {
            return products;
        }

        public ArrayList<PromoBean> getPromoList() {
            return promoList;
        }

        public ArrayList<KeywordBean> getSearchKeywords() {
            return keywordSuggests;
        }

        public StoreBean getStore() {
            return store;
        }

        public StoreReturnData getStoreReturnData() {
            return storeReturnData;
        }

        public ArrayList<CommodityBean> getTopProducts() {
            return topProducts;
        }

        public void setCategoryList(ArrayList<CategoryBean> categoryList) {
            this.categoryList = categoryList;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setProductList(ArrayList<CommodityBean> products) {
            this.products = products;
        }

        public void setPromoList(ArrayList<PromoBean> promoList) {
            this.promoList = promoList;
        }

        public void setSearchKeywords(ArrayList<KeywordBean> keywordSuggests) {
            this.keywordSuggests = keywordSuggests;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public void setStoreReturnData(StoreReturnData storeReturnData) {
            this.storeReturnData = storeReturnData;
        }

        public void setTopProducts(ArrayList<CommodityBean> topProducts) {
            this.topProducts = topProducts;
        }

        @Override
        public int describeContents() {
            // Returning 0 reports that the parcelled contents hold no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isFollow);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the protected constructor: msg first, then code.
        dest.writeString(msg);
        dest.writeInt(code);
    }
}
