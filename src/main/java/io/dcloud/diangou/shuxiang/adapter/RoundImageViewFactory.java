/*
 * Creates banner pages from ad entries. Each page inflates a rounded-image layout and loads the ad
 * picture with 8dp rounded corners. On tap it posts a fixed string event to the default EventBus
 * when the ad's type is "1"; other types do nothing on tap.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.to.aboomy.banner.HolderCreator;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.AdsResultBean;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class RoundImageViewFactory implements HolderCreator {
    @Override
    public View createView(Context context, int i, Object entity) {
        View view = View.inflate(context, R.layout.item_round_image, null);
        ImageView imageView = view.findViewById(R.id.image);
        // The banner's entities must be AdsResultBean, or this cast throws ClassCastException.
        AdsResultBean adsResultBean = (AdsResultBean) entity;
        Glide.with(context)
                .load(adsResultBean.getImage())
                .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(context, 8f))))//圆角
                .into(imageView);
        imageView.setOnClickListener(v -> {
            if ("1".equals(adsResultBean.getType())) {
                EventBus.getDefault().post("wallet_app_jump");
            }
        });
        return view;
    }
}
