package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of address/list: {code, msg, data: {addresses: [...]}}. promo/getone answers with code
 * and msg only, and is read through the same class, so data stays null there.
 */
public class AddressData {
    private int code;
    private String msg;
    private AddressList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AddressList getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(AddressList data) {
        this.data = data;
    }

    /**
     * The address book. addresses is null when the key is absent.
     */
    public static class AddressList {
        private List<AddressBean> addresses;

        public List<AddressBean> getAddresses() {
            return addresses;
        }

        public void setAddresses(List<AddressBean> addresses) {
            this.addresses = addresses;
        }
    }
}
