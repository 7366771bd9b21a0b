package io.dcloud.diangou.shuxiang.views;

import android.content.Context;
import android.util.AttributeSet;

import com.superluo.textbannerlibrary.TextBannerView;

/**
 * The rolling search hint of the category screen (ActivityCategoryBinding.searchBanner): a
 * TextBannerView usable from layouts; setDatas, getBannerTitle, start/stopViewAnimator and the
 * item click listener come from TextBannerView.
 */
public class BaseTextBannerView extends TextBannerView {

    public BaseTextBannerView(Context context) {
        super(context);
    }

    public BaseTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
