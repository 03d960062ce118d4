/*
 * Static helpers for external storage. They check whether it is mounted, create and return an
 * okhttp cache folder under the app's external cache directory, and report total or free space of
 * the filesystem holding a path, in MB or in bytes, through StatFs.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * SD卡相关的辅助类
 */
public class SDCardUtils
{
	/**设置okhttp缓存文件夹名称*/
	public final static String httpCace="okhttpcache";

	private SDCardUtils()
	{
		// Throwing even from the private constructor stops reflective instantiation as well.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 判断SDCard是否可用
	 * 
	 * @return
	 */
	public static boolean isExistSdcard()
	{
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			return true;
		} else
			return false;
	}

	/**
	 * 获取缓存文件夹okhttpcache的路徑
	 * @param context
	 * @return
	 */
	public static File getCacheFile(Context context){
		// If getExternalCacheDir returns null, this becomes a relative path "okhttpcache". The
		// mkdirs result is ignored, so the returned folder may not exist.
		File cacheFile=new File(context.getExternalCacheDir(),httpCace);
		if (!cacheFile.exists()) {
			cacheFile.mkdirs();
		}
		return cacheFile;
	}

	/**
	 * 获取SD卡的完整空间大小
	 * 
	 * @return 单位MB
	 */
	public static long getSDAllSize(String PATH)
	{
		StatFs stat = new StatFs(PATH);
		long blockSize = stat.getBlockSize();
		long allBlocks = stat.getBlockCount();
		// Block size is widened to long before multiplying, which avoids int overflow. The result
		// is truncated to whole MB. For example, 1,000,000 blocks of 4096 bytes gives
		// 4,096,000,000 bytes, which is 3906 MB.
		return (allBlocks * blockSize) / 1024 / 1024; // 单位MB
	}

	/**
	 * 获取sd卡的剩余空间
	 * 
	 * @return 单位MB
	 */
	public static long getSDFreeSize(String PATH)
	{
		StatFs stat = new StatFs(PATH);
		long blockSize = stat.getBlockSize();
		// Counts only the blocks available to the app, which excludes blocks the filesystem
		// reserves.
		long availableBlocks = stat.getAvailableBlocks();
		return (availableBlocks * blockSize) / 1024 / 1024;// 单位MB
	}

	/**
	 * 获取指定路径所在空间的总容量字节数.
	 *
	 * @param PATH
	 *            路径
	 * @return 容量字节
	 */
	public static long getSDAllSizeByte(String PATH)
	{
		StatFs stat = new StatFs(PATH);
		long blockSize = stat.getBlockSize();
		long allBlocks = stat.getBlockCount();
		// Same product as getSDAllSize without the MB conversion.
		return (allBlocks * blockSize);
	}

	/**
	 * 获取指定路径所在空间的剩余可用容量字节数.
	 *
	 * @param PATH
	 *            路径
	 * @return 容量字节 SDCard可用空间，内部存储可用空间
	 */
	public static long getSDFreeSizeByte(String PATH)
	{
		StatFs stat = new StatFs(PATH);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return (availableBlocks * blockSize);
	}
}
