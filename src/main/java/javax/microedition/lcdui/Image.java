package javax.microedition.lcdui;

import app.game.AppHost;
import app.game.ImageData;

import java.io.IOException;

public class Image {
	private ImageData data;

	private Image(ImageData data) {
		this.data = data;
	}

	/**
	 * Decodes a file of the unpacked resource archive; a missing or undecodable one throws
	 * IOException, as in MIDP.
	 */
	public static Image createImage(String name) throws IOException {
		byte[] bytes = AppHost.getInstance().getResourceLoader().readFile(name);
		ImageData data = bytes == null ? null : new ImageData(bytes, 0, bytes.length);
		if (data == null || data.getBitmap() == null) {
			throw new IOException("cannot load image " + name);
		}
		return new Image(data);
	}

	ImageData getData() {
		return data;
	}

	public int getWidth() {
		return data.getWidth();
	}

	public int getHeight() {
		return data.getHeight();
	}
}
