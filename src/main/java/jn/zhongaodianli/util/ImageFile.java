/*
 * Saves bitmaps as JPEG files under MainConfig.SAVE_REAL_PATH and reads them back. saveFile takes
 * a subfolder and a name, while openFile takes one path relative to the root, so a file saved with
 * path "a" and name "b.jpg" is reopened with "a/b.jpg".
 */
package jn.zhongaodianli.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jn.zhongaodianli.app.MainConfig;

public class ImageFile {
    private static final String SAVE_REAL_PATH = MainConfig.SAVE_REAL_PATH;// 保存文件的目录

    public static void saveFile(Bitmap bm, String fileName, String path) throws IOException {
        // path is appended to the root as plain text with no separator added; missing folders are
        // then created.
        String subFolder = SAVE_REAL_PATH + path;
        File folder = new File(subFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File myCaptureFile = new File(subFolder, fileName);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));

        // JPEG at quality 80; an existing file is overwritten because FileOutputStream truncates
        // it.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    //返回位图对象
    public static Bitmap openFile(String fileName) throws IOException {

        fileName = SAVE_REAL_PATH + fileName;
        Bitmap bmp = null;

        try {
            File myCaptureFile = new File(fileName);
            // A missing file, or data BitmapFactory cannot decode, gives null.
            if (myCaptureFile.exists()) {
                bmp = BitmapFactory.decodeFile(fileName);
            }
        }catch (Exception e){

            Log.d("ImageFile",e.toString());
        }

        return bmp;
    }

}
