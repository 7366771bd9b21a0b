/*
 * Binds one viewed product to a grid cell: its image loaded through Glide with a placeholder, its
 * title, and its price.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

public class FootprintProductAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

	public FootprintProductAdapter(int layoutResId) {super(layoutResId);}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, CommodityBean item) {
		Glide.with(getContext()).load(item.getImage())
				.placeholder(R.drawable.placeholder)
				.into((ImageView) helper.getView(R.id.iv_footprint));
		helper.setText(R.id.tv_describe, item.getTitle());
		// The price is prefixed with the yen sign, so a price of "12.5" is shown as "￥12.5".
		helper.setText(R.id.tv_price, "￥" + item.getPrice());
	}
}
