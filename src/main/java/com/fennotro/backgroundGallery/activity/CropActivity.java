/*
 * Loads an image into a CropImageView, lets the user shape a crop rectangle, and returns that
 * rectangle as fractions of the loaded bitmap. The "Ratio" extra fixes the first aspect ratio.
 * Paths containing "animebg" are passed to JniUtils.decryptResourceJNI and decoded with
 * downsampling, while other paths are read from a file and passed through
 * JniUtils.encodeBytesArrayJNI before decoding. The done button appends ":x:y:w:h" to the path and
 * returns it under "imagePath", the key ChangeOnlyRatioActivity reads for request code 1918.
 * onDestroy detaches and recycles the bitmap.
 */
package com.fennotro.backgroundGallery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.fennotro.jnilibrary.JniUtils;

import app.wallpaper.MediaUtils;
import res.IdRes;
import res.LayoutRes;

import java.io.File;
import java.io.FileInputStream;

public class CropActivity extends AppCompatActivity {

	RelativeLayout headerLayout,footerLayout;
	TextView headerText;
	Button customButton,squareButton;
	Button ratio1Button,ratio2Button,ratio3Button,ratio4Button,ratio5Button;
	Button ratio6Button,ratio7Button,ratio8Button,ratio9Button,ratio10Button;
	Button ratio11Button,ratio12Button,ratio13Button,ratio14Button,ratio15Button;
	Button doneButton;
	String ratioValue;
	String imagePath = "";
	/**
	 * Shared by onCreate and the done handler, which divides the crop rectangle by this bitmap's
	 * width and height.
	 */
	Bitmap bitmap = null;
	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//hide status bar
		setContentView(LayoutRes.activity_crop);
		getSupportActionBar().hide();

		headerLayout = (RelativeLayout) findViewById(IdRes.header);
		footerLayout = (RelativeLayout) findViewById(IdRes.footer);
		cropImageView = (CropImageView) findViewById(IdRes.cropimage);
		doneButton = (Button) findViewById(IdRes.done);
		customButton = (Button) findViewById(IdRes.cutom);
		squareButton = (Button) findViewById(IdRes.square);
		ratio1Button = (Button) findViewById(IdRes.ratio1);
		ratio2Button = (Button) findViewById(IdRes.ratio2);
		ratio3Button = (Button) findViewById(IdRes.ratio3);
		ratio4Button = (Button) findViewById(IdRes.ratio4);
		ratio5Button = (Button) findViewById(IdRes.ratio5);
		ratio6Button = (Button) findViewById(IdRes.ratio6);
		ratio7Button = (Button) findViewById(IdRes.ratio7);
		ratio8Button = (Button) findViewById(IdRes.ratio8);
		ratio9Button = (Button) findViewById(IdRes.ratio9);
		ratio10Button = (Button) findViewById(IdRes.ratio10);
		ratio11Button = (Button) findViewById(IdRes.ratio11);
		ratio12Button = (Button) findViewById(IdRes.ratio12);
		ratio13Button = (Button) findViewById(IdRes.ratio13);
		ratio14Button = (Button) findViewById(IdRes.ratio14);
		ratio15Button = (Button) findViewById(IdRes.ratio15);
		headerText = (TextView) findViewById(IdRes.headertext);

