// Stand-in for the citypicker library (com.lljjcoder), which no registry serves here: only the members this app calls.
package com.lljjcoder.style.cityjd;

/**
 * How deep JDCityPicker lets the user go.
 */
public class JDCityConfig {

    /** PRO_CITY stops at the city; PRO_CITY_DIS goes on to the district. */
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType != null ? showType : ShowType.PRO_CITY_DIS;
    }

    /** Makes a config; it shows province, city and district until setShowType says otherwise. */
    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
