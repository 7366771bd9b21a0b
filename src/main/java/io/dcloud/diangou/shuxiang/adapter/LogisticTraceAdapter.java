/*
 * Draws delivery traces as a vertical timeline, one entry per trace, with the date as large text,
 * the time as small text and the description beside them. The first entry gets its own text and
 * point colors.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;

import com.caveman.timeaxis.base.TimeAxisAdapter;
import com.caveman.timeaxis.weight.TimeAxisView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;

import java.util.List;

public class LogisticTraceAdapter extends TimeAxisAdapter<LogisticBean.DeliveryTracesBean> {

	public LogisticTraceAdapter(List<LogisticBean.DeliveryTracesBean> data, Context context, int layoutId) {
		super(data, context, layoutId);
	}

	@Override
	protected void convert(com.caveman.timeaxis.base.TimeAxisViewHolder helper, int position) {
		LogisticBean.DeliveryTracesBean tracesBean = mDatas.get(position);
		TimeAxisView view = (TimeAxisView) helper.getView(R.id.tav_line);
		// Each entry is told whether it is first or last; a single trace is both.
		view.setFirst(position == 0);
		view.setLast(position == mDatas.size() - 1);

		//第一条
		if (position == 0) {
			//设置颜色
			view.setTextColor(R.color.colorNormal);
			// The colors are passed as resource ids, not as resolved color values.
			view.setPointColor(R.color.colorTheme);
			//设置是否显示第一条
			view.setFirst(true);
		}
		if (position == mDatas.size() - 1) {
			//设置是否显示最后一条
			view.setLast(true);
		}
		//设置圆点样式
		view.setCircleShape(0);
		// The date goes into the big text slot and the time into the small one.
		view.setBigText(tracesBean.getDate());
		view.setSmallText(tracesBean.getTime());
		helper.setText(R.id.tv_content, tracesBean.getTraceDescr());
	}
}
