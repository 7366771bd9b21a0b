/*
 * Builds the home feed from typed entries, choosing a layout for each item type and filling it in
 * convert. Each type reads a different field of HomeListInfo: type 1 notice texts, type 2 carousel
 * images, type 3 middle ads and a nav menu, type 4 a store tile, type 5 a heading, and type 6 a
 * recommended product. Carousel page clicks go to CommonUtils.handleBannerJump. Middle-ad and
 * nav-menu clicks are forwarded to the ItemClickListener passed in. The LifecycleProvider is only
 * passed down, so that countdown timers in the middle ads end with the activity.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.superluo.textbannerlibrary.TextBannerView;
import com.to.aboomy.banner.Banner;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.AdvNavBtnsBean;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.bean.HomeListInfo;
import io.dcloud.diangou.shuxiang.listener.ItemClickListener;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;
import io.dcloud.diangou.shuxiang.widget.DashPointView;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<HomeListInfo, BaseViewHolder> {

    /**
     * May be null; every use checks it first.
     */
    private ItemClickListener clickListener;
    private LifecycleProvider lifecycleProvider;

    public HomeMultiAdapter(@org.jetbrains.annotations.Nullable List<HomeListInfo> dataList, ItemClickListener listener, LifecycleProvider lifecycleProvider) {
        super(dataList);
        this.clickListener = listener;
        // These type numbers must match the values HomeListInfo.getItemType returns and the cases
        // handled in convert.
        addItemType(1, R.layout.item_redpacket_tips);
        addItemType(2, R.layout.home_banner);
        addItemType(3, R.layout.home_middle_layout);
        addItemType(4, R.layout.item_index_store);
        addItemType(5, R.layout.home_title_item);
        addItemType(6, R.layout.item_goods_recommend);
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeListInfo item) {
        switch (item.getItemType()) {
            case 1:
                TextBannerView tv_banner = helper.getView(R.id.tv_banner);
                TextView tv_single_data = helper.getView(R.id.single_data_tv);
                List<String> dataList = new ArrayList<>();
                // Collects the content text of each notice, so that the count can pick the display
                // mode.
                for (int i = 0; i < item.bonusInformsBean.size(); i++) {
                    dataList.add(item.bonusInformsBean.get(i).getContent());
                }

                // Two or more notices scroll in the text banner. Otherwise the banner is hidden
                // and the first notice is shown as static text.
                if (dataList.size() > 1) {
                    tv_banner.setVisibility(View.VISIBLE);
                    tv_single_data.setVisibility(View.GONE);
                    tv_banner.setDatas(dataList);
                    tv_banner.setItemOnClickListener(new com.superluo.textbannerlibrary.ITextBannerItemClickListener() {
                        @Override
                        public void onItemClick(String s, int position) {

                        }
                    });
                } else {
                    tv_banner.setVisibility(View.GONE);
                    tv_single_data.setVisibility(View.VISIBLE);
                    tv_single_data.setText(dataList.get(0));
                }

                break;
            case 2:
                Banner banner = helper.getView(R.id.banner);
                // The banner uses a DashPointView indicator and HomeBannerLoader pages. Only the
                // page click acts: it opens the target given by the clicked carousel entry's type
                // and page, and the cast needs the context to be an Activity.
                banner.setIndicator(new DashPointView(getContext())).setHolderCreator(new HomeBannerLoader(new ItemClickListener() {
                    @Override
                    public void onViewClick(View view, int position) {
                        //首页轮播图
                        CommonUtils.handleBannerJump((Activity) getContext(), item.carouselImagesBean.get(position).getType(), item.carouselImagesBean.get(position).getPage());
                    }

                    @Override
                    public void onTextItemClick(int type, String page) {//分类导航

                    }

                    @Override
                    public void onMiddleImageClick(HomeData.DataBean.AdvMiddleImageBean advMiddleImageBean, int type) {

                    }
                })).setPages(item.carouselImagesBean);

                break;
            case 3:
                RecyclerView middle_ad_recyclerView = helper.getView(R.id.middle_ad_recyclerView);
                RecyclerView type_menu_recyclerView = helper.getView(R.id.type_menu_recyclerView);
                // A new CountDownAdapter is built on each bind, using the item's middle images and
                // newUserOverTime as the shared countdown end.
                CountDownAdapter countDownAdapter = new CountDownAdapter(R.layout.item_home_page_middle_ad, item.middleImagesBean, lifecycleProvider, item.newUserOverTime);
                middle_ad_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                middle_ad_recyclerView.setAdapter(countDownAdapter);
                countDownAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        if (clickListener != null) {
                            // Forwards the tapped middle-image bean together with its position.
                            clickListener.onMiddleImageClick(countDownAdapter.getData().get(position), position);
                        }
                    }
                });
                //菜单
                List<AdvNavBtnsBean> advNavBtnsBeans = item.advNavBtns;
                // The nav grid is set up only when buttons exist; with none, the menu RecyclerView
                // is left as it was.
                if (advNavBtnsBeans != null && advNavBtnsBeans.size() > 0) {
                    BaseQuickAdapter<AdvNavBtnsBean, BaseViewHolder> typeNavAdapter = new TypeNavAdapter(R.layout.item_home_page_type, item.advNavBtns);
                    // Lays the nav buttons out five per row.
                    type_menu_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                    type_menu_recyclerView.setAdapter(typeNavAdapter);
                    typeNavAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                            if (clickListener != null) {
                                // Passes the tapped button's type and page to the listener.
                                clickListener.onTextItemClick(item.advNavBtns.get(position).getType(), item.advNavBtns.get(position).getPage());
                            }
                        }
                    });
                }
                break;
            case 4:
                // The square tile side is the screen width less 32dp, split three ways; e.g. 1080
                // pixels at density 3 gives (1080 - 96) / 3 = 328, and the avatar loads at that
                // same size.
                int tileSize = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 32f)) / 3;
                View cl_store = helper.getView(R.id.cl_store);
                ViewGroup.LayoutParams layoutParams = cl_store.getLayoutParams();
                layoutParams.width = tileSize;
                layoutParams.height = tileSize;
                cl_store.setLayoutParams(layoutParams);
                GlideImageUtils.loadPlaceholderImage(getContext(), item.bonusStoresBean.getAvatar(), (ImageView) helper.getView(R.id.iv_store), tileSize, tileSize);
                helper.setText(R.id.tv_store_name, item.bonusStoresBean.getName());

                break;
            case 5:
                helper.setText(R.id.text, item.title);
                break;
            case 6:
                // override(400) asks Glide to decode the image at 400 pixels, in addition to the
                // top-rounded corners.
                Glide.with(getContext()).load(item.recommendProductsBean.getImage())
                        .placeholder(R.drawable.placeholder).apply(GlideImageUtils.roundedTopOptions(6).override(400)).into((ImageView) helper.getView(R.id.iv_goods_recommend));
                helper.setText(R.id.tv_goods_name, item.recommendProductsBean.getTitle());
                helper.setText(R.id.tv_goods_price, item.recommendProductsBean.getPrice());
                TextView priceRetail = helper.getView(R.id.tv_price_retail);
                // ORs in the strike-through flag so the retail price appears crossed out, while
                // other paint flags are kept.
                priceRetail.getPaint().setFlags(priceRetail.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceRetail.setText("\uffe5" + item.recommendProductsBean.getPriceRetail());
                break;
            default:
                break;
        }
    }

}
