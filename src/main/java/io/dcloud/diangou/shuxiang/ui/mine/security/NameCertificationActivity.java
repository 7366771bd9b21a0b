/*
 * Identity verification screen that collects a real name, an ID number and three ID card photos:
 * front, back and hand-held. Tapping a photo view opens SelectImageDialog with a listener for that
 * view. The package-private picker methods store the target slot in photoSlot and then launch
 * PictureSelector with this activity as the result callback. onResult uploads the chosen file,
 * stores the returned string in that slot's field and shows it with Glide. Confirm checks all five
 * values, submits them, marks the saved user as authenticated and posts "auth_check" on EventBus.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityNameCertificationBinding;
import io.dcloud.diangou.shuxiang.dialog.SelectImageDialog;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageEngine;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class NameCertificationActivity extends BaseActivity<AccountViewModel, ActivityNameCertificationBinding> implements
        EasyPermissions.PermissionCallbacks, OnResultCallbackListener<LocalMedia> {

    /**
     * Written by the picker methods before the picker opens and read when the upload reply
     * arrives; any value other than 0 or 1 selects the hand-held slot.
     */
    private int photoSlot = 0; //上传的图片类型 0-身份证正面 1-身份证背面 2-手持身份证

    /**
     * These three fields hold the strings returned by uploadImage, not local file paths, and
     * confirm requires all three to be non-empty.
     */
    private String idcardFrontImage;//上传身份证照片
    private String idcardBackImage;//上传身份证照片
    private String idcardHandImage;//上传身份证照片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_certification);
        setNoTitle();
        enableFitsSystemWindows();
        new File(Environment.getExternalStorageDirectory(), "SellingAllianceTakePhoto");
        initView();
        showContent();
    }

    private void initView() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Two images fit per row after 50dp of total margin, at a 10:6 aspect ratio. For example,
        // a 1080px screen where 50dp is 150px gives (1080-150)/2 = 465px wide and 465*6/10 = 279px
        // high.
        int imageWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F)) / 2;
        ViewGroup.LayoutParams layoutParams = binding.ivIdCardFront.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = layoutParams.width * 6 / 10;
        binding.ivIdCardFront.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = binding.ivIdCardBack.getLayoutParams();
        layoutParams2.width = imageWidth;
        // Every height is derived from the front view's width, which was just set to imageWidth,
        // so all three boxes come out the same size.
        layoutParams2.height = layoutParams.width * 6 / 10;
        binding.ivIdCardBack.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = binding.ivIdCardTake.getLayoutParams();
        layoutParams3.width = imageWidth;
        layoutParams3.height = layoutParams.width * 6 / 10;
        binding.ivIdCardTake.setLayoutParams(layoutParams3);

        binding.ivIdCardFront.setOnClickListener(v -> SelectImageDialog.newInstance(this)
                .setListener(new NameCertPhotoListener0(this)).showDialog());
        binding.ivIdCardBack.setOnClickListener(v -> SelectImageDialog.newInstance(this)
                .setListener(new NameCertPhotoListener1(this)).showDialog());
        binding.ivIdCardTake.setOnClickListener(v -> SelectImageDialog.newInstance(this)
                .setListener(new NameCertPhotoListener2(this)).showDialog());
        binding.btnConfirm.setOnClickListener(v -> {
            String name = binding.etRealName.getText().toString();
            String idCardNo = binding.etIdCardNumber.getText().toString();
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_LONG).show();
                return;
            }
            // Only a minimum length of 18 characters is enforced; the content is not checked.
            if (idCardNo.isEmpty() || idCardNo.length() < 18) {
                Toast.makeText(this, "请输入正确身份证号码！", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils2.isEmpty(idcardFrontImage)) {
                Toast.makeText(this, "请上传身份证照片！", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils2.isEmpty(idcardBackImage)) {
                Toast.makeText(this, "请上传身份证照片！", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils2.isEmpty(idcardHandImage)) {
                Toast.makeText(this, "请上传身份证照片！", Toast.LENGTH_LONG).show();
                return;
            }
            // Reached only after the name, the ID number and all three uploads are present.
            viewModel.submitIdentity(name, idCardNo, idcardFrontImage, idcardBackImage, idcardHandImage).observe(this, s -> {
                if (s.equals("success")) {
                    // The locally saved user is updated to isAuth 1 so that screens reading it see
                    // the verified state, and the "auth_check" event lets subscribers refresh
                    // themselves.
                    UserBean bean = viewModel.getUser();
                    bean.setIsAuth(1);
                    viewModel.saveUser(bean);
                    Toast.makeText(this, "上传身份信息成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post("auth_check");
                    finish();
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Uses only the first item, because selection is SINGLE; it prefers the compressed path,
        // then the path, then the real path.
        String optImagePath = !StringUtils2.isEmpty(result.get(0).getCompressPath()) ?
                result.get(0).getCompressPath() : !StringUtils2.isEmpty(result.get(0).getPath()) ?
                result.get(0).getPath() : result.get(0).getRealPath();
        if (StringUtils2.isEmpty(optImagePath)) {
            ToastUtils.showShort("没有获取到图片路径");
            return;
        }
        List<File> images = new ArrayList<>();
        images.add(new File(optImagePath));
        // photoSlot is read when this reply arrives, so the image goes to whichever slot was set
        // most recently.
        viewModel.uploadImage(images).observe(this, s -> {
            ImageView view;
            if (photoSlot == 0) {
                view = binding.ivIdCardFront;
                idcardFrontImage = s;
            } else if (photoSlot == 1) {
                view = binding.ivIdCardBack;
                idcardBackImage = s;
            } else {
                view = binding.ivIdCardTake;
                idcardHandImage = s;
            }
            Glide.with(this).load(s).into(view);
        });
    }

    /**
     * Records the slot and opens the camera; the result comes back to onResult or onCancel because
     * this activity is passed to forResult.
     */
    void takePhotoFromCamera(int photoType) {
        photoSlot = photoType;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideImageEngine.getInstance())
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(1024)
                .synOrAsy(true)
                .forResult(this);
    }

    /**
     * Uses the same settings as the camera path, but lets the user pick an existing image from the
     * gallery.
     */
    void pickPhotoFromGallery(int photoType) {
        photoSlot = photoType;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideImageEngine.getInstance())
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(1024)
                .synOrAsy(true)
                .forResult(this);
    }
}
