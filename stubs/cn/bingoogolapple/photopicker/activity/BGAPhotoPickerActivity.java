// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose images with the system's own picker and returns them as local file paths.
 * The chosen images are copied into the camera folder given to the builder (or the app's cache
 * when that folder is not writable), so callers can upload them as Files. The activity has no
 * screen of its own and should use a translucent theme in the manifest.
 */
public class BGAPhotoPickerActivity extends Activity {

    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    private ArrayList<String> selectedPhotos;
    private int maxChooseCount;
    private File cameraFileDir;

    /**
     * Builds the Intent that opens the picker.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** The folder the chosen images are copied into; null or unwritable means the app cache. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        /** The most images the result may hold, the already-selected ones included (default 1). */
        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Images already selected; they come back first in the result. May be null. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * Whether a photo grid stops loading thumbnails while it flings. Kept in the Intent only:
         * the system picker used here scrolls its own grid.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /**
     * The image paths in a picker (or preview) result: the selected ones first, then the newly
     * chosen ones. Null when the Intent is null or holds no selection.
     */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        selectedPhotos = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        cameraFileDir = (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (savedInstanceState == null) {
            openSystemPicker();
        }
    }

    private void openSystemPicker() {
        int room = maxChooseCount - selectedPhotos.size();
        if (room <= 0) {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            finishWith(new ArrayList<>());
            return;
        }
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.setType("image/*");
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, room > 1);
        try {
            startActivityForResult(content, REQUEST_SYSTEM_PICKER);
            return;
        } catch (ActivityNotFoundException ignored) {
            // Falls through to the gallery.
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的图片选择应用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int room = maxChooseCount - selectedPhotos.size();
        if (uris.size() > room) {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            uris = new ArrayList<>(uris.subList(0, room));
        }
        final List<Uri> chosen = uris;
        // Copying may take a while for large images, so it runs off the main thread.
        new Thread(() -> {
            ArrayList<String> paths = copyToLocalFiles(chosen);
            runOnUiThread(() -> finishWith(paths));
        }, "BGAPhotoPicker-copy").start();
    }

    private void finishWith(ArrayList<String> newPaths) {
        ArrayList<String> result = new ArrayList<>(selectedPhotos);
        result.addAll(newPaths);
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private ArrayList<String> copyToLocalFiles(List<Uri> uris) {
        File dir = targetDir();
        ArrayList<String> paths = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                paths.add(uri.getPath());
                continue;
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File file = new File(dir, "IMG_" + stamp + "_" + i + "." + (extension != null ? extension : "jpg"));
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException | SecurityException e) {
                // An unreadable image is left out of the result.
                file.delete();
            }
        }
        return paths;
    }

    private File targetDir() {
        if (cameraFileDir != null && (cameraFileDir.isDirectory() || cameraFileDir.mkdirs()) && cameraFileDir.canWrite()) {
            return cameraFileDir;
        }
        File dir = new File(getCacheDir(), "bga_photopicker");
        dir.mkdirs();
        return dir;
    }
}
