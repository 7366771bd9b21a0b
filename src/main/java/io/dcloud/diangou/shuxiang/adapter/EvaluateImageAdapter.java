package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;

/**
 * Each item is an image source string that is handed straight to Glide, one image per row.
 */
public class EvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateImageAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).placeholder(R.drawable.placeholder).into((ImageView)helper.getView(R.id.iv_evaluate_image));
    }
}
