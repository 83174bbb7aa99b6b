// Stand-in for PictureSelector's PictureSelectionModel: the chained options of one pick. forResult starts
// the system picker (ACTION_GET_CONTENT, several files when maxSelectNum > 1) or camera
// (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) from a headless fragment, copies each picked file into
// the app's cache, crops pictures when isEnableCrop (centre part of the aspect ratio, scaled to
// cropImageWideHigh), compresses pictures larger than minimumCompressSize KB when isCompress (into
// compressSavePath if given), and hands the LocalMedia list to the listener, or calls onCancel. The
// looks (theme, styles, language, engine) are kept as given: the system pages have their own.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, no picker or crop page of its own is shown, so only the count, crop and
 * compression options change the result; the other setters store their value and nothing reads it
 * again, where the library uses them for its pages' looks, camera tile, minimum count, GIF choice
 * and crop gestures.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int language;
    private int requestedOrientation;
    private boolean isCamera;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int themeStyleId;
    private boolean isGif;
    private ImageEngine imageEngine;
    private boolean originalImageControl;
    private boolean compress;
    private int minimumCompressSize = 100;
    private boolean synOrAsy;
    private String compressSavePath;
    private boolean weChatStyle;
    private PictureParameterStyle pictureStyle;
    private PictureCropParameterStyle cropStyle;
    private PictureWindowAnimationStyle windowAnimationStyle;
    private boolean enableCrop;
    private int cutOutQuality = 90;
    private int circleDimmedColor;
    private int circleDimmedBorderColor;
    private int circleStrokeWidth;
    private boolean rotateEnabled;
    private boolean dragFrame;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean scaleEnabled;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean hideBottomControls;
    private int cropWidth;
    private int cropHeight;
    private int aspectRatioX;
    private int aspectRatioY;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel setLanguage(int language) {
        this.language = language;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Never checked here: the library's picker keeps the user from confirming fewer files than
     * this, while this stub passes on whatever the system picker returns, even a single file.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean originalImageControl) {
        this.originalImageControl = originalImageControl;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        this.minimumCompressSize = sizeKb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.pictureStyle = style;
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        this.cropStyle = style;
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        this.windowAnimationStyle = style;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        this.cutOutQuality = quality;
        return this;
    }

    public PictureSelectionModel setCircleDimmedColor(int color) {
        this.circleDimmedColor = color;
        return this;
    }

    public PictureSelectionModel setCircleDimmedBorderColor(int color) {
        this.circleDimmedBorderColor = color;
        return this;
    }

    public PictureSelectionModel setCircleStrokeWidth(int width) {
        this.circleStrokeWidth = width;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        this.dragFrame = dragFrame;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        this.freeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        this.circleDimmedLayer = circle;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        this.showCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        this.showCropGrid = show;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        this.hideBottomControls = hide;
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        FragmentManager manager;
        if (selector.fragment != null) {
            manager = selector.fragment.getChildFragmentManager();
        } else if (selector.activity instanceof FragmentActivity) {
            manager = ((FragmentActivity) selector.activity).getSupportFragmentManager();
        } else {
            // The library can start its picker from any Activity; this stub needs a fragment
            // manager to host ResultFragment, so a plain Activity throws here.
            throw new IllegalStateException("PictureSelector needs a FragmentActivity or a Fragment");
        }
        ResultFragment fragment = new ResultFragment();
        fragment.model = this;
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, "PictureSelector").commitNow();
        fragment.pick();
    }

    private String mimePrefix() {
        return chooseMode == PictureMimeType.ofVideo() ? "video/" : chooseMode == PictureMimeType.ofImage() ? "image/" : "";
    }

    /** Starts the system page and turns its answer into LocalMedia. */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x5e1;
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;
        private Uri cameraOutput;

        void pick() {
            Intent intent;
            if (model.camera) {
                boolean video = model.chooseMode == PictureMimeType.ofVideo();
                intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                cameraOutput = newMediaStoreUri(video);
                if (cameraOutput != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                String prefix = model.mimePrefix();
                intent.setType(prefix.isEmpty() ? "*/*" : prefix + "*");
                if (prefix.isEmpty()) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                }
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.maxSelectNum > 1);
            }
            try {
                startActivityForResult(intent, REQUEST);
            } catch (RuntimeException noPicker) {
                finish(null);
            }
        }

        private Uri newMediaStoreUri(boolean video) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
                return requireContext().getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException noStore) {
                return null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            if (model == null) {
                // recreated after the app was stopped: the pick's listener is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                finish(null);
                return;
            }
            List<Uri> uris = new ArrayList<>();
            Bitmap thumbnail = null;
            if (model.camera && cameraOutput != null) {
                uris.add(cameraOutput);
            } else if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
            List<LocalMedia> result = new ArrayList<>();
            try {
                if (thumbnail != null) {
                    File file = newFile(cacheDir(), ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    result.add(toLocalMedia(Uri.fromFile(file).toString(), file, "image/jpeg"));
                }
                for (Uri uri : uris) {
                    // The library's grid stops the user at maxSelectNum; the system picker does
                    // not, so extra picks are dropped here in the order returned. With
                    // maxSelectNum 3 and five files picked, the first three are copied; with 0 or
                    // less, Math.max keeps one.
                    if (result.size() >= Math.max(1, model.maxSelectNum)) {
                        break;
                    }
                    result.add(copy(uri));
                }
            } catch (IOException failed) {
                result.clear();
            }
            finish(result.isEmpty() ? null : result);
        }

        private File cacheDir() {
            File dir = new File(requireContext().getCacheDir(), "PictureSelector");
            dir.mkdirs();
            return dir;
        }

        private static File newFile(File dir, String extension) {
            return new File(dir, "PS_" + System.nanoTime() + extension);
        }

        private LocalMedia copy(Uri uri) throws IOException {
            ContentResolver resolver = requireContext().getContentResolver();
            String mimeType = resolver.getType(uri);
            if (mimeType == null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            }
            String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File file = newFile(cacheDir(), extension == null ? "" : "." + extension);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
            return toLocalMedia(uri.toString(), file, mimeType);
        }

        private LocalMedia toLocalMedia(String path, File file, String mimeType) throws IOException {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(file.getAbsolutePath());
            if (SdkVersionUtils.checkedAndroid_Q()) {
                media.setAndroidQToPath(file.getAbsolutePath());
            }
            boolean image = mimeType == null || mimeType.startsWith("image/");
            File source = file;
            if (image && model.enableCrop) {
                File cut = crop(file);
                if (cut != null) {
                    media.setCutPath(cut.getAbsolutePath());
                    media.setCut(true);
                    source = cut;
                }
            }
            if (image && model.compress && source.length() > model.minimumCompressSize * 1024L) {
                File dir = model.compressSavePath != null ? new File(model.compressSavePath) : cacheDir();
                dir.mkdirs();
                Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
                if (bitmap != null) {
                    File compressed = newFile(dir, ".jpg");
                    try (OutputStream out = new FileOutputStream(compressed)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    media.setCompressPath(compressed.getAbsolutePath());
                    media.setCompressed(true);
                }
            }
            return media;
        }

        private File crop(File file) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // No crop page is shown, unlike the library's, where the user moves and zooms the
            // frame: the centre is cut automatically. For 4000x3000 at 1:1, 4000*1 > 3000*1, so
            // width becomes 3000 and the cut starts 500 pixels in.
            if (model.aspectRatioX > 0 && model.aspectRatioY > 0) {
                if ((long) width * model.aspectRatioY > (long) height * model.aspectRatioX) {
                    width = height * model.aspectRatioX / model.aspectRatioY;
                } else {
                    height = width * model.aspectRatioY / model.aspectRatioX;
                }
            }
            Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    Math.max(1, width), Math.max(1, height));
            if (model.cropWidth > 0 && model.cropHeight > 0) {
                cut = Bitmap.createScaledBitmap(cut, model.cropWidth, model.cropHeight, true);
            }
            File out = newFile(cacheDir(), ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                cut.compress(Bitmap.CompressFormat.JPEG, model.cutOutQuality > 0 ? model.cutOutQuality : 90, stream);
            }
            return out;
        }

        private void finish(List<LocalMedia> result) {
            OnResultCallbackListener<LocalMedia> callback = listener;
            listener = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                if (result == null) {
                    callback.onCancel();
                } else {
                    callback.onResult(result);
                }
            }
        }
    }
}
