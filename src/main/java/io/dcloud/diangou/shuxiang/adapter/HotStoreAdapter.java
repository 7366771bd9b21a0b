/*
 * Shows a ranked list of stores, each with its name, a three-column grid of products and a bonus
 * indicator. onBindViewHolder lets the base class run convert first, then draws the rank badge
 * from the adapter position. Product taps in the nested grid report the product id through the
 * listener given to setListener.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;

public class HotStoreAdapter extends BaseQuickAdapter<HotStoreBean, BaseViewHolder> {

    private HotStoreAdapter2.OnShopClickListener listener;

    public HotStoreAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the enter-shop button for item child click events.
        addChildClickViewIds(new int[]{R.id.btn_enter_shop});

    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With an empty list, the ranking views are left untouched.
        if (getData().isEmpty()) {
            return;
        }
        // Visibility and text are reset on every bind because holders are reused; without this, a
        // recycled row could keep the badge or number from its last position.
        holder.getView(R.id.iv_store_ranking).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_store_ranking, "");
        // The first three positions show medal images. From the fourth on, the image is hidden and
        // a number is shown instead, so position 3 prints "4.".
        if (position == 0) {
            Glide.with(getContext()).load(R.drawable.store_ranking_champion).into((ImageView) holder.getView(R.id.iv_store_ranking));
        } else if (position == 1) {
            Glide.with(getContext()).load(R.drawable.store_ranking_secand).into((ImageView) holder.getView(R.id.iv_store_ranking));
        } else if (position == 2) {
            Glide.with(getContext()).load(R.drawable.store_ranking_third).into((ImageView) holder.getView(R.id.iv_store_ranking));
        } else {
            holder.getView(R.id.iv_store_ranking).setVisibility(View.GONE);
            holder.setText(R.id.tv_store_ranking, position + 1 + ".");
        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HotStoreBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // A new product adapter is created on each bind and filled with this store's products.
        BaseQuickAdapter<CommodityBean, BaseViewHolder> topProductAdapter = new TopProductAdapter(R.layout.top_product_item);
        RecyclerView rv_top_product = helper.getView(R.id.rv_store_goods);
        rv_top_product.setAdapter(topProductAdapter);
        rv_top_product.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topProductAdapter.setList(item.getProducts());
        topProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                CommodityBean bean = (CommodityBean) adapter.getItem(position);
                // Reports the tapped product's id through the shop listener.
                listener.onShopClick(bean.getId());
            }
        });

        ImageView iv_redpack = helper.getView(R.id.iv_redpack);
        TextView tv_redpack = helper.getView(R.id.tv_delivery);
        // The bonus icon and its text show for any value other than 0.
        if (item.getIsBonusSending() == 0) {
            iv_redpack.setVisibility(View.GONE);
            tv_redpack.setVisibility(View.GONE);
        } else {
            iv_redpack.setVisibility(View.VISIBLE);
            tv_redpack.setVisibility(View.VISIBLE);
        }
    }

    public interface OnProductClickListener {
        void onProductClick(long id);
    }

    public void setListener(HotStoreAdapter2.OnShopClickListener listener) {
        this.listener = listener;
    }
}
