/*
 * Collects a new delivery address and submits it through AddressViewModel. On creation the form
 * listeners are wired, and region.json is parsed off the main thread into three parallel name
 * lists: provinces, the cities of each province, and the districts of each city. Those lists feed
 * a three-level cascading picker. Picking a region stores the chosen node's path in selectedPath
 * and shows its joined names. Save checks the phone length and that a region was picked, then
 * sends the fields with the isDefault flag and closes on a success result.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.ProvinceBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAddAddressBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AddressViewModel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity<AddressViewModel, ActivityAddAddressBinding> implements View.OnClickListener {
    /**
     * Volatile because it is written on the loader thread and read on the main thread. Its final
     * write comes after all name lists are filled, so a non-empty value seen in onClick means
     * those lists are complete. It is null before loading starts and an empty list while loading
     * runs, and the picker opens in neither case.
     */
    private volatile List<ProvinceBean> provinces;
    private OptionsPickerView pickerView;
    /**
     * Path of the picked region node. It stays empty until a picker selection is confirmed, and
     * save refuses to submit while it is empty.
     */
    private String selectedPath = "";
    /**
     * These three lists are parallel to provinces by index: cityNames.get(i) holds the cities of
     * province i, and districtNames.get(i).get(j) holds the districts of city j in that province.
     * This is the nested shape the cascading picker expects.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    private int isDefault = 0; // 0 非默认 1 默认

    private void initView() {
        // The textWatcher field is initialised at construction, so it already exists here. The one
        // watcher on all three fields re-evaluates the form after every edit, and the postal code
        // field is not watched.
        binding.etReceive.addTextChangedListener(textWatcher);
        binding.etPhoneNumber.addTextChangedListener(textWatcher);
        binding.etDetailAddress.addTextChangedListener(textWatcher);

        binding.clSetDefault.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.clDistrict.setOnClickListener(this);
    }

    /**
     * Flips isDefault between 0 and 1 and swaps the check icon to match. The value is sent
     * unchanged to addAddress.
     */
    private void toggleDefault(){
        if(isDefault == 0){
            isDefault = 1;
            binding.ivSelect.setImageResource(R.mipmap.select);
        }else{
            isDefault = 0;
            binding.ivSelect.setImageResource(R.mipmap.unselect);
        }
    }

    /**
     * A new picker is built on every open from the name lists filled in loadRegionData.
     */
    private void showRegionPicker() {
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String regionName = "";
                // A province with no children was given a single empty city in loadRegionData, so
                // options2 points at that placeholder. In that case the province itself supplies
                // the path and the label. Example: a childless province at index 4 yields province
                // 4's path and just its name.
                if (provinces.get(options1).getChildren() == null) {
                    selectedPath = provinces.get(options1).getPath();
                    regionName = provinces.get(options1).getName();
                } else {
                    // The same fallback applies one level down: a city without children ends the
                    // path at the city and the label at "province city".
                    if (provinces.get(options1).getChildren().get(options2).getChildren() == null) {
                        selectedPath = provinces.get(options1).getChildren().get(options2).getPath();
                        regionName = provinces.get(options1).getName() + " " +
                                provinces.get(options1).getChildren().get(options2).getName();
                    } else {
                        // At full depth the district's path is stored, and the label joins all
                        // three names with single spaces.
                        selectedPath = provinces.get(options1).getChildren().get(options2).getChildren().get(options3).getPath();
                        regionName = provinces.get(options1).getName() + " " +
                                provinces.get(options1).getChildren().get(options2).getName() + " " +
                                provinces.get(options1).getChildren().get(options2).getChildren().get(options3).getName();
                    }
                }

                binding.tvDistrict.setText(regionName);
                LogUtils.i("完成代码 ======= " + selectedPath);

            }
        })

                .setLayoutRes(R.layout.layout_pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout replaces the library's buttons, so the right button
                        // must call returnData, which fires onOptionsSelect above, and then
                        // dismiss. Without returnData no selection is recorded.
                        final TextView tvRightBtn = v.findViewById(R.id.right_btn);

                        final ImageView ivSwitch = v.findViewById(R.id.iv_switch);
                        final TextView tvInvisible = v.findViewById(R.id.text_invisible);

                        // The switch icon and extra text of this layout are hidden, leaving only
                        // the confirm button visible.
                        ivSwitch.setVisibility(View.GONE);
                        tvInvisible.setVisibility(View.GONE);

                        tvRightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();

                            }
                        });
                    }
                })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3f)
                .setDividerColor(getResources().getColor(R.color.grayf6))
                .setTextColorCenter(getResources().getColor(R.color.gray66))
                .setContentTextSize(16)
                .build();

        //三级联动效果
        pickerView.setPicker(provinceNames, cityNames, districtNames);
        //点击弹出选项选择器
        pickerView.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views registered in initView. The region branch
        // opens the picker only after loadRegionData has published a non-empty provinces list, so
        // taps during loading do nothing.
        int id = v.getId();
        if (id == R.id.cl_set_default) {
            toggleDefault();
        } else if (id == R.id.cl_district) {
            //收货地区选择
            if (provinces != null && provinces.size() > 0)
                showRegionPicker();
        } else if (id == R.id.btn_save) {
            String name = binding.etReceive.getText().toString();
            String phone = binding.etPhoneNumber.getText().toString();
            String detailAddress = binding.etDetailAddress.getText().toString();
            String postCode = binding.etPostalCode.getText().toString();

            // Only the length is tested: an 11-character entry passes, while 10 or 12 characters
            // show the toast and stop the save.
            if (phone.length() != 11) {
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_LONG).show();
                return;
            }

            // selectedPath is empty until a region is confirmed in the picker, so this blocks
            // saving when no region was chosen.
            if (selectedPath.length() <= 0) {
                Toast.makeText(this, "选择收货地区", Toast.LENGTH_LONG).show();
                return;
            }

            // The view model answers with the string "success" or a message. Success closes the
            // screen; any other reply is shown to the user and the form stays open.
            viewModel.addAddress(phone, name, selectedPath, detailAddress, postCode, isDefault).observe(this, result -> {
                if (result.equals("success")) {
                    Toast.makeText(this, "添加收货地址成功！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // The loading view is replaced by content at once. Region parsing starts afterwards in the
        // background, so the form is usable before it ends.
        showLoading();
        setTitle("新增地址");
        enableFitsSystemWindows();
        initView();
        showContent();
        loadRegionData();
    }

    private void loadRegionData() {
        // Parsing runs in an Observable on a new thread, which is handed to RxUtils.execute
        // together with this activity. The single emitted 0 only signals completion, and the empty
        // subscribe ignores it.
        RxUtils.execute(Schedulers.newThread(), Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The local list is declared further down, so this line assigns the field. The
                // field then holds an empty list while parsing runs, which keeps the size check in
                // onClick from opening the picker.
                provinces = new ArrayList<ProvinceBean>();

                String address = ResourceUtils.readAssets2String("region.json");

                // The parsed list stays local until every name list is filled, then it is published.
                List<ProvinceBean> provinces = CommonUtils.parseJsonArray(address, ProvinceBean.class);


                //添加一级
                for (int i = 0; i < provinces.size(); i++) {
                    // Names are added in the same order as provinces, so a picker index maps
                    // straight back to its bean.
                    provinceNames.add(provinces.get(i).getName());
                }

                //添加二级
                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<String> cities = new ArrayList<>();
                    ArrayList<ArrayList<String>> cityDistricts = new ArrayList<>();
                    // Both the city and the district level get an empty-string placeholder when a
                    // node has no children. Every province thus has at least one city entry and
                    // every city at least one district entry, keeping picker indexes aligned with
                    // the beans that onOptionsSelect reads.
                    if (provinces.get(i).getChildren() != null) {
                        for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                            cities.add(provinces.get(i).getChildren().get(j).getName());
                            ArrayList<String> districts = new ArrayList<>();
                            if (provinces.get(i).getChildren().get(j).getChildren() != null) {
                                for (int k = 0; k < provinces.get(i).getChildren().get(j).getChildren().size(); k++) {
                                    districts.add(provinces.get(i).getChildren().get(j).getChildren().get(k).getName());
                                }
                            } else {
                                districts.add("");
                            }
                            cityDistricts.add(districts);
                        }
                    } else {
                        cities.add("");
                        ArrayList<String> districts = new ArrayList<>();
                        districts.add("");
                        cityDistricts.add(districts);
                    }
                    cityNames.add(cities);
                    districtNames.add(cityDistricts);
                }

                // Publishing the field last, after every name list is filled, lets the volatile
                // write make those lists visible to the main thread.
                AddAddressActivity.this.provinces = provinces;
                emitter.onNext(0);
                emitter.onComplete();
            }
        }), this).subscribe();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit in any watched field and enables save only while the receiver,
            // phone and detail address fields all hold text.
            binding.btnSave.setEnabled(isFormFilled());
        }
    };

    /**
     * Tests lengths only, so any single character counts as filled; the postal code is not part of
     * the check.
     */
    private boolean isFormFilled() {
        String name = binding.etReceive.getText().toString();
        String phone = binding.etPhoneNumber.getText().toString();
        String detailAddress = binding.etDetailAddress.getText().toString();
        return name.length() > 0 && phone.length() > 0 && detailAddress.length() > 0;
    }
}
