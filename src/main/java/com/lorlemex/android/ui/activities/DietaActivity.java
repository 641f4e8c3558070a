/*
 * Lets the user edit a meal record, a Control passed in the "control" extra: dish names, per-item
 * ch values, a drink quantity and up to four photos. onCreate fills the fields from the Control.
 * When the "ch_units" extra is 1, it divides the ch values by the serving ratio. Every edit to a
 * ch field or to the drink quantity recomputes a running total through GenericTextWatcher. A photo
 * tap sets the shared image slot, then the flow runs dialog, camera or gallery, UCrop and
 * onActivityResult, which shows the picture and writes it as <slot>.jpg. Leaving by back or by the
 * toolbar home button runs guardar, which writes the fields back into the Control and returns it
 * as the result.
 */
package com.lorlemex.android.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.logmeal.Url0;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class DietaActivity extends GAnalyticsActivity {
	/**
	 * Photo slot "0" to "3", set by the last *_foto tap. When the crop result arrives, the slot
	 * picks both the ImageView and the file name <slot>.jpg. It is kept in saved state because
	 * that result can reach a recreated instance.
	 */
	private String image = "0";
	@BindView(R.id.pplato)
	EditText mPplato;
	@BindView(R.id.splato)
	EditText mSplato;
	@BindView(R.id.bebida)
	EditText mBebida;
	@BindView(R.id.bebida_cantidad)
	EditText mBebidaCantidad;
	@BindView(R.id.postre)
	EditText mPostre;
	@BindView(R.id.acompanamiento)
	EditText mAcompanamiento;
	@BindView(R.id.pplato_ch)
	EditText mPplatoCh;
	@BindView(R.id.splato_ch)
	EditText mSplatoCh;
	@BindView(R.id.acompanamiento_ch)
	EditText mAcompanamientoCh;
	@BindView(R.id.bebida_ch)
	EditText mBebidaCh;
	@BindView(R.id.postre_ch)
	EditText mPostreCh;
	@BindView(R.id.imagen0)
	ImageView mImagen0;
	@BindView(R.id.imagen1)
	ImageView mImagen1;
	@BindView(R.id.imagen2)
	ImageView mImagen2;
	@BindView(R.id.imagen3)
	ImageView mImagen3;
	String plato;
	private String guid = "";
	/**
	 * Serves as the divisor when ch values are shown in servings mode and as the multiplier when
	 * they are saved. It is read from "ratio_serving", which defaults to 0.
	 */
	private int mRatioServing;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	private ArrayList<String> countriesLogMeal;
	private HashMap<Integer, Url0> dishesListIds;

	/**
	 * The gallery request code; choosePhoto uses the same value 10002 as a local constant, so the
	 * two must stay equal.
	 */
	private static final int SELECT_FILE = 10002;
	private static final int REQUEST_CAMERA = 10001;
	final static String LIST_DISHES_ID_KEY = "list_dishes_id_key";
	/**
	 * The content URI the camera app writes to. It is kept in saved state because the camera
	 * result brings no URI of its own, and onActivityResult needs this one to start cropping.
	 */
	private Uri cameraUri;
	/**
	 * The request code for the camera permission, matched in onRequestPermissionsResult.
	 */
	private static final int CAMARA = 201;
	private static final int STORAGE = 202;
	private Control mControl;
	/**
	 * The sum kept up to date by GenericTextWatcher, capped at 999, and returned by guardar as
	 * "carbohidratosTotales".
	 */
	private float carbohidratosTotales;
	/**
	 * 0 means ch values are entered as whole numbers; 1 means they are entered as servings, with
	 * decimals allowed.
	 */
	private int mChUnits;
	@BindView(R.id.total_carb)TextView mTotalCarb;

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The state is restored before binding, so a crop result still pending goes to the slot
		// the user picked earlier.
		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
			image = savedInstanceState.getString("image", "0");
		}
		setContentView(R.layout.dieta);
		ButterKnife.bind(this);
		setTitle(getString(R.string.my_menu), mToolbar);
		mControl = (Control) getIntent().getSerializableExtra("control");
		mChUnits = getIntent().getIntExtra("ch_units",0);
		mRatioServing = getIntent().getIntExtra("ratio_serving",0);
		dishesListIds = (HashMap<Integer, Url0>) getIntent().getSerializableExtra("dishes_id");
		countriesLogMeal = (ArrayList<String>) getIntent().getSerializableExtra("countries_meal");
		mPplatoCh.addTextChangedListener(new GenericTextWatcher(mPplatoCh));
		mSplatoCh.addTextChangedListener(new GenericTextWatcher(mSplatoCh));
		mAcompanamientoCh.addTextChangedListener(new GenericTextWatcher(mAcompanamientoCh));
		mBebidaCantidad.addTextChangedListener(new GenericTextWatcher(mBebidaCantidad));
		mBebidaCh.addTextChangedListener(new GenericTextWatcher(mBebidaCh));
		mPostreCh.addTextChangedListener(new GenericTextWatcher(mPostreCh));

		// A value of 0 gives an integer-only keypad; any other value also allows a decimal point.
		mPplatoCh.setInputType(mChUnits == 0? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mSplatoCh.setInputType(mChUnits == 0? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mAcompanamientoCh.setInputType(mChUnits == 0? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mBebidaCh.setInputType(mChUnits == 0? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mPostreCh.setInputType(mChUnits == 0? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

    // For example, with mChUnits 1 and mRatioServing 10, a stored 45 is shown as "4.50". With
    // mChUnits 0, the "#" pattern shows 45 as "45", with no decimals.
    DecimalFormat formatter = new DecimalFormat("#");
    if (mChUnits == 1) {
      formatter = new DecimalFormat("0.00##");
    }

    setPlatos();
    // A value of zero or less leaves the field empty, so the hint shows instead.
    if (mControl.getPplato_ch() > 0) {
      mPplatoCh.setText(formatter.format(mChUnits == 0 ? mControl.getPplato_ch() : mControl.getPplato_ch() / mRatioServing));
    }
    if (mControl.getSplato_ch() > 0) {
      mSplatoCh.setText(formatter.format(mChUnits == 0 ? mControl.getSplato_ch() : mControl.getSplato_ch() / mRatioServing));
    }
    if (mControl.getAcompanamiento_ch() > 0) {
      mAcompanamientoCh.setText(formatter.format(mChUnits == 0 ? mControl.getAcompanamiento_ch() : mControl.getAcompanamiento_ch() / mRatioServing));
    }
    mBebida.setText(mControl.getBebida());
    if (mControl.getBebida_cantidad() > 0) {
      // The drink quantity is always shown rounded to a whole number, in either unit mode, and it
      // is never scaled by the ratio.
      mBebidaCantidad.setText(""+Math.round(mControl.getBebida_cantidad()));
    }
    if (mControl.getBebida_ch() > 0) {
      mBebidaCh.setText(formatter.format(mChUnits == 0 ? mControl.getBebida_ch() : mControl.getBebida_ch() / mRatioServing));
    }
    if (mControl.getPostre_ch() > 0) {
      mPostreCh.setText(formatter.format(mChUnits == 0 ? Float.valueOf(mControl.getPostre_ch()) : mControl.getPostre_ch() / mRatioServing));
    }

	// A Control with an id loads img1 to img4 from their addresses into the four slots. A failed
	// load shows the nueva_foto drawable.
	if (mControl.get_id() != null){
	    // IF Control has online pictures, we load it from Internet
        if (mControl.getImg1() != null) {
            Picasso.get().load(mControl.getImg1()).resize(150, 150)
                    .error(R.drawable.nueva_foto)
                    .into(mImagen0);
        }
        if (mControl.getImg2() != null) {
            Picasso.get().load(mControl.getImg2()).resize(150, 150)
                    .error(R.drawable.nueva_foto)
                    .into(mImagen1);
        }
        if (mControl.getImg3() != null) {
            Picasso.get().load(mControl.getImg3()).resize(150, 150)
                    .error(R.drawable.nueva_foto)
                    .into(mImagen2);
        }
        if (mControl.getImg4() != null) {
            Picasso.get().load(mControl.getImg4()).resize(150, 150)
                    .error(R.drawable.nueva_foto)
                    .into(mImagen3);
        }
    } else {
        // IF Control has offline pictures, we load it from external storage
        File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/0.jpg");
        // Picasso caches images by path. Invalidating the entry forces a fresh read, because a new
        // photo rewrites the same file name.
        Picasso.get().invalidate(photo);
        if (photo.exists()) {
            Picasso.get().load(photo).resize(150, 150).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(mImagen0);
        }
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1.jpg");
        Picasso.get().invalidate(photo);
        if (photo.exists()) {
            Picasso.get().load(photo).resize(150, 150).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(mImagen1);
        }
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/2.jpg");
        Picasso.get().invalidate(photo);
        if (photo.exists()) {
            Picasso.get().load(photo).resize(150, 150).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(mImagen2);
        }
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/3.jpg");
        Picasso.get().invalidate(photo);
        if (photo.exists()) {
            Picasso.get().load(photo).resize(150, 150).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(mImagen3);
        }
    }
    // mTotalCarb only holds the label. The number itself is written to R.id.totalCH by the
    // watcher.
    if (mChUnits == 0) {
      String total = getString(R.string.total_ch) + " ";
      mTotalCarb.setText(total);
    } else {
      String total = getString(R.string.total_servings) + " ";
      mTotalCarb.setText(total);
      mPplatoCh.setHint(getString(R.string.units_portions));
      mSplatoCh.setHint(getString(R.string.units_portions));
      mAcompanamientoCh.setHint(getString(R.string.units_portions));
      mBebidaCh.setHint(getString(R.string.units_portions));
      mPostreCh.setHint(getString(R.string.units_portions));
    }


    }

	/**
	 * Copies four of the dish names. The drink name is set separately in onCreate.
	 */
	public void setPlatos() {
      mPplato.setText(mControl.getPplato());
      mSplato.setText(mControl.getSplato());
      mAcompanamiento.setText(mControl.getAcompanamiento());
      mPostre.setText(mControl.getPostre());
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraUri", cameraUri);
		outState.putString("image", image);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Copies every field back into mControl. In servings mode it multiplies the ch values by the
	 * ratio again, so a shown 4.5 with ratio 10 is saved as 45. It then attaches the Control and
	 * the current total to the launching intent, returns that intent as RESULT_OK and finishes.
	 */
	public void guardar(){
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);

		mControl.setPplato(mPplato.getText().toString());
        mControl.setPplato_ch(mChUnits == 0 ? Utils.toFloat(mPplatoCh.getText().toString()) : Utils.toFloat(mPplatoCh.getText().toString()) * mRatioServing);
		mControl.setSplato(mSplato.getText().toString());
        mControl.setSplato_ch(mChUnits == 0? Utils.toFloat(mSplatoCh.getText().toString()) : Utils.toFloat(mSplatoCh.getText().toString()) * mRatioServing);
		mControl.setAcompanamiento(mAcompanamiento.getText().toString());
        mControl.setAcompanamiento_ch(mChUnits == 0? Utils.toFloat(mAcompanamientoCh.getText().toString()) : Utils.toFloat(mAcompanamientoCh.getText().toString()) * mRatioServing);
		mControl.setBebida(mBebida.getText().toString());
        mControl.setBebida_cantidad(Utils.toFloat(mBebidaCantidad.getText().toString()));
        mControl.setBebida_ch(mChUnits == 0? Utils.toFloat(mBebidaCh.getText().toString()) : Utils.toFloat(mBebidaCh.getText().toString()) * mRatioServing);
		mControl.setPostre(mPostre.getText().toString());
        mControl.setPostre_ch(mChUnits == 0? Utils.toFloat(mPostreCh.getText().toString()) : Utils.toFloat(mPostreCh.getText().toString()) * mRatioServing);

		intent.putExtra("carbohidratosTotales", carbohidratosTotales);
		intent.putExtra("control", mControl);
		finish();
	}

	/**
	 * Each *_foto handler records its slot before opening the source dialog, so the later crop
	 * result knows which view and file to update.
	 */
	public void pplato_foto(View view) {
		image = "0";
		selectImage();
	}

	public void splato_foto(View view) {
        image = "1";
        selectImage();
    }

	public void acompanamiento_foto(View view) {
		image = "2";
		selectImage();
	}

	public void postre_foto(View view) {
        image = "3";
        selectImage();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// First stage: a camera or gallery result starts cropping. A gallery result with no data
		// is ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				startCropActivity(cameraUri);
			} else if (requestCode == SELECT_FILE) {
				if (data != null) {
					startCropActivity(data.getData());
				}
			}
		}
		// Second stage: the cropped square is decoded and scaled to 640×640, then shown in the
		// slot's view. It is then written as a JPEG at quality 85 to <slot>.jpg, replacing any
		// earlier photo for that slot. A write failure only shows a toast.
		if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
			Bitmap bitmap = BitmapFactory.decodeFile(UCrop.getOutput(data).getPath());
			Bitmap bitmapscaled = Bitmap.createScaledBitmap(bitmap, 640, 640, true);
            plato = image;
            switch (image) {
                case "0": mImagen0.setImageBitmap(bitmapscaled); break;
                case "1": mImagen1.setImageBitmap(bitmapscaled); break;
                case "2": mImagen2.setImageBitmap(bitmapscaled); break;
                case "3": mImagen3.setImageBitmap(bitmapscaled); break;
            }
			File destination = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), image + ".jpg");
			try {
				destination.createNewFile();
				FileOutputStream outfiles = new FileOutputStream(destination);
				bitmapscaled.compress(Bitmap.CompressFormat.JPEG, 85, outfiles);
				outfiles.close();
				getResources().getConfiguration().locale.getCountry();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DietaActivity.this, "Unable to save photo", Toast.LENGTH_LONG).show();
			}
		} else if (resultCode == UCrop.RESULT_ERROR) {
			UCrop.getError(data);
		}
	}

	/**
	 * Removes the local files 0.jpg to 3.jpg, if they exist.
	 */
	private void deletePictures() {
			File destination = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/0.jpg");
			if (destination.exists()) {
    		    destination.delete();
    		}
		    destination = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/1.jpg");
		    if (destination.exists()) {
    		    destination.delete();
    		}
		    destination = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/2.jpg");
		    if (destination.exists()) {
    		    destination.delete();
    		}
		    destination = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/3.jpg");
		    if (destination.exists()) {
    		    destination.delete();
    		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			// Home goes through onBackPressed, so it saves the same way the back key does.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Offers three choices. The camera path first checks the permission. If the permission is
	 * missing, it asks for it, shows the rationale toast when the system says to, and continues in
	 * onRequestPermissionsResult.
	 */
	public void selectImage() {
		final CharSequence[] items = {getString(R.string.takephoto),
				getString(R.string.fromlibrary), getString(R.string.cancel)};

		AlertDialog.Builder builder = new AlertDialog.Builder(DietaActivity.this);
		builder.setTitle(getString(R.string.addphoto));

		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				if (item == 0) {
					// check permission at RUN TIME
					if (ContextCompat.checkSelfPermission(DietaActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.shouldShowRequestPermissionRationale(DietaActivity.this, Manifest.permission.CAMERA)) {
							Toast.makeText(DietaActivity.this, R.string.camera_des, Toast.LENGTH_LONG).show();
						}
						ActivityCompat.requestPermissions(DietaActivity.this, new String[]{Manifest.permission.CAMERA}, CAMARA);
					} else {
						makePhoto();
					}
				} else if (item == 1) {
					choosePhoto();
				} else if (item == 2) {
					dialog.dismiss();
				}
			}
		});
		builder.show();


	}

	private void choosePhoto(){
		int REQUEST_CODE = 10002;
		Intent intent;
		// On API 33 and later this opens the system photo picker; earlier versions use ACTION_PICK
		// on MediaStore images. The result returns under 10002, which equals SELECT_FILE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Select picture"), REQUEST_CODE);
	}

	private void makePhoto(){
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File result = null;
		try {
			// createTempFile gives a unique name in the pictures directory. The empty file is then
			// deleted so the camera app creates it. On IOException the method returns without
			// starting the camera.
			result = File.createTempFile("tmp_food", ".jpg", storageDir);
			result.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File f = result;
		if (f.exists()) {
			f.delete();
		}
		// The authority must match the FileProvider declared for the app, or getUriForFile fails.
		cameraUri = FileProvider.getUriForFile(this, "com.lorlemex.android", f);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		cameraIntent.putExtra("return data", true);
		startActivityForResult(cameraIntent, REQUEST_CAMERA);
	}

	private void startCropActivity(Uri uri){
		UCrop.Options options = new UCrop.Options();

		// The output always goes to the same cache file, tmp.png, which is overwritten on each
		// crop. The crop is square and at most 360×360.
		UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "tmp.png")))
				.withAspectRatio(1,1)
				.withMaxResultSize(360,360);
		options.setToolbarTitle(getString(R.string.editpicture));
		options.setToolbarColor(ContextCompat.getColor(this,R.color.barlight));
		options.setToolbarWidgetColor(ContextCompat.getColor(this,R.color.white));
		options.setCompressionFormat(Bitmap.CompressFormat.PNG);

		uCrop = uCrop.withOptions(options);
		uCrop.start(DietaActivity.this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		switch (requestCode) {
			// A grant goes on to makePhoto. A denial, or a cancelled request with empty arrays,
			// does nothing.
			case CAMARA: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					makePhoto();

				}
				return;
			}
		}
	}

	/**
	 * super is not called, so back always goes through guardar, which sets the result and finishes
	 * itself.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {
		guardar();
	}

	/**
	 * One class serves all six watched fields. The stored view is never read, because each change
	 * recomputes the total from every field.
	 */
	private class GenericTextWatcher implements TextWatcher
	{
		private View view;
		private GenericTextWatcher(View view)
		{
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
            // For example, 20 + 30 + 10 + 5 × 2 + 15 = 85. The drink ch value is multiplied by the
            // quantity parsed as an int, which is why mBebidaCantidad is watched too.
            carbohidratosTotales =
                    Utils.toFloat(mPplatoCh.getText().toString()) +
							Utils.toFloat(mSplatoCh.getText().toString()) +
							Utils.toFloat(mAcompanamientoCh.getText().toString()) +
                    Utils.toFloat(mBebidaCh.getText().toString()) * Utils.toInt(mBebidaCantidad.getText().toString())+
                    Utils.toFloat(mPostreCh.getText().toString());

            // Caps the total, so for example 800 + 300 shows 999.
            if (carbohidratosTotales > 999f) {
                carbohidratosTotales = 999f;
            }
			// The total view is looked up on each change rather than bound by ButterKnife.
			int totalCH = R.id.totalCH;
			TextView carb = findViewById(totalCH);
			carb.setText(String.valueOf(carbohidratosTotales));
		}
	}

}
