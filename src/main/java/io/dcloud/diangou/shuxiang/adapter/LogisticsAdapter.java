package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseViewHolder2;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.List;

/**
 * Draws a vertical timeline. Each row has a node dot and lines above and below it that join up
 * with the neighbouring rows.
 */
public class LogisticsAdapter extends BaseRecyclerAdapter {

    public LogisticsAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, int position, Object item) {
        // Every item must be a DeliveryTracesBean, or this cast throws.
        LogisticBean.DeliveryTracesBean data = (LogisticBean.DeliveryTracesBean) item;
        TextView mTvLogisticsTime = holder.getTextView(R.id.date_tv);
        TextView mTvLogisticsTime2 = holder.getTextView(R.id.time_tv);
        TextView mTvLogisticsInfo = holder.getTextView(R.id.info_tv);
        TextView mTvLogisticsPoint = holder.getTextView(R.id.red_dot);
        TextView mTvLogisticsPoint2 = holder.getTextView(R.id.gray_dot);
        TextView topLine = holder.getTextView(R.id.top_line);
        TextView bottomLine = holder.getTextView(R.id.bottom_line);

        // Each field is checked on its own, and an empty one leaves the view's current text in
        // place.
        if (!StringUtils2.isEmpty((CharSequence) data.getDate())) mTvLogisticsTime.setText(data.getDate());
        if (!StringUtils2.isEmpty((CharSequence) data.getTime())) mTvLogisticsTime2.setText(data.getTime());
        if (!StringUtils2.isEmpty((CharSequence) data.getTraceDescr())) mTvLogisticsInfo.setText(data.getTraceDescr());

       //设置item样式
        if (position==0){
            // The first row is the head of the timeline: darker text, the red node, and no line
            // above it.
            mTvLogisticsTime.setTextColor(context.getResources().getColor(R.color.gray66));
            mTvLogisticsTime2.setTextColor(context.getResources().getColor(R.color.gray66));
            mTvLogisticsInfo.setTextColor(context.getResources().getColor(R.color.gray66));
            mTvLogisticsPoint.setVisibility(View.VISIBLE);//用作控制时间轴节点样式
            mTvLogisticsPoint2.setVisibility(View.GONE);
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        }else{
            // Every other row uses lighter text and the gray node, with a top line that connects
            // it to the row above.
            mTvLogisticsTime.setTextColor(context.getResources().getColor(R.color.graya3));       //时间描述
            mTvLogisticsTime2.setTextColor(context.getResources().getColor(R.color.graya3));
            mTvLogisticsInfo.setTextColor(context.getResources().getColor(R.color.graya3));
            mTvLogisticsPoint.setVisibility(View.GONE);//用作控制时间轴节点样式
            mTvLogisticsPoint2.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            if (position==getItemCount()-1){ //最后一个item，不需画下 划线
                bottomLine.setVisibility(View.INVISIBLE);
            }else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycle_item_logisticas_info;
    }
}
