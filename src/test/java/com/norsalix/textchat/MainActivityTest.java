/*
 * Robolectric tests that work MainActivity as a user would, by clicks, drags, list picks and
 * activity results, then check the intents it starts, its toasts and dialogs, its fields and what
 * it draws. Every test builds its activity through Start.launch with the camera feature on, and
 * click runs the main looper afterwards so posted work finishes before asserting. ink finds the
 * drawn text's box from pixel alpha. Outside apps are faked by reading started intents back,
 * answering them with receiveResult and registering MediaProvider under the media authority.
 */
package com.norsalix.textchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A field initializer, so JUnit's new instance per test gives each test a fresh activity; one
	 * test swaps in its own controller's activity.
	 */
	MainActivity activity = Start.launch();

	View view(int id) {
		return activity.findViewById(id);
	}

	static void idle() {
		// Robolectric's paused main looper keeps posted tasks waiting until this runs them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		view(id).performClick();
		// Runs what the click posted, so the activity's state is settled before the caller
		// asserts.
		idle();
	}

	/** Touches target at (x, y) and moves the touch to (toX, toY). */
	static void drag(View target, float x, float y, float toX, float toY) {
		// The down comes first so a view that tracks gestures sees a start before the move; the
		// event times are 0 and 10 ms.
		target.dispatchTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_DOWN, x, y, 0));
		target.dispatchTouchEvent(MotionEvent.obtain(0, 10,
				MotionEvent.ACTION_MOVE, toX, toY, 0));
	}

	/** The file that a send intent streams: a picture saved under TextArt/. */
	static File savedPicture(Intent send) {
		// Takes the path of the streamed Uri, so this only works for a file Uri.
		File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))
				.getPath());
		// The name must be exactly fourteen digits before .png, inside a TextArt folder at any
		// depth.
		assertTrue(png.getPath().matches(".*/TextArt/\\d{14}\\.png"));
		return png;
	}

	/** Left, top, right and bottom of what the text layer draws, or null when it draws nothing. */
	static int[] ink(View layer) {
		// The layer is drawn into a new transparent bitmap, so any pixel with nonzero alpha was
		// painted by it.
		Bitmap b = Start.draw(layer);
		int[] box = null;
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++)
				if (Color.alpha(b.getPixel(x, y)) != 0) {
					if (box == null)
						box = new int[] { x, y, x, y };
					box[0] = Math.min(box[0], x);
					box[2] = Math.max(box[2], x);
					// Rows are scanned top down, so the first hit fixes the top and each later
					// hit's y can only grow the bottom, while left and right need min and max
					// because x restarts on every row: ink at (5,2) and (3,4) gives {3, 2, 5, 4}.
					box[3] = y;
				}
		return box;
	}

	@Test
	public void startDrawsThePlaceholderAtItsPlace() {
		assertFalse(activity.isFinishing());
		int[] box = ink(view(R.id.fm1));
		// The bounds leave a few pixels of slack for glyph shape and antialiasing.
		assertTrue(box[0] >= 10 && box[0] < 16);
		// The ink must end between 61 and 70, on or just above the first baseline of 70 that the
		// next test's comment uses.
		assertTrue(box[1] > 30 && box[3] <= 70 && box[3] > 60);
	}

	@Test
	public void withoutCameraItSaysSoAndFinishes() {
		// This changes the shared package manager, so only the activity built next lacks the
		// camera; the field's activity was created with it.
		shadowOf(activity.getPackageManager()).setSystemFeature(
				PackageManager.FEATURE_CAMERA, false);
		MainActivity bare = Robolectric.buildActivity(MainActivity.class)
				.setup().get();
		assertEquals("Sorry! Your device doesn't support camera",
				ShadowToast.getTextOfLatestToast());
		assertTrue(bare.isFinishing());
	}

	@Test
	public void textPanelTypesClearsAndCloses() {
		click(R.id.button1);
		assertEquals(View.VISIBLE, view(R.id.linearLayout2).getVisibility());
		EditText field = (EditText) view(R.id.editText1);
		// No idle follows, so the drawn text must follow the field at once.
		field.setText("one\ntwo");
		// the second line's baseline is 70 + 1.2 x 40
		assertEquals(118, ink(view(R.id.fm1))[3], 12);
		// Worked out, 70 + 48 = 118, and the delta of 12 allows glyphs that end above or below the
		// baseline.
		click(R.id.clearbtn);
		assertEquals("", field.getText().toString());
		// A null box means nothing was painted, so clearing also empties the drawn text.
		assertNull(ink(view(R.id.fm1)));
		click(R.id.okbtn);
		assertEquals(View.INVISIBLE, view(R.id.linearLayout2).getVisibility());
	}

	@Test
	public void seekBarSetsTheSize() {
		click(R.id.textSize);
		assertEquals(View.VISIBLE, view(R.id.linearLayout7).getVisibility());
		((SeekBar) view(R.id.seekbar)).setProgress(10);
		// Progress 10 must map to exactly 60, as the delta of 0 demands.
		assertEquals(60, activity.textSize, 0);
	}

	@Test
	public void dragOnThePadMovesTheText() {
		click(R.id.button7);
		View pad = view(R.id.frame);
		int[] at = new int[2];
		pad.getLocationInWindow(at);
		// The point lies 50 px into the pad in window coordinates, because the touch is sent to
		// the decor view.
		float x = at[0] + 50, y = at[1] + 50;
		drag(activity.getWindow().getDecorView(), x, y, x + 30, y + 15);
		// The expected values are the drag's offset added to 10 and 70: 10 + 30 = 40 and 70 + 15 =
		// 85.
		assertEquals(40, activity.text_x);
		assertEquals(85, activity.text_y);
	}

	@Test
	public void pickersColourTheTextAndTheBackground() {
		click(R.id.textColor);
		View picker = view(R.id.picker);
		// The wheel's top point is the vertical centre less half the width less 18; a 300x400
		// picker gives 200 - 132 = 68.
		int top = picker.getHeight() / 2 - (picker.getWidth() / 2 - 18);
		// the pointer starts at the wheel's top; drag it a quarter round
		drag(picker, picker.getWidth() / 2, top, picker.getWidth() - 18,
				picker.getHeight() / 2);
		// Any colour other than the black default shows that the drag changed it.
		assertTrue(activity.textStyle.colors != Color.BLACK);
		// Only a draw copies the style's colour into the paint, so the draw must come before the
		// paint is checked.
		Start.draw(view(R.id.fm1));
		assertEquals(activity.textStyle.colors, activity.paint.getColor());

		click(R.id.button4);
		View picker1 = view(R.id.picker1);
		// This reuses top from the first picker, which fits only if both pickers share size and
		// place; the drag ends at the wheel's left point.
		drag(picker1, picker1.getWidth() / 2, top, 18,
				picker1.getHeight() / 2);
		assertEquals(activity.backgroundColor,
				((ColorDrawable) view(R.id.fm).getBackground()).getColor());
	}

	@Test
	public void alignmentButtonsPlaceTheText() {
		click(R.id.button6);
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		// With a display 480 wide, the expected x values are 240 for centre, 450 for right and 10
		// for left.
		click(R.id.centerbtn);
		assertEquals(width / 2, activity.text_x);
		assertEquals(Align.CENTER, activity.paint.getTextAlign());
		click(R.id.rightbtn);
		assertEquals(width - 30, activity.text_x);
		assertEquals(Align.RIGHT, activity.paint.getTextAlign());
		click(R.id.leftbtn);
		assertEquals(10, activity.text_x);
		assertEquals(Align.LEFT, activity.paint.getTextAlign());
	}

	@Test
	public void shareSavesThePictureAndOffersIt() {
		click(R.id.sharebtn);
		// getNextStartedActivity takes the oldest started intent off the list, so each call sees
		// the next one.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Bitmap saved = BitmapFactory.decodeFile(savedPicture(send).getPath());
		// The saved picture has frame1's size, which ties it to what that view draws.
		assertEquals(view(R.id.frame1).getWidth(), saved.getWidth());
		assertEquals(view(R.id.frame1).getHeight(), saved.getHeight());
	}

	@Test
	public void rateAndMoreOpenTheStore() {
		click(R.id.buttonrate);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(
				"https://play.google.com/store/apps/details?id=com.norsalix.textchat",
				rate.getDataString());
		// The rate intent was already taken off the list, so the next call returns the one this
		// click starts.
		click(R.id.buttonmore);
		assertEquals(
				"https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void toolsMenuSlidesInAndBack() {
		View tools = view(R.id.relativeLayout4);
		// The panel starts GONE but ends INVISIBLE after sliding back, so each state is checked as
		// it is.
		assertEquals(View.GONE, tools.getVisibility());
		click(R.id.imageView1);
		assertEquals(View.VISIBLE, tools.getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.imageView1).getVisibility());
		click(R.id.relativeLayout4);
		// This moves the clock one second, letting delayed work such as the slide back run, which
		// a plain idle would leave pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, tools.getVisibility());
		assertEquals(View.VISIBLE, view(R.id.imageView1).getVisibility());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		// RoboMenu stands in for the menu the framework would pass, so inflation can be checked
		// without an action bar.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings)
				.getTitle().toString());
	}

	@Test
	public void backClosesTheActivity() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/** A small solid PNG, as a picked or photographed image. */
	static byte[] png(int colour) {
		// A solid 8x8 picture makes the centre sample equal the colour only if the photo is
		// stretched over the whole view.
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	int middleOfBackground() {
		idle();
		ViewGroup fm = (ViewGroup) view(R.id.fm);
		// Exactly one child means each new photo replaces the last instead of stacking; idle
		// first, since adding the view can be posted work.
		assertEquals(1, fm.getChildCount());
		assertTrue(fm.getChildAt(0) instanceof BackgroundPhotoView);
		return Start.draw(fm).getPixel(fm.getWidth() / 2, fm.getHeight() / 2);
	}

	/**
	 * The device's media provider, which Robolectric lacks: Android scans the file that a capture
	 * intent names and hands the camera that file's Uri.
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// The method name is ignored, so every call gets its path argument back as a file Uri;
			// the other operations return null or 0.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void galleryAndCameraPhotosShowBehindTheTextAndRemoveClears()
			throws Exception {
		// Registering under MediaStore.AUTHORITY routes the activity's media calls to
		// MediaProvider for this test.
		Robolectric.buildContentProvider(MediaProvider.class).create(
				MediaStore.AUTHORITY);
		click(R.id.button3);
		assertEquals(View.VISIBLE, view(R.id.linearLayout3).getVisibility());
		click(R.id.gallerybtn);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The shadow resolver serves these bytes when the activity opens the picked Uri.
		shadowOf(activity.getContentResolver()).registerInputStream(picked,
				new ByteArrayInputStream(png(Color.RED)));
		// receiveResult delivers the answer with the request code of the pick intent that was
		// started.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(picked));
		assertEquals(Color.RED, middleOfBackground());

		click(R.id.camerabtn);
		Intent capture = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		File photo = new File(((Uri) capture
				.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertTrue(photo.getPath().matches("/sdcard/Pictures/img.*\\.jpg"));
		try {
			// The PNG bytes sit under a .jpg name; decoding goes by content, so they still load.
			Files.write(photo.toPath(), png(Color.BLUE));
			// The capture result carries no data, so the activity has to use the file path it
			// handed the camera.
			shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
			assertEquals(Color.BLUE, middleOfBackground());
		} finally {
			// Deleting in finally keeps the file from outliving the test even when an assert
			// fails.
			photo.delete();
		}
		shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED,
				null);
		assertEquals("User cancelled image capture",
				ShadowToast.getTextOfLatestToast());
		shadowOf(activity).receiveResult(capture, Activity.RESULT_FIRST_USER,
				null);
		assertEquals("Sorry! Failed to capture image",
				ShadowToast.getTextOfLatestToast());

		click(R.id.removebtn);
		// No children remain, so the photo view is taken out, not only hidden.
		assertEquals(0, ((ViewGroup) view(R.id.fm)).getChildCount());
	}

	@Test
	public void cameraPhotoShowsWhenTheActivityWasRecreatedMeanwhile()
			throws Exception {
		ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class).setup();
		// The field is replaced so that view() and click() act on this controller's activity.
		activity = controller.get();
		Robolectric.buildContentProvider(MediaProvider.class).create(
				MediaStore.AUTHORITY);
		click(R.id.camerabtn);
		Intent capture = shadowOf(activity).getNextStartedActivity();
		File photo = new File(((Uri) capture
				.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try {
			Files.write(photo.toPath(), png(Color.BLUE));
			// recreate destroys the activity and builds a new one, so the photo shows only if the
			// new instance still finds the file given to the camera.
			activity = controller.recreate().get();
			shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
			assertEquals(Color.BLUE, middleOfBackground());
		} finally {
			photo.delete();
		}
	}

	@Test
	public void whatsSendsTheSavedPictureToWhatsApp() {
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		// With a package of this name installed, WhatsApp.isInstalled returns true.
		shadowOf(activity.getPackageManager()).installPackage(whatsApp);
		click(R.id.whats);
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.whatsapp", send.getPackage());
		assertNotNull(BitmapFactory.decodeFile(savedPicture(send).getPath()));
	}

	@Test
	public void whatsWithoutWhatsAppOffersItsStorePage() {
		// No WhatsApp package is installed here, so the activity offers a dialog instead of
		// sending.
		click(R.id.whats);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Install WhatsApp!!", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's listener runs through a posted message, so idle is needed before the store
		// intent exists.
		idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=com.whatsapp"));
	}

	float widthIn(Typeface font) {
		Paint paint = new Paint();
		paint.setTypeface(font);
		paint.setTextSize(40);
		// Sets the activity's text s at size 40 in the given font, so fonts can be compared by the
		// width they give it.
		return paint.measureText(activity.s);
	}

	@Test
	public void textArtPresetsStyleTheText() {
		click(R.id.button2);
		assertEquals(View.VISIBLE, view(R.id.linearLayout6).getVisibility());
		ListView list = (ListView) view(R.id.listView2);
		assertEquals(28, list.getAdapter().getCount());
		for (int row = 0; row < 28; row++) {
			// Applying and drawing every preset in turn shows that none of them throws.
			list.performItemClick(null, row, row);
			Start.draw(view(R.id.fm1));
		}
		list.performItemClick(null, 14, 14);
		Start.draw(view(R.id.fm1));
		assertTrue(activity.paint.getShader() instanceof BitmapShader);
		assertEquals(widthIn(Typeface.createFromAsset(activity.getAssets(),
				activity.fontfamily[14])), widthIn(activity.textStyle.type), 0);
		// Row 26's font measures differently, which shows widthIn can tell fonts apart.
		assertTrue(widthIn(activity.textStyle.type) != widthIn(Typeface
				.createFromAsset(activity.getAssets(), activity.fontfamily[26])));

		list.performItemClick(null, 9, 9);
		Start.draw(view(R.id.fm1));
		// Row 9 follows the shader preset yet has no shader, so each preset must reset the fields
		// the one before it set.
		assertNull(activity.paint.getShader());
		assertEquals(0xFFFFFF33, activity.paint.getColor());
		assertEquals(Color.BLACK, activity.paint.getShadowLayerColor());
		assertEquals(10, activity.paint.getShadowLayerDx(), 0);
	}

	@Test
	public void fontListShowsTheNamesAndChangesTheFont() {
		click(R.id.button5);
		assertEquals(View.VISIBLE, view(R.id.linearLayout4).getVisibility());
		ListView list = (ListView) view(R.id.listView1);
		String[] names = activity.getResources().getStringArray(
				R.array.fontName);
		assertEquals(28, list.getAdapter().getCount());
		for (int row = 0; row < 28; row++) {
			TextView shown = (TextView) list.getAdapter().getView(row, null,
					list);
			// Each row's view shows the name at the same index in R.array.fontName.
			assertEquals(names[row], shown.getText().toString());
		}
		int[] before = ink(view(R.id.fm1));
		list.performItemClick(null, 0, 0);
		// A new font changes the right edge of the ink, that is, the width of the drawn text.
		assertTrue(ink(view(R.id.fm1))[2] != before[2]);
	}
}
