/*
 * Stores and loads text files and PNG images in one folder, named by fileName, under the app's
 * external Pictures directory. Each method first calls getExternalStoragePrivateDir for that
 * folder, creating it when needed, then joins the caller's name onto it. Text is written as
 * default-charset bytes and decoded the same way on read. Errors are printed rather than thrown: a
 * failed read gives a fixed fallback string or null.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class NotebookMethod {


    /**
     * All four file methods use this as the folder name, so changing it at run time sends later
     * reads and writes to another folder and leaves earlier files behind.
     */
    public static String fileName = "my_file";


    public static String internalRead(Activity activity, String name) {
        String strResult = "";
        try {
            File fileBase = getExternalStoragePrivateDir(activity, fileName);
            File file = new File(fileBase, name);

            FileInputStream inputStream = new FileInputStream(file);
            int byteCount = 1024;
            byte[] buffer = new byte[byteCount];
            // The bytes are gathered and decoded at once, so no character is split between reads.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int readCount;
            while ((readCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readCount);
            }
            strResult = outputStream.toString();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, gives this fixed text instead of an exception,
            // so callers cannot tell it from a file that holds the same text.
            strResult = "無資料";
        }
        return strResult;
    }


    public static File getExternalStoragePrivateDir(Activity activity, String albumName) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log shows on most
        // calls and does not mean a failure.
        if (!file.mkdirs()) {
            Log.e("", "Directory not created or exist");
        }
        return file;
    }


    public static void externalPrivateWriteFile(Activity activity, String name, String content) {
        File fileBase = getExternalStoragePrivateDir(activity, fileName);
        File file = new File(fileBase, name);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Opening the stream truncates any existing file, so each write replaces the whole
                // content.
                fos.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void externalPrivateWriteBitmap(Activity activity, String name, Bitmap bitmap) {
        File fileBase = getExternalStoragePrivateDir(activity, fileName);
        // The ".png" suffix is added here and in getBitmap. Both must keep the same suffix, or saved
        // images will not be found.
        String filePath = new File(fileBase, name).getPath() + ".png";
        try {
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);


                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Bitmap getBitmap(Activity activity, String name) {
        try {
            File mediaStorageDir = getExternalStoragePrivateDir(activity, fileName);
            File mediaFile = new File(mediaStorageDir, name + ".png");
            Log.d("cameraFile path", mediaFile.getAbsolutePath());
            Uri imageUri = Uri.fromFile(mediaFile);
            InputStream inputStream = activity.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception is caught, such as a missing file; a file that opens but
        // does not decode makes decodeStream return null instead.
        return null;
    }

}
