/*
 * Pages a fixed list of prebuilt GridViews in a ViewPager. Each page object is the GridView
 * itself, added to the container on instantiate and removed on destroy, which is why
 * isViewFromObject can compare by identity.
 */
package io.dcloud.diangou.shuxiang.ui.message.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情ViewPager适配器
 */
public class EmotionPagerAdapter extends PagerAdapter {
	private List<GridView> gridViews;

	public EmotionPagerAdapter(List<GridView> gridViews) {
		this.gridViews = gridViews;
	}

	@Override
	public int getCount() {
		// Page count follows the list passed in.
		return gridViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(gridViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(gridViews.get(position));
		return gridViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
