/*
 * A Serializable shipping-address record with plain getters and setters, so it can travel in a
 * Bundle or Intent as Serializable. It holds the recipient, the phone number, the region path, the
 * street detail, an id and a default flag.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int id;
    private String consignee;
    private String mobile;
    private String regionPath;
    private String streetDetail;
    /**
     * The default flag is kept as an int exactly as received; nothing limits it to 0 or 1.
     */
    private int isDefault;

    public String getConsignee() {
        return consignee;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegionPath() {
        return regionPath;
    }

    public String getStreetDetail() {
        return streetDetail;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegionPath(String regionPath) {
        this.regionPath = regionPath;
    }

    public void setStreetDetail(String streetDetail) {
        this.streetDetail = streetDetail;
    }
}
