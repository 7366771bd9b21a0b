/*
 * Shows favourite CommodityBean items, each with an image, a title, a price prefixed with ￥, an
 * unavailable label and a select icon. The select icon is registered as a child click view, so the
 * owner toggles selection in the library's child click callback. On rebind, the icon reflects
 * item.isSelect().
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

public class CollectionAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_collection_select);

    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the library, so every row uses the single layout passed to the constructor.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommodityBean item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.placeholder).into((ImageView) baseViewHolder.getView(R.id.iv_collection));
        baseViewHolder.setText(R.id.tv_describe_collection, item.getTitle());
        baseViewHolder.setText(R.id.tv_price_collection, "￥" + item.getPrice());
        boolean isCheck = item.isSelect();
        ImageView iv_select = baseViewHolder.getView(R.id.iv_collection_select);
        TextView disabled = baseViewHolder.getView(R.id.tv_disabled);
        // A usable value of 0 marks the item unavailable and shows the label; any other value
        // hides it.
        if(item.getUsable()==0){
            disabled.setVisibility(View.VISIBLE);
        }else {
            disabled.setVisibility(View.GONE);
        }
        if (isCheck) {
            iv_select.setImageResource(R.mipmap.select);
        } else {
            iv_select.setImageResource(R.mipmap.unselect);
        }

    }


}
