/*
 * Holds one signprams string, read and replaced through its getter and setter.
 */
package io.dcloud.diangou.shuxiang.data;

public class AlipayInfo {
    private String signprams;

    public String getSignprams() {
        return signprams;
    }

    public void setSignprams(String signprams) {
        this.signprams = signprams;
    }
}
