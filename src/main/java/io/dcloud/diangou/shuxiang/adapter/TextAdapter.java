/*
 * Shows a list of plain strings, putting each one into the row's single text view.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public TextAdapter(int layoutResId) {super(layoutResId);}

	@Override
	protected void convert(@NotNull BaseViewHolder helper, String item) {
		// The string is shown as given, with no formatting.
		helper.setText(R.id.tv_text, item);
	}
}
