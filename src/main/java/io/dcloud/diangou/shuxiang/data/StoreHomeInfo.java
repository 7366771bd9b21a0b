/*
 * Models one row of a store home list for a multi-type adapter, holding a list of top products, a
 * list of promos or a single product, chosen by the type constants. It implements Parcelable so
 * rows can be passed through a Bundle or Intent. writeToParcel and the Parcel constructor must
 * move the same five values in the same order. listIndex is not set by any public constructor, so
 * it stays 0 until setListIndex is called.
 */
package io.dcloud.diangou.shuxiang.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeInfo implements MultiItemEntity,Parcelable{
    private int currType;
    private int listIndex;
    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<StoreHomeInfo> CREATOR = new Creator<StoreHomeInfo>() {
        @Override
        public StoreHomeInfo createFromParcel(Parcel in) {
            return new StoreHomeInfo(in);
        }

        @Override
        public StoreHomeInfo[] newArray(int size) {
            return new StoreHomeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: currType, listIndex,
        // then the promo list, the top products and the product (the beans are Serializable).
        dest.writeInt(currType);
        dest.writeInt(listIndex);
        dest.writeList(promoList);
        dest.writeList(topProduct);
        dest.writeSerializable(product);
    }

    public final static int TOP_PRODUCT_TYPE=1;
    public final static int PROMOS_TYPE=2;
    public  final static int PRODUCT_TYPE=3;
    private ArrayList<PromoBean> promoList;
    private List<CommodityBean> topProduct;
    private CommodityBean product;
    protected StoreHomeInfo(Parcel in) {
        currType = in.readInt();
        listIndex = in.readInt();
        // readArrayList returns a raw ArrayList, so these assignments are unchecked; element
        // classes are resolved with the given class loader.
        promoList = in.readArrayList(PromoBean.class.getClassLoader());
        topProduct = in.readArrayList(CommodityBean.class.getClassLoader());
        product = (CommodityBean) in.readSerializable();
    }

    /**
     * Overloads differ only by argument type: an ArrayList<PromoBean> selects the promo
     * constructor, and a bare null is ambiguous against the CommodityBean one and needs a cast.
     */
    public StoreHomeInfo(int currType, List<CommodityBean> topProduct) {
        this.currType = currType;
        this.topProduct = topProduct;
    }

    public StoreHomeInfo(int currType, ArrayList<PromoBean> promoList) {
        this.currType = currType;
        this.promoList = promoList;
    }

    public StoreHomeInfo(int currType, CommodityBean product) {
        this.currType = currType;
        this.product = product;
    }

    public int getCurrType() {
        return currType;
    }

    @Override
    public int getItemType() {
        return currType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public CommodityBean getProduct() {
        return product;
    }

    public ArrayList<PromoBean> getPromoList() {
        return promoList;
    }

    public List<CommodityBean> getTopProduct() {
        return topProduct;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }
}
