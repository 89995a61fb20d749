// Stands in for the EGL part of libGDX 0.9.9's AndroidGraphics.onSurfaceCreated (EGLContext.getEGL is
// JNI-only): the same set-up (GL wrappers, ppi, managed-resource reload, size, viewport) without EGL.
package host;

import android.view.Display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = AndroidGraphics.class, callNativeMethodsByDefault = true)
public class ShadowAndroidGraphics {
	@RealObject
	private AndroidGraphics real;

	/**
	 * config is never read here, and Start passes null for it, whereas libGDX's own method logs
	 * the EGL config it gets.
	 */
	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		ReflectionHelpers.callInstanceMethod(real, "setupGL", ClassParameter.from(GL10.class, gl));
		ReflectionHelpers.callInstanceMethod(real, "updatePpi");
		Mesh.invalidateAllMeshes(Gdx.app);
		Texture.invalidateAllTextures(Gdx.app);
		ShaderProgram.invalidateAllShaderPrograms(Gdx.app);
		FrameBuffer.invalidateAllFrameBuffers(Gdx.app);
		Display display = ((android.app.Activity) Gdx.app).getWindowManager().getDefaultDisplay();
		ReflectionHelpers.setField(real, "width", display.getWidth());
		ReflectionHelpers.setField(real, "height", display.getHeight());
		ReflectionHelpers.setField(real, "lastFrameTime", ShadowSystem.nanoTime());
		gl.glViewport(0, 0, display.getWidth(), display.getHeight());
	}
}
