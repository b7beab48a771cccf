/*
 * Shrinks photos before use: it reads the image, decodes it at a sample size near a target box,
 * and re-encodes it at quality 60. The avatar and album helpers keep files below a size threshold
 * and pass larger ones to getCompressPhoto. That method writes into PathConvert's cache folder and
 * reuses an existing cached file. A missing, unreadable or undecodable image yields an empty
 * string instead of a path. It also registers files with the media scanner and provides a public
 * Pictures subfolder.
 */
package com.aldanor.baby.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureCompressUtil {

	// Calculate Scale factor
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// The result is the smaller of the rounded height and width ratios. For example, 3000 wide
		// by 4000 high against 800x1280 gives round(3.125)=3 and round(3.75)=4, so 3. If only one
		// side exceeds its limit, the other ratio can round to 0 and the result is 0.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Decodes the image downsampled to about 800x1280 and re-encodes it as JPEG at quality 60.
	 */
	public static byte[] getSmallBitmap(byte[] data) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true; 
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		options.inSampleSize = calculateInSampleSize(options, 800, 1280);

		// The second pass must clear this flag, or decoding would again return no bitmap.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
				options);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		return baos.toByteArray();
	}

	/**
	 * Returns the input path when the file is under 20 KB, a cached copy aimed at 300x300
	 * otherwise, and "" when the file does not exist.
	 */
	public static String getCompressBabyAvatar(String photoPath){
		String result = photoPath;
		File avatarPhoto = new File(photoPath);
		if(avatarPhoto.exists()){
			if(!isSmallAvatar(avatarPhoto)){
				result = getCompressPhoto(avatarPhoto, photoPath, 300, 300);
			}
		}else{
			result = "";
		}
		return result;
	}

	/**
	 * Same rules and target size as the baby avatar.
	 */
	public static String getCompressUserAvatar(String photoPath){
		String result = photoPath;
		File avatarPhoto = new File(photoPath);
		if(avatarPhoto.exists()){
			if(!isSmallAvatar(avatarPhoto)){
				result = getCompressPhoto(avatarPhoto, photoPath, 300, 300);
			}
		}else{
			result = "";
		}
		return result;
	}

	/**
	 * Album photos under 200 KB are kept as they are; larger ones are aimed at 800x1280.
	 */
	public static String getCompressAlbumPhoto(String photoPath){
		String result = photoPath;
		File albumPhoto = new File(photoPath);
		if(albumPhoto.exists()){
			if(!isSmallPhoto(albumPhoto)){
				result = getCompressPhoto(albumPhoto, photoPath, 800, 1280);
			}
		}else{
			result = "";
		}

		return result;
	}

	public static String getCompressPhoto(@NonNull File photo, @NonNull String photoPath, int pWidth, int pHeight){
		String result;
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		ByteArrayOutputStream bm_baos = null;
		OutputStream os = null;
		BufferedOutputStream bos = null;
		// photoPath must contain '/'. The cache file name combines the target size, a hash of the
		// full path and the original's last segment, so a matching cached file is returned without recompressing.
		File tempFile = new File(PathConvert.getImageCacheDirectory() + "/" + pWidth + "x" + pHeight + "_"
				+ Integer.toHexString(photoPath.hashCode()) + "_" + photoPath.substring(photoPath.lastIndexOf("/") + 1));

		try {
			// Cache hit: the name already encodes size and path, so an earlier output is returned
			// as it is, even if the source file has changed since.
			if(tempFile.exists()){
				return tempFile.toString();
			}
			fis = new FileInputStream(photo);
			baos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			// Reads the whole file into memory so the same bytes can be decoded twice.
			while ((n = fis.read(b)) != -1) {
				baos.write(b, 0, n);
			}
			fis.close();
			byte[] byteArray = baos.toByteArray();
			//compress
			BitmapFactory.Options options = new BitmapFactory.Options();
			//设置inJustDecodeBounds为true后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
			options.inSampleSize = calculateInSampleSize(options, pWidth, pHeight);  // 800 1280

			options.inJustDecodeBounds = false;
			bm_baos = new ByteArrayOutputStream();
			Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
			// Null means the bytes are not a decodable image, and no cache file is written.
			if (bitmap == null) {
				return "";
			}
			// Uses PNG if the path contains "png" anywhere and JPEG otherwise; the quality of 60
			// affects only JPEG.
			bitmap.compress(photoPath.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, bm_baos);

			if (tempFile.exists()) {
				tempFile.delete();
			}else {
				tempFile.createNewFile();
			}
			os = new FileOutputStream(tempFile);
			bos = new BufferedOutputStream(os);
			byte[] b_bm = bm_baos.toByteArray();
			bos.write(b_bm);
			result = tempFile.toString();
		} catch (IOException e) {
			e.printStackTrace();
			result = "";
		} finally {
			// The streams are closed only when all four were created, which is true once the write
			// stream exists.
			if (baos != null && bm_baos != null && os != null && bos != null) {
				try {
					bm_baos.close();
					bos.close();
					os.close();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static boolean isSmallPhoto(File pImage){
		boolean result;
		// 200 * 1024 = 204800 bytes. A missing file has length 0 and counts as small.
		if(pImage.length() < 200 * 1024){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	public static boolean isSmallAvatar(File pImage){
		boolean result;
		// 20 * 1024 = 20480 bytes, with the same zero-length rule for a missing file.
		if(pImage.length() < 20 * 1024){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * A missing file or a failed delete is silently ignored.
	 */
	public static void deleteTempFile(String path){
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	public static void galleryAddPic(Context context, String path) {
		// Broadcasts a media-scanner request with a file URI so the gallery indexes the image at
		// path.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(path);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	public static File getAlbumDir() {
		// Public Pictures/baby_fly/, created along with its parents when missing.
		File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),getAlbumName());

		if (! storageDir.exists()) {
			storageDir.mkdirs();
		}

		return storageDir;
	}

	public static String getAlbumName() {
		return "baby_fly/";
	}
}
