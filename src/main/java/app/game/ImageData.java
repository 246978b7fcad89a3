/*
 * Holds one Android bitmap, built from a blank size, from encoded image bytes (a stream, a
 * resource path or an array slice), or from packed ARGB pixels. When decoding fails the bitmap
 * stays null, and getWidth, getHeight and getPixels then fail when they use it. getPixels checks
 * its own bounds before it copies pixels out.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class ImageData {
	private Bitmap bitmap;

	public ImageData(int width, int height) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException();
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public ImageData(InputStream image) throws IOException {
		// The buffer is sized from available(), and an empty stream yields no bitmap.
		int size = image.available();
		if (size > 0) {
			byte[] buf = new byte[size];
			image.read(buf, 0, size);
			bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
		}
	}

	public ImageData(String path) {
		byte[] rawData = AppHost.getInstance().getResourceLoader().readFile(path);
		// Needs AppHost.init to have run, since the bytes come from its resource loader. A file
		// that cannot be read leaves the bitmap null, as undecodable bytes do.
		if (rawData != null)
			bitmap = BitmapFactory.decodeByteArray(rawData, 0, rawData.length);
	}

	public ImageData(byte[] rawData, int offset, int length) {
		bitmap = BitmapFactory.decodeByteArray(rawData, offset, length);
	}

	public ImageData(int[] rgbData, int width, int height, boolean processAlpha) {
		if (rgbData == null) {
			throw new NullPointerException();
		} else if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}
		int[] pixels = rgbData;
		// Without alpha processing, the caller's array is left alone and a copy gets its top byte
		// forced to 0xFF, so 0x00123456 becomes 0xFF123456. With alpha processing, the array is
		// used as it is.
		if (!processAlpha) {
			// force every pixel opaque
			pixels = new int[rgbData.length];
			for (int i = 0; i < rgbData.length; ++i) {
				pixels[i] = (0xff000000 | (rgbData[i] & 0x00ffffff));
			}
		}
		bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	public final int getWidth() {
		return bitmap.getWidth();
	}

	public final void getPixels(int[] data, int offset, int scanLength, int x, int y, int width, int height) {
		// A zero or negative width or height copies nothing and checks nothing.
		if (width > 0 && height > 0) {
			if (x < 0 || y < 0 || x + width > bitmap.getWidth() || y + height > bitmap.getHeight()) {
				throw new IllegalArgumentException("Specified area exceeds bounds of image");
			}
			int absScanlength = scanLength < 0 ? -scanLength : scanLength;
			if (absScanlength < width) {
				throw new IllegalArgumentException("abs value of scanlength is less than width");
			}
			if (data == null) {
				throw new NullPointerException("null rgbData");
			}
			if (offset < 0 || offset + width > data.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (scanLength < 0) {
				// With a negative scan length the rows run backwards from offset, so the last row
				// starts at offset + (height - 1) * scanLength. Height 3, scan -10 and offset 5
				// give -15, which throws.
				if ((height - 1) * scanLength + offset < 0) {
					throw new ArrayIndexOutOfBoundsException();
				}
			} else if (((height - 1) * scanLength) + offset + width > data.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
			bitmap.getPixels(data, offset, scanLength, x, y, width, height);
		}
	}

	public final int getHeight() {
		return bitmap.getHeight();
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

}
