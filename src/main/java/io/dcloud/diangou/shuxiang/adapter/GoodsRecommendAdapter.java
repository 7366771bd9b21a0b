/*
 * Binds recommended product cards, reading each list item as a ProductsBean. Each card gets a
 * Glide image with rounded top corners, the title, the price, and a struck-through retail price.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseViewHolder2;
import io.dcloud.diangou.shuxiang.bean.GoodsBean;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

import java.util.ArrayList;

public class GoodsRecommendAdapter extends BaseRecyclerAdapter {

	public GoodsRecommendAdapter(ArrayList<GoodsBean.DataBean.ProductsBean> datas) {
		super(datas);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_goods;
	}

	@Override
	public void onBindItem(BaseViewHolder2 holder, int position, Object item) {
		// The cast requires every item passed to the constructor to be a ProductsBean, which the
		// constructor's parameter type enforces.
		final GoodsBean.DataBean.ProductsBean commodityBean = (GoodsBean.DataBean.ProductsBean)item;
		// Corners are rounded with radius 6 on the top only, and the image is requested at an
		// override size of 400.
		Glide.with(context).load(commodityBean.getImage())
				.placeholder(R.drawable.placeholder)
				.apply(GlideImageUtils.roundedTopOptions(6).override(400))
				.into((ImageView)holder.getView(R.id.iv_goods_recommend));
		holder.setText(R.id.tv_goods_name, commodityBean.getTitle());
		holder.setText(R.id.tv_goods_price, commodityBean.getPrice());
		TextView priceRetailTv = (TextView) holder.getView(R.id.tv_price_retail);
		// Strike-through is added to the paint's flags, so the retail price shows crossed out.
		priceRetailTv.getPaint().setFlags(priceRetailTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// String.valueOf converts the retail price, whatever type it is, to text before it is set.
		priceRetailTv.setText(String.valueOf(commodityBean.getPriceRetail()));
	}
}
