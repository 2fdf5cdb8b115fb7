/*
 * Shows a grid of ratio buttons and turns the tapped button's tag into a ratio string of the form
 * "A-B", where one side is always "0:0". If the launching intent carried a non-empty
 * "BackgroundName", the ratio and that path go to CropActivity under request code 1918, and the
 * path it returns is passed back as this screen's result; otherwise the ratio is returned at once.
 * Some buttons need MediaUtils.hasSubscription; without it they open PurchasePremiumActivity under
 * request code 1912, and on return the remembered button is clicked again. Lock images over those
 * buttons are refreshed in onCreate and after purchase, and selectedButtonId and ratio survive
 * recreation.
 */
package com.fennotro.backgroundGallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

import app.wallpaper.MediaUtils;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

public class ChangeOnlyRatioActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Set only in onClick for subscription-gated buttons and re-clicked after the purchase screen
	 * returns; the default is the id of a button that is not gated.
	 */
	int selectedButtonId=IdRes.size_btn1;
	/**
	 * An empty imagePath means no crop step and the ratio is returned directly; ratio holds the
	 * last chosen ratio string, which is what the caller receives.
	 */
	String imagePath="",ratio="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.ratio_layout);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			try {
				imagePath = b.getString("BackgroundName", "");
				// This read has no default, so a missing "Ratio" extra leaves ratio null and the
				// equals call below throws; the catch then keeps the layout's own title, with
				// imagePath already set.
				ratio = b.getString("Ratio");
				if (!ratio.equals("")) {
					TextView title = findViewById(IdRes.tv_title);
					title.setText(ratio);
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Restored values replace the ones from the intent, but the title set above is not
		// refreshed from the restored ratio.
		if (savedInstanceState != null) {
			selectedButtonId = savedInstanceState.getInt("selectedButtonId", selectedButtonId);
			ratio = savedInstanceState.getString("ratio", ratio);
		}

		findViewById(IdRes.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeOnlyRatioActivity.this.onBackPressed();
			}
		});

		// The six size_btn0x buttons put their tag on the left of the ratio string in onClick;
		// every other button puts it on the right.
		findViewById(IdRes.size_btn01).setOnClickListener(this);
		findViewById(IdRes.size_btn02).setOnClickListener(this);
		findViewById(IdRes.size_btn03).setOnClickListener(this);
		findViewById(IdRes.size_btn04).setOnClickListener(this);
		findViewById(IdRes.size_btn05).setOnClickListener(this);
		findViewById(IdRes.size_btn06).setOnClickListener(this);
		findViewById(IdRes.size_btn1).setOnClickListener(this);
		findViewById(IdRes.size_btn2).setOnClickListener(this);
		findViewById(IdRes.size_btn3).setOnClickListener(this);
		findViewById(IdRes.size_btn4).setOnClickListener(this);
		findViewById(IdRes.size_btn5).setOnClickListener(this);
		findViewById(IdRes.size_btn6).setOnClickListener(this);
		findViewById(IdRes.size_btn7).setOnClickListener(this);
		findViewById(IdRes.size_btn8).setOnClickListener(this);
		findViewById(IdRes.size_btn9).setOnClickListener(this);
		findViewById(IdRes.size_btn10).setOnClickListener(this);
		findViewById(IdRes.size_btn11).setOnClickListener(this);
		findViewById(IdRes.size_btn12).setOnClickListener(this);
		findViewById(IdRes.size_btn13).setOnClickListener(this);
		findViewById(IdRes.size_btn14).setOnClickListener(this);
		findViewById(IdRes.size_btn15).setOnClickListener(this);
		findViewById(IdRes.size_btn16).setOnClickListener(this);
		findViewById(IdRes.size_btn17).setOnClickListener(this);
		findViewById(IdRes.size_btn18).setOnClickListener(this);
		findViewById(IdRes.size_btn19).setOnClickListener(this);
		findViewById(IdRes.size_btn20).setOnClickListener(this);
		findViewById(IdRes.size_btn21).setOnClickListener(this);
		findViewById(IdRes.size_btn22).setOnClickListener(this);
		findViewById(IdRes.size_btn23).setOnClickListener(this);
		findViewById(IdRes.size_btn24).setOnClickListener(this);
		findViewById(IdRes.size_btn25).setOnClickListener(this);
		findViewById(IdRes.size_btn26).setOnClickListener(this);
		findViewById(IdRes.size_btn27).setOnClickListener(this);
		findViewById(IdRes.size_btn28).setOnClickListener(this);
		findViewById(IdRes.size_btn29).setOnClickListener(this);
		findViewById(IdRes.size_btn30).setOnClickListener(this);
		findViewById(IdRes.size_btn31).setOnClickListener(this);
		findViewById(IdRes.size_btn32).setOnClickListener(this);
		findViewById(IdRes.size_btn33).setOnClickListener(this);
		findViewById(IdRes.size_btn34).setOnClickListener(this);
		findViewById(IdRes.size_btn35).setOnClickListener(this);
		findViewById(IdRes.size_btn36).setOnClickListener(this);
		findViewById(IdRes.size_btn37).setOnClickListener(this);
		findViewById(IdRes.size_btn38).setOnClickListener(this);
		findViewById(IdRes.size_btn39).setOnClickListener(this);
		findViewById(IdRes.size_btn40).setOnClickListener(this);
		findViewById(IdRes.size_btn41).setOnClickListener(this);
		findViewById(IdRes.size_btn42).setOnClickListener(this);
		findViewById(IdRes.size_btn43).setOnClickListener(this);
		findViewById(IdRes.size_btn44).setOnClickListener(this);
		findViewById(IdRes.size_btn45).setOnClickListener(this);
		findViewById(IdRes.size_btn46).setOnClickListener(this);
		findViewById(IdRes.size_btn47).setOnClickListener(this);
		findViewById(IdRes.size_btn48).setOnClickListener(this);
		findViewById(IdRes.size_btn49).setOnClickListener(this);
		findViewById(IdRes.size_btn50).setOnClickListener(this);
		findViewById(IdRes.size_btn51).setOnClickListener(this);
		findViewById(IdRes.size_btn52).setOnClickListener(this);

		// Runs after the layout is set, because it looks up the lock image views by id.
		updateLockIcons();
	}

	/**
	 * Stores the ratio in the field so that onActivityResult can return it together with the
	 * cropped path. A tag of "9:16" on size_btn1 arrives here as "0:0-9:16".
	 */
	private void applyRatio(String ratio) {
		this.ratio=ratio;
		if(!imagePath.equals("")){
			Intent i = new Intent(this, CropActivity.class);
			i.putExtra("Ratio", this.ratio);
			i.putExtra("Image_Path", imagePath);
			// The reply to request code 1918 is handled in onActivityResult, which finishes this
			// screen with the crop result.
			startActivityForResult(i, 1918);
		}else{
			// With no image to crop, the ratio is returned with an empty "Image_Path" and the
			// screen closes.
			Intent i = new Intent();
			i.putExtra("Ratio", ratio);
			i.putExtra("Image_Path", imagePath);
			setResult(RESULT_OK, i);
			finish();
		}
	}


	/**
	 * Covers 18 image views, one per subscription-gated button in onClick by number. A resource id
	 * of 0 clears the image, so subscribers see no lock.
	 */
	private void updateLockIcons() {
		int int_backgrd;
		if (!MediaUtils.hasSubscription(this)) {
			int_backgrd = DrawableRes.lockimg;
		} else {
			int_backgrd = 0;
		}
		ImageView img3=findViewById(IdRes.img3);
		img3.setImageResource(int_backgrd);
		ImageView img6=findViewById(IdRes.img6);
		img6.setImageResource(int_backgrd);
		ImageView img9=findViewById(IdRes.img9);
		img9.setImageResource(int_backgrd);
		ImageView img12=findViewById(IdRes.img12);
		img12.setImageResource(int_backgrd);
		ImageView img15=findViewById(IdRes.img15);
		img15.setImageResource(int_backgrd);
		ImageView img18=findViewById(IdRes.img18);
		img18.setImageResource(int_backgrd);
		ImageView img21=findViewById(IdRes.img21);
		img21.setImageResource(int_backgrd);
		ImageView img22=findViewById(IdRes.img22);
		img22.setImageResource(int_backgrd);
		ImageView img23=findViewById(IdRes.img23);
		img23.setImageResource(int_backgrd);
		ImageView img26=findViewById(IdRes.img26);
		img26.setImageResource(int_backgrd);
		ImageView img29=findViewById(IdRes.img29);
		img29.setImageResource(int_backgrd);
		ImageView img32=findViewById(IdRes.img32);
		img32.setImageResource(int_backgrd);
		ImageView img37=findViewById(IdRes.img37);
		img37.setImageResource(int_backgrd);
		ImageView img40=findViewById(IdRes.img40);
		img40.setImageResource(int_backgrd);
		ImageView img45=findViewById(IdRes.img45);
		img45.setImageResource(int_backgrd);
		ImageView img48=findViewById(IdRes.img48);
		img48.setImageResource(int_backgrd);
		ImageView img51=findViewById(IdRes.img51);
		img51.setImageResource(int_backgrd);
		ImageView img52=findViewById(IdRes.img52);
		img52.setImageResource(int_backgrd);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the gated button so that the re-click after purchase still finds it if the
		// activity was recreated while the purchase screen was open.
		outState.putInt("selectedButtonId", selectedButtonId);
		outState.putString("ratio", ratio);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		clearImageCache();
	}

	/**
	 * Glide's disk cache must be cleared off the main thread, so it runs on a new thread, while
	 * clearMemory runs on the calling thread. After that, finalization and garbage collection are
	 * requested.
	 */
	public void clearImageCache(){
		try{
			new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						com.bumptech.glide.Glide.get(ChangeOnlyRatioActivity.this).clearDiskCache();
						Thread.sleep(100);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
			com.bumptech.glide.Glide.get(ChangeOnlyRatioActivity.this).clearMemory();

		}catch(Error e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code from the purchase screen is accepted; only the subscription check
		// decides. performClick re-enters onClick with the remembered button, which now passes the
		// subscription test and calls applyRatio.
		if (requestCode == 1912) {
			if (MediaUtils.hasSubscription(this)) {
				updateLockIcons();
				findViewById(selectedButtonId).performClick();
			}
		}
		// CropActivity sets data only from its done button, so backing out or a failed load leaves
		// data null and this screen stays open.
		if (requestCode == 1918) {
			if(data!=null) {
				try {
					Bundle b = data.getExtras();
					if (b != null) {
						// This local shadows the field. CropActivity's done button fills
						// "imagePath" with the path followed by four crop fractions joined by
						// colons.
						String imagePath = b.getString("imagePath");
						Intent i = new Intent();
						i.putExtra("Ratio", ratio);
						i.putExtra("Image_Path", imagePath);
						setResult(RESULT_OK, i);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Three groups of ids: tag on the left of "0:0", tag on the right with no check, and tag
		// on the right behind the subscription check. An id in none of the groups is ignored.
		int id=v.getId();
		if(id==IdRes.size_btn01 || id==IdRes.size_btn02 || id==IdRes.size_btn03
				|| id==IdRes.size_btn04 || id==IdRes.size_btn05 || id==IdRes.size_btn06){
			// For example, a tag of "16:9" gives "16:9-0:0". CropActivity reads the left side
			// whenever it is not "0:0".
			applyRatio(v.getTag().toString()+ "-" + "0:0");
		}else if(id==IdRes.size_btn1 || id==IdRes.size_btn2 || id==IdRes.size_btn4
				|| id==IdRes.size_btn5 || id==IdRes.size_btn7 || id==IdRes.size_btn8
				|| id==IdRes.size_btn10 || id==IdRes.size_btn11 || id==IdRes.size_btn13
				|| id==IdRes.size_btn14 || id==IdRes.size_btn16 || id==IdRes.size_btn17
				|| id==IdRes.size_btn19 || id==IdRes.size_btn20 || id==IdRes.size_btn24
				|| id==IdRes.size_btn25 || id==IdRes.size_btn27 || id==IdRes.size_btn28
				|| id==IdRes.size_btn30 || id==IdRes.size_btn31 || id==IdRes.size_btn33
				|| id==IdRes.size_btn34 || id==IdRes.size_btn35 || id==IdRes.size_btn36
				|| id==IdRes.size_btn38 || id==IdRes.size_btn39 || id==IdRes.size_btn41
				|| id==IdRes.size_btn42 || id==IdRes.size_btn43 || id==IdRes.size_btn44
				|| id==IdRes.size_btn46 || id==IdRes.size_btn47 || id==IdRes.size_btn49
				|| id==IdRes.size_btn50){
			applyRatio("0:0"+ "-" + v.getTag().toString());

		}else if(id==IdRes.size_btn3 || id==IdRes.size_btn6 || id==IdRes.size_btn9
				|| id==IdRes.size_btn12 || id==IdRes.size_btn15
				|| id==IdRes.size_btn18 || id==IdRes.size_btn21 || id==IdRes.size_btn22 || id==IdRes.size_btn23
				|| id==IdRes.size_btn26 || id==IdRes.size_btn29
				|| id==IdRes.size_btn32 || id==IdRes.size_btn37 || id==IdRes.size_btn40
				|| id==IdRes.size_btn45 || id==IdRes.size_btn48
				|| id==IdRes.size_btn51 || id==IdRes.size_btn52)
		{
			// premium ratios: remember the button so it can be re-clicked after purchase
			selectedButtonId=v.getId();
			if (MediaUtils.hasSubscription(this)) {
				applyRatio("0:0"+ "-" + v.getTag().toString());
			}else {
				Intent i2 = new Intent(this, PurchasePremiumActivity.class);
				i2.putExtra("fromActivity", "NoDialog");
				startActivityForResult(i2, 1912);
			}
		}
	}

}
