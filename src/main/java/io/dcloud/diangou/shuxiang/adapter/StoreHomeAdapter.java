/*
 * Renders a store's home page from a mixed list of three item kinds: a grid of top products, a
 * coupon banner and single product cards. Product taps, whether in the nested grid or on a card's
 * own bind, are reported by id to one listener. The banner's receive button is registered as a
 * child click, so the host handles it through the base adapter's child click callback.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.data.StoreHomeInfo;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

import java.util.List;

public class StoreHomeAdapter extends BaseMultiItemQuickAdapter<StoreHomeInfo, BaseViewHolder> {

	public StoreHomeAdapter(@org.jetbrains.annotations.Nullable List<StoreHomeInfo> data) {
		super(data);
		// Item types 1, 2 and 3 map to the top-products, coupon-banner and product-card layouts;
		// getCurrType on each item selects which one is used.
		addItemType(1, R.layout.store_top_products);
		addItemType(2, R.layout.store_coupon_banner);
		addItemType(3, R.layout.item_goods);
		// Registering the id is what makes taps on btn_receive reach the child click listener.
		addChildClickViewIds(R.id.btn_receive);
	}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, StoreHomeInfo item) {
		// Type 2 has no case here, so the coupon banner is shown with its layout as inflated.
		switch (item.getCurrType()) {
			case 1:
				// A new three-column grid adapter is created on each bind, so a recycled row shows
				// only the current item's top products.
				BaseQuickAdapter topProductAdapter = new TopProductAdapter(R.layout.top_product_item);
				RecyclerView topProductRv = helper.getView(R.id.rv_top_products);
				topProductRv.setAdapter(topProductAdapter);
				topProductRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
				topProductAdapter.setList(item.getTopProduct());
				topProductAdapter.setOnItemClickListener((adapter, view, position) -> {
					// The listener is read at click time, and the cast holds because
					// TopProductAdapter is given CommodityBean items.
					if (listener != null) {
						CommodityBean commodityBean = (CommodityBean) adapter.getItem(position);
						listener.onProductClick(commodityBean.getId());
					}
				});

				break;
			case 3:
				// The card is bound the same way as in GoodsRecommendAdapter: rounded top corners
				// with radius 6, an override size of 400, and the retail price struck through.
				Glide.with(getContext()).load(item.getProduct().getImage())
						.placeholder(R.drawable.placeholder)
						.apply(GlideImageUtils.roundedTopOptions(6).override(400))
						.into((ImageView) helper.getView(R.id.iv_goods_recommend));
				helper.setText(R.id.tv_goods_name, item.getProduct().getTitle());
				helper.setText(R.id.tv_goods_price, item.getProduct().getPrice());
				TextView priceRetailTv = helper.getView(R.id.tv_price_retail);
				priceRetailTv.getPaint().setFlags(priceRetailTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				priceRetailTv.setText(item.getProduct().getPriceRetail());
				break;
		}
	}

	private StoreHomeAdapter.OnProductClickListener listener;

	public void setOnProductClickListener(StoreHomeAdapter.OnProductClickListener listener) {
		this.listener = listener;
	}

	public interface OnProductClickListener {
		void onProductClick(long productId);
	}
}
