/*
 * Collects a meal's dishes, weights and carbohydrate grams, keeps a live carbohydrate total, and
 * can photograph four of the dishes. onCreate prefills the form from the launching intent's
 * extras, and saveAndFinish writes every field back under the same keys before closing with
 * RESULT_OK. Each photo button records which dish is being shot in currentPhotoName and starts the
 * camera with a target file. onActivityResult then reads that file, scales it to 400 pixels wide
 * and stores the copy as <n>_ok.jpg. The data store is opened in onCreate and closed in onDestroy.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.dataframework.DataFramework;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Meal entry form. Five carbohydrate fields each have their own watcher. Photos of four dishes are
 * saved under fixed names in lorlemex/camera, and the form values go back to the caller on
 * the same intent that opened it.
 */
public class Dieta extends GAnalyticsActivity {
	/**
	 * Passed to the camera and compared in onActivityResult, so only results of this class's
	 * camera requests are processed.
	 */
	private final int requestCode = 65000;
	/**
	 * Holds "0" to "3" once a photo button is pressed. The camera result does not say which dish
	 * it belongs to, so onActivityResult rebuilds the file name from this field. It is saved in
	 * onSaveInstanceState so the name survives the activity being recreated while the camera is in
	 * front.
	 */
	private String currentPhotoName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Only a fresh start removes the raw captures 0.jpg to 3.jpg, so an earlier meal's
		// pictures are not reused. A recreated activity keeps them and just restores the pending
		// photo name.
		if (savedInstanceState == null) {
			deletePhotoFile("0.jpg");
			deletePhotoFile("1.jpg");
			deletePhotoFile("2.jpg");
			deletePhotoFile("3.jpg");
		} else if (savedInstanceState.getString("currentPhotoName") != null) {
			currentPhotoName = savedInstanceState.getString("currentPhotoName");
		}
		
