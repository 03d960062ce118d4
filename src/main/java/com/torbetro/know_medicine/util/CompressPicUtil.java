/*
 * Static helpers that decode image files or Bitmaps, shrink them, and return or save the result.
 * Size is cut in two ways. Pixel sampling does a first decode with inJustDecodeBounds to read only
 * the dimensions, then a second decode with inSampleSize. JPEG quality passes re-encode in
 * 10-point steps until the bytes fit a limit. getimage and comp chain the two by handing their
 * sampled bitmap to compressImage(Bitmap, int), and cropCenterBitmap crops and then calls
 * compressImageBitmap to overwrite its source file. The rest crop, scale or save, and no state is
 * kept between calls.
 */
package com.torbetro.know_medicine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.torbetro.hunanyaoxue.HNYXApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressPicUtil {

    // 质量压缩法：
    public static Bitmap compressImage(String srcPath) {
        Bitmap image = BitmapFactory.decodeFile(srcPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // options is lowered only after each encode, so the passes run at 100, 100, 90, ... 0; the
        // division by 1024 truncates, so the limit is met once the size is below 301 * 1024 bytes.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，如果以JPEG编码则数字options表示压缩后图片的质量(0-100)
        int targetKb = 300;
        // Like the other overloads this loop stops after the pass at quality 0, so the result may
        // still be over 300 KB.
        while (baos.toByteArray().length / 1024 > targetKb && options >= 0) {// 循环判断如果压缩后图片是否大于targetKb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩质量
            options -= 10;
        }
        // The JPEG bytes are decoded again so the returned Bitmap carries the quality loss; its
        // pixel dimensions are those of the decoded file.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static Bitmap compressImage(Bitmap image, int Kb) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Unlike the String overload, options is lowered before each re-encode, so the passes run
        // at 90, 80, ... 0 and the loop ends after quality 0 whatever the size.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，如果以JPEG编码则数字options表示压缩后图片的质量(0-100)  
        // Kb 以 100KB 为单位
        int targetKb = Kb * 100 * 1024;
        // For example Kb = 5 gives 5 * 100 * 1024 = 512000; the limit is compared with the raw
        // byte count, not with kilobytes.
        while (baos.toByteArray().length  > targetKb && options > 0) {// 循环判断如果压缩后图片是否大于targetKb,大于继续压缩  
            baos.reset();// 重置baos即清空baos  
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩质量  
        }
        // The returned Bitmap is decoded from the re-encoded bytes and is a separate object from
        // image.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 将Bitmap压缩后保存为文件
     *
     * @param image
     * @param Kb
     * @param path
     * @return
     */
    public static String compressImageBitmap(Bitmap image, int Kb, String path) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，如果以JPEG编码则数字options表示压缩后图片的质量(0-100)
        // Kb 以 100KB 为单位
        int targetKb = Kb * 100 * 1024;
        // Same quality loop as compressImage(Bitmap, int): with Kb = 5 the bytes are cut until
        // they are at most 512000 or quality 0 has been tried.
        while (baos.toByteArray().length  > targetKb &&  options > 0) {// 循环判断如果压缩后图片是否大于targetKb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩质量
        }

        FileOutputStream out = null;
        try {
            // append is false, so an existing file at path is truncated and replaced by the JPEG
            // bytes.
            out = new FileOutputStream(path, false);
            out.write(baos.toByteArray());
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    public static Bitmap getimage(String srcPath, int Kb) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, which drive the sampling below.
        BitmapFactory.decodeFile(srcPath, newOpts);

        // This must be cleared before the second decode, otherwise that decode would also return
        // no pixels.
        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1920f;
        float ww = 1080f;
        int be = 1;
        //缩放比,用高或者宽其中较大的一个数据进行计算
        if (w >= h && w > ww) {
            // Example: a 4000x3000 file gives 4000 / 1080 = 3.7, truncated to 3; a 3000x4000 file
            // takes the next branch and gives 4000 / 1920 = 2.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // The decoder divides both sides by inSampleSize and may round it down to a power of two,
        // so 3 can act as 2.
        newOpts.inSampleSize = be;//设置采样率

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // The sampled bitmap goes through compressImage(Bitmap, int), so Kb is in 100 KB units
        // here.
        return compressImage(bitmap, Kb);// 压缩好比例大小后再进行质量压缩
    }


    // 比例压缩法：
    public static Bitmap getimage720(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 720f;
        float ww = 720f;
        int be = 1;
        //缩放比,用高或者宽其中较大的一个数据进行计算
        if (w > h && w > ww) {
            // The tests are strict, so a square image of any size, such as 1000x1000, matches
            // neither branch and is decoded at full size; 1500x1000 gives 1500 / 720 = 2.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置采样率

        // Unlike getimage, no quality pass follows, and the sampled bitmap is returned directly.
        return BitmapFactory.decodeFile(srcPath, newOpts);
    }


    /**
     * 调整bitmap的大小
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Bitmap zoomBitmap(String path, int width, int height) {
        Bitmap bm = null;
        bm = BitmapFactory.decodeFile(path);
        int w = bm.getWidth();
        int h = bm.getHeight();
        Log.e("--------------", "zoomBitmap---width:" + w + "---height:" + h);
        Matrix matrix = new Matrix();
        float scaleWidth = 0;
        float scaleHeight = 0;
        int begin_y = 0;
        int begin_x = 0;
        // The shorter side is scaled to its target and the longer side is cut to the target aspect
        // ratio, centred. Example: 4000x3000 to 300x300 gives scale 0.1 and begin_x = (4000 - 300
        // * 3000 / 300) / 2 = 500, so a 3000x3000 crop becomes 300x300.
        if (w > h) {
            scaleHeight = ((float) height / h);
            scaleWidth = scaleHeight;
            begin_x = (w - width * h / height) / 2;
            begin_y = 0;
        } else if (w < h) {
            scaleWidth = ((float) width / w);
            scaleHeight = scaleWidth;
            begin_x = 0;
            begin_y = (h - height * w / width) / 2;
        } else {
            // For a square source only width sets the scale, so the result is a square of side
            // width even when height differs.
            scaleWidth = ((float) width / w);
            scaleHeight = scaleWidth;
            begin_x = 0;
            begin_y = 0;
        }

        matrix.postScale(scaleWidth, scaleHeight);
        try {
            // The crop keeps w - 2 * begin_x columns starting at begin_x, so it cuts equal
            // margins on both sides.
            bm = Bitmap.createBitmap(bm, begin_x, begin_y, w - 2 * begin_x, h - 2 * begin_y, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            // A crop outside the source, such as a negative begin_x when the target is relatively
            // wider than the image, makes createBitmap throw, and the caller gets null.
            return null;
        }
        Log.e("--------------", "zoomBitmap-after--width:" + bm.getWidth() + "---height:" + bm.getHeight());
        return bm;
    }


    //    质量压缩 // 指定大小压缩
    public static Bitmap comp(Bitmap image, int Kb) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // There is only one extra pass: above 1024 KB at quality 100 the image is re-encoded once
        // at 50, whatever size that yields.
        if ((baos.toByteArray().length / 1024) > 1024) {//压缩后大于1024kb,质量继续压缩50
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // This bounds-only decode returns null and only fills outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1920f;// 设置1920P高
        float ww = 1080f;// 设置1080P宽
        //缩放比。由于是固定比例缩放，只用高或者宽其中的一个数据进行计算即可。
        int be = 1;//be=1表示不缩放
        // Strict comparisons mean a square image is never sampled here; 4000x3000 gives 4000 /
        // 1080 = 3.
        if (w > h && w > ww) {//如果宽大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);//设置比例值，即大小缩小为原来的1/value，减少内存占用，提高加载速度
        } else if (w < h && h > hh) {//如果高大的话根据宽度固定大小缩放
            be = (int) (newOpts.outHeight / hh);//设置比例值，即大小缩小为原来的1/value，减少内存占用，提高加载速度
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置比例值
        // A fresh stream is needed because the bounds decode has already consumed isBm.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // The limit applied next is Kb * 100 * 1024 bytes, e.g. 204800 for Kb = 2.
        return compressImage(bitmap, Kb);//压缩好比例大小后再进行质量压缩
    }

    /**
     * 保存为文件
     *
     * @param bmp
     * @param filePath
     * @return
     */
    public static File saveBitmapFile(Bitmap bmp, String filePath) {
        File file = new File(filePath);
        BufferedOutputStream outStream = null;
        try {
            // The file is created or overwritten and written as JPEG at quality 100, whatever
            // extension filePath has.
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Errors are only printed and the File object is returned either way, so callers must
        // check the file on disk themselves.
        return file;
    }

    /**
     * 截取图片中间的正方形部分，图片不够大时返回原图
     *
     * @return
     */
    public static Bitmap centerBitmap(String uri, int size) {
        if (TextUtils.isEmpty(uri) || size < 1) {
            return null;
        }
        Bitmap bit = BitmapFactory.decodeFile(uri);
        int height = bit.getHeight();
        int width = bit.getWidth();
        // Only when both sides exceed size is a centred square cut, e.g. 800x600 with size 400
        // starts at (200, 100); otherwise the whole decoded bitmap is returned unsquared.
        if (width > size && height > size) {
            int x = (width - size) / 2;
            int y = (height - size) / 2;
            try {
                bit = Bitmap.createBitmap(bit, x, y, size, size);
            } catch (Exception e) {
                // A failed crop is reported as null, the same as an empty uri.
                return null;
            }
        }
        return bit;
    }

    //压缩图片
    public static Bitmap compressPicture(String picture_path) {
        // picture_path是一个带全路径的图片名称的字符串
        Bitmap bitmap = null;
        // 得到图片的宽，高
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture_path, opts);
        opts.inJustDecodeBounds = false;
        float picWidth = opts.outWidth;
        float picHeight = opts.outHeight;
        //压缩之后需要调整的尺寸
        float size = 240f;

        // 压缩图片
        float ratio = 1;
        //压缩最长边到size个像素点
        if (picWidth >= picHeight && picWidth > size) {//如果宽度大的话根据宽度固定大小缩放
            // Example: 1000x800 gives ratio 1000 / 240 = 4.17, so the decode samples by 4 to about
            // 250x200.
            ratio = picWidth / size;//真实宽度除以最外层宽度大小等于比例大小
        } else if (picWidth < picHeight && picHeight > size) {//如果高度高的话根据高度固定大小缩放
            ratio = picHeight / size;//真实高度除以最外层高度大小等于比例大小
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        // The truncated ratio keeps the sampled bitmap at least as large as the final size, so
        // createScaledBitmap only has to shrink it.
        opts.inSampleSize = (int) ratio;

        bitmap = BitmapFactory.decodeFile(picture_path, opts);

        // The target comes from the original bounds, not from the sampled bitmap, so 1000x800 ends
        // at 240x192; images already within 240 keep their size.
        return Bitmap.createScaledBitmap(bitmap, (int) (picWidth / ratio), (int) (picHeight / ratio), true);
    }

    /**
     * 调整bitmap的大小
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Bitmap zoomBitmapTest(String path, int width, int height) {
        Bitmap bm = null;
        bm = BitmapFactory.decodeFile(path);
        int w = bm.getWidth();
        int h = bm.getHeight();
        Log.e("--------------", "zoomBitmap---width:" + w + "---height:" + h);
        Matrix matrix = new Matrix();
        float scaleWidth = 0;
        float scaleHeight = 0;
        int begin_y = 0;
        int begin_x = 0;
        if (w > h) {
            scaleHeight = ((float) height / h);
            scaleWidth = scaleHeight;
            begin_x = (w - width * h / height) / 2;
            begin_y = 0;
        } else if (w < h) {
            scaleWidth = ((float) width / w);
            scaleHeight = scaleWidth;
            begin_x = 0;
            begin_y = (h - height * w / width) / 2;
        } else {
            scaleWidth = ((float) width / w);
            scaleHeight = scaleWidth;
            begin_x = 0;
            begin_y = 0;
        }

        matrix.postScale(scaleWidth, scaleHeight);
        try {
            // The result is an unscaled width x width square at ((w - begin_x) / 2, (h - begin_y)
            // / 2); for 4000x3000 and a 300x300 target begin_x is 500, so the square starts at
            // (1750, 1500).
            bm = Bitmap.createBitmap(bm, (w - begin_x) / 2, (h - begin_y) / 2, width, width);
        } catch (Exception e) {
            e.printStackTrace();
            // A square that reaches past the source edge makes createBitmap throw, and null is
            // returned.
            return null;
        }
        Log.e("--------------", "zoomBitmap-after--width:" + bm.getWidth() + "---height:" + bm.getHeight());
        return bm;
    }

    /**
     * 截取文件
     *
     * @param uri
     * @param picState
     * @return
     */
    public static Bitmap cropBitmap(String uri, float picState) {
        Bitmap testBitmap = BitmapFactory.decodeFile(uri);
        int width = testBitmap.getWidth();
        int height = testBitmap.getHeight();
        // min is the shorter side, then scaled by picState; e.g. 1200x800 with picState 0.5 gives
        // 400, cropped from (400, 200).
        int min = height;
        if (width < height) {
            min = width;
        }
        min = (int) (min * picState);
        Log.e("----", "---picState--" + picState + "-----" + min + "----" + width);
        // A picState above 1 makes the square larger than the short side; createBitmap then
        // throws, and with no catch here the exception reaches the caller.
        return Bitmap.createBitmap(testBitmap, (testBitmap.getWidth() - min) / 2, (testBitmap.getHeight() - min) / 2, min, min);
    }

    /**
     * 截取中间缩放正方形图片
     *
     * @param uri  剪切的图片
     * @param size 要剪切的图片大小
     * @return 剪切得到的图片
     */
    public static Bitmap centerSquareScaleBitmap(String uri, int size) {
        Bitmap bit = BitmapFactory.decodeFile(uri);
        // A failed decode and a non-positive size both give null; the check runs only after the
        // file has been decoded.
        if (bit == null || size <= 0) {
            return null;
        }
        int width = bit.getWidth();
        int height = bit.getHeight();
        if (width > size && height > size) {
            int newWidth = width, newHeight = height, ww = width, hh = height;
            // The short side is scaled to size and the long side in proportion. Example: 1200x800
            // with size 400 scales to 600x400, then the crop starts at (100, 0).
            if (width > height) {
                // 横屏图片
                newWidth = Math.max(width, height) * size / Math.min(width, height);
                newHeight = size;
                ww = newWidth;
                hh = newHeight;
            } else if (width < height) {
                // 竖屏图片
                newHeight = Math.max(width, height) * size / Math.min(width, height);
                newWidth = size;
                ww = newWidth;
                hh = newHeight;
            } else {
                // 正方形图片
                newWidth = size;
                newHeight = size;
                ww = newWidth;
                hh = newHeight;
            }
            try {// 图片源
                Bitmap pbit = Bitmap.createScaledBitmap(bit, newWidth, newHeight, true);
                bit = Bitmap.createBitmap(pbit, (ww - size) / 2, (hh - size) / 2, size, size);// 从图中截取正中间的正方形部分。
                // Recycling is skipped when createBitmap returns pbit itself, which it may do
                // when the crop covers the whole scaled bitmap.
                if (pbit != bit) {
                    pbit.recycle();
                }
            } catch (Exception e) {
                // Scale or crop failures are reported as null.
                return null;
            }
        }
        // Images not larger than size in both dimensions are returned unscaled.
        return bit;
    }

    /**
     * 裁切照片，并压缩保存
     *
     * @param context
     * @param selectPath
     * @return
     */
    public static String cropCenterBitmap(Context context, String selectPath) {
        // HNYXApplication.measuredWidth and measuredHeight must be set and non-zero before this
        // runs, because the bitmap sizes are divided by them in integer arithmetic.
        Bitmap testBitmap = BitmapFactory.decodeFile(selectPath);

        Matrix m = new Matrix();
        m.postRotate(90);//旋转90度
        //(原图宽/测量宽)*截取宽
        int w = testBitmap.getWidth() * HNYXApplication.picWidth / HNYXApplication.measuredWidth;
        //(原图高/测量高)*截取宽
        int h = testBitmap.getHeight() * HNYXApplication.picWidth / HNYXApplication.measuredHeight;
        //计算正方形size
        int min = h;
        // min is the larger of the two mapped sizes, and w is then reused as their difference;
        // e.g. w = 900 and h = 1200 give min 1200 and a difference of 300.
        if (w > h) {
            min = w;
        }
        if (w > h) {
            //去除遮罩部分
            w = w - h;
        } else {
            //去除遮罩部分
            w = h - w;
        }
        // The square is centred vertically and shifted left by half the difference horizontally;
        // with the numbers above x = (width - 1500) / 2. A square past the bitmap edge makes
        // createBitmap throw, and nothing here catches it.
        Bitmap bitmap = Bitmap.createBitmap(testBitmap, (testBitmap.getWidth() - min - w) / 2,
                (testBitmap.getHeight() - min) / 2, min, min);
        // The crop is saved over selectPath with a 5 * 100 * 1024 = 512000 byte target, and
        // selectPath is returned.
        return CompressPicUtil.compressImageBitmap(bitmap, 5, selectPath);
    }

}
