/*
 * Decodes image files into Bitmaps, downsampling so each decoded side stays within the GL maximum
 * texture size read once when the class loads. loadBitmap, loadBitmapSampled, loadBitmapFile and
 * decodeStreamSampled form one chain from a path to a stream decode at a fixed sample size.
 * loadCompressedBitmap builds on decodeScaledFile and getCompressFormat to re-encode a scaled
 * bitmap toward a byte budget. cropBitmap trims margins by redrawing onto a new bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES10;
import android.text.TextUtils;

import com.veldevia.proxy.yjyz.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class BitmapUtils2 {
	/**
	 * Set once in the static block and used as the width limit in decodeScaledFile.
	 */
	private static int maxTextureSize;
	private static int maxBitmapSize;

	static {

		int[] textureSizes = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSizes, 0);
		// The floor of 2048 applies whenever the query leaves 0 or a smaller value in the array.
		maxTextureSize = Math.max(textureSizes[0], 2048);
		maxBitmapSize = maxTextureSize;
	}

	public static Bitmap loadBitmap(String filename) throws Throwable {
		return loadBitmapSampled(filename, 1);
	}

	public static Bitmap loadBitmapSampled(String filename,
			int initSampleInSize) throws Throwable {

		if (TextUtils.isEmpty(filename)) {
			return null;
		}

		return loadBitmapFile(new File(filename), initSampleInSize);
	}

	/**
	 * 
	 * extract miniature version from large bitmap, trying to avoid
	 * OutOfMemoryError.
	 * 
	 */
	public static Bitmap decodeScaledFile(String path, int width, int height)
			throws Throwable {

		BitmapFactory.Options o = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, o);
		int imageWidth = o.outWidth;
		int imageHeight = o.outHeight;
		int suggestSample = 1;
		// Example: a 4000x3000 image requested at 800x600 gives f1 = 3000/600 = 5 and f2 =
		// 4000/800 = 5, and the loop keeps doubling while the next power of two is at most 5,
		// ending at 4.
		if (width > 1 && height > 1) {
			float f1 = 1f * Math.min(imageWidth, imageHeight)
					/ Math.min(width, height);
			float f2 = 1f * Math.max(imageWidth, imageHeight)
					/ Math.max(width, height);
			final float r = imageWidth / imageHeight;
			// When r is outside 0.5 to 2, only the short-side ratio f1 limits the sample.
			if (r > 2 || r < 0.5) {
				for (float i = 1; i * 2 <= f1; i *= 2) {
					suggestSample = (int) (i * 2);
				}
			} else {
				for (float i = 1; i * 2 <= Math.min(f1, f2); i *= 2) {
					suggestSample = (int) (i * 2);
				}
			}
		}

		if (suggestSample < 1) {
			suggestSample = 1;
		}

		// Steps by one rather than doubling until both sampled sides fit; for example, a width of
		// 10000 with a 4096 limit gives 10000/2 = 5000, which is too wide, then 10000/3 = 3333,
		// which fits, so the sample is 3.
		while (imageWidth / suggestSample > maxTextureSize
				|| imageHeight / suggestSample > maxBitmapSize) {
			suggestSample++;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel and drops alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inSampleSize = suggestSample;

		return BitmapFactory.decodeFile(path, options);
	}

	private static String guessImageExtension(byte[] data) {
		byte[] jpgTag1 = {};
		byte[] jpgTag2 = {};
		if (startsWithBytes(data, jpgTag1) || startsWithBytes(data, jpgTag2)) {
			return "jpg";
		} else if (startsWithBytes(data, new byte[] {})) {
			return "png";
		} else if (startsWithBytes(data, "GIF".getBytes())) {
			return "gif";
		} else if (startsWithBytes(data, "".getBytes())) {
			return "bmp";
		} else {
			jpgTag1 = new byte[] {};
			jpgTag2 = new byte[] {};
			if (startsWithBytes(data, jpgTag1) || startsWithBytes(data, jpgTag2)) {
				return "";
			} else {
				return "";
			}
		}
	}

	/**
	 * 
	 * simple way to compare 2 byte array starting elements.
	 * 
	 * 
	 */
	private static boolean startsWithBytes(byte[] data, byte[] prefix) {
		// The identity check lets two nulls, or the same array, count as a match.
		if (data == prefix) {
			return true;
		} else if (data == null || prefix == null) {
			return false;
		} else {
			if (data.length < prefix.length) {
				return false;
			} else {
				for (int i = 0; i < prefix.length; i++) {
					if (data[i] != prefix[i])
						return false;
				}

				return true;
			}
		}
	}

	public static CompressFormat getCompressFormat(String path) {
		CompressFormat dstFormat;
		// Lowercasing makes the suffix checks case-insensitive.
		String ext = path.toLowerCase();
		if (ext.endsWith("png") || ext.endsWith("gif")) {
			dstFormat = CompressFormat.PNG;
		} else if (ext.endsWith("jpg") || ext.endsWith("jpeg")
				|| ext.endsWith("bmp") || ext.endsWith("")) {
			dstFormat = CompressFormat.JPEG;
		} else {
			// 读取图片文件头的数据，然后比对。
			ext = readImageExtension(path);
			if (ext.endsWith("png") || ext.endsWith("gif")) {
				dstFormat = CompressFormat.PNG;
			} else {
				dstFormat = CompressFormat.JPEG;
			}
		}
		return dstFormat;
	}

	public static String readImageExtension(String path) {
		String ext = "";
		try {
			FileInputStream in = new FileInputStream(path);
			// Only up to 8 header bytes are read; bytes that read does not fill stay zero. Any
			// exception is reported and leaves the result as "".
			byte[] header = new byte[8];
			in.read(header);
			in.close();
			ext = guessImageExtension(header);
		} catch (Exception e) {
			Environment.getErrorReporter().report(e);
		}
		return ext;
	}

	public static Bitmap loadCompressedBitmap(String filepath, int w, int h,
			int quality, long initLimitSize) throws Throwable {
		Bitmap outputBitmap = BitmapUtils2.decodeScaledFile(filepath, w, h);
		// Quality outside 10..100 is reset to 100.
		if (quality < 10 || quality > 100) {
			quality = 100;
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		final CompressFormat dstFormat = BitmapUtils2
				.getCompressFormat(filepath);
		outputBitmap.compress(dstFormat, quality, stream);
		byte[] byteArray = stream.toByteArray();
		Bitmap compressedBitmap = outputBitmap;
		long limitSize = initLimitSize;
		// A budget below 10 KiB (10240 bytes) skips the size loop, and the bitmap is decoded once
		// from the first encoding.
		if (limitSize < 1024 * 10) {
			compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0,
					byteArray.length);
			try {
				stream.close();
			} catch (Throwable e) {

			}
		} else {
			int nowSize = byteArray.length;
			// Each pass lowers quality by 6 and re-encodes; starting from 100, the passes give 94,
			// 88, and so on, and the last pass to run starts at 16 and gives 10.
			while (nowSize > limitSize && quality >= 11) {
				stream.reset();
				quality = quality - 6;
				outputBitmap.compress(dstFormat, quality, stream);
				byteArray = stream.toByteArray();
				nowSize = byteArray.length;
			}
			// Quality is still 100 only if the loop never ran, so the scaled bitmap is returned
			// without being decoded again.
			if (quality != 100) {
				compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0,
						byteArray.length);
			}
			try {
				stream.close();
			} catch (Throwable e) {

			}
		}
		return compressedBitmap;
	}

	public static Bitmap loadBitmapFile(File file, int sample_size)
			throws Throwable {

		// A null or missing file gives null.
		if (file != null && file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			Bitmap mBitmap = decodeStreamSampled(fis, sample_size);
			fis.close();
			return mBitmap;
		}
		return null;
	}

	/**
	 * 
	 * common way to decode bitmap. with sample_size = 1, we get the original
	 * bitmap.
	 * 
	 * 
	 */
	public static Bitmap decodeStreamSampled(InputStream is, int sample_size) {

		if (is == null) {
			return null;
		}

		BitmapFactory.Options bfOptions = new BitmapFactory.Options();
		// ARGB_8888 keeps full colour and alpha, unlike the RGB_565 used by decodeScaledFile.
		bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		bfOptions.inPurgeable = true;
		bfOptions.inInputShareable = true;
		bfOptions.inSampleSize = sample_size;

		Bitmap bm = BitmapFactory.decodeStream(is, null, bfOptions);
		return bm;
	}

	/**
	 * crops the given left, top, right and bottom margins off the bitmap.
	 * 
	 */
	public static Bitmap cropBitmap(Bitmap src, int left, int top, int right,
			int bottom) throws Throwable {

		// The margins on each axis are subtracted from the source size.
		int cropedWidth = src.getWidth() - left - right;
		int cropedHeight = src.getHeight() - top - bottom;

		// When both dimensions are unchanged, the source object itself is returned rather than a
		// copy.
		if (cropedWidth == src.getWidth() && cropedHeight == src.getHeight()) {
			return src;
		}

		Bitmap img = Bitmap.createBitmap(cropedWidth, cropedHeight,
				Bitmap.Config.ARGB_8888);

		Canvas cvs = new Canvas(img);
		// The negative offset moves the kept region to the origin, and the canvas clips everything
		// outside the new bitmap.
		cvs.drawBitmap(src, -left, -top, new Paint());

		return img;
	}
}
