/*
 * Binds top-level category names to a list row. The text uses the theme color when the item's
 * select flag is set and a gray otherwise. Selection is read from the bean, so the caller flips
 * flags and refreshes the adapter to move the highlight.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.CategoryData;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class CategoryAdapter extends BaseQuickAdapter<CategoryData.CategoryBean.TopCategory, BaseViewHolder> {

    public CategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CategoryData.CategoryBean.TopCategory item) {
        TextView leftCategoryTx = helper.getView(R.id.tv_category_left);
        leftCategoryTx.setText(item.getName());
        //设置左边的样式，根据是否选中

        if (item.isSelect()) {
            // The color is set in both branches, so a recycled row never keeps the previous item's
            // color.
            leftCategoryTx.setTextColor(CommonUtils.getColor(R.color.colorTheme));
        } else {
            leftCategoryTx.setTextColor(CommonUtils.getColor(R.color.color5A5A5A));
        }

    }
}
