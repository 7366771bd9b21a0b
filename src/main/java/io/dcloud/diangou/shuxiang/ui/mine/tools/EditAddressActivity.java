/*
 * Edits one saved delivery address passed in through the intent: the fields are prefilled from it,
 * and the user can change receiver, phone, region and street detail, toggle the default flag, save
 * the changes or delete the address. Region choice uses a three-column picker whose province, city
 * and district name lists loadRegionData builds on a background thread from the region.json asset,
 * and the picker opens only after that load has published provinces. The chosen region's path is
 * kept in regionPath and sent on save, while the shown text is just the joined names. Save and
 * delete each observe a view model result and close the screen on "success".
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.bean.ProvinceBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityEditAddressBinding;
import io.dcloud.diangou.shuxiang.dialog.CustomDialog;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AddressViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity<AddressViewModel, ActivityEditAddressBinding> implements View.OnClickListener {

    /**
     * Extra key shared by start, which puts the address, and onCreate, which reads it back as a
     * Serializable.
     */
    private static final String ADDRESS_BEAN_KEY = "address_bean";
    private AddressBean address;
    /**
     * Default flag as 0 or 1, taken from the address, flipped by toggleDefault and sent as it
     * stands on save.
     */
    private int isDefault;
    private com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;
    /**
     * Set from the loader thread and read on the main thread; it is assigned only after all three
     * name lists are filled, so a non-empty value means the picker data is complete.
     */
    private volatile List<ProvinceBean> provinces;
    private JDCityPicker cityPicker;
    private JDCityConfig.ShowType showType = JDCityConfig.ShowType.PRO_CITY_DIS;
    private JDCityConfig cityConfig = new JDCityConfig.Builder().build();
    /**
     * Path of the region chosen in the options picker; it starts empty and only onOptionsSelect
     * changes it.
     */
    private String regionPath = "";

    /**
     * Parallel lists indexed like provinces: cityNames.get(i) holds the cities of province i and
     * districtNames.get(i).get(j) the districts of city j in it, with an empty-string entry where
     * a level has no children so every column has an item.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();


    // 切换是否为默认地址
    private void toggleDefault() {

        // Any non-zero value counts as set and is cleared to 0, so the flag always lands on 0 or
        // 1.
        if (this.isDefault == 0) {

            this.isDefault = 1;
            binding.ivSelect.setImageResource(R.mipmap.select);

        } else {

            this.isDefault = 0;
            binding.ivSelect.setImageResource(R.mipmap.unselect);
        }
    }

    private void initView() {

        binding.etReceive.setText(this.address.getConsignee());
        binding.etPhoneNumber.setText(this.address.getMobile());
        binding.tvDistrict.setText(address.getRegionPath());
        binding.etDetailAddress.setText(this.address.getStreetDetail());

        this.isDefault = address.getIsDefault();
        if (this.isDefault == 1) {

            binding.ivSelect.setImageResource(R.mipmap.select);
        }

        // cl_district opens the region picker once data is loaded; the other three go through
        // onClick to toggleDefault, the delete dialog and save.
        binding.clDistrict.setOnClickListener(this);
        binding.clSetDefault.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // JDCityPicker set to show province, city and district; its selection writes only the
        // displayed text, not regionPath.
        cityConfig.setShowType(showType);
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSelected(com.lljjcoder.bean.ProvinceBean province, CityBean city, DistrictBean district) {

                String provinceName = null;
                String cityName = null;
                String districtName = null;

                if (province != null) {
                    provinceName = province.getName();
                }

                if (city != null) {
                    cityName = city.getName();
                }

                if (district != null) {
                    districtName = district.getName();
                }

                // Joins the three names with single spaces, so province A, city B and district C
                // give "A B C".
                binding.tvDistrict.setText(provinceName + " "
                        + cityName + " "
                        + districtName);
            }
        });

    }

    private void showDeleteDialog() {

        View view = View.inflate(this, R.layout.dialog_delete_cart, null);

        CustomDialog dialog = new CustomDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        dialog.show();
        // Outside taps do not close the dialog, so it closes only on cancel or on a successful
        // delete.
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_logout_cancel);

        tvMessage.setText("确定要删除地址吗？");

        tvConfirm.setOnClickListener(v -> {

            // Sends a one-element id array; the dialog stays open unless the response equals
            // "success".
            viewModel.deleteAddresses(new int[]{this.address.getId()})
                    .observe(this, response -> {

                        if (response.equals("success")) {

                            Toast.makeText(this, "删除地址成功！", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                            finish();
                        }
                    });
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void showDistrictPicker() {

        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String regionName = "";

                // The branches mirror the placeholders from loadRegionData: a province without
                // children gives its own path, a city without children gives the city path, and
                // otherwise the district at options3 is used. Example: options (2, 0, 3), where
                // province 2 has cities and city 0 has districts, yield the path of district 3 and
                // the name "province city district".
                if (provinces.get(options1).getChildren() == null) {

                    regionPath = provinces.get(options1).getPath();

                    regionName = provinces.get(options1).getName();

                } else if (provinces.get(options1).getChildren().get(options2).getChildren() == null) {

                    regionPath = provinces.get(options1).getChildren().get(options2).getPath();

                    regionName = provinces.get(options1).getName() + " "
                            + provinces.get(options1).getChildren().get(options2).getName();

                } else {

                    //返回的分别是三个级别的选中位置
                    regionPath = provinces.get(options1).getChildren().get(options2).getChildren().get(options3).getPath();

                    regionName = provinces.get(options1).getName() + " "
                            + provinces.get(options1).getChildren().get(options2).getName() + " "
                            + provinces.get(options1).getChildren().get(options2).getChildren().get(options3).getName();
                }

                binding.tvDistrict.setText(regionName);

                LogUtils.i("完成代码 ======= " + regionPath);
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.right_btn);
                        ImageView ivSwitch = v.findViewById(R.id.iv_switch);
                        TextView textInvisible = v.findViewById(R.id.text_invisible);

                        // The custom layout's switch icon and extra text are hidden; only the
                        // submit button is wired.
                        ivSwitch.setVisibility(View.GONE);
                        textInvisible.setVisibility(View.GONE);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData delivers the current wheel positions to
                                // onOptionsSelect before the picker is dismissed.
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });

                        tvSubmit.setTag("submit");

                    }
                })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0f)
                .setDividerColor(getResources().getColor(R.color.grayf6))
                .setTextColorCenter(getResources().getColor(R.color.gray66))
                .setContentTextSize(16)
                .build();

        // The three lists come from loadRegionData. onClick opens the picker only once
        // provinces is non-empty.
        optionsPicker.setPicker(provinceNames, cityNames, districtNames);

        optionsPicker.show();

    }

    public static void start(Activity activity, AddressBean address) {

        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra(ADDRESS_BEAN_KEY, address);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cl_district:
                // Keeps the picker closed until loadRegionData has published provinces; a tap
                // during loading does nothing.
                if (provinces != null && provinces.size() > 0) {

                    showDistrictPicker();
                }

                break;
            case R.id.cl_address:

                cityPicker.showCityPicker();

                break;
            case R.id.cl_set_default:
                toggleDefault();
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.btn_save:

                // Only name, phone, detail, regionPath and isDefault are sent; the id goes as a
                // string and an empty string fills the remaining argument.
                String name = binding.etReceive.getText().toString();
                String phone = binding.etPhoneNumber.getText().toString();
                String districtText = binding.tvDistrict.getText().toString();
                String detailAddr = binding.etDetailAddress.getText().toString();

                viewModel.updateAddress(String.valueOf(this.address.getId()), phone, name, regionPath, detailAddr, "", isDefault)
                        .observe(this, response -> {

                            // The screen closes only on a "success" response; otherwise the form
                            // stays as it is.
                            if (response.equals("success")) {

                                Toast.makeText(this, "修改地址成功！", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });


                break;
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        StatusBarUtils.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        enableFitsSystemWindows();
        setTitle("编辑地址");

        // finish does not stop onCreate, so the return keeps initView from reading a null address.
        if (getIntent() != null) {

            this.address = (AddressBean) getIntent().getSerializableExtra(ADDRESS_BEAN_KEY);

            if (this.address == null) {

                ToastUtils.showShort("未获取到数据");
                finish();
                return;
            }
        }

        initView();
        showContent();

        // Region data loads after the form is shown, so the fields are usable while the picker
        // data is still being built.
        loadRegionData();
    }

    // 在后台线程读取 region.json，整理出省、市、区三级名称列表供选择器使用
    private void loadRegionData() {

        // Runs on the thread given to RxUtils.applySchedulers below; the emitted 0 only marks
        // completion, as subscribe attaches no consumer.
        Observable<Object> observable = Observable.create(emitter -> {

            List<ProvinceBean> provinces = new ArrayList<>();

            String jsonData = ResourceUtils.readAssets2String("region.json");

            provinces = CommonUtils.parseJsonArray(jsonData, ProvinceBean.class);

            for (int i = 0; i < provinces.size(); i++) {

                provinceNames.add(provinces.get(i).getName());
            }

            for (int i = 0; i < provinces.size(); i++) {

                ArrayList<String> cityName = new ArrayList<>();
                ArrayList<ArrayList<String>> districtName = new ArrayList<>();

                // A province without cities gets one empty city holding one empty district, which
                // keeps the picker columns non-empty.
                if (provinces.get(i).getChildren() != null) {

                    for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {

                        cityName.add(provinces.get(i).getChildren().get(j).getName());

                        ArrayList<String> nestDistrictName = new ArrayList<>();

                        if (provinces.get(i).getChildren().get(j).getChildren() != null) {

                            for (int k = 0; k < provinces.get(i).getChildren().get(j).getChildren().size(); k++) {

                                nestDistrictName.add(provinces.get(i).getChildren().get(j).getChildren().get(k).getName());
                            }
                        } else {

                            // A city without districts gets a single empty district entry.
                            nestDistrictName.add("");
                        }

                        districtName.add(nestDistrictName);
                    }

                } else {

                    cityName.add("");
                    ArrayList<String> nestDistrictName = new ArrayList<>();
                    nestDistrictName.add("");
                    districtName.add(nestDistrictName);
                }

                cityNames.add(cityName);
                districtNames.add(districtName);
            }

            // Setting the field last is what lets onClick treat a non-empty provinces as ready
            // picker data.
            EditAddressActivity.this.provinces = provinces;


            emitter.onNext(0);

            emitter.onComplete();
        });

        // The loader runs on a fresh thread from Schedulers.newThread(); the emitted value is not
        // used.
        RxUtils.applySchedulers(Schedulers.newThread(),
                observable,
                this).subscribe();
    }
}
