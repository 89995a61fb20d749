// Stands in for libGDX 0.9.9's native library loading: its JNI code exists only for x86 desktops, and
// the natives the game calls are shadowed in Java (ShadowMatrix4, ShadowBufferUtils, ShadowGdx2DPixmap).
package host;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GdxNativesLoader.class, callNativeMethodsByDefault = true)
public class ShadowGdxNativesLoader {
	@Implementation
	protected static void load() {
	}
}
