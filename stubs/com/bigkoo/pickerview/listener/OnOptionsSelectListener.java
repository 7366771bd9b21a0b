// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen positions when OptionsPickerView.returnData() runs.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 position in the first wheel
     * @param options2 position in the second wheel (0 when there is none)
     * @param options3 position in the third wheel (0 when there is none)
     * @param v        the picker's content view
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
