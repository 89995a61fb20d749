// Stands in for libGDX 0.9.9's Matrix4 JNI natives that the cameras call (mul, inv, prj); matrices are
// column-major float[16].
package host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Matrix4.class, callNativeMethodsByDefault = true)
public class ShadowMatrix4 {
	/** a = a * b */
	@Implementation
	protected static void mul(float[] a, float[] b) {
		float[] r = new float[16];
		for (int c = 0; c < 4; c++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					r[c * 4 + row] += a[k * 4 + row] * b[c * 4 + k];
		System.arraycopy(r, 0, a, 0, 16);
	}

	/** Inverts m in place (Gauss-Jordan); false, leaving m as it was, if m is singular. */
	@Implementation
	protected static boolean inv(float[] m) {
		double[][] w = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int c = 0; c < 4; c++) w[row][c] = m[c * 4 + row];
			w[row][4 + row] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int row = c + 1; row < 4; row++) if (Math.abs(w[row][c]) > Math.abs(w[p][c])) p = row;
			// Only an exact zero pivot counts as singular, whereas libGDX's inv tests the
			// determinant for zero.
			if (w[p][c] == 0) return false;
			double[] t = w[p]; w[p] = w[c]; w[c] = t;
			double d = w[c][c];
			for (int k = 0; k < 8; k++) w[c][k] /= d;
			for (int row = 0; row < 4; row++) {
				double f = row == c ? 0 : w[row][c];
				for (int k = 0; k < 8; k++) w[row][k] -= f * w[c][k];
			}
		}
		for (int row = 0; row < 4; row++)
			for (int c = 0; c < 4; c++) m[c * 4 + row] = (float) w[row][4 + c];
		return true;
	}

	/** Projects count 3-vectors, stride floats apart from offset, through m (with the w divide). */
	@Implementation
	protected static void prj(float[] m, float[] v, int offset, int count, int stride) {
		for (int i = offset; count-- > 0; i += stride) {
			float x = v[i], y = v[i + 1], z = v[i + 2];
			float iw = 1 / (x * m[3] + y * m[7] + z * m[11] + m[15]);
			v[i] = (x * m[0] + y * m[4] + z * m[8] + m[12]) * iw;
			v[i + 1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) * iw;
			v[i + 2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) * iw;
		}
	}
}
