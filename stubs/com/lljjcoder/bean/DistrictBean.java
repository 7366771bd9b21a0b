// Stand-in for the citypicker library (com.lljjcoder), which no registry serves here: only the members this app calls.
package com.lljjcoder.bean;

/**
 * A district chosen in JDCityPicker.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
