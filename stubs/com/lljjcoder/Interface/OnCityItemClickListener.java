// Stand-in for the citypicker library (com.lljjcoder), which no registry serves here: only the members this app calls.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Told how a JDCityPicker closed. Both methods do nothing unless overridden.
 */
public abstract class OnCityItemClickListener {

    /**
     * A region was chosen. city or district is null when the chosen place has no such level (or
     * the picker's ShowType stops above it).
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a choice. */
    public void onCancel() {
    }
}
