/*
 * Builds the goods details binding by mapping 27 view ids to array slots 1 through 27. It casts
 * each slot to its view type and passes the views to the base constructor in that constructor's
 * parameter order. The root ConstraintLayout from slot 0 it keeps itself. After construction every
 * binding is marked dirty and a rebind is requested. With no variables or observed fields,
 * setVariable ignores its input, onFieldChange reports nothing, and executeBindings only resets
 * the flag that hasPendingBindings reads.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are independent of the base constructor's parameter order, and the
        // casts below pick slots by number. Changing a number here therefore means changing the
        // matching index below.
        sViewsWithIds.put(R.id.barlayout, 1);
        sViewsWithIds.put(R.id.banner_layout, 2);
        sViewsWithIds.put(R.id.goods_details_banner, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
        sViewsWithIds.put(R.id.rl_header, 5);
        sViewsWithIds.put(R.id.left_arrow, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.goods_rb, 8);
        sViewsWithIds.put(R.id.evaluate_rb, 9);
        sViewsWithIds.put(R.id.details_rb, 10);
        sViewsWithIds.put(R.id.iv_receive_coin, 11);
        sViewsWithIds.put(R.id.countdown_fl, 12);
        sViewsWithIds.put(R.id.countdown_img, 13);
        sViewsWithIds.put(R.id.countdown_tv, 14);
        sViewsWithIds.put(R.id.browsing_layout, 15);
        sViewsWithIds.put(R.id.down_arrow, 16);
        sViewsWithIds.put(R.id.browsing_time_tv, 17);
        sViewsWithIds.put(R.id.ll_collection, 18);
        sViewsWithIds.put(R.id.iv_follow, 19);
        sViewsWithIds.put(R.id.ll_server, 20);
        sViewsWithIds.put(R.id.ll_add_cart, 21);
        sViewsWithIds.put(R.id.shopping_card_layout, 22);
        sViewsWithIds.put(R.id.iv_cart, 23);
        // tv_cart_number fills slot 24, which becomes the last constructor argument, tvCartNumber.
        sViewsWithIds.put(R.id.tv_cart_number, 24);
        sViewsWithIds.put(R.id.buy_layout, 25);
        // add_shopping_card_bt fills slot 26, which is passed first, as addShoppingCardButton.
        sViewsWithIds.put(R.id.add_shopping_card_bt, 26);
        sViewsWithIds.put(R.id.btn_buy_now, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 28 slots: 27 ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: btn_buy_now was put at 27, so bindings[27] is cast to Button and passed
        // sixth, as btnBuyNow.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioButton) bindings[9]
            , (com.to.aboomy.banner.Banner) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root. Its layout tag is cleared once mapping is done, and setRootTag
        // records this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time invalidateAll sets the flag until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so any id and value are accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so a rebind only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
