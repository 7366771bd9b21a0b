// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Pages through one or more photos (paths or URLs) full screen. When a save folder is given, the
 * top bar offers "保存", which downloads the current photo into that folder.
 */
public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> photos;
    private File saveImgDir;
    private PreviewScreen screen;

    /**
     * Builds the Intent that opens the preview.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** The folder "保存" writes into; null hides the save action. */
        public IntentBuilder saveImgDir(File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
            return this;
        }

        /** Previews this one photo (replaces previewPhotos). */
        public IntentBuilder previewPhoto(String photoPath) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photoPath);
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        /** Previews these photos (replaces previewPhoto). */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /** The photo shown first. */
        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        photos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        saveImgDir = (File) intent.getSerializableExtra(EXTRA_SAVE_IMG_DIR);

        screen = new PreviewScreen(this, photos);
        setContentView(screen.root);
        if (saveImgDir == null) {
            screen.actionView.setVisibility(View.GONE);
        } else {
            screen.actionView.setText("保存");
            screen.actionView.setOnClickListener(v -> saveCurrent());
        }
        screen.setCurrent(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0));
    }

    private void saveCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        final String photo = photos.get(screen.current());
        final Context appContext = getApplicationContext();
        screen.actionView.setEnabled(false);
        new Thread(() -> {
            File saved = null;
            try {
                // Glide fetches (or finds in its cache) the original file of a URL or path.
                File source = Glide.with(appContext).asFile().load(photo).submit().get();
                if (saveImgDir.isDirectory() || saveImgDir.mkdirs()) {
                    String name = Uri.parse(photo).getLastPathSegment();
                    if (name == null || name.isEmpty() || !name.contains(".")) {
                        name = "IMG_" + System.currentTimeMillis() + ".jpg";
                    }
                    File target = new File(saveImgDir, name);
                    try (InputStream in = new FileInputStream(source);
                         OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    saved = target;
                }
            } catch (Exception e) {
                saved = null;
            }
            final File result = saved;
            runOnUiThread(() -> {
                screen.actionView.setEnabled(true);
                if (result != null) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(result)));
                    Toast.makeText(this, "图片已保存到 " + result.getParent(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }, "BGAPhotoPreview-save").start();
    }
}
