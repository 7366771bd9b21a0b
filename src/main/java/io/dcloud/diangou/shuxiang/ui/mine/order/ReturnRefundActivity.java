/*
 * Collects a return-and-refund request for one order product: a reason chosen in a dialog, a
 * free-text remark and photos, then submits it through RefundApplyViewModel. onCreate reads the
 * product id and quantity from the Intent, wires the views and asks prepareRefund for the product
 * image, title and refund amount, keeping the result in refundData. Picked photos appear in the
 * layout at once but upload in the background; uploadedPhotos maps each local path to its upload
 * result, and syncPhotos rebuilds photos from whatever the layout still holds. Submitting needs a
 * reason and loaded refundData; on success it posts "return_success" and closes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.data.ReturnPretreatmentData;
import io.dcloud.diangou.shuxiang.databinding.ActivityReturnRefundBinding;
import io.dcloud.diangou.shuxiang.dialog.RefundReasonDialog2;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.RefundApplyViewModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 退货退款界面
 */
public class ReturnRefundActivity extends BaseActivity<RefundApplyViewModel, ActivityReturnRefundBinding> implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_ORDER_PRODUCT_ID = "order_product_id";
    private static final String ARG_REFUND_QTY = "refund_qty";
    private static final String ARG_COMMODITY_BEAN = "commodity_bean";

    /**
     * Activity request codes for the picker and preview screens; the permission code is passed to
     * EasyPermissions and the AfterPermissionGranted annotation.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 1;
    private static final int PERMISSION_REQUEST_PHOTO = 1;//照片
    private static final int REQUEST_PREVIEW_PHOTO = 2;//预览
    /**
     * Upload results of the photos still in the layout, in layout order; this list, not the
     * layout's local paths, is what the refund request sends.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Maps a local path to its upload result. Entries stay when a photo leaves the layout;
     * syncPhotos filters by the layout's current items, so a stale entry never reaches photos.
     */
    private final Map<String, String> uploadedPhotos = new HashMap<>();
    private long orderProductId;//订单商品ID
    private int refundQty;//退款数量
    /**
     * Stays null until prepareRefund returns data; submit refuses to send while it is null, and
     * its price is the amount sent.
     */
    private ReturnPretreatmentData.DataBean refundData;

    /**
     * Only the product id and quantity travel in the Intent; onCreate falls back to 0 and 1 when
     * they are absent.
     */
    public static void start(Activity activity, long orderProductId, int refundQty) {
        Intent intent = new Intent(activity, ReturnRefundActivity.class);
        intent.putExtra(ARG_ORDER_PRODUCT_ID, orderProductId);
        intent.putExtra(ARG_REFUND_QTY, refundQty);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PHOTO) {
            // Picked paths go into the layout right away, so the user sees them before any upload
            // finishes.
            binding.photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            final ArrayList<String> pickedPaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (pickedPaths.size() > 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < pickedPaths.size(); i++) {
                    File file = new File(pickedPaths.get(i));
                    files.add(file);
                }
                viewModel.uploadImages(files).observe(this, uploads -> {
                    System.out.println(uploads);
                    // Results are paired with paths by position and stop at the shorter list: with
                    // 3 picks and 2 results, the third path gets no entry and stays out of photos.
                    for (int i = 0; i < uploads.size() && i < pickedPaths.size(); i++) {
                        uploadedPhotos.put(pickedPaths.get(i), uploads.get(i));
                    }
                    // Rebuilds from the layout rather than from this batch, so order follows the
                    // layout and photos removed in the meantime are not added back.
                    syncPhotos();
                });
            }
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            // The preview screen returns the paths still selected; replacing the layout data and
            // resyncing drops the upload of any photo deselected there.
            binding.photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            syncPhotos();
        }
    }

    /**
     * Walks the layout in order and keeps only paths that have an upload result; a photo whose
     * upload has not yet returned is left out until a later sync.
     */
    private void syncPhotos() {
        photos.clear();
        for (String path : binding.photoLayout.getData()) {
            String uploaded = uploadedPhotos.get(path);
            if (uploaded != null) {
                photos.add(uploaded);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the item from the layout, then rebuilds photos from the layout's remaining items.
        binding.photoLayout.removeItem(position);
        syncPhotos();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, final String model, ArrayList<String> models) {
        // The current layout items serve as both the preview set and the preselection, so the
        // returned selection is a subset of what the layout held.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models)
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(binding.photoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), REQUEST_PREVIEW_PHOTO);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_refund);
        orderProductId = getIntent().getLongExtra(ARG_ORDER_PRODUCT_ID, 0);
        refundQty = getIntent().getIntExtra(ARG_REFUND_QTY, 1);

        initView();
        loadData();
        showContent();
    }

    /**
     * EasyPermissions calls this method again once the PERMISSION_REQUEST_PHOTO permissions are
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_PHOTO)
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SellingAlliance");

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The choose limit is the remaining room: if the layout allows 9 and holds 3, the
            // picker returns at most 6.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(binding.photoLayout.getMaxItemCount() - binding.photoLayout.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false)
                    .build(), REQUEST_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PERMISSION_REQUEST_PHOTO, perms);
        }
    }

    private void initView() {
        setTitle("退货退款");
        enableFitsSystemWindows();
        //选择原因
        binding.refundReasonLayout.setOnClickListener(v -> new RefundReasonDialog2(this).setListener(reason -> {
            binding.refundReasonText.setText(reason);
        }).showDialog());
        binding.photoLayout.setDelegate(this);
        //确定申请
        binding.submitButton.setOnClickListener(v -> {
            final String refundReason = binding.refundReasonText.getText().toString();
            // Empty text means no reason has been chosen yet.
            if (refundReason.equals("")) {
                Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                return;
            }
            String remark = binding.refundStateEdit.getText().toString();
            if (refundData == null) {
                Toast.makeText(this, "数据加载中，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends photos, which holds upload results rather than local paths; the price comes
            // from refundData, not from the shown refundAmountText.
            viewModel.applyRefund(orderProductId, 1, null, 0, refundReason,
                    refundData.getPrice(), remark, photos, refundQty).observe(this, result -> {
                // Any result other than "success" is shown to the user as the message.
                if (result.equals("success")) {
                    Toast.makeText(this, "申请退款成功", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post("return_success");
                    finish();
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    private void loadData() {
        viewModel.prepareRefund(orderProductId, refundQty).observe(this, new Observer<ReturnPretreatmentData>() {
            @Override
            public void onChanged(ReturnPretreatmentData data) {
                // A null response or null data leaves refundData null, which keeps submit blocked
                // with the "loading" toast.
                if (data != null && data.getData() != null) {
                    refundData = data.getData();
                    Glide.with(ReturnRefundActivity.this).load(refundData.getImage())
                            .placeholder(R.drawable.placeholder)
                            .into(binding.applyRefundImage);
                    binding.describeText.setText(refundData.getTitle());
                    binding.refundAmountText.setText(refundData.getRefundAmount());
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 交给EasyPermissions处理授权结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
