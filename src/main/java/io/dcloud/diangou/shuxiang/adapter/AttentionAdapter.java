/*
 * Binds followed stores, with name and avatar, into swipe-menu rows; cancel-follow, the row body
 * and the expand button are reported as child clicks, and the expand button also closes the row's
 * swipe menu.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

public class AttentionAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public AttentionAdapter(int layoutResId){
        super(layoutResId);
        addChildClickViewIds(R.id.btn_cancel_attention, R.id.ll_attention_item, R.id.btn_expand);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StoreBean item) {
        helper.setText(R.id.tv_attention_name, item.getName());
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView)helper.getView(R.id.iv_attention));
        SwipeMenuLayout swipeLayout = helper.getView(R.id.sml_attention);
        // The listener is set on every bind, so the lambda captures the swipe layout of the row
        // this holder currently shows.
        helper.getView(R.id.btn_expand).setOnClickListener(v -> {
            swipeLayout.quickClose();
        });
    }

}
