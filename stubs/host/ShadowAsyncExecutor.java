// Stands in for the loader thread behind libGDX 0.9.9's AsyncExecutor (the AssetManager's background
// loading): each task runs at once on the calling thread, so loading takes the same frames on every machine.
package host;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncResult;
import com.badlogic.gdx.utils.async.AsyncTask;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = AsyncExecutor.class, callNativeMethodsByDefault = true)
public class ShadowAsyncExecutor {
	@Implementation
	protected <T> AsyncResult<T> submit(AsyncTask<T> task) {
		FutureTask<T> future = new FutureTask<>(task::call);
		// submit returns only after the task has finished, whereas libGDX's returns before it
		// runs.
		future.run();
		return ReflectionHelpers.callConstructor(AsyncResult.class, ClassParameter.from(Future.class, future));
	}
}
