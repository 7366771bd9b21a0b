/*
 * Shows a product's attributes as name and value pairs, one attribute per row.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.GoodsDetailsData;

public class GoodsAttributeAdapter extends BaseQuickAdapter<GoodsDetailsData.GoodsData.Attribute, BaseViewHolder> {

	public GoodsAttributeAdapter(int layoutResId) {super(layoutResId);}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, GoodsDetailsData.GoodsData.Attribute item) {
		helper.setText(R.id.tv_param_name, item.getName());
		// The values text goes into the value view unchanged.
		helper.setText(R.id.tv_param_value, item.getValues());
	}
}
