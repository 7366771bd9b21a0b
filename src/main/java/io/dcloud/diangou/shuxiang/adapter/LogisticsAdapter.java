/*
 * Draws a vertical delivery timeline from DeliveryTracesBean items. Each row shows date, time and
 * description, and its dot and connecting lines are chosen by position, so the first entry is
 * highlighted and the lines join into one track. The project's BaseRecyclerAdapter supplies the
 * list, context and holder, while this class supplies the row layout and the binding.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseViewHolder2;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.List;

public class LogisticsAdapter extends BaseRecyclerAdapter {

    public LogisticsAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, int position, Object item) {
        // The list is untyped, so every item must be a DeliveryTracesBean or this cast fails.
        LogisticBean.DeliveryTracesBean data = (LogisticBean.DeliveryTracesBean) item;
        TextView dateText = holder.getTextView(R.id.date_tv);
        TextView timeText = holder.getTextView(R.id.time_tv);
        TextView infoText = holder.getTextView(R.id.info_tv);
        TextView redDot = holder.getTextView(R.id.red_dot);
        TextView grayDot = holder.getTextView(R.id.gray_dot);
        TextView topLine = holder.getTextView(R.id.top_line);
        TextView bottomLine = holder.getTextView(R.id.bottom_line);

        // Empty fields are skipped rather than cleared, so a recycled row keeps its earlier text
        // for them.
        if (!StringUtils2.isEmpty(data.getDate())) dateText.setText(data.getDate());
        if (!StringUtils2.isEmpty(data.getTime())) timeText.setText(data.getTime());
        if (!StringUtils2.isEmpty(data.getTraceDescr())) infoText.setText(data.getTraceDescr());

       //设置item样式
        if (position==0){
            dateText.setTextColor(context.getResources().getColor(R.color.gray66));
            timeText.setTextColor(context.getResources().getColor(R.color.gray66));
            infoText.setTextColor(context.getResources().getColor(R.color.gray66));
            redDot.setVisibility(View.VISIBLE);//用作控制时间轴节点样式
            grayDot.setVisibility(View.GONE);
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        }else{
            dateText.setTextColor(context.getResources().getColor(R.color.graya3));       //时间描述
            timeText.setTextColor(context.getResources().getColor(R.color.graya3));
            infoText.setTextColor(context.getResources().getColor(R.color.graya3));
            redDot.setVisibility(View.GONE);//用作控制时间轴节点样式
            grayDot.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            // With 3 items, row 2 is the last: it keeps its top line to join row 1 but hides its
            // bottom line, while row 1 shows both.
            if (position==getItemCount()-1){ //最后一个item，不需画下 划线
                bottomLine.setVisibility(View.INVISIBLE);
            }else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Every view type uses this one row layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycle_item_logisticas_info;
    }
}
