package com.lorlemex.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picasso target that writes the loaded bitmap to the app's external pictures directory as `name`,
 * then shows it in the given view.
 */
public class PhotoLoader implements Target {

    private ImageView imageView;
    private final String name;
    private Context context;

    public PhotoLoader(Context context, String name, ImageView imageView) {
        DebugLog.log("name: " + name);
        this.name = name;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        //Save image, then show it in the ImageView
        File file = new File( context.getExternalFilesDir( Environment.DIRECTORY_PICTURES) + "/" + name);
        DebugLog.log("file: " + file.getAbsolutePath());
        try {
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            // Always JPEG at quality 85, whatever extension `name` has; an existing file of that
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, ostream);
            ostream.close();
            // The view gets the bitmap after the file was written; if saving fails, the exception
            // is printed and the bitmap is still shown.
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageBitmap(bitmap);
        }


    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
