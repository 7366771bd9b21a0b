// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Pages through photos full screen and lets the user tick or untick each one. "完成" returns the
 * ticked photos; back returns the selection as it came in. Either way the result Intent holds a
 * selection, read with getSelectedPhotos.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";
    private static final String STATE_SELECTED = "STATE_SELECTED";

    private ArrayList<String> previewPhotos;
    private ArrayList<String> originalSelection;
    private ArrayList<String> selectedPhotos;
    private int maxChooseCount;
    private PreviewScreen screen;
    private boolean done;

    /**
     * Builds the Intent that opens the preview.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        /** The photos to page through. */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /** The photos ticked when the preview opens. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** The most photos that may be ticked at once (default 1). */
        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** The photo shown first. */
        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** True when previewing a photo just taken: it is kept as chosen and cannot be unticked. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The selection in a preview result; null when the Intent is null or holds none. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previewPhotos == null) {
            previewPhotos = new ArrayList<>();
        }
        originalSelection = intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        if (originalSelection == null) {
            originalSelection = new ArrayList<>();
        }
        selectedPhotos = savedInstanceState != null && savedInstanceState.getStringArrayList(STATE_SELECTED) != null
                ? savedInstanceState.getStringArrayList(STATE_SELECTED)
                : new ArrayList<>(originalSelection);
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        boolean fromTakePhoto = intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);

        screen = new PreviewScreen(this, previewPhotos);
        setContentView(screen.root);
        if (fromTakePhoto) {
            screen.actionView.setVisibility(View.GONE);
        } else {
            screen.actionView.setOnClickListener(v -> toggleCurrent());
        }
        screen.bottomButton.setVisibility(View.VISIBLE);
        screen.bottomButton.setOnClickListener(v -> {
            done = true;
            finish();
        });
        screen.pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateActions();
            }
        });
        screen.setCurrent(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0));
        updateActions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, selectedPhotos);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS,
                done ? selectedPhotos : originalSelection);
        setResult(done ? RESULT_OK : RESULT_CANCELED, data);
        super.finish();
    }

    private void toggleCurrent() {
        if (previewPhotos.isEmpty()) {
            return;
        }
        String photo = previewPhotos.get(screen.current());
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
        } else if (selectedPhotos.size() >= maxChooseCount) {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedPhotos.add(photo);
        }
        updateActions();
    }

    private void updateActions() {
        boolean ticked = !previewPhotos.isEmpty() && selectedPhotos.contains(previewPhotos.get(screen.current()));
        screen.actionView.setText(ticked ? "✔ 已选" : "选择");
        screen.bottomButton.setText("完成(" + selectedPhotos.size() + "/" + maxChooseCount + ")");
    }
}
