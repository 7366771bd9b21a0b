/*
 * Presents a bottom-sheet list of coupons that the user can claim. It reuses the shared parameter
 * layout, restyles its title in code and fills a RecyclerView with the promos passed to create. A
 * tap on a coupon the user does not already own is forwarded to OnPromoItemClickListener, and the
 * dialog stays open so the list can reflect the claim. selectedId is stored but not read by the
 * shown code.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CouponReceiveAdapter;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

import java.util.List;

public class PromoDialog extends androidx.appcompat.app.AlertDialog {
    private List<PromoBean> promos;
    private CouponReceiveAdapter promoAdapter;
    private OnPromoItemClickListener listener;
    private long selectedId;

    protected PromoDialog(Context context, List<PromoBean> promos, long selectedId) {
        super(context);
        this.selectedId = selectedId;
        this.promos = promos;
    }

    public static PromoDialog create(Context context, List<PromoBean> promos, long selectedId) {
        return new PromoDialog(context, promos, selectedId);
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
        TextView tvTitle = window.findViewById(R.id.tv_title);
        // The title is coloured, worded and sized here because the layout is shared with other
        // dialogs. The text size is in sp.
        tvTitle.setTextColor(Color.parseColor("#FF4259"));
        tvTitle.setText("优惠券");
        tvTitle.setTextSize(20);
        promoAdapter = new CouponReceiveAdapter(R.layout.item_receive_promo);
        RecyclerView promoList = window.findViewById(R.id.rv_params);
        promoList.setAdapter(promoAdapter);
        promoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the list that was passed in, so later changes to it need a notify
        // on promoAdapter to show.
        promoAdapter.setList(promos);
        promoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromoBean data = (PromoBean) adapter.getItem(position);
            // coupons already owned cannot be taken again
            if(data.getIsHas() == 1) return;
            if (listener != null) {
                // The listener gets the adapter and position rather than the PromoBean, so it can
                // read the item and refresh that row itself.
                listener.onItemClick(adapter, view, position);
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            dismiss();
        });
    }



    public PromoDialog setListener(OnPromoItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPromoItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
