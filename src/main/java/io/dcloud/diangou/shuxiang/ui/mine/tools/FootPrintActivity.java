/*
 * Lists the goods the user has viewed: onCreate shows a loading state, sets up the list adapter,
 * then observes the footprint records from the view model. A non-empty result replaces the loading
 * state with the list, anything else shows an empty view, and tapping an item opens that product's
 * detail screen by id.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityFootPrintBinding;
import io.dcloud.diangou.shuxiang.adapter.FootprintAdapter;
import io.dcloud.diangou.shuxiang.viewmodel.FootMarkViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import com.jaeger.library.StatusBarUtil;

public class FootPrintActivity extends BaseActivity<FootMarkViewModel, ActivityFootPrintBinding> {

    private FootprintAdapter footAdapter;

    // 初始化足迹列表及商品点击跳转
    private void initList() {

        footAdapter = new FootprintAdapter(R.layout.item_footprint);

        binding.rvFootprint.setAdapter(footAdapter);

        binding.rvFootprint.setLayoutManager(new LinearLayoutManager(this));

        // The adapter reports the tapped item's goods id, which goes straight to
        // GoodsDetailsActivity.start.
        footAdapter.setOnProductClickListener(goodsId -> GoodsDetailsActivity.start(this, goodsId));

    }

    private void loadData() {

        viewModel.getFootMarks().observe(this, data -> {

            // A null result, null payload, null list or empty list all fall through to the empty
            // view.
            if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {

                showContent();
                footAdapter.setList(data.getData().getList());

            } else {

                showEmptyView("暂无数据");
            }


        });
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        showLoading();
        setTitle("足迹");
        enableFitsSystemWindows();
        initList();
        loadData();
    }

}
