/*
 * Lets the user pick one coupon from a bottom-sheet list built on the shared parameter layout.
 * Unlike the claiming dialog, it extends the framework AlertDialog rather than the AppCompat one
 * and leaves the layout's title untouched. A tap hands the chosen PromoBean to
 * OnPromoSelectedListener and closes the dialog.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CouponSimpleAdapter;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

import java.util.List;

public class PromoSelectDialog extends AlertDialog {
    private List<PromoBean> promos;
    private CouponSimpleAdapter promoAdapter;
    private OnPromoSelectedListener listener;

    /**
     * Protected, so outside code in other packages goes through create.
     */
    protected PromoSelectDialog(Context context, List<PromoBean> promos) {
        super(context);
        this.promos = promos;
    }

    public static PromoSelectDialog create(Context context,List<PromoBean> promos) {
        return new PromoSelectDialog(context, promos);
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        promoAdapter = new CouponSimpleAdapter(R.layout.item_promo);
        RecyclerView promoList = window.findViewById(R.id.rv_params);
        promoList.setAdapter(promoAdapter);
        promoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are shown in the order of the list passed in.
        promoAdapter.setList(promos);
        promoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both the callback and the dismiss depend on a listener being set. Without one, a tap
            // does nothing and the dialog stays open.
            if (listener != null) {
                listener.onPromoSelected((PromoBean) adapter.getItem(position));
                dismiss();
            }
        });
    }



    public PromoSelectDialog setListener(OnPromoSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPromoSelectedListener {
        void onPromoSelected(PromoBean promo);
    }
}
