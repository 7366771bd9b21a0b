/*
 * Collects a feedback message, optional photos and a phone number, uploads each picked photo right
 * away, and submits the uploaded paths with the text. The grid's add cell runs choicePhotoWrapper,
 * which checks camera and storage permissions and opens the picker. Picked photos come back in
 * onActivityResult, go into the grid and are uploaded through FeedbackViewModel. uploadedPaths
 * maps each local path to its uploaded path, and photoPaths holds the uploaded paths of photos
 * still in the grid. Delete and preview results update both before the submit button sends
 * photoPaths.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityProblemFeedbackBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.viewmodel.FeedbackViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ProblemFeedbackActivity extends BaseActivity<FeedbackViewModel, ActivityProblemFeedbackBinding>
        implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_PICK_PHOTO = 1;
    private static final int REQUEST_CODE_PREVIEW = 2;

    // 图片上传后返回的结果
    private ArrayList<String> photoPaths = new ArrayList<>();

    // 本地图片路径对应的上传结果
    private final Map<String, String> uploadedPaths = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
            // The grid is filled before uploading, so the user sees the photos while the uploads
            // are running.
            binding.photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (selectedPhotos.size() > 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    files.add(new File(selectedPhotos.get(i)));
                }
                // Uploads are paired with selections by index, and the loop stops at the shorter
                // list, so extra entries on either side are ignored.
                viewModel.uploadImages(files).observe(this, uploads -> {
                    System.out.println(uploads);
                    if (uploads != null && uploads.size() > 0) {
                        for (int i = 0; i < uploads.size() && i < selectedPhotos.size(); i++) {
                            uploadedPaths.put(selectedPhotos.get(i), uploads.get(i));
                            // A photo removed from the grid before its upload returned is still
                            // mapped but not added. Example: pick a and b, delete b, and then
                            // uploads return x and y; the map gets a→x and b→y, while photoPaths
                            // gets only x.
                            if (binding.photoLayout.getData().contains(selectedPhotos.get(i))) {
                                photoPaths.add(uploads.get(i));
                            }
                        }
                    }
                });
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            // The grid takes whatever stayed selected in the preview, and photoPaths is rebuilt in
            // grid order from the map. Photos whose upload has not returned yet are skipped.
            binding.photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            photoPaths.clear();
            for (String photo : binding.photoLayout.getData()) {
                String uploaded = uploadedPaths.get(photo);
                if (uploaded != null) {
                    photoPaths.add(uploaded);
                }
            }
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SellingAlliance");

            // The picker allows only the room left in the grid. For example, a grid that holds 9
            // and already shows 3 lets the user choose 6 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 保存图片的目录
                    .maxChooseCount(binding.photoLayout.getMaxItemCount() - binding.photoLayout.getItemCount()) // 最大可选中图片数量
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false)
                    .build();

            startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION, perms);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    /**
     * The index is removed from the grid, and the uploaded path recorded for that photo, if any,
     * is removed from photoPaths.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        binding.photoLayout.removeItem(position);
        photoPaths.remove(uploadedPaths.get(model));
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Every current photo starts out selected, so deselecting one in the preview removes it
        // from the grid when the result comes back.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(binding.photoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), REQUEST_CODE_PREVIEW);
    }

    /**
     * Empty because EasyPermissions runs choicePhotoWrapper again through its annotation once the
     * permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsDenied or run the annotated picker
        // method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        setTitle("问题反馈");
        showContent();
        enableFitsSystemWindows();

        // Routes the grid's add, delete, tap and reorder events to this activity.
        binding.photoLayout.setDelegate(this);

        binding.submitButton.setOnClickListener(v -> {
            String content = binding.feedbackContentEdit.getText().toString();
            // The text is required. The phone number is sent as typed, even when empty.
            if (content.isEmpty()) {
                Toast.makeText(ProblemFeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_LONG).show();
                return;
            }
            String mobile = binding.phoneNumberEdit.getText().toString();

            // Only uploads that returned before the tap are in photoPaths. A result of exactly
            // "success" shows a toast and closes the screen; any other string is shown to the user
            // as the message.
            viewModel.submitFeedback(content, photoPaths, mobile).observe(ProblemFeedbackActivity.this, result -> {
                if (result.equals("success")) {
                    Toast.makeText(ProblemFeedbackActivity.this, "提交反馈成功！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(ProblemFeedbackActivity.this, result, Toast.LENGTH_LONG).show();
                }
            });
        });
    }


}
