/*
 * Lets the user add a follow-up comment with photos to an earlier review of a commodity. start
 * passes the commodity and the comment id as extras, onCreate reads them, and initView fills the
 * header and wires publishing. Photos are picked through a nine-photo grid. Each picked batch is
 * uploaded first, and only then are the local paths added to the grid and the returned URLs to
 * photoPaths. The reorder, delete and preview callbacks keep photoPaths index-aligned with the
 * grid, and publishing sends the comment id, text and photoPaths.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAdditionalEvaluateBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.CommentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AdditionalEvaluateActivity extends BaseActivity<CommentViewModel, ActivityAdditionalEvaluateBinding>
    implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
  private static final String COMMODITY_KEY = "commodity";
  private static final String COMMENT_ID_KEY = "comment_id";
  /**
   * Shares the value 1 with REQUEST_CODE_PICK_PHOTO. Permission results and activity results
   * arrive through separate callbacks, so the two do not collide.
   */
  private static final int REQUEST_CODE_PERMISSIONS = 1;
  private static final int REQUEST_CODE_PICK_PHOTO = 1;
  private static final int REQUEST_CODE_PREVIEW_PHOTO = 2;

  private long commentId; // 订单评价ID
  /**
   * Holds uploaded image URLs in the same order as the grid's local paths: the index at which a
   * photo sits in the grid is the index of its URL here.
   */
  private ArrayList<String> photoPaths = new ArrayList<>();
  private CommodityBean commodity;

  /**
   * EasyPermissions calls this method again once request code 1 is granted, so the picker opens
   * without a second tap. That is why onPermissionsGranted is empty.
   */
  @pub.devrel.easypermissions.AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
  private void choicePhotoWrapper() {
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
    if (EasyPermissions.hasPermissions(this, perms)) {
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SellingAlliance");

      // The picker may add only what still fits. For example, with a grid limit of 9 and 3 photos
      // present, at most 6 can be chosen.
      Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
          .cameraFileDir(takePhotoDir)
          .maxChooseCount(binding.snplAdditionalEvaluate.getMaxItemCount() - binding.snplAdditionalEvaluate.getItemCount())
          .selectedPhotos((ArrayList<String>) null)
          .pauseOnScroll(false)
          .build();

      startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO);
    } else {
      EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSIONS, perms);
    }
  }

  private void initView() {
    setTitle("追加评价");
    enableFitsSystemWindows();
    // The product image is loaded only when the commodity has one; otherwise the view keeps its
    // layout default.
    if (!StringUtil.isEmpty(commodity.getImage())) {
      Glide.with(this)
          .load(commodity.getImage())
          .placeholder(R.drawable.placeholder)
          .into(binding.ivGoods);
    }
    binding.tvDescribe.setText(commodity.getTitle());
    binding.snplAdditionalEvaluate.setDelegate(this);

    binding.btnPublish.setOnClickListener(view -> {
      String content = binding.etComment.getText().toString();
      // Only the exact empty string is refused; the text is not trimmed.
      if (content.equals("")) {
        Toast.makeText(AdditionalEvaluateActivity.this, "请输入您的评价内容", Toast.LENGTH_LONG).show();
        return;
      }
      // At this point photoPaths holds the URLs of the uploaded photos kept in the grid. A
      // "success" reply closes the screen, and any other reply is shown as a toast.
      viewModel.submitExtraComment(commentId, content, photoPaths).observe(this, result -> {
        if (result.equals("success")) {
          Toast.makeText(AdditionalEvaluateActivity.this, "追加评价成功！", Toast.LENGTH_LONG).show();
          finish();
        } else {
          Toast.makeText(AdditionalEvaluateActivity.this, result, Toast.LENGTH_LONG).show();
        }
      });
    });
  }

  public static void start(Activity context, CommodityBean commodity, long commentId) {
    Intent intent = new Intent(context, AdditionalEvaluateActivity.class);
    intent.putExtra(COMMODITY_KEY, commodity);
    // The comment id travels as a long extra, and onCreate falls back to 0 when it is missing.
    intent.putExtra(COMMENT_ID_KEY, commentId);
    context.startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a confirmed pick is handled in this branch; a cancelled picker changes nothing.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
      ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
      if (photos.size() > 0) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
          files.add(new File(photos.get(i)));
        }

        // The grid is extended only when the upload reports its URLs, and the URLs are appended in
        // the same callback, so both lists grow together.
        viewModel.uploadImages(files).observe(this, urls -> {
          binding.snplAdditionalEvaluate.addMoreData(photos);
          photoPaths.addAll(urls);
        });
      }
    } else if (requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
      // Preview returns the photos still checked, and each kept photo's old grid index selects its
      // URL. Example: grid [a, b, c] with URLs [u1, u2, u3] and [a, c] kept gives photoPaths [u1,
      // u3].
      ArrayList<String> selected = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
      if (selected == null) selected = new ArrayList<>();
      ArrayList<String> oldPhotos = binding.snplAdditionalEvaluate.getData();
      ArrayList<String> keptPaths = new ArrayList<>();
      for (String photo : selected) {
        int index = oldPhotos.indexOf(photo);
        if (index >= 0 && index < photoPaths.size()) keptPaths.add(photoPaths.get(index));
      }
      photoPaths = keptPaths;
      binding.snplAdditionalEvaluate.setData(selected);
    }
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    // Mirrors the exchange reported by the grid with a swap on photoPaths. Example: moving 0 to 2
    // on [u1, u2, u3] gives [u3, u2, u1]. Positions beyond the URL list are ignored.
    if (fromPosition < photoPaths.size() && toPosition < photoPaths.size()) {
      Collections.swap(photoPaths, fromPosition, toPosition);
    }
  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    choicePhotoWrapper();
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    binding.snplAdditionalEvaluate.removeItem(position);
    // The URL at the same position is dropped so the two lists stay aligned. The size guard skips
    // removal when no URL is held.
    if (photoPaths.size() > 0) photoPaths.remove(position);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    // Every photo is passed as both previewed and selected, so the preview result is the set the
    // user left checked. That result is handled in onActivityResult.
    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
        .previewPhotos(models)
        .selectedPhotos(models)
        .maxChooseCount(binding.snplAdditionalEvaluate.getMaxItemCount())
        .currentPosition(position)
        .isFromTakePhoto(false)
        .build();
    startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PREVIEW_PHOTO);
  }

  @Override
  protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    StatusBarUtils.setStatusBarWhite(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_additional_evaluate);

    // The commodity is read from the intent before initView, which uses its image and title
    // straight away.
    commodity = (CommodityBean) getIntent().getSerializableExtra(COMMODITY_KEY);
    commentId = getIntent().getLongExtra(COMMENT_ID_KEY, 0);
    initView();
    showContent();
  }

  /**
   * 将权限管理回调转交给 easypermissions 库处理
   *
   * @param requestCode  权限请求的识别码
   * @param permissions  申请的权限
   * @param grantResults 授权结果
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * 权限申请成功会进入这个回调
   *
   * @param requestCode 权限请求的识别码
   * @param perms       申请的权限
   */
  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
  }

  /**
   * 权限申请失败会进入这个回调
   *
   * @param requestCode 权限请求的识别码
   * @param perms       申请的权限
   */
  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // Only the photo permission request gets a denial message.
    if (requestCode == REQUEST_CODE_PERMISSIONS) {
      Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
    }
  }
}