		// Failures are only printed, so the form still opens if the store cannot be opened.
		try {
			DataFramework.getInstance().open(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentView(R.layout.dieta);

		// Each watcher recomputes the sum over all five carbohydrate fields, so an edit in any one
		// of them refreshes the total.
		EditText carbs;
		carbs = ((EditText) findViewById(R.id.pplato_ch));
		carbs.addTextChangedListener(new CarbCountWatcher(this, carbs));
		carbs = ((EditText) findViewById(R.id.splato_ch));
		carbs.addTextChangedListener(new CarbCountWatcher(this, carbs));
		carbs = ((EditText) findViewById(R.id.acompanamiento_ch));
		carbs.addTextChangedListener(new CarbCountWatcher(this, carbs));
		carbs = ((EditText) findViewById(R.id.bebida_ch));
		carbs.addTextChangedListener(new CarbCountWatcher(this, carbs));
		carbs = ((EditText) findViewById(R.id.postre_ch));
		carbs.addTextChangedListener(new CarbCountWatcher(this, carbs));

		// Restore the values passed in the intent
		Bundle extras = getIntent().getExtras();

		// The keys are the same ones saveAndFinish writes. Setting the carbohydrate fields here
		// fires their watchers, so the total shows at once for prefilled values.
		if (extras != null) {
			((EditText) findViewById(R.id.pplato)).setText(extras
					.getString("pplato"));
			((EditText) findViewById(R.id.pplato_peso)).setText(extras
					.getString("pplato_peso"));
			((EditText) findViewById(R.id.pplato_ch)).setText(extras
					.getString("pplato_ch"));
			((EditText) findViewById(R.id.splato)).setText(extras
					.getString("splato"));
			((EditText) findViewById(R.id.splato_peso)).setText(extras
					.getString("splato_peso"));
			((EditText) findViewById(R.id.splato_ch)).setText(extras
					.getString("splato_ch"));
			((EditText) findViewById(R.id.acompanamiento)).setText(extras
					.getString("acompanamiento"));
			((EditText) findViewById(R.id.acompanamiento_peso))
					.setText(extras.getString("acompanamiento_peso"));
			((EditText) findViewById(R.id.acompanamiento_ch)).setText(extras
					.getString("acompanamiento_ch"));
			((EditText) findViewById(R.id.bebida)).setText(extras
					.getString("bebida"));
			((EditText) findViewById(R.id.bebida_cantidad)).setText(extras
					.getString("bebida_cantidad"));
			((EditText) findViewById(R.id.bebida_ch)).setText(extras
					.getString("bebida_ch"));
			((EditText) findViewById(R.id.postre)).setText(extras
					.getString("postre"));
			((EditText) findViewById(R.id.postre_peso)).setText(extras
					.getString("postre_peso"));
			((EditText) findViewById(R.id.postre_ch)).setText(extras
					.getString("postre_ch"));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 100 is the one onOptionsItemSelected maps to saveAndFinish.
		MenuItem mnuOk = menu.add(0, 100, 0, R.string.save);
				mnuOk.setIcon(R.drawable.abc_ic_cab_done_holo_dark);
		
		androidx.core.view.MenuItemCompat.setShowAsAction(mnuOk, androidx.core.view.MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case 100:
			saveAndFinish();

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DataFramework.getInstance().close();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("currentPhotoName", currentPhotoName);
	}

	/**
	 * Reuses the intent that started the screen and returns every field as a string under the keys
	 * read in onCreate. An empty field is returned as an empty string, not as a missing key.
	 */
	public void saveAndFinish() {
		Intent intent = getIntent();
		this.setResult(RESULT_OK, intent);

		intent.putExtra("pplato",
				((EditText) findViewById(R.id.pplato)).getText().toString());
		intent.putExtra("pplato_peso",
				((EditText) findViewById(R.id.pplato_peso)).getText()
						.toString());
		intent.putExtra("pplato_ch",
				((EditText) findViewById(R.id.pplato_ch)).getText().toString());
		intent.putExtra("splato",
				((EditText) findViewById(R.id.splato)).getText().toString());
		intent.putExtra("splato_peso",
				((EditText) findViewById(R.id.splato_peso)).getText()
						.toString());
		intent.putExtra("splato_ch",
				((EditText) findViewById(R.id.splato_ch)).getText().toString());
		intent.putExtra("acompanamiento",
				((EditText) findViewById(R.id.acompanamiento)).getText()
						.toString());
		intent.putExtra("acompanamiento_peso",
				((EditText) findViewById(R.id.acompanamiento_peso)).getText()
						.toString());
		intent.putExtra("acompanamiento_ch",
				((EditText) findViewById(R.id.acompanamiento_ch)).getText()
						.toString());
		intent.putExtra("bebida",
				((EditText) findViewById(R.id.bebida)).getText().toString());
		intent.putExtra("bebida_cantidad",
				((EditText) findViewById(R.id.bebida_cantidad)).getText()
						.toString());
		intent.putExtra("bebida_ch",
				((EditText) findViewById(R.id.bebida_ch)).getText().toString());
		intent.putExtra("postre",
				((EditText) findViewById(R.id.postre)).getText().toString());
		intent.putExtra("postre_peso",
				((EditText) findViewById(R.id.postre_peso)).getText()
						.toString());
		intent.putExtra("postre_ch",
				((EditText) findViewById(R.id.postre_ch)).getText().toString());

		finish();
	}

	/**
	 * Deletes any earlier raw capture for the dish before the camera starts. If the camera then
	 * reports success without writing the file, decoding returns null and the user sees an error
	 * instead of the old picture.
	 */
	public void pplato_foto(View v) {
		currentPhotoName = "0";
		deletePhotoFile(currentPhotoName+".jpg");
		launchCamera(currentPhotoName);
	}
	
	public void splato_foto(View v) {
		currentPhotoName = "1";
		deletePhotoFile(currentPhotoName+".jpg");
		launchCamera(currentPhotoName);
	}
	
	public void acompanamiento_foto(View v) {
		currentPhotoName = "2";
		deletePhotoFile(currentPhotoName+".jpg");
		launchCamera(currentPhotoName);
	}
	
	public void postre_foto(View v) {
		currentPhotoName = "3";
		deletePhotoFile(currentPhotoName+".jpg");
		launchCamera(currentPhotoName);
	}
	
	/**
	 * The file Uri is passed as EXTRA_OUTPUT so the camera app writes the full picture to
	 * lorlemex/camera/<name>.jpg rather than returning it in the result intent.
	 */
	protected void launchCamera(String photoName) {
		String imagePath = Environment.getExternalStorageDirectory() + "/lorlemex/camera/"
				+ photoName + ".jpg";

		File file = new File(imagePath);
		Uri outputFileUri = Uri.fromFile(file);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled capture only shows a toast and leaves the files as they are.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_CANCELED) {
			// user cancelled Image capture
			Toast.makeText(this,
					"Canceled, no picture taken.", 1000)
					.show();

		} else if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			// The previous scaled copy is removed first, so if decoding fails below the dish is
			// left with no _ok picture.
			deletePhotoFile(currentPhotoName+"_ok.jpg");
			
			String imagePath = Environment.getExternalStorageDirectory() + "/lorlemex/camera/"
					+ currentPhotoName + ".jpg";

			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 2 halves each dimension while decoding. For example, a 4000x3000
			// capture decodes as 2000x1500, a quarter of the pixels in memory.
			options.inSampleSize = 2;
			Bitmap image = BitmapFactory.decodeFile(imagePath, options);
			if (image == null) {
				Toast.makeText(this, "The picture could not be read.", Toast.LENGTH_SHORT).show();
				return;
			}
			
			AppLog.log("Width: "+image.getWidth());
		    AppLog.log("Height: "+image.getHeight());
		    
		    // The scale factor brings the width to exactly 400 and keeps the aspect ratio. A
		    // 2000x1500 bitmap gives ratio 0.2, so 400x300. A bitmap narrower than 400 gets a
		    // ratio above 1 and is enlarged.
		    double ratio = (double)(400/(double)image.getWidth());
		    AppLog.log("Ratio: "+ratio);

		    int scaleHeight = (int) (image.getHeight() * ratio);
		    int scaleWidth = (int) (image.getWidth() * ratio);
		    AppLog.log("scaleWidth: "+scaleWidth);
		    AppLog.log("scaleHeight: "+scaleHeight);     

		    // Scale the picture to a width of 400 pixels
		    Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, scaleWidth, scaleHeight, true);
            
            // The scaled copy goes next to the raw capture. If the folder is missing, opening the
            // stream throws FileNotFoundException, which is reported by toast.
            File SD = Environment.getExternalStorageDirectory();
            File folder = new File(SD.getAbsolutePath() + "/lorlemex/camera");
        	File outputFile = new File(folder, currentPhotoName+"_ok.jpg");

        	// Save the scaled Bitmap ("outputFile")
            try {
                FileOutputStream out = new FileOutputStream(outputFile);
                // Re-encodes as JPEG at quality 70.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "The picture could not be saved.", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "The picture could not be saved.", Toast.LENGTH_SHORT).show();
            }			
		}
	}
	
