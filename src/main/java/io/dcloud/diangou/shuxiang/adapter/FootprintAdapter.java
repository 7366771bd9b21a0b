/*
 * Shows browsing history grouped by date: each row holds a date label and a nested three-column
 * grid of the products viewed that day. Clicks on a product in the nested grid are forwarded as a
 * product id to a single listener that the host registers.
 */
package io.dcloud.diangou.shuxiang.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.FootMarkData;

public class FootprintAdapter extends BaseQuickAdapter<FootMarkData.FootMarkBean.BrowsingHistory, BaseViewHolder> {

	public FootprintAdapter(int layoutResId) {super(layoutResId);}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, FootMarkData.FootMarkBean.BrowsingHistory item) {
		helper.setText(R.id.tv_date, item.getDate());
		// A new FootprintProductAdapter and grid layout manager are attached on every bind, so a
		// recycled row never keeps the products of its previous date.
		RecyclerView rv = helper.getView(R.id.rv_footprint_item);
		BaseQuickAdapter adapter = new FootprintProductAdapter(R.layout.item_footprint_product);
		rv.setAdapter(adapter);
		rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
		adapter.setList(item.getProducts());
		adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
			// The listener field is read when the click happens, not when the row is bound, so a
			// listener set after binding still receives clicks.
			if (listener != null) {
				// The cast holds because the nested adapter is a FootprintProductAdapter, whose
				// items are CommodityBean.
				CommodityBean commodityBean = (CommodityBean) baseQuickAdapter.getItem(i);
				listener.onProductClick(commodityBean.getId());
			}
		});
	}

	private FootprintAdapter.OnFootprintProductClickListener listener;

	public void setOnProductClickListener(FootprintAdapter.OnFootprintProductClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Implemented by the host screen to open a product; it receives only the product id.
	 */
	public interface OnFootprintProductClickListener {
		void onProductClick(long productId);
	}
}
