/*
 * Shows the user's saved addresses and, when opened with is_select set to 1, lets a tap return one
 * to the caller. The list is fetched from AddressViewModel on every onResume, so it refreshes
 * after returning from the add and edit screens reached from here. Outside select mode a tap on a
 * row does nothing, while the edit button works in both modes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.AddressAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAddressBinding;
import io.dcloud.diangou.shuxiang.viewmodel.AddressViewModel;

public class AddressActivity extends BaseActivity<AddressViewModel, ActivityAddressBinding> {
    private AddressAdapter addressAdapter;
    /**
     * Read from the int extra is_select in onCreate. Any value other than 0 turns select mode on.
     */
    private int isSelectMode = 0; // 0 -> 非选择模式 1 -> 选择模式

    private void initList() {
        addressAdapter = new AddressAdapter(R.layout.item_address);
        binding.addressList.setAdapter(addressAdapter);
        binding.addressList.setLayoutManager(new LinearLayoutManager(this));

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if(id == R.id.btn_edit){
                EditAddressActivity.start(this, (AddressBean) adapter.getItem(position));
            }
        });

        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In select mode the tapped AddressBean goes back under the address_bean extra with
            // RESULT_OK, and the screen closes.
            if(isSelectMode == 0) return;
            AddressBean info = (AddressBean) adapter.getItem(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra("address_bean", info));
            finish();
        });
    }

    private void loadData() {
        viewModel.fetchAddressList().observe(this, addressBeans -> {
            // A null response, a null address list and an empty list all show the empty view.
            if (addressBeans == null || addressBeans.getAddresses() == null || addressBeans.getAddresses().size() <= 0) {
                showEmptyView("暂无数据");
            } else {
                showContent();
                addressAdapter.setList(addressBeans.getAddresses());
            }
        });
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        isSelectMode = getIntent().getIntExtra("is_select", 0);
        setTitle("地址管理");
        setRightText("添加");
        enableFitsSystemWindows();

        setRightClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, AddAddressActivity.class);
            startActivity(intent);
        });

        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading is shown on every resume, including the first, because the fetch runs here
        // rather than in onCreate.
        showLoading();
        loadData();
    }
}
