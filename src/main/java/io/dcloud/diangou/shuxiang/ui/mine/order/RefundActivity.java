/*
 * Collects a refund request for one order product, made of goods state, refund reason, a remark
 * and photos, and sends it through RefundApplyViewModel. start passes the order product id and
 * refund quantity. onCreate reads them, wires the views, and loadData fetches the refund details
 * that fill the product image, title and amount and give the price. Each photo is uploaded as soon
 * as it is picked, and uploadedImages maps its local path to the returned value. On submit, only
 * photos still in the grid with a finished upload are sent. Submit stays blocked until both
 * choices are made and the refund details have loaded.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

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
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.data.ReturnPretreatmentData;
import io.dcloud.diangou.shuxiang.databinding.ActivityApplyRefundBinding;
import io.dcloud.diangou.shuxiang.dialog.RefundReasonDialog;
import io.dcloud.diangou.shuxiang.dialog.RefundReasonDialog2;
import io.dcloud.diangou.shuxiang.viewmodel.RefundApplyViewModel;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RefundActivity extends BaseActivity<RefundApplyViewModel, ActivityApplyRefundBinding> implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * 选择图片拍照权限
     */
    private static final int PERMISSION_REQUEST_PHOTOS = 1;
    /**
     * onActivityResult uses these to tell the picker result from the preview result. They do not
     * clash with the permission code, because permission results come through a separate callback.
     */
    private static final int REQUEST_CHOOSE_PHOTOS = 1;
    private static final int REQUEST_PREVIEW_PHOTOS = 2;

    private static final String ORDER_ID_KEY = "order_id";
    private static final String COMMODITY_BEAN_KEY = "commodity_bean";

    /**
     * Passed in two fixed argument slots of applyRefund each time.
     */
    private static final int DEFAULT_REFUND_REASON = 0;
    private static final String ORDER_PRODUCT_ID_KEY = "order_product_id";

    private static final String REFUND_QTY_KEY = "refund_qty";

    /**
     * Read from the intent in onCreate, and 0 when the extra is missing. It is sent to both
     * prepareRefund and applyRefund.
     */
    private long orderProductId;

    /**
     * Defaults to 1 in onCreate when the caller gave no quantity.
     */
    private int refundQty;

    /**
     * 拍照选择图片申请权限
     */
    @AfterPermissionGranted(
            PERMISSION_REQUEST_PHOTOS
    )
    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        // When the permissions are missing, EasyPermissions asks for them and calls this method
        // again through @AfterPermissionGranted once all are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 文件夹
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SellingAlliance");
            // The picker may fill only the room left in the grid. For example, a maximum of 9 with
            // 2 photos already present allows 7 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity
                    .IntentBuilder(this).cameraFileDir(takePhotoDir)
                    .maxChooseCount(binding.snplReturn.getMaxItemCount() - binding.snplReturn.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false).build();
            startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_PHOTOS);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照"
                    , PERMISSION_REQUEST_PHOTOS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_PHOTOS) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on is what lets EasyPermissions call the granted or denied callbacks
        // and re-run choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private CommodityBean commodityBean;

    private List<String> refundImages = new ArrayList<>();

    /**
     * Keyed by local file path. A photo whose upload has not finished has no entry, so it is left
     * out of the submission.
     */
    private Map<String, String> uploadedImages = new HashMap<>();

    private ReturnPretreatmentData.DataBean refundData;


    private void initView() {
        setTitle("申请退款");
        enableFitsSystemWindows();

        binding.llGoodsState.setOnClickListener(v -> {
            // This dialog gives both the text and its index. The text fills the goods-state field
            // checked on submit, and the index is sent as refundReasonIndex.
            new RefundReasonDialog(RefundActivity.this)
                    .setListener((s, which) -> {
                        binding.tvGoodsState.setText(s);
                        refundReasonIndex = which;
                    })
                    .showDialog();
        });

        binding.llRefundReason.setOnClickListener(v -> {
            // This dialog gives only text, and that text is sent as the refund reason.
            new RefundReasonDialog2(RefundActivity.this)
                    .setListener(s -> {
                        binding.tvRefundReason.setText(s);
                    })
                    .showDialog();
        });

        binding.snplReturn.setDelegate(this);

        binding.btnSubmit.setOnClickListener(v -> {
            String refundReason = binding.tvRefundReason.getText().toString();
            // An empty field means the dialog was never used. The reason is checked before the
            // goods state, so only the first missing choice gets a toast.
            if (refundReason.equals("")) {
                Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                return;
            }
            String goodsState = binding.tvGoodsState.getText().toString();
            if (goodsState.equals("")) {
                Toast.makeText(this, "请选择货物状态", Toast.LENGTH_SHORT).show();
                return;
            }

            String remark = binding.etRefundState.getText().toString();

            // refundData comes from loadData and supplies the price. Submit waits until it has
            // loaded.
            if (refundData == null) {
                Toast.makeText(this, "退款信息未加载", Toast.LENGTH_SHORT).show();
                return;
            }

            // Rebuilt on each submit in grid order, so removed or reordered photos show up
            // correctly. For example, three photos in the grid with two uploads done send two
            // values.
            refundImages.clear();
            for (String path : binding.snplReturn.getData()) {
                String url = uploadedImages.get(path);
                if (url != null) {
                    refundImages.add(url);
                }
            }

            // Only the string "success" closes the screen. Any other string is shown as a long
            // toast.
            viewModel.applyRefund(orderProductId, DEFAULT_REFUND_REASON, refundReasonIndex, DEFAULT_REFUND_REASON,
                    refundReason, refundData.getPrice(), remark, refundImages, refundQty)
                    .observe(this, s -> {
                        if (s.equals("success")) {
                            Toast.makeText(this, "申请退款成功", Toast.LENGTH_LONG).show();
                            // Posts the string event "return_success" on the default EventBus
                            // before closing, for any subscribers it has.
                            EventBus.getDefault().post("return_success");
                            finish();
                        } else {
                            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                        }
                    });

        });
    }

    private void loadData() {
        // A null response or null data changes nothing on screen and leaves refundData null, so
        // submit keeps showing the not-loaded toast.
        viewModel.prepareRefund(orderProductId, refundQty).observe(this, new Observer<ReturnPretreatmentData>() {
            @Override
            public void onChanged(ReturnPretreatmentData returnPretreatmentData) {
                if (returnPretreatmentData != null) {
                    if (returnPretreatmentData.getData() != null) {
                        refundData = returnPretreatmentData.getData();
                        Glide.with(RefundActivity.this).load(refundData.getImage())
                                .placeholder(R.drawable.placeholder)
                                .into(binding.ivApplyRefund);
                        binding.tvDescribe.setText(refundData.getTitle());
                        binding.tvRefundAmount.setText(refundData.getRefundAmount());
                    }
                }
            }
        });


    }

    /**
     * Set from the goods-state dialog. It stays 0 until the user picks an option.
     */
    private int refundReasonIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);

        orderProductId = getIntent().getLongExtra(ORDER_PRODUCT_ID_KEY, 0L);
        refundQty = getIntent().getIntExtra(REFUND_QTY_KEY, 1);

        initView();
        loadData();
        showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // action picture
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PHOTOS) {
            // Photos show in the grid at once. Their upload results are recorded only when the
            // upload completes.
            binding.snplReturn.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            // Results are paired with the picked paths by index. If three photos are picked and
            // two values come back, only the first two paths get entries.
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (selectedPhotos.size() > 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    files.add(new File(selectedPhotos.get(i)));
                }
                viewModel.uploadImages(files)
                        .observe(this, uploads -> {
                            System.out.println(uploads);
                            for (int i = 0; i < uploads.size() && i < selectedPhotos.size(); i++) {
                                uploadedImages.put(selectedPhotos.get(i), uploads.get(i));
                            }
                        });
            }

        } else if (requestCode == REQUEST_PREVIEW_PHOTOS) {
            // The preview result replaces the grid. Entries for dropped paths stay in
            // uploadedImages, but submit reads only paths still in the grid.
            binding.snplReturn.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the picker, or asks for permissions first if they are missing.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // refundImages is rebuilt from the grid on submit, so removing the photo from the grid is enough.
        binding.snplReturn.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's photos are passed as both preview and selection, and the preview result
        // replaces the grid in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity
                .IntentBuilder(this).previewPhotos(models).selectedPhotos(models).maxChooseCount(binding.snplReturn.getMaxItemCount())
                .currentPosition(position).isFromTakePhoto(false).build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_PREVIEW_PHOTOS);
    }

    /**
     * refundQty becomes the refund quantity that is sent to prepareRefund and applyRefund.
     */
    public static void start(Activity context, long orderProductId, int refundQty) {
        // Only the product id and quantity are passed. The other fields are filled by loadData and
        // by the user.
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra(ORDER_PRODUCT_ID_KEY, orderProductId);
        intent.putExtra(REFUND_QTY_KEY, refundQty);
        context.startActivity(intent);
    }

}
