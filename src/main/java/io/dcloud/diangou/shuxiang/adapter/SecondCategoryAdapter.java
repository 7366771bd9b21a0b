/*
 * Renders each third-level category as a grid cell showing its name and an image that Glide loads
 * from the item's getImage value. It holds no click logic; CategoryAdapter2 attaches the
 * item-click listener to each instance it creates.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.CategoryData;

/**
 * 每个二级分类下的三级分类
 *
 */

public class SecondCategoryAdapter extends BaseQuickAdapter<CategoryData.CategoryBean.TopCategory.SecondCategory, BaseViewHolder> {
    public SecondCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CategoryData.CategoryBean.TopCategory.SecondCategory categoryBean) {
        holder.setText(R.id.tv_last_category,categoryBean.getName());
        ImageView iv_category=holder.getView(R.id.iv_category);
        Glide.with(getContext()).load(categoryBean.getImage()).into(iv_category);
    }
}
