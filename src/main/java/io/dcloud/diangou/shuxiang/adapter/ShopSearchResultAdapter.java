/*
 * Binds shop search results, one CommodityBean per row, showing image, title, price and store
 * name.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

public class ShopSearchResultAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

    public ShopSearchResultAdapter(int layoutResId) {
        super(layoutResId);
        // The whole row container is registered as a child click view, so row taps arrive through
        // the library's child click callback with this id rather than as item clicks.
        addChildClickViewIds(R.id.ll_shop_search);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommodityBean item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.placeholder).into((ImageView) baseViewHolder.getView(R.id.iv_search_result));

        baseViewHolder.setText(R.id.describe_search_result, item.getTitle());
        baseViewHolder.setText(R.id.price_search_result, item.getPrice());
        baseViewHolder.setText(R.id.tv_store_name,item.getStoreName());

    }

}
