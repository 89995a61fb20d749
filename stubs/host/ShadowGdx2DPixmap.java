// Stands in for libGDX 0.9.9's gdx2d JNI natives behind Pixmap: images are decoded with javax.imageio
// into RGBA8888 direct buffers, the only pixel format supported here (others fail loudly).
package host;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Gdx2DPixmap.class, callNativeMethodsByDefault = true)
public class ShadowGdx2DPixmap {
	private static final Map<Long, ByteBuffer> pixels = new HashMap<>();
	private static final Map<Long, Integer> widths = new HashMap<>();
	private static long lastHandle;
	private static int blend;

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int format) throws IOException {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		if (img == null) throw new IOException("couldn't load pixmap: not an image javax.imageio reads");
		// A requested format of 0, which gdx2d takes as keeping the image's own format, becomes
		// RGBA8888 here whatever the image holds.
		ByteBuffer p = newPixmap(nativeData, img.getWidth(), img.getHeight(), format == 0 ? 4 : format);
		for (int i = 0; i < img.getWidth() * img.getHeight(); i++) {
			int argb = img.getRGB(i % img.getWidth(), i / img.getWidth());
			p.putInt(i * 4, argb << 8 | argb >>> 24);
		}
		return p;
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		if (format != Gdx2DPixmap.GDX2D_FORMAT_RGBA8888) throw new UnsupportedOperationException("pixmap format " + format);
		ByteBuffer p = ByteBuffer.allocateDirect(width * height * 4);
		pixels.put(++lastHandle, p);
		widths.put(lastHandle, width);
		nativeData[0] = lastHandle;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return p;
	}

	@Implementation
	protected static void free(long handle) {
		pixels.remove(handle);
		widths.remove(handle);
	}

	@Implementation
	protected static void setBlend(int mode) {
		blend = mode;
	}

	/** drawPixmap always scales nearest-neighbour. */
	@Implementation
	protected static void setScale(int mode) {
	}

	@Implementation
	protected static void clear(long handle, int rgba) {
		ByteBuffer p = pixels.get(handle);
		for (int i = 0; i < p.capacity(); i += 4) p.putInt(i, rgba);
	}

	/** Copies (nearest-neighbour scaled, blended source-over when blending is on) one rectangle into another. */
	@Implementation
	protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight, int dstX,
			int dstY, int dstWidth, int dstHeight) {
		ByteBuffer s = pixels.get(src), d = pixels.get(dst);
		int sw = widths.get(src), sh = s.capacity() / 4 / sw, dw = widths.get(dst), dh = d.capacity() / 4 / dw;
		for (int y = Math.max(0, dstY); y < Math.min(dh, dstY + dstHeight); y++) {
			for (int x = Math.max(0, dstX); x < Math.min(dw, dstX + dstWidth); x++) {
				int sx = srcX + (x - dstX) * srcWidth / dstWidth, sy = srcY + (y - dstY) * srcHeight / dstHeight;
				if (sx < 0 || sy < 0 || sx >= sw || sy >= sh) continue;
				int c = s.getInt((sy * sw + sx) * 4), o = d.getInt((y * dw + x) * 4);
				d.putInt((y * dw + x) * 4, blend == 0 ? c : over(c, o));
			}
		}
	}

	private static int over(int src, int dst) {
		int sa = src & 0xff, da = (dst & 0xff) * (255 - sa) / 255, a = sa + da, r = 0;
		if (a == 0) return 0;
		for (int shift = 8; shift < 32; shift += 8)
			r |= (((src >>> shift & 0xff) * sa + (dst >>> shift & 0xff) * da) / a) << shift;
		return r | a;
	}
}
