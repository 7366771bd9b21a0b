/*
 * Lists the user's favorited goods with a grid of recommended goods below, and supports paging,
 * pull-to-refresh and an edit mode for deleting several favorites at once. One refresh layout
 * drives both lists. Until recommendations appear, load-more pages through the favorites via
 * loadData. Once hasRecommends is set, load-more pages only the recommendations via
 * loadRecommends, putting recommendPage into the view model's page. Refresh and a successful
 * delete both reset the view model's page to 1 and recommendPage to 2 before reloading. Selection
 * is stored on each CommodityBean, and allSelected tracks whether every row is selected so the
 * select-all icon stays in step.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CollectionAdapter;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityCollectionBinding;
import io.dcloud.diangou.shuxiang.viewmodel.FavoriteViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<FavoriteViewModel, ActivityCollectionBinding> {
    /**
     * True while the rows show selection icons and the delete bar is visible. Only toggleEditMode
     * changes it.
     */
    private boolean editMode = false;
    private CollectionAdapter collectionAdapter;
    /**
     * Tracks whether every favorite row is selected. The select-all control flips it, and each row
     * tap recomputes it.
     */
    private boolean allSelected;
    private RecommendGoodsAdapter goodsAdapter;
    /**
     * The first recommendations come inside the favorites response. The first load-more after that
     * sets page 2, the next one page 3, and so on.
     */
    private int recommendPage = 2;
    /**
     * Set once a favorites response includes recommendations. From then on, load-more fetches
     * recommendations instead of favorites. Refresh clears it.
     */
    private boolean hasRecommends;

    private void initView() {
        setTitle("收藏列表");
        setRightText("管理");
        enableFitsSystemWindows();
        // The right-hand text switches the list between browse mode and edit mode.
        setRightClickListener(v -> {
            toggleEditMode();
        });

        collectionAdapter = new CollectionAdapter(R.layout.item_collection);
        binding.collectionList.setAdapter(collectionAdapter);
        binding.collectionList.setLayoutManager(new LinearLayoutManager(this));
        collectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's child view toggles that item's select flag in place, and the
                // whole list is redrawn to show the new icon.
                CommodityBean commodityBean = (CommodityBean) adapter.getItem(position);
                boolean select = !commodityBean.isSelect();
                commodityBean.setSelect(select);
                collectionAdapter.notifyDataSetChanged();

                // 判断是否要全选
                if (select) {
                    List<CommodityBean> data = collectionAdapter.getData();
                    // The scan stops at the first unselected item, leaving allSelected false, so
                    // it ends true only if every item is selected. Example: with three rows and
                    // two already selected, selecting the third lets all three pass, and the icon
                    // turns to the selected image.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect()) {
                            allSelected = true;
                        } else {
                            allSelected = false;
                            break;
                        }
                    }
                } else {
                    // Deselecting any row means not all rows are selected, so no scan is needed.
                    allSelected = false;
                }

                binding.selectAllIcon.setImageResource(allSelected ? R.mipmap.select : R.mipmap.unselect);
            }
        });
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommodityBean item = (CommodityBean) baseQuickAdapter.getItem(i);
                // Items whose usable value is 0 do not open the detail page.
                if(item.getUsable()==0){
                    return;
                }
                GoodsDetailsActivity.start(CollectionActivity.this, item.getId());
            }
        });

        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_goods);
        binding.recommendList.setAdapter(goodsAdapter);
        binding.recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommodityBean cb = (CommodityBean) baseQuickAdapter.getItem(i);
                GoodsDetailsActivity.start(CollectionActivity.this, cb.getId());
            }
        });
        binding.selectAllLayout.setOnClickListener(v -> {
            // Flips the select-all state and applies it to every favorite in the adapter's data.
            allSelected = !allSelected;
            if (allSelected) {
                List<CommodityBean> data = collectionAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(true);
                }
                binding.selectAllIcon.setImageResource(R.mipmap.select);
                collectionAdapter.notifyDataSetChanged();
            } else {
                List<CommodityBean> data = collectionAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                binding.selectAllIcon.setImageResource(R.mipmap.unselect);
                collectionAdapter.notifyDataSetChanged();
            }
        });
        binding.deleteButton.setOnClickListener(v -> {
            // Collects the ids of the selected favorites. The delete request is sent only when at
            // least one is selected.
            List<Integer> favoriteIds = new ArrayList<>();
            List<CommodityBean> data = collectionAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    favoriteIds.add((int) data.get(i).getId());
                }
            }
            if (favoriteIds.size() > 0) {
                viewModel.deleteFavorites(favoriteIds).observe(CollectionActivity.this, message -> {
                    if (message.equals("success")) {
                        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
                        // After a successful delete, the screen leaves edit mode and reloads from
                        // the first page, so the list shows what the server now holds.
                        toggleEditMode();
                        recommendPage = 2;
                        viewModel.setPage(1);
                        loadData();
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(this, "请选择要删除的收藏", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadData() {
        viewModel.getFavorites().observe(this, data -> {
            // Stops the pull-to-refresh spinner as soon as any response arrives, whatever it
            // contains.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh();
            }
            if (data != null && data.getData() != null && data.getData().getMyFavorites() != null && data.getData().getMyFavorites().size() > 0) {

                // On load-more pages the footer is finished as a success before the new items are
                // appended.
                if (viewModel.getPage() > 1) {
                    binding.refreshLayout.finishLoadMore(true);
                }
                showContent();

                if (viewModel.getPage() == 1) {
                    collectionAdapter.setList(data.getData().getMyFavorites());
                } else {
                    collectionAdapter.addData(data.getData().getMyFavorites());
                }

                // Recommendations in the response replace the grid's contents rather than being
                // appended.
                if (data.getData().getRecommends() != null && data.getData().getRecommends().size() > 0) {
                    hasRecommends = true;
                    binding.recommendTitle.setVisibility(View.VISIBLE);
                    goodsAdapter.setList(data.getData().getRecommends());
                }
            } else if (data != null && data.getData() != null && data.getData().getRecommends() != null && data.getData().getRecommends().size() > 0) {
                if(viewModel.getPage()==1){
                    collectionAdapter.setList(data.getData().getMyFavorites());
                    collectionAdapter.setEmptyView(createEmptyView());
                    setRightText("");
                    setRightClickListener(null);
                    showContent();
                    binding.recommendTitle.setVisibility(View.VISIBLE);
                    hasRecommends = true;
                    goodsAdapter.setList(data.getData().getRecommends());
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

            } else if (viewModel.getPage() > 1) {
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.initStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(hasRecommends){
                    // Post-increment: the view model receives the current recommendPage and then
                    // the field advances, for example 2 and then 3 on the next load-more.
                    viewModel.setPage(recommendPage++);
                    loadRecommends();
                }else {
                    int page = viewModel.getPage();
                    page ++;
                    viewModel.setPage(page);
                    loadData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(binding.recommendTitle.getVisibility()==View.VISIBLE){
                    binding.recommendTitle.setVisibility(View.GONE);
                }
                binding.recommendTitle.setVisibility(View.GONE);
                // Clears the grid's backing list directly and redraws it. Recommendations return
                // only with the next response that includes them.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                hasRecommends = false;
                recommendPage = 2;
                viewModel.setPage(1);
                loadData();
            }
        });

        initView();
        loadData();
    }
    private View createEmptyView() {
        // Inflated without a parent and handed to the adapter as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.order_empty_layout, null);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("您还没有收藏的商品哦！");
        return view;
    }

    private void loadRecommends() {
        viewModel.getRecommendProducts().observe(this, (recommends) -> {
            // A non-empty page of recommendations is appended to the grid.
            if (recommends != null && recommends.size() > 0) {
                binding.refreshLayout.finishLoadMore();
                goodsAdapter.addData(recommends);
            } else {
                // A null or empty result finishes load-more after 300 ms, marked unsuccessful and
                // with no more data, so the footer stops asking for further pages.
                binding.refreshLayout.finishLoadMore(300, false, true);
            }
        });
    }
    private void toggleEditMode() {
        editMode = !editMode;
        setRightText(editMode ? "完成" : "管理");
        // In edit mode the recommendations are hidden and refresh and load-more are disabled.
        binding.recommendTitle.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.recommendList.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.refreshLayout.setEnableRefresh(!editMode);
        binding.refreshLayout.setEnableLoadMore(!editMode);

        // Shows or hides the selection icon on each row's view, looked up through the adapter by
        // position.
        for (int i = 0; i < collectionAdapter.getItemCount(); i++) {
            ImageView selectIcon = (ImageView) collectionAdapter.getViewByPosition(i, R.id.iv_collection_select);
            selectIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

        binding.deleteBottomView.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
}
