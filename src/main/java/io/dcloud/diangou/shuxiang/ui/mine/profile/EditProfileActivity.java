/*
 * Shows the signed-in user's profile and lets each field be changed. Nickname and introduction are
 * edited in separate screens, the avatar through an image picker and upload, and region, birthday
 * and gender through dialogs. onCreate binds the user cached in the view model to the labels, then
 * loads region data from assets on a background thread. Each direct edit sends one field through
 * updateUserField; only on a "success" reply does it update the label (for region, birthday and
 * gender) and save the changed user back through the view model. The region picker opens only
 * after the background load has filled provinces, provinceNames and cityNames and set
 * regionLoaded.
 */
package io.dcloud.diangou.shuxiang.ui.mine.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.app.App;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.ProvinceBean;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityEditProfileBinding;
import io.dcloud.diangou.shuxiang.dialog.DatePickerDialog;
import io.dcloud.diangou.shuxiang.dialog.GenderPickerDialog;
import io.dcloud.diangou.shuxiang.dialog.SelectImageDialog;
import io.dcloud.diangou.shuxiang.viewmodel.UserInfoViewModel;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageEngine;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditProfileActivity extends BaseActivity<UserInfoViewModel, ActivityEditProfileBinding>
        implements View.OnClickListener, OnResultCallbackListener<LocalMedia>, EasyPermissions.PermissionCallbacks {

    /**
     * These are the field names sent to updateUserField; the introduction and username keys also
     * match the result extras returned by the two edit screens.
     */
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_INTRODUCTION = "introduction";

    private static final String KEY_USERNAME = "username";
    private static final String KEY_REGION_PATH = "regionPath";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_BIRTHDAY = "birthday";
    private ImageView avatarView;
    private TextView usernameView;
    private TextView introView;
    private TextView regionView;
    private TextView birthdayView;
    private TextView genderView;
    /**
     * Server path of the last picked region; it stays empty until the user makes a pick.
     */
    private String regionPath = "";
    /**
     * Filled on the background thread in loadRegionData; its indexes line up with those of
     * provinceNames and cityNames.
     */
    private List<ProvinceBean> provinces;
    /**
     * Kept in a field because the confirm button's listener inside the custom layout must reach
     * the picker after build() returns.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Declared volatile because the loading thread writes it and the main thread reads it in
     * onClick.
     */
    private volatile boolean regionLoaded;
    /**
     * Holds one list of city names per province, in province order; a province without cities
     * holds a single empty string.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    /**
     * Builds and shows a two-column picker over provinceNames and cityNames, whose listener turns
     * the chosen indexes into a region path and a display name. For example, options1 = 2 and
     * options2 = 0 on a province that has cities give the first city's path and the name
     * "<province> <city>". A province with no children uses its own path and name, and options2 is
     * ignored.
     */
    private void showRegionPicker() {
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, optionsView) -> {
            String name;
            if (provinces.get(options1).getChildren() == null) {
                regionPath = provinces.get(options1).getPath();
                name = provinces.get(options1).getName();

            } else {
                regionPath = provinces.get(options1).getChildren().get(options2).getPath();
                name = provinces.get(options1).getName() + " " + provinces.get(options1).getChildren().get(options2).getName();
            }

            // The label and the cached user change only when the server answers "success"; other
            // replies are dropped without a message.
            viewModel.updateUserField(KEY_REGION_PATH, regionPath).observe(this, result -> {
                if (result.equals("success")) {
                    regionView.setText(name);
                    UserBean me = viewModel.getUser();
                    me.setRegionPath(name);
                    viewModel.saveUser(me);
                }
            });

            LogUtils.i("完成代码 ======= " + regionPath);
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView confirmButton = v.findViewById(R.id.right_btn);
                ImageView ivCustom = v.findViewById(R.id.iv_switch);
                TextView tvTest = v.findViewById(R.id.text_invisible);

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom layout replaces the default buttons. returnData hands the
                        // current wheel positions to the listener given to the builder, and
                        // dismiss then closes the picker.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }).setItemVisibleCount(3).setLineSpacingMultiplier(3.0F).setDividerColor(getResources().getColor(R.color.grayf6)).setTextColorCenter(getResources().getColor(R.color.gray66)).setContentTextSize(16).build();
        // Only two levels are set, so options3 in the listener carries no meaning here.
        pickerView.setPicker(provinceNames, cityNames);
        pickerView.show();
    }

    /**
     * Caches the label views, fills them from the user held by the view model, and registers this
     * activity as the click listener for each editable row.
     */
    private void initView() {

        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());

        avatarView = mDataBinding.ivUserAvatar;
        usernameView = mDataBinding.tvNickname;
        introView = mDataBinding.tvBrief;
        regionView = mDataBinding.tvDistrict;
        birthdayView = mDataBinding.tvBirthday;
        genderView = mDataBinding.tvGender;

        UserBean me = viewModel.getUser();
        // Without a cached user the screen closes at once, and the return stops the listeners
        // below from being attached.
        if (me == null) {
            ToastUtils.showShort("未获取到用户信息");
            finish();
            return;
        }
        // An empty value leaves the layout's default text in place.
        if (!me.getAvatar().isEmpty()) {
            Glide.with(this).load(me.getAvatar()).placeholder(R.drawable.placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarView);
        }
        if (!me.getUsername().isEmpty()) usernameView.setText(me.getUsername());
        if (!me.getIntroduction().isEmpty()) introView.setText(me.getIntroduction());
        if (!me.getRegionPath().isEmpty()) regionView.setText(me.getRegionPath());
        // Gender 1 shows one label, and every other value shows the other.
        if (me.getGender() == 1) {
            genderView.setText("男");
        } else {
            genderView.setText("女");
        }
        // Birthday is the only field checked for null before use.
        if (me.getBirthday() != null && !me.getBirthday().isEmpty()) {
            birthdayView.setText(me.getBirthday());
        }

        mDataBinding.llChangeAvatar.setOnClickListener(this);
        mDataBinding.llEditNickname.setOnClickListener(this);
        mDataBinding.llBrief.setOnClickListener(this);
        mDataBinding.llDistrict.setOnClickListener(this);
        mDataBinding.llBirthday.setOnClickListener(this);
        mDataBinding.llGender.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit_nickname:
                String nickname = usernameView.getText().toString();
                // The editor opens only when the current label is non-empty. The edit screen has
                // already saved the cached user, so this callback only refreshes the label from
                // the returned extra.
                if (nickname.length() > 0) {
                    Intent nicknameIntent = new Intent();
                    nicknameIntent.putExtra("nickname", nickname);
                    nicknameIntent.setClass(this, EditNicknameActivity.class);
                    startActivityForResult(nicknameIntent, (resultCode, data) -> {
                        if (resultCode == RESULT_OK) {
                            String username = data.getStringExtra(KEY_USERNAME);
                            usernameView.setText(username);
                        }
                    });
                }
                break;

            case R.id.ll_brief:
                String brief = introView.getText().toString();
                // Follows the same pattern as the nickname row; the current introduction is passed
                // on and shown as the hint in the brief screen.
                if (brief.length() > 0) {
                    Intent briefIntent = new Intent();
                    briefIntent.putExtra("brief", brief);
                    briefIntent.setClass(this, EditBriefActivity.class);
                    startActivityForResult(briefIntent, (resultCode, data) -> {
                        if (resultCode == RESULT_OK) {
                            String introduction = data.getStringExtra(KEY_INTRODUCTION);
                            introView.setText(introduction);
                        }
                    });
                }
                break;

            case R.id.ll_change_avatar:
                // Both choices open the picture selector in single mode with a square crop, a
                // circular dimmed layer and compression, and report back to onResult. One choice
                // opens the gallery and the other the camera.
                SelectImageDialog.newInstance(this).setListener(new SelectImageDialog.OnImageSelectListener() {

                    @Override
                    public void onSelectPicture() {
                        PictureSelector.create(EditProfileActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .enableCrop(false)
                                .compress(true)
                                .enableCrop(true)		// 是否裁剪
                                .withAspectRatio(1, 1)	// 比例
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .rotateEnabled(false)
                                .scaleEnabled(true)
                                .minimumCompressSize(200)
                                .synOrAsy(true)
                                .forResult(EditProfileActivity.this);
                    }

                    @Override
                    public void onTakePhoto() {
                        PictureSelector.create(EditProfileActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .enableCrop(false)
                                .compress(true)
                                .enableCrop(true)		// 是否裁剪
                                .withAspectRatio(1, 1)	// 比例
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .rotateEnabled(false)
                                .scaleEnabled(true)
                                .minimumCompressSize(200)
                                .synOrAsy(true)
                                .forResult(EditProfileActivity.this);
                    }

                }).showDialog();
                break;

            case R.id.ll_district:
                // Clicks made before the background load finishes, or when it produced no
                // provinces, do nothing.
                if (!regionLoaded || provinces == null || provinces.size() <= 0) {
                    return;
                }

                showRegionPicker();
                break;

            case R.id.ll_birthday:
                DatePickerDialog datePicker = new DatePickerDialog(this);
                datePicker.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(androidx.appcompat.app.AlertDialog dialog, int year, int month, int dayOfMonth) {
                        // The parts are joined without padding, so year 1990, month 5 and day 3
                        // give "1990-5-3".
                        String birthday = year + "-" + month + "-" + dayOfMonth;
                        viewModel.updateUserField(KEY_BIRTHDAY, birthday).observe(EditProfileActivity.this, result -> {
                            if (result.equals("success")) {
                                birthdayView.setText(birthday);
                                UserBean me = viewModel.getUser();
                                me.setBirthday(birthday);
                                viewModel.saveUser(me);
                                birthdayView.setText(birthday);
                            } else {
                                Toast.makeText(EditProfileActivity.this, result, Toast.LENGTH_LONG).show();
                            }
                        });

                        // The dialog closes right away, before the server answers.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(androidx.appcompat.app.AlertDialog dialog) {

                    }
                });
                datePicker.display();
                break;

            case R.id.ll_gender:
                new GenderPickerDialog(this).setOnGenderSelectedListener((dialog, which) -> {
                    // The chosen index is sent as text, so 1 becomes "1", and it is stored as an
                    // int in the cached user.
                    viewModel.updateUserField(KEY_GENDER, String.valueOf(which)).observe(EditProfileActivity.this, result -> {
                        if (result.equals("success")) {
                            UserBean me = viewModel.getUser();
                            me.setGender(which);
                            viewModel.saveUser(me);
                            if (which == 1) {
                                genderView.setText("男");
                            } else {
                                genderView.setText("女");
                            }
                            // This dialog closes only on success; on failure it stays open behind
                            // the error toast.
                            dialog.dismiss();
                        } else {
                            Toast.makeText(EditProfileActivity.this, result, Toast.LENGTH_LONG).show();
                        }
                    });
                }).display();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar color and light mode are applied before super.onCreate runs.
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        StatusBarUtil.setLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setNoTitle();
        enableFitsSystemWindows();

        File folder = new File(Environment.getExternalStorageDirectory(), "SellingAllianceTakePhoto");
        initView();
        showContent();
        // Started last, so the screen is already shown while the regions load in the background.
        loadRegionData();
    }


    /**
     * When picking is cancelled, the avatar stays unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied, both of which are empty here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // The selector runs in single mode, so only the first item is read.
        LocalMedia media = result.get(0);
        // uncompressed is true when there is no compress path, so the original file is uploaded.
        // Otherwise the compressed file is used.
        boolean uncompressed = StringUtils2.isEmpty(media.getCompressPath());
        String path = uncompressed ? media.getPath()
                : media.getCompressPath();

        List<File> files = new ArrayList<>();
        File file = new File(path);
        files.add(file);
        // This works in two steps: upload the file to get a URL, then store that URL as the avatar
        // field. The image is shown as soon as the upload returns; the cached user changes only
        // after the field update replies "success".
        viewModel.uploadAvatar(files).observe(this, url -> {
            // 显示上传后的头像
            Glide.with(App.getInstance().getApplicationContext()).load(url).placeholder(R.drawable.placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarView);
            // 把头像url上传
            viewModel.updateUserField(KEY_AVATAR, url).observe(EditProfileActivity.this, result1 -> {
                if (!result1.equals("success")) {
                    Toast.makeText(EditProfileActivity.this, result1, Toast.LENGTH_LONG).show();
                } else {
                    UserBean me = viewModel.getUser();
                    me.setAvatar(url);
                    viewModel.saveUser(me);
                }

            });
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void updateAvatar(String url) {
        viewModel.updateUserField("avatar", url);
    }

    // 读取省市区数据
    private void loadRegionData() {
        //创建RxJava的被观察者
        RxUtils.schedule(Schedulers.newThread(), Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> emit) throws Exception {
                // Runs on a new thread through RxUtils.schedule. It reads region.json from assets,
                // parses it into provinces, and then builds provinceNames and cityNames in the
                // same order, so the picker's indexes map back to provinces.
                provinces = new ArrayList<>();
                String regionString = ResourceUtils.readAssets2String("region.json");
                provinces = CommonUtils.parseJsonArray(regionString, ProvinceBean.class);
                for (int i = 0; i < provinces.size(); i++) {
                    provinceNames.add(provinces.get(i).getName());
                }

                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<String> cityList = new ArrayList<>();
                    ArrayList<ArrayList<String>> areaList2 = new ArrayList<>();
                    // A province without children gets a single empty city, so cityNames keeps
                    // exactly one entry per province.
                    if (provinces.get(i).getChildren() != null) {
                        for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                            cityList.add(provinces.get(i).getChildren().get(j).getName());
                            ArrayList<String> areaList = new ArrayList<>();
                            if (provinces.get(i).getChildren().get(j).getChildren() != null) {
                                for (int m = 0; m < provinces.get(i).getChildren().get(j).getChildren().size(); m++) {
                                    areaList.add(provinces.get(i).getChildren().get(j).getChildren().get(m).getName());
                                }
                            } else {
                                areaList.add("");
                            }
                            areaList2.add(areaList);
                        }
                    } else {
                        cityList.add("");
                        ArrayList<String> areaList = new ArrayList<>();
                        areaList.add("");
                        areaList2.add(areaList);
                    }
                    cityNames.add(cityList);

                }

                // Set only after both name lists are complete, and onClick checks it before
                // opening the picker. Readiness is signalled through this flag because the emitted
                // 0 carries no data and subscribe() is called without a consumer.
                regionLoaded = true;
                emit.onNext(0);
                emit.onComplete();
            }
        }), this).subscribe();
    }

}
