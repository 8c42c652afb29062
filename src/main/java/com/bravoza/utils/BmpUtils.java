package com.bravoza.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap scaling so that the longer side is at most maxSide pixels. */
public class BmpUtils {

    /** Decodes the image at uri, subsampled and then scaled; null when it cannot be read. */
    public static Bitmap getResampledBitmap(ContentResolver resolver, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = resolver.openInputStream(uri)) {
                return getResizedBitmap(BitmapFactory.decodeStream(in, null, options), maxSide);
            }
        } catch (IOException e) {
            Log.e("BmpUtils", "could not read " + uri, e);
            return null;
        }
    }

    /** Returns the bitmap itself when it is already small enough. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width <= maxSide && height <= maxSide) return bitmap;
        float scale = (float) maxSide / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