    /**
     * Any failure is swallowed. File.delete on a missing file simply returns false, so callers may
     * delete names that may not exist.
     */
    private void deletePhotoFile(String photoName) {
        try {
        	String imagePath = Environment.getExternalStorageDirectory() + "/lorlemex/camera/"
					+ photoName;
        
        	File file = new File(imagePath);
        	file.delete();
        } catch (Exception e) {
        }
    }

	/** Shows the sum of the five carbohydrate fields. */
	static class CarbCountWatcher implements android.text.TextWatcher {
		/**
		 * Kept so the watcher can look up all five fields on the activity, not just the one it is
		 * attached to.
		 */
		private final Dieta activity;

		CarbCountWatcher(Dieta activity, EditText field) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(android.text.Editable s) {
			float total = 0f;
			// Commas become dots so "12,5" counts as 12.5. Empty or non-numeric fields throw
			// NumberFormatException and are skipped, which counts them as zero. For example,
			// "12,5", "30" and "" give 42.5.
			for (int id : new int[] {R.id.pplato_ch, R.id.splato_ch, R.id.acompanamiento_ch, R.id.bebida_ch, R.id.postre_ch}) {
				try {
					total += Float.parseFloat(((EditText) activity.findViewById(id)).getText().toString().replace(',', '.'));
				} catch (NumberFormatException e) {
				}
			}
			((android.widget.TextView) activity.findViewById(R.id.totalCH)).setText(String.valueOf(total));
		}
	}
}
