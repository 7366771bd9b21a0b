/*
 * Shows the title of each HtmlBean in a row of the layout given to the constructor.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

public class HtmlAdapter extends BaseQuickAdapter<HtmlBean, BaseViewHolder> {

    public HtmlAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HtmlBean item) {
        // Only a non-empty title is written; otherwise tv_title keeps whatever text its layout or
        // a previous binding left there.
        if (!StringUtils2.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
