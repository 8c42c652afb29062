package com.bravoza.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps as JPEG files into the app's cache dir. */
public class FileCache {
    private final File dir;

    public FileCache(Context context) {
        dir = context.getCacheDir();
    }

    /** Returns the absolute path of the written file. */
    public String cacheBitmap(Bitmap bitmap) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("compress failed");
        }
        return file.getAbsolutePath();
    }
}
