/*
 * Robolectric helpers shared by the tests: launch turns the camera feature on before building
 * MainActivity through setup, and draw renders a laid-out view into a new bitmap of its current
 * size. Its own test saves the whole window's picture as a PNG.
 */
package com.norsalix.textchat;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here: starts MainActivity on a device that has a camera and writes what the
 * screen shows to target/screen.png. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static MainActivity launch() {
		// The feature must be set before the build, since without a camera the activity finishes
		// at once.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void start() throws Exception {
		Bitmap screen = draw(launch().getWindow().getDecorView());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static Bitmap draw(View view) {
		// createBitmap throws for zero width or height, so the view must already be laid out.
		Bitmap picture = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		return picture;
	}
}
