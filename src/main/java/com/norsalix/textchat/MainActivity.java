/*
 * Builds a text-art image: the user types text, styles it with fonts, presets, colours, size,
 * alignment and drag, places it over a camera or gallery photo, and saves or shares the composed
 * frame as a PNG. Each control listener writes to shared state: textStyle, textSize, text_x,
 * text_y and the string s. It then invalidates the inner DemoView, whose onDraw copies that state
 * into the shared Paint and draws the text line by line. Before a save, one of the panel buttons
 * calls visibility() to hide every panel, then opens its own. Sharing renders frame1 into a
 * bitmap, and saveandforward writes it and sets filename, which the caller then turns into a file
 * Uri.
 */
package com.norsalix.textchat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.OpacityBar.OnOpacityChangedListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Registered as the listener of animLinearBack only, so onAnimationEnd can hide the slide-out menu
 * once its closing animation finishes.
 */
public class MainActivity extends Activity implements
		Animation.AnimationListener {
	/**
	 * Notified in onBackPressed before the default back handling runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this); // StartApp Ad Object

	/**
	 * Text size in pixels handed to Paint.setTextSize; set from the seek bar as 20 plus four per
	 * step, starting at 40.
	 */
	public float textSize;
	Typeface type;
	Button textsize;
	Button background;
	Button textposition;
	Button textart;
	Button textcolor;
	Button backcolor;
	Button align;
	Button textbtn;
	Button left;
	Button right;
	Button center;
	Button rate;
	Button more;
	Button fontbtn;
	Button share;
	Button gallery;
	Button camera;
	Button remove;
	Button ok;
	Button clear;
	Button exit;
	BitmapShader fillBMPshader;
	Dialog dialog;
	ListView listview;
	ListView listview1;
	TextStyle textStyle;
	SeekBar sb;
	RelativeLayout rl2;
	RelativeLayout rl4;
	RelativeLayout rl5;
	RelativeLayout rl6;
	RelativeLayout rl3;
	LinearLayout linear7;
	LinearLayout linear6;
	LinearLayout linear2;
	LinearLayout linear4;
	LinearLayout linear3;
	LinearLayout linear5;
	Animation animLinearBack;
	FrameLayout tv;
	FrameLayout fm;
	FrameLayout frame;
	FrameLayout frame1;
	DemoView demoview;
	/**
	 * Baseline position of the first text line inside DemoView; the drag handler and the three
	 * align buttons change it.
	 */
	int text_x;
	int text_y;
	Uri imgUri;
	ImageView closebtn;
	ImageView whatsapp;
	EditText et;
	Bitmap bmp;
	String filename;
	Paint paint;
	View view;

	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final int CAMERA_REQUEST = 202;
	/**
	 * All saved PNGs go into this directory, and share Uris point into it; onCreate calls mkdirs
	 * on it before any save can run.
	 */
	private static File APP_FILE_PATH = new File(Environment
			.getExternalStorageDirectory().getPath() + "/TextArt/");
	/**
	 * Drag bookkeeping: raw touch position and text position at ACTION_DOWN, plus the offset since
	 * then; windowWidth anchors centre and right alignment.
	 */
	int initialGetX, initialGetY, startX, startY, diffX, diffY, windowWidth;
	/**
	 * The text DemoView draws; it holds this placeholder until the edit box first changes.
	 */
	String s = "write here";
	int backgroundColor = Color.BLACK;

	/**
	 * Font asset names; a row position in the font list and in the preset art list both index this
	 * array, so its order must match fontName and PresetArt.
	 */
	String[] fontfamily = { "ALGER.TTF", "bloodthirsty.ttf", "CASTELAR.TTF",
			"COPRGTL.TTF", "crazy.ttf", "crush.ttf", "deedoo.ttf",
			"FRSCRIPT.TTF", "godigi.ttf", 
			"hanged_letters.ttf", "icecream.ttf", "industries.ttf",
			"JOKERMAN.TTF", "lines.ttf", "moments.ttf", "neon_robot.ttf",
			"Outwrite.ttf", "rebel.ttf", "robotic.ttf", "scpace.ttf",
			"signature.ttf", "strange.ttf", "sweet.ttf", "typo.ttf",
			"vortex.TTF", "wetbrush.ttf", "win.ttf" ,"xtream.ttf"
			};
	String[] fontName;

	/**
	 * Preview images for the presets; 28 entries, the same count as fontfamily, so preset i always
	 * loads font i.
	 */
	Integer[] PresetArt = { R.drawable.a1, R.drawable.a2, R.drawable.a3,
			R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7,
			R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11,
			R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15,
			R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19,
			R.drawable.a20, R.drawable.a21, R.drawable.a22, R.drawable.a23,
			R.drawable.a24, R.drawable.a25, R.drawable.a26, R.drawable.a27,
			R.drawable.a28 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target path saved in onSaveInstanceState, so a result that arrives
		// after the activity is recreated can still find the photo file.
		if (savedInstanceState != null)
			imgUri = savedInstanceState.getParcelable("imgUri");
		// Starting layout: baseline 70 px down, 10 px in, 40 px text, which equals seek bar
		// progress 5.
		text_y = 70;
		text_x = 10;
		textSize = 40;

		// The initial style uses the same font as preset 26, but with black text and no preset
		// effects.
		textStyle = new TextStyle(Typeface.createFromAsset(getAssets(),
				fontfamily[26]));
		textStyle.colors = Color.BLACK;

		// Window features must be requested before setContentView, or the custom title bar set
		// below cannot be applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		 StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true); // StartApp
																 // Initilization
		StartAppAd.showSplash(this, savedInstanceState); // StartApp use for
															// creating splash
															// in Android App

		setContentView(R.layout.activity_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_bar);
		// Read once here; the align buttons derive their x anchors from it, so the value is not
		// updated after a rotation.
		windowWidth = getWindowManager().getDefaultDisplay().getWidth();
		Animation animLinear = AnimationUtils.loadAnimation(this,
				R.anim.linear);

		animLinearBack = AnimationUtils.loadAnimation(this,
				R.anim.linearback);

		// Only the closing animation gets the listener; the opening one needs no end handling.
		animLinearBack.setAnimationListener(this);

		fm = findViewById(R.id.fm);
		frame1 = findViewById(R.id.frame1);
		paint = new Paint();
		tv = findViewById(R.id.fm1);
		et = findViewById(R.id.editText1);
		// The drawing view is created in code and added to the fm1 container; every text change
		// reaches the screen through demoview.invalidate().
		demoview = new DemoView(this);
		tv.addView(demoview);

		linear7 = findViewById(R.id.linearLayout7);
		textsize = findViewById(R.id.textSize);
		textsize.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				visibility();
				linear7.setVisibility(View.VISIBLE);
			}
		});

		sb = findViewById(R.id.seekbar);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Linear mapping: progress 0 gives 20 px, progress 5 gives 40, and progress 10
				// gives 60.
				textSize = 20 + (progress * 4);
				demoview.invalidate();
			}
		});

		frame = findViewById(R.id.frame);
		textposition = findViewById(R.id.button7);
		textposition.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				visibility();
				frame.setVisibility(View.VISIBLE);
			}
		});

		// Moves the text by the finger's movement, not to the finger's position, so the text does
		// not jump to the touch point when a drag starts.
		frame.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					// Raw screen coordinates are used so the offset does not depend on where the
					// overlay itself sits.
					initialGetX = (int) event.getRawX();
					initialGetY = (int) event.getRawY();
					startX = text_x;
					startY = text_y;
					diffY = diffX = 0;
					break;
				case MotionEvent.ACTION_MOVE:
					// Example: touch down at raw (100,300) with text at (10,70), then move to
					// (160,280); diff is (60,-20), so the text moves to (70,50).
					diffX = (int) (event.getRawX() - initialGetX);
					diffY = (int) (event.getRawY() - initialGetY);

					text_x = startX + diffX;
					text_y = startY + diffY;
					demoview.invalidate();
					break;
				}
				// Returning true takes the whole gesture, so MOVE events keep arriving after DOWN.
				return true;
			}
		});

		linear6 = findViewById(R.id.linearLayout6);
		listview1 = findViewById(R.id.listView2);
		textart = findViewById(R.id.button2);
		textart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A new adapter is set on each tap; rows come from MyAdapter1 and index PresetArt
				// directly.
				listview1.setAdapter(new MyAdapter1(MainActivity.this,
						R.layout.text_art, PresetArt));
				visibility();
				linear6.setVisibility(View.VISIBLE);
			}
		});

		listview1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// A fresh TextStyle is built for every pick, so shadow, stroke and shader from the
				// previous preset never carry over. Fields a case leaves unset keep the TextStyle
				// defaults.
				textStyle = new TextStyle(Typeface.createFromAsset(getAssets(),
						fontfamily[position]));

				// Each case sets colour, shadow (radius, offset dx/dy, colour), stroke, or a tiled
				// bitmap shader for the preset at that row; the font was already chosen by
				// position above.
				switch (position) {

				case 0:
					textStyle.radius = 2;
					textStyle.shadowColor = 0xFFFFFFFF;
					textStyle.colors = 0xFF996600;
					textStyle.dx = 2;
					textStyle.dy = 2;
					break;
				case 1:
					textStyle.colors = 0xFFFF0000;
					textStyle.shadowColor = 0xFFFF0033;
					textStyle.radius = 5;
					textStyle.dx = 4;
					textStyle.dy = 4;
					break;
				case 2:
					textStyle.strokeWidth = 1;
					textStyle.style = Paint.Style.STROKE;
					textStyle.radius = 7;
					textStyle.dx = 2;
					textStyle.dy = 2;
					textStyle.shadowColor = 0xFF66CCFF;
					textStyle.colors = 0xFF0066CC;
					break;
				case 3:
					textStyle.dx = 2;
					textStyle.dy = 2;
					textStyle.shadowColor = 0xFF66CC66;
					textStyle.colors = 0xFF006600;
					break;
				case 4:
					textStyle.colors = 0xFF000000;
					break;
				case 5:
					textStyle.radius = 4;
					textStyle.dx = 2;
					textStyle.dy = 2;
					textStyle.shadowColor = 0xFFFFFFFF;
					textStyle.colors = 0xFF990000;
					break;
				case 6:
					textStyle.radius = 7;
					textStyle.shadowColor = 0xFFCCFF66;
					textStyle.colors = 0xFF99FF00;
					break;
				case 7:
					textStyle.radius = 5;
					textStyle.dx = 2;
					textStyle.dy = 2;
					textStyle.colors = 0xFF660066;
					textStyle.shadowColor = 0xFF6600CC;
					break;
				case 8:
					textStyle.radius = 5;
					textStyle.colors = 0xFFFFFFFF;
					textStyle.shadowColor = 0xFF663333;
					break;
				case 9:
					textStyle.radius = 4;
					textStyle.colors = 0xFFFFFF33;
					textStyle.shadowColor = 0xFF000000;
					textStyle.dx = 10;
					textStyle.dy = 10;
					break;
				case 10:
					textStyle.colors = 0xFFFFFF99;
					break;
				case 11:
					textStyle.colors = 0xFFFFFF00;
					break;
				case 12:
					textStyle.radius = 6;
					textStyle.colors = 0xFFC00000;
					textStyle.shadowColor = 0xFFFF00FF;
					break;
				case 13:
					textStyle.radius = 5;
					textStyle.colors = 0xFF000000;
					textStyle.shadowColor = 0xFF00FFFF;
					break;
				case 14:
					// For the bitmap presets the shader supplies the fill, and REPEAT tiles the
					// texture across text wider or taller than the image.
					Bitmap Colorful = BitmapFactory.decodeResource(
							getResources(), R.drawable.colorful);
					textStyle.fillBMPshader = new BitmapShader(Colorful,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					break;
				case 15:
					textStyle.radius = 5;
					textStyle.colors = 0xFF00FFFF;
					textStyle.shadowColor = 0xFF00FFFF;
					break;
				case 16:
					textStyle.colors = 0xFF000000;
					break;
				case 17:
					textStyle.radius = 5;
					textStyle.dx = 3;
					textStyle.dy = 3;
					textStyle.colors = 0xFF009966;
					textStyle.shadowColor = 0xFF000000;
					break;
				case 18:
					textStyle.radius = 20;
					textStyle.colors = 0xFF000000;
					textStyle.shadowColor = 0xFFA6A6A6;
					break;
				case 19:
					Bitmap Fire = BitmapFactory.decodeResource(getResources(),
							R.drawable.fire);
					textStyle.fillBMPshader = new BitmapShader(Fire,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					break;
				case 20:
					textStyle.colors = 0xFF000000;
					break;
				case 21:
					Bitmap Metal = BitmapFactory.decodeResource(getResources(),
							R.drawable.metal);

					textStyle.fillBMPshader = new BitmapShader(Metal,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					textStyle.radius = 5;
					textStyle.shadowColor = 0xFF0033CC;
					break;
				case 22:
					textStyle.radius = 5;
					textStyle.colors = 0xFFFFFFFF;
					textStyle.shadowColor = 0xFFFF0000;
					break;
				case 23:
					textStyle.radius = 6;
					textStyle.colors = 0xFF330033;
					textStyle.shadowColor = 0xFFFF6633;
					break;
				case 24:
					Bitmap Wood = BitmapFactory.decodeResource(getResources(),
							R.drawable.wood);
					textStyle.fillBMPshader = new BitmapShader(Wood,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					textStyle.dx = 4;
					textStyle.dy = 4;
					textStyle.radius = 4;
					textStyle.shadowColor = 0xFF666633;
					break;
				case 25:
					Bitmap Tiger = BitmapFactory.decodeResource(getResources(),
							R.drawable.tiger);
					textStyle.fillBMPshader = new BitmapShader(Tiger,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					textStyle.radius = 5;
					textStyle.dx = 4;
					textStyle.dy = 4;
					textStyle.shadowColor = 0xFFCC9966;
					break;
				case 26:
					textStyle.colors = 0xFF7030A0;
					textStyle.shadowColor = 0xFF6633FF;
					break;
				case 27:
					textStyle.radius = 6;
					textStyle.colors = 0xFF663300;
					textStyle.shadowColor = 0xFF666666;
					textStyle.dx = 5;
					textStyle.dy = 5;
					break;
				}
				// One redraw applies the whole new style, since onDraw reads every field of
				// textStyle.
				demoview.invalidate();
			}
		});

		rl4 = findViewById(R.id.relativeLayout4);
		rl4.setVisibility(View.GONE);

		share = findViewById(R.id.sharebtn);
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				visibility();
				linear2.setVisibility(View.VISIBLE);

				// Sharing first renders frame1 into bmp and writes it to disk; the chooser only
				// opens if the write succeeded.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				bmp = loadBitmapFromView(frame1);
				if (!saveandforward())
					return;
				// filename was just set by saveandforward, so this Uri names the file it wrote.
				Uri uri = Uri.fromFile(new File(APP_FILE_PATH, filename
						+ ".png"));
				share.putExtra(Intent.EXTRA_STREAM, uri);
				share.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				share.putExtra(Intent.EXTRA_SUBJECT,
						"See This Cool Android App");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Hi,\n I found this really cool app on android market Text Art, A really awesome app to enjoy with Making Text Art.");
				startActivity(Intent.createChooser(share, "Share Via"));

			}
		});

		rl5 = findViewById(R.id.relativeLayout5);
		ColorPicker picker = findViewById(R.id.picker);
		OpacityBar opacityBar = findViewById(R.id.opacitybar);
		picker.addOpacityBar(opacityBar);
		textcolor = findViewById(R.id.textColor);
		textcolor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				visibility();
				rl5.setVisibility(View.VISIBLE);
			}
		});

		rl6 = findViewById(R.id.relativeLayout6);
		ColorPicker picker1 = findViewById(R.id.picker1);
		OpacityBar opacityBar1 = findViewById(R.id.opacitybar1);
		picker1.addOpacityBar(opacityBar1);
		backcolor = findViewById(R.id.button4);
		backcolor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				visibility();
				rl6.setVisibility(View.VISIBLE);
			}
		});

		picker.setOnColorChangedListener(new OnColorChangedListener() {

			@Override
			public void onColorChanged(int color) {
				// Text colour lives in textStyle, so choosing a preset afterwards replaces it.
				textStyle.colors = color;
				paint.setColor(textStyle.colors);
				demoview.invalidate();
				Log.v("colorpicker", " " + backgroundColor);
			}
		});

		opacityBar.setOnOpacityChangedListener(new OnOpacityChangedListener() {

			@Override
			public void onOpacityChanged(int opacity) {

			}
		});

		picker1.setOnColorChangedListener(new OnColorChangedListener() {

			@Override
			public void onColorChanged(int color) {
				// Only the background takes this colour; the text colour is kept in textStyle.
				backgroundColor = color;
				fm.setBackgroundColor(backgroundColor);
			}
		});

		opacityBar1.setOnOpacityChangedListener(new OnOpacityChangedListener() {

			@Override
			public void onOpacityChanged(int opacity) {

			}
		});

		linear5 = findViewById(R.id.linearLayout5);
		align = findViewById(R.id.button6);
		align.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				visibility();
				linear5.setVisibility(View.VISIBLE);

			}
		});

		// onDraw never sets the alignment, so the choice made here stays on the shared paint until
		// another align button changes it.
		left = findViewById(R.id.leftbtn);
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				paint.setTextAlign(Align.LEFT);
				// With LEFT alignment text_x is the left edge of each line.
				text_x = 10;

				demoview.invalidate();
			}
		});

		center = findViewById(R.id.centerbtn);
		center.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				paint.setTextAlign(Align.CENTER);
				// With CENTER alignment text_x is the midpoint; on a 1080 px wide window that is
				// 540.
				text_x = windowWidth / 2;

				demoview.invalidate();
			}
		});

		right = findViewById(R.id.rightbtn);
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				paint.setTextAlign(Align.RIGHT);
				// With RIGHT alignment text_x is the right edge, 30 px in from the window edge; on
				// a 1080 px wide window that is 1050.
				text_x = windowWidth - 30; 

				demoview.invalidate();
			}
		});

		rl2 = findViewById(R.id.relativeLayout2);
		rl3 = findViewById(R.id.relativeLayout3);

		// Makes the save directory before any share button can write into it.
		APP_FILE_PATH.mkdirs();

		whatsapp = findViewById(R.id.whats);

		ImageButton btnMore = findViewById(R.id.buttonmore);
		ImageButton btnRate = findViewById(R.id.buttonrate);

		btnMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
			}
		});

		btnRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.norsalix.textchat")));

			}
		});

		whatsapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same render-and-save step as the share button; it stops if writing the PNG
				// fails.
				bmp = loadBitmapFromView(frame1);
				if (!saveandforward())
					return;

				// The WhatsApp helper class decides the branch; if its check fails, a dialog
				// offers its launchMarket call instead.
				if (WhatsApp.isInstalled(MainActivity.this)) {
					Uri uri = Uri.fromFile(new File(APP_FILE_PATH, filename
							+ ".png"));
					WhatsApp.shareMediaWithContact(MainActivity.this, uri, 0);
				}

				else {
					new AlertDialog.Builder(MainActivity.this)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Install WhatsApp!!")
							.setMessage("I Agree")
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

											WhatsApp.launchMarket(MainActivity.this);

										}
									}).setNegativeButton("No", null).show();

				}

			}
		});

		fontName = getResources().getStringArray(R.array.fontName);
		linear4 = findViewById(R.id.linearLayout4);
		listview = findViewById(R.id.listView1);

		fontbtn = findViewById(R.id.button5);
		fontbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// MyAdapter renders each font name in its own typeface, so the list doubles as a
				// preview.
				listview.setAdapter(new MyAdapter(MainActivity.this,
						R.layout.row_item, fontName));
				visibility();
				linear4.setVisibility(View.VISIBLE);

			}
		});

		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Unlike a preset, picking a font here replaces only the typeface, so the current
				// colour, shadow and shader stay.
				textStyle.type = Typeface.createFromAsset(getAssets(),
						fontfamily[position]);
				demoview.invalidate();
			}
		});

		linear3 = findViewById(R.id.linearLayout3);

		background = findViewById(R.id.button3);
		background.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				visibility();
				linear3.setVisibility(View.VISIBLE);

			}
		});

		// On a device without a camera feature the activity closes itself during onCreate, so the
		// gallery path is never reached there either.
		if (!isDeviceSupportCamera()) {
			Toast.makeText(getApplicationContext(),
					"Sorry! Your device doesn't support camera",
					Toast.LENGTH_LONG).show();

			finish();
		}

		gallery = findViewById(R.id.gallerybtn);
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openGallery();
			}
		});

		camera = findViewById(R.id.camerabtn);
		camera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				// The camera app writes the photo to this timestamped path, for example
				// img25122023-143005.jpg; imgUri keeps it for onActivityResult.
				File file = new File("/sdcard/Pictures/");
				file.mkdirs();
				SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy-HHmmss");
				imgUri = Uri.fromFile(new File("/sdcard/Pictures/img"
						+ sdf.format(new Date()) + ".jpg"));

				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

				// The result comes back to onActivityResult under CAMERA_REQUEST.
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			}
		});

		remove = findViewById(R.id.removebtn);
		remove.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Removes the photo view added by onActivityResult, which leaves the plain
				// background colour.
				fm.removeAllViews();
			}
		});

		linear2 = findViewById(R.id.linearLayout2);

		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				// The TextWatcher parameter is also named s, so the field must be qualified; it is
				// given the whole edit-box text, not just the changed part.
				MainActivity.this.s = et.getText().toString();
				demoview.invalidate();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				demoview.invalidate();
			}
		});

		textbtn = findViewById(R.id.button1);
		textbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				visibility();
				linear2.setVisibility(View.VISIBLE);

			}
		});

		clear = findViewById(R.id.clearbtn);
		clear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing fires the watcher, so s becomes empty and DemoView draws nothing.
				et.setText("");

			}
		});

		ok = findViewById(R.id.okbtn);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				linear2.setVisibility(View.INVISIBLE);
			}
		});

		closebtn = findViewById(R.id.imageView1);
		closebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the slide-in menu; tapping the menu plays animLinearBack, and
				// onAnimationEnd hides it and brings this button back.
				rl4.setVisibility(View.VISIBLE);
				closebtn.setVisibility(View.INVISIBLE);
				rl4.startAnimation(animLinear);
			}
		});

		rl4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rl4.startAnimation(animLinearBack);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the closing animation hides the menu; the opening one ends without action.
		if (animation == animLinearBack) {
			rl4.setVisibility(View.INVISIBLE);
			closebtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	/**
	 * Draws only the text; the background colour and photo belong to sibling views in the same
	 * frame.
	 */
	class DemoView extends View {

		public DemoView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Every paint property is set again on each draw because paint is shared with the
			// colour picker and the align buttons. Whatever textStyle holds at this moment decides
			// the look.
			paint.setStyle(textStyle.style);
			paint.setStrokeWidth(textStyle.strokeWidth);
			paint.setShadowLayer(textStyle.radius, textStyle.dx, textStyle.dy,
					textStyle.shadowColor);
			paint.setTypeface(textStyle.type);
			paint.setShader(textStyle.fillBMPshader);
			paint.setTextSize(textSize);
			paint.setColor(textStyle.colors);
			// Example: s is "ab\ncd", text_y is 70 and textSize is 40; "ab" is drawn at y 70, then
			// the baseline moves to 70 + 48 = 118, where "cd" is drawn.
			int start = 0;
			int textYstart = text_y;
			// draw each line separately, moving down 1.2x the text size per line
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) == '\n') {
					canvas.drawText(s.substring(start, i), text_x, textYstart,
							paint);
					textYstart = (int) (textYstart + textSize * 1.2); 
					start = i + 1; 
				}
			}
			// Draws the text after the last newline, or all of s if it has none; a trailing
			// newline draws an empty string here.
			canvas.drawText(s.substring(start), text_x, textYstart, paint);

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// imgUri is kept across recreation because the camera app may run long enough for this
		// activity to be destroyed.
		outState.putParcelable("imgUri", imgUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_REQUEST) {

			if (resultCode == RESULT_OK) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at half width and half height, so a 4000x3000 photo becomes 2000x1500
				// and needs a quarter of the memory.
				options.inSampleSize = 2;
				bmp = BitmapFactory.decodeFile(imgUri.getPath(), options);
				view = new BackgroundPhotoView(this, bmp);
				// A new photo replaces any earlier one rather than stacking on top of it.
				fm.removeAllViews();
				fm.addView(view);
			}

			else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(getApplicationContext(),
						"User cancelled image capture", Toast.LENGTH_SHORT)
						.show();
			}

			else {
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
						.show();
			}
		}
		else if(requestCode == 5){
	        // Request code 5 is the gallery picker started by openGallery.
	        if (data != null && resultCode==RESULT_OK)	{
	            if (bmp != null && !bmp.isRecycled()) 
	            {
	                // Drops the reference to the previous bitmap before a new one is decoded into
	                // the same field.
	                bmp = null;
	            }
	            Uri selectedImage = data.getData();
	            InputStream in;
	            try {
	                in = getContentResolver().openInputStream(selectedImage);
	                // The stream comes from the content resolver, so this works for content Uris
	                // that have no file path.
	                bmp = BitmapFactory.decodeStream(in);
	                in.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	                Toast.makeText(getApplicationContext(),
	                        "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
	                return;
	            }
	            // Same placement as the camera path: the picked image replaces whatever was in fm.
	            view = new BackgroundPhotoView(this, bmp);
				fm.removeAllViews();
				fm.addView(view);
	        }
	        else {
	            Log.d("Status:", "Photopicker canceled");
	        }

	    }
	}

	/**
	 * Checked once in onCreate; a false result makes onCreate finish the activity.
	 */
	private boolean isDeviceSupportCamera() {
		if (getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			return true;
		} else {
			return false;
		}
	}

	private void openGallery(){
	        // Request code 5 must match the gallery branch in onActivityResult.
	        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	        startActivityForResult(photoPickerIntent, 5);
	}

	public static Bitmap loadBitmapFromView1(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(b);
		v.draw(c);
		return b;
	}

	/**
	 * Draws the view and all its children into a new bitmap of the view's current size; RGB_565
	 * has no alpha channel, so the saved PNG is opaque.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(b);
		v.draw(c);
		return b;
	}

	@SuppressLint("SimpleDateFormat")
	boolean saveandforward() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// Timestamp name to the second, for example 20231225143005; two saves within the same
		// second write to the same file.
		filename = sdf.format(cal.getTime());
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(APP_FILE_PATH,
					filename + ".png"));
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					"Sorry! Failed to save image", Toast.LENGTH_SHORT).show();
			return false;
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
		return true;
	}

	/**
	 * Font list adapter; each row's position indexes both fontName and fontfamily, so fontName
	 * must not have more entries than fontfamily.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		public MyAdapter(Context context, int textViewResourceId, String[] str) {
			super(context, textViewResourceId, str);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			view = convertView;
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.row_item, parent,
						false);
			}
			TextView tv = view.findViewById(R.id.textView1);
			// A typeface is loaded from assets each time a row is bound, including rows reused
			// while scrolling.
			type = Typeface.createFromAsset(getAssets(), fontfamily[position]);
			tv.setTypeface(type);
			tv.setText(fontName[position]);
			return view;
		}
	}

	/**
	 * Preset list adapter; it reuses convertView when given one and only swaps the preview image.
	 */
	public class MyAdapter1 extends ArrayAdapter<Integer> {
		public MyAdapter1(Context context, int textViewResourceId,
				Integer[] Integers) {
			super(context, textViewResourceId, Integers);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			if (row == null) {
				row = getLayoutInflater().inflate(R.layout.text_art, parent,
						false);

			}
			ImageView iv = row.findViewById(R.id.imgView);
			iv.setImageResource(PresetArt[position]);

			return row;
		}
	}

	/**
	 * Every panel button calls this before showing its own panel, so at most one panel is visible
	 * at a time.
	 */
	public void visibility() {
		linear2.setVisibility(View.INVISIBLE);
		linear4.setVisibility(View.INVISIBLE);
		rl4.setVisibility(View.INVISIBLE);
		linear3.setVisibility(View.INVISIBLE);
		linear5.setVisibility(View.INVISIBLE);
		rl6.setVisibility(View.INVISIBLE);
		// Also closes the slide-in menu; its end handler sets rl4 invisible and shows closebtn
		// again.
		rl4.startAnimation(animLinearBack);
		rl5.setVisibility(View.INVISIBLE);
		linear6.setVisibility(View.INVISIBLE);
		linear7.setVisibility(View.INVISIBLE);
		frame.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press first, then normal back handling closes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
