// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Lets the caller wire up the custom layout given to OptionsPickerBuilder.setLayoutRes.
 */
public interface CustomListener {

    /** Called once with the inflated custom layout, before the picker first shows. */
    void customLayout(View v);
}
