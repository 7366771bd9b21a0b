/*
 * Binds each top-level category row in the right-hand list to its name and a nested three-column
 * grid of its children, which SecondCategoryAdapter renders. A tap on any grid cell is passed on
 * as that child's name to the one listener stored by setCategoryClickListener. With no listener
 * set, taps do nothing.
 */
package io.dcloud.diangou.shuxiang.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.CategoryData;

/**
 * 右侧的二级分类列表
 *
 */

public class CategoryAdapter2 extends BaseQuickAdapter<CategoryData.CategoryBean.TopCategory, BaseViewHolder> {

    private OnCategoryClickListener listener;

    /**
     * 回调三级分类的点击事件
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(String category);
    }

    public CategoryAdapter2(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CategoryData.CategoryBean.TopCategory categoryBean) {
        holder.setText(R.id.tv_secondary,categoryBean.getName());
        // 获取右侧的recyclerView
        RecyclerView rv_item_right = holder.getView(R.id.rv_item_right);
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // category's children or click handler.
        BaseQuickAdapter adapter=new SecondCategoryAdapter(R.layout.item_category_right_child);
        rv_item_right.setAdapter(adapter);
        rv_item_right.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setList(categoryBean.getChilds());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener field is read at tap time, so a listener set after binding still
            // receives the click.
            if(listener != null) {
                // The nested adapter holds the children passed to setList above, so the item at
                // this position is a SecondCategory and the cast matches.
                CategoryData.CategoryBean.TopCategory.SecondCategory category = (CategoryData.CategoryBean.TopCategory.SecondCategory)adapter1.getItem(position);
                listener.onCategoryClick(category.getName());
            }
        });
    }

    /**
     * 设置三级分类的点击事件
     */
    public void setCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }
}
