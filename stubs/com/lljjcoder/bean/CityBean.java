// Stand-in for the citypicker library (com.lljjcoder), which no registry serves here: only the members this app calls.
package com.lljjcoder.bean;

/**
 * A city chosen in JDCityPicker.
 */
public class CityBean {

    private final String name;

    public CityBean(String name) {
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
