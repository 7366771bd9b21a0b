/*
 * Binds capital record entries to list rows, filling four text views per entry: the description,
 * creation time, amount and balance.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CapitalRecordData;

public class CapitalRecordAdapter extends BaseQuickAdapter<CapitalRecordData.CapitalRecordBean.CapitalInfo, BaseViewHolder> {

	public CapitalRecordAdapter(int layoutResId) {super(layoutResId);}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, CapitalRecordData.CapitalRecordBean.CapitalInfo item) {
		// Each value is passed to setText exactly as the bean returns it, so any formatting of the
		// amount or balance has to happen in the bean.
		helper.setText(R.id.fund_type, item.getDescription());
		helper.setText(R.id.fund_record_date, item.getCreateTime());
		helper.setText(R.id.fund_record, item.getAmount());
		helper.setText(R.id.balance, item.getBalance());
	}
}
