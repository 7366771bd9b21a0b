/*
 * Renders each hot store as a row with a circular avatar, its name, an enterprise badge when
 * authType is 1, and a nested three-column grid of its products. The enter-shop button is a child
 * click for the host. A tap inside the nested grid is passed on through the optional
 * OnShopClickListener that setOnShopClickListener installs.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;

public class HotStoreAdapter2 extends BaseQuickAdapter<HotStoreBean, BaseViewHolder> {

    /**
     * Stays null until setOnShopClickListener is called, and product taps are ignored until then.
     */
    private OnShopClickListener shopClickListener;

    public HotStoreAdapter2(int layoutResId){
        super(layoutResId);
        addChildClickViewIds(R.id.btn_enter_shop);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HotStoreBean item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView)helper.getView(R.id.iv_store_avatar));
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set visibility, so a recycled row doesn't keep the badge of a previous
        // store.
        if (item.getAuthType() == 1){
            helper.getView(R.id.iv_enterprise).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_enterprise).setVisibility(View.GONE);
        }
        // A new nested adapter and grid layout manager are created on every bind, so the inner
        // list always reflects this row's products, at the cost of rebuilding them whenever the
        // row is rebound.
        TopProductAdapter topProductAdapter = new TopProductAdapter(R.layout.top_product_item);
        RecyclerView rv = helper.getView(R.id.rv_store_goods);
        rv.setAdapter(topProductAdapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(),3));
        topProductAdapter.setList(item.getProducts());
        topProductAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                if (shopClickListener != null){
                    // The nested adapter holds this store's products, so the item is a
                    // CommodityBean and the value passed on is that product's id.
                    CommodityBean commodityBean = (CommodityBean) adapter.getItem(position);
                    shopClickListener.onShopClick(commodityBean.getId());
                }
            }
        });
    }

    /**
     * Fired for a product tap inside a store row; it receives the id read in the nested click
     * handler.
     */
    public interface OnShopClickListener{
        void onShopClick(long shopId);
    }

    public void setOnShopClickListener(OnShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

}