		DisplayMetrics metrices = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrices);
		int windowHeight,windowWidth;
		windowWidth =metrices.widthPixels;
		// The height used for scaling is the screen height minus 50 dp, so size checks below
		// compare against that reduced height.
		windowHeight =metrices.heightPixels- (int) MediaUtils.dpToPx(this, 50f);
		Bundle b = getIntent().getExtras();
		// With no extras, no image is loaded and no aspect ratio is fixed.
		if (b != null) {
			try {
				imagePath = b.getString("Image_Path");
				ratioValue = b.getString("Ratio");
				// "0:0-9:16" splits into "0:0" and "9:16". The side that is not "0:0" gives w=9
				// and h=16, which are passed to setAspectRatio. A used side that is not two integers joined by
				// a colon throws, and the screen closes.
				String[] parts = ratioValue.split("-");
				int w = 0, h = 0;
				if (!parts[0].equals("0:0")) {
					String f_ratio = parts[0];
					String[] dims = f_ratio.split(":");
					w = Integer.parseInt(dims[0]);
					h = Integer.parseInt(dims[1]);
				} else {
					String f_ratio = parts[1];
					String[] dims = f_ratio.split(":");
					w = Integer.parseInt(dims[0]);
					h = Integer.parseInt(dims[1]);
				}
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(w, h);

				if(imagePath.contains("animebg")) {
					byte[] backgroundData = JniUtils.decryptResourceJNI(this, imagePath);
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inJustDecodeBounds = true;//read only the image size
					// With inJustDecodeBounds set, this call returns no bitmap and only fills
					// opt.outWidth and opt.outHeight for the sample-size calculation.
					BitmapFactory.decodeByteArray(backgroundData, 0, backgroundData.length, opt);
					BitmapFactory.Options sampleOpt = new BitmapFactory.Options();
					int stableScale;
					// Uses the smaller window side; on a 1080 by 2290 window the value 1080 is
					// passed to calculateInSampleSize.
					if (windowWidth < windowHeight) {
						stableScale = windowWidth;
					} else {
						stableScale = windowHeight;
					}
					sampleOpt.inSampleSize = MediaUtils.calculateInSampleSize(opt.outWidth, opt.outHeight, stableScale);
					opt.inJustDecodeBounds = false;
					// Decodes with sampleOpt, which carries only the computed inSampleSize; opt
					// served only to read the bounds.
					bitmap = BitmapFactory.decodeByteArray(backgroundData, 0, backgroundData.length, sampleOpt);
				}else {
					if (imagePath != null && !imagePath.equals("")) {
						File imgFile = new File(imagePath);
						// The finally block closes the stream even when readBytes throws, and the
						// exception then reaches the outer catch.
						FileInputStream inputStream = new FileInputStream(imgFile);
						byte[] backgroundByte;
						try {
							backgroundByte = MediaUtils.readBytes(inputStream);
						} finally {
							inputStream.close();
						}
						backgroundByte = JniUtils.encodeBytesArrayJNI(backgroundByte);
						BitmapFactory.Options doptions = new BitmapFactory.Options();
						bitmap = BitmapFactory.decodeByteArray(backgroundByte, 0, backgroundByte.length, doptions);
					}
				}

				// Scales only when both sides are smaller: an 800 by 600 bitmap on a 1080 by 2000
				// window is scaled, while a 1200 by 600 bitmap is left as is.
				if(bitmap.getWidth()<windowWidth && bitmap.getHeight()<windowHeight){
					bitmap = MediaUtils.scaleBitmap(bitmap,windowWidth, windowHeight);
				}

				cropImageView.setImageBitmap(bitmap);

			} catch (Exception | Error e) {
				e.printStackTrace();
				finish();
				return;
			}
		}

		findViewById(IdRes.btn_bck).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CropActivity.this.finish();
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dividing by the bitmap size makes the values independent of pixel size: a left
				// edge of 270 on a bitmap 1080 wide gives 0.25.
				RectF actualMCropRect = cropImageView.getActualCropRect();
				float xPercentage = actualMCropRect.left / bitmap.getWidth();
				float yPercentage = actualMCropRect.top / bitmap.getHeight();
				float wPercentage = actualMCropRect.width() / bitmap.getWidth();
				float hPercentage = actualMCropRect.height() / bitmap.getHeight();
				// The result has the form path:x:y:w:h, with each fraction written by Java's
				// float-to-string conversion, for example "/a/b.jpg:0.25:0.1:0.5:0.5".
				imagePath = imagePath + ":" + xPercentage + ":" + yPercentage + ":" + wPercentage
						+ ":" + hPercentage;
				Intent returnIntent = new Intent();
				returnIntent.putExtra("imagePath", imagePath);
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		});

		customButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Custom frees the crop shape. Every other button fixes the shape again before
				// calling setAspectRatio.
				cropImageView.setFixedAspectRatio(false);
			}
		});

		squareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Square fixes a 1:1 shape; the ratio buttons below follow the same two-step
				// pattern with their own width and height.
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(1, 1);
			}
		});

		ratio1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(1, 2);
			}
		});

		ratio2Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(2, 1);
			}
		});

		ratio3Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(2, 3);
			}
		});

		ratio4Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(3, 2);
			}
		});

		ratio5Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(3, 4);
			}
		});

		ratio6Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(3, 5);
			}
		});

		ratio7Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(4, 3);
			}
		});

		ratio8Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(4, 5);
			}
		});

		ratio9Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(4, 7);
			}
		});

		ratio10Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(5, 3);
			}
		});
		ratio11Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(5, 4);
			}
		});

		ratio12Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(5, 6);
			}
		});


		ratio13Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(5, 7);
			}
		});

		ratio14Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(9, 16);
			}
		});

		ratio15Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.setFixedAspectRatio(true);
				cropImageView.setAspectRatio(16, 9);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is detached from the view before it is recycled, so the view is left with no
		// recycled bitmap to draw.
		if (cropImageView != null) {
			cropImageView.setImageBitmap(null);
			cropImageView = null;
		}
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		headerLayout = null;
		headerText = null;
		// Requests finalization and garbage collection after the bitmap and view references are
		// dropped.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

}
