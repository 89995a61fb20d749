// Stands in for the phone's OpenGL ES 1.x driver (GL10/GL11): every call does nothing and answers zero,
// glGen* hand out fresh ids, glGetString answers "null-gl".
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class NullGL {
	private static int lastId;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] {GL11.class}, (p, m, a) -> {
			if (m.getName().startsWith("glGen")) {
				for (int i = 0; i < (int) a[0]; i++) {
					if (a[1] instanceof int[]) ((int[]) a[1])[(int) a[2] + i] = ++lastId;
					else ((IntBuffer) a[1]).put(((IntBuffer) a[1]).position() + i, ++lastId);
				}
			}
			Class<?> r = m.getReturnType();
			if (r == String.class) return "null-gl";
			if (r == boolean.class) return false;
			// glGetError falls under this too, so it always answers 0, where a real driver reports
			// errors.
			if (r == int.class) return 0;
			if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "NullGL";
			return null;
		});
	}
}
