/*
 * Draws a row of small dot views marking which emoji page is shown. initPoints must run first: it
 * rebuilds the dot list and the child views for a page count and marks the first dot selected.
 * updateSelected then swaps backgrounds between two entries of that list.
 */
package io.dcloud.diangou.shuxiang.ui.message.emotion.emotionkeyboardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;

import io.dcloud.diangou.shuxiang.R;

import java.util.ArrayList;

/**
 * 表情翻页标识
 */
public class EmojiIndicatorView extends LinearLayout {

	/** 默认小圆点数量*/
	private  int defaultPointCount = 6;

	/** 小圆点的间隔距离*/
	private  int pointMarginDp=15;

	private Context context;

	/** 小圆点的尺寸*/
	private  int pointSizePx ;
	/** 小圆点的间隔尺寸*/
	private  int pointMarginPx;

	/** 指示器图片*/
	private ArrayList<View> pointViews;

	public EmojiIndicatorView(Context context) {
		this(context, null);
	}

	public EmojiIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// Dots are 6dp square and 15dp apart, converted to pixels once here; e.g. at density 3
		// that is 18px dots with 45px gaps.
		pointSizePx = ConvertUtils.dp2px(6);
		pointMarginPx = ConvertUtils.dp2px(pointMarginDp);
	}

	public void initPoints(int count) {

		pointViews = new ArrayList<>();

		removeAllViews();

		for (int i = 0; i < count; i++) {
			View view = new View(context);

			LayoutParams layoutParams = new LayoutParams(pointSizePx, pointSizePx);

			// Only dots after the first get a left margin, so n dots span n dot sizes plus n-1
			// gaps.
			if (i != 0) {
				layoutParams.leftMargin = pointMarginPx;
			}
			view.setLayoutParams(layoutParams);

			if (i == 0) {
				view.setBackgroundResource(R.drawable.module_shape_bg_indicator_point_select);
			} else {
				view.setBackgroundResource(R.drawable.module_shape_bg_indicator_point_nomal);
			}

			pointViews.add(view);
			addView(view);
		}
	}



	public void updateSelected(int oldPosition, int newPosition) {
		// Negative or equal positions both collapse to index 0; any other position must be below
		// the count given to initPoints or get throws.
		if (oldPosition < 0 || newPosition < 0) {
			oldPosition = 0;
			newPosition = 0;
		}
		View oldPointView;
		View newPointView;
		if (oldPosition == newPosition) {
			oldPosition = 0;
			newPosition = 0;
		}
		oldPointView = pointViews.get(oldPosition);
		newPointView = pointViews.get(newPosition);
		newPointView.setBackgroundResource(R.drawable.module_shape_bg_indicator_point_select);
		oldPointView.setBackgroundResource(R.drawable.module_shape_bg_indicator_point_nomal);
	}
}
