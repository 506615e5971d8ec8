package com.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Decodes image files scaled down to a target size and encodes bitmaps for upload.
 */
public class ClippingPicture {

    /**
     * Decodes the file at path scaled to fit within width x height, keeping its aspect ratio.
     * Returns null when the path is null or the file cannot be decoded.
     */
    public static Bitmap resizeBitmap(String path, int width, int height) {
        Bitmap bitmap = decodeResizeBitmapSd(path, width, height);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio fits both sides: 2000x1000 into 500x500 gives min(0.25, 0.5) = 0.25,
        // so 500x250.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Never scales up; an image already inside the box is returned as decoded.
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max keeps a side from truncating to zero, which createScaledBitmap rejects.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        // createScaledBitmap may return the source itself; recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Decodes the file at path with a power-of-two sample size, so that the result is at least
     * width x height when the source allows it but not much larger. Returns null on failure.
     */
    public static Bitmap decodeResizeBitmapSd(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A size of zero or less means the file is missing or not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles while the next halving still covers the target: 4000x3000 for 1000x1000 stops at
        // 2 (at 4 the height would be 750), decoding 2000x1500.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG (quality 100) then Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
