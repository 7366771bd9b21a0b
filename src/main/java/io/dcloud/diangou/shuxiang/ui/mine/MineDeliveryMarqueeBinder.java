/*
 * Describes how one delivery appears in the logistics marquee. Every item uses the same layout,
 * and convert fills in the trace time, the trace description and the delivery image. MineFragment
 * adds this binder to a MultiItemTypeAdapter built over the deliveries list.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.MineDeliveryBean;

/**
 * Binds each MineDeliveryBean to item_mine_marquee. isForViewType(data, position) accepts every item, so all
 * deliveries use this one layout; getTraceData() must be non-null.
 */
public class MineDeliveryMarqueeBinder
        implements ItemViewDelegate<MineDeliveryBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mine_marquee;
    }

    @Override
    public boolean isForViewType(MineDeliveryBean data, int position) {
        return true;
    }

    /**
     * Both texts come from the single trace object; the image load starts last and shows
     * R.drawable.placeholder until the delivery image is ready.
     */
    @Override
    public void convert(ViewHolder helper, MineDeliveryBean item, int position) {
        ((TextView) helper.getView(R.id.tv_marquee_date)).setText(item.getTraceData().getTraceTime());
        ((TextView) helper.getView(R.id.tv_marquee_logistic)).setText(item.getTraceData().getTraceDescr());

        ImageView imageView = helper.getView(R.id.iv_delivery);
        // Glide.with(imageView) ties the request to the lifecycle of the view's host.
        Glide.with(imageView)
                .load(item.getImage())
                .placeholder(R.drawable.placeholder)
                .into(imageView);
    }
}
