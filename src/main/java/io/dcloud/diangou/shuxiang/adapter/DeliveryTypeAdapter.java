/*
 * Shows each delivery type as a single row whose text is the type's title.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;

public class DeliveryTypeAdapter extends BaseQuickAdapter<DeliveryType, BaseViewHolder> {

    public DeliveryTypeAdapter(int layoutResId) {super(layoutResId);}

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DeliveryType item) {
        // Only the title is bound; no other field of the delivery type reaches the row.
        helper.setText(R.id.tv_delivery_type, item.getTitle());
    }
}
