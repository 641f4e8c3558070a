/*
 * Lets the user enter or edit the dishes of one meal in the mPplato, mSplato, mAcompanamiento,
 * mBebida and mPostre fields, give each a carbohydrate value, and attach up to four photos.
 * onCreate fills the fields from the Control passed in the intent and loads any existing photos. A
 * CarbTextWatcher on each carb field and on the drink amount keeps the running total up to date. A
 * photo slot goes from showPhotoSourceDialog to the camera or the gallery, then to a square crop,
 * and onActivityResult shows and saves the result for the slot held in photoIndex. Back and the
 * home arrow both end in saveMealAndFinish, which writes the fields into the Control and returns
 * it with the total.
 */
package com.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.database.model.Control;
import com.lorlemex.android.R;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import unnamed.AppUtils;

/**
 * Actividad para añadir o editar los datos de la alimentación
 */

public class DietaActivity extends GAnalyticsActivity {

    /**
     * Which of the four photo slots, "0" to "3", the current camera/gallery/crop round trip
     * targets. The slot click handlers set it before the dialog opens, and onActivityResult reads
     * it when the crop returns. It is kept in saved state so the slot survives a recreation while
     * another app is in front.
     */
    private String photoIndex = "";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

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

    /**
     * Meal record read from the "control" extra. onCreate dereferences it with no null check, so
     * the caller must supply it. saveMealAndFinish writes into this same object and sends it back.
     */
    private Control control;

    /**
     * Last sum computed by CarbTextWatcher. It changes only on text edits, including the prefill
     * in onCreate, and is returned to the caller as "carbohidratosTotales".
     */
    private float totalCarbs;

    /**
     * Content URI given to the camera as its output target. The 10001 result branch crops from
     * this field, not from the result intent, so it is restored from saved state.
     */
    private Uri photoUri;
    private String extraText = "";
    /**
     * Value of the "ch_units" extra, 0 by default. 0 means whole-number carb input and display
     * with pattern "#". 1 allows decimal input and displays with "0.00##". Any other value gets
     * decimal input but whole-number display.
     */
    private int chUnitsMode;

    /**
     * Recomputes the whole total from every carb field on each edit instead of adjusting by the
     * changed field, so the view passed to the constructor is never read. One instance is attached
     * per field.
     */
    class CarbTextWatcher implements TextWatcher {

        private View view;

        private CarbTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // Only the drink's carbs are multiplied by its amount; the other fields are added as
            // they are. For example, fields of 30, 20 and 10, a drink of 5 with amount 2, and a
            // dessert field of 15 give 30+20+10+5*2+15 = 85.
            totalCarbs = AppUtils.parseNumber(mPplatoCh.getText().toString())
                    + AppUtils.parseNumber(mSplatoCh.getText().toString())
                    + AppUtils.parseNumber(mAcompanamientoCh.getText().toString())
                    + AppUtils.parseNumber(mBebidaCh.getText().toString()) * AppUtils.parseQuantity(mBebidaCantidad.getText().toString())
                    + AppUtils.parseNumber(mPostreCh.getText().toString());

            ((TextView) findViewById(R.id.totalCH)).setText(String.valueOf(totalCarbs));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed portrait keeps rotation from recreating the activity. totalCarbs is not kept in
        // saved state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The photo round-trip state is restored before the layout is built, so a result that
        // arrives after recreation still has its slot and camera URI.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            photoIndex = savedInstanceState.getString("photoIndex", "");
        }
        setContentView(R.layout.dieta);

        ButterKnife.bind(this);

        setTitle(getString(R.string.my_menu), mToolbar);

        Intent myIntent = getIntent();
        control = (Control) myIntent.getSerializableExtra("control");

        chUnitsMode = myIntent.getIntExtra("ch_units", 0);

        // The watchers are attached before the fields are filled below, so the setText calls
        // during prefill already compute totalCarbs and update the total label.
        mPplatoCh.addTextChangedListener(new CarbTextWatcher(mPplatoCh));
        mSplatoCh.addTextChangedListener(new CarbTextWatcher(mSplatoCh));
        mAcompanamientoCh.addTextChangedListener(new CarbTextWatcher(mAcompanamientoCh));
        mBebidaCantidad.addTextChangedListener(new CarbTextWatcher(mBebidaCantidad));
        mBebidaCh.addTextChangedListener(new CarbTextWatcher(mBebidaCh));
        mPostreCh.addTextChangedListener(new CarbTextWatcher(mPostreCh));

        // Mode 0 gives integer-only keyboards. Any other mode adds the decimal flag.
        mPplatoCh.setInputType(chUnitsMode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mSplatoCh.setInputType(chUnitsMode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mAcompanamientoCh.setInputType(chUnitsMode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mBebidaCh.setInputType(chUnitsMode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mPostreCh.setInputType(chUnitsMode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Default whole-number pattern: "#" shows 12.5 as 12 (half-even rounding) and 13.5 as 14.
        // Mode 1 shows 12.5 as 12.50 and keeps up to four decimals, as in 12.3456, using the
        // locale's separator.
        DecimalFormat formatoNumero = new DecimalFormat("#");

        if (chUnitsMode == 1)
            formatoNumero = new DecimalFormat("0.00##");

        mPplato.setText(control.getPplato());
        // Carb values of zero or less leave the field empty instead of showing 0. The same rule
        // applies to every carb field and to the drink amount below.
        if (control.getPplato_ch() > 0)
            mPplatoCh.setText(formatoNumero.format(control.getPplato_ch()));
        mSplato.setText(control.getSplato());
        if (control.getSplato_ch() > 0)
            mSplatoCh.setText(formatoNumero.format(control.getSplato_ch()));
        mAcompanamiento.setText(control.getAcompanamiento());
        if (control.getAcompanamiento_ch() > 0)
            mAcompanamientoCh.setText(formatoNumero.format(control.getAcompanamiento_ch()));
        mBebida.setText(control.getBebida());
        // The drink amount is always shown rounded to a whole number whatever chUnitsMode is, so
        // 1.6 appears as 2.
        if (control.getBebida_cantidad() > 0)
            mBebidaCantidad.setText(Integer.toString(Math.round(control.getBebida_cantidad())));
        if (control.getBebida_ch() > 0)
            mBebidaCh.setText(formatoNumero.format(control.getBebida_ch()));
        mPostre.setText(control.getPostre());
        if (control.getPostre_ch() > 0)
            mPostreCh.setText(formatoNumero.format(control.getPostre_ch()));

        // A record with an id shows its stored photos, named from its GUID plus the slot number
        // under the food folder. A record without one uses the shared camera folder, where files
        // are named by slot number only.
        if ((control.get_id() != null)) {

            File imagen0 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/food/" + control.getGuid() + "-0.jpg");
            // A missing file is skipped, so that slot keeps whatever image the layout gives it.
            if (imagen0.exists())
                Picasso.with(this)
                        .load(imagen0)
                        .a(150, 150)
                        .into(mImagen0);

            File imagen1 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/food/" + control.getGuid() + "-1.jpg");
            if (imagen1.exists())
                Picasso.with(this)
                        .load(imagen1)
                        .a(150, 150)
                        .into(mImagen1);

            File imagen2 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/food/" + control.getGuid() + "-2.jpg");
            if (imagen2.exists())
                Picasso.with(this)
                        .load(imagen2)
                        .a(150, 150)
                        .into(mImagen2);

            File imagen3 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/food/" + control.getGuid() + "-3.jpg");
            if (imagen3.exists())
                Picasso.with(this)
                        .load(imagen3)
                        .a(150, 150)
                        .into(mImagen3);
        } else {
            // Tratamos las imágenes que puede haber si estamos editando
            // Si no estamos editando borramos las imágenes que haya en la carpeta para asegurarnos que no queda ninguna foto guardada por error en un control previo
            if (myIntent.getBooleanExtra("editMeal", false)) {
                // These are the same camera/0.jpg to 3.jpg files that onActivityResult writes, so
                // an edit in progress gets its earlier crops back.
                File imagen0 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "0.jpg");
                if (imagen0.exists())
                    Picasso.with(this)
                            .load(imagen0)
                            .a(150, 150)
                            .into(mImagen0);

                File imagen1 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "1.jpg");
                if (imagen1.exists())
                    Picasso.with(this)
                            .load(imagen1)
                            .a(150, 150)
                            .into(mImagen1);

                File imagen2 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "2.jpg");
                if (imagen2.exists())
                    Picasso.with(this)
                            .load(imagen2)
                            .a(150, 150)
                            .into(mImagen2);

                File imagen3 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "3.jpg");
                if (imagen3.exists())
                    Picasso.with(this)
                            .load(imagen3)
                            .a(150, 150)
                            .into(mImagen3);
            } else {
                deleteCameraPhotos();
            }
        }
    }

    /**
     * Saves only photoUri and photoIndex, under the same keys that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putString("photoIndex", photoIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every exit path (back and the home arrow) ends here, so the caller always receives
     * RESULT_OK. The extras are added to the same Intent object after setResult, and that object
     * is what is delivered when the activity finishes.
     */
    public void saveMealAndFinish() {
        Intent resultIntent = getIntent();
        setResult(RESULT_OK, resultIntent);

        control.setPplato(mPplato.getText().toString());
        // Each carb field and the drink amount go through AppUtils.parseNumber, so the stored
        // numbers come from the current text, not from the values loaded in onCreate.
        control.setPplato_ch(AppUtils.parseNumber(mPplatoCh.getText().toString()));
        control.setSplato(mSplato.getText().toString());
        control.setSplato_ch(AppUtils.parseNumber(mSplatoCh.getText().toString()));
        control.setAcompanamiento(mAcompanamiento.getText().toString());
        control.setAcompanamiento_ch(AppUtils.parseNumber(mAcompanamientoCh.getText().toString()));
        control.setBebida(mBebida.getText().toString());
        control.setBebida_cantidad(AppUtils.parseNumber(mBebidaCantidad.getText().toString()));
        control.setBebida_ch(AppUtils.parseNumber(mBebidaCh.getText().toString()));
        control.setPostre(mPostre.getText().toString());
        control.setPostre_ch(AppUtils.parseNumber(mPostreCh.getText().toString()));

        // totalCarbs is the value from the last edit or prefill; it is not recomputed here.
        resultIntent.putExtra("carbohidratosTotales", totalCarbs);
        resultIntent.putExtra("control", control);

        finish();
    }

    /**
     * Slot 0 pairs with mImagen0 and camera/0.jpg. The slot must be set before the dialog, because
     * the crop result that arrives later reads photoIndex to know where to go.
     */
    public void pplato_foto(View view) {
        photoIndex = "0";
        showPhotoSourceDialog();
    }

    /**
     * Slot 1 pairs with mImagen1 and camera/1.jpg.
     */
    public void splato_foto(View view) {
        photoIndex = "1";
        showPhotoSourceDialog();
    }

    /**
     * Slot 2 pairs with mImagen2 and camera/2.jpg.
     */
    public void acompanamiento_foto(View view) {
        photoIndex = "2";
        showPhotoSourceDialog();
    }

    /**
     * Slot 3 pairs with mImagen3 and camera/3.jpg. The drink fields have no photo slot.
     */
    public void postre_foto(View view) {
        photoIndex = "3";
        showPhotoSourceDialog();
    }

    /**
     * Runs a three-step chain: a camera result (10001) or a gallery result (10002) starts the
     * crop, and the crop result (UCrop.REQUEST_CROP) is decoded, shown and saved. The two result
     * blocks are separate ifs, so a crop result passes through the first block without matching
     * either code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        if (resultCode == RESULT_OK) {
            ImageView imageView = (ImageView) findViewById(R.id.profilepicture);

            if (requestCode == 10001) {
                // Crops the file the camera wrote to the stored photoUri.
                startCrop(photoUri);
            } else if (requestCode == 10002) {
                // A gallery result that arrives without an intent starts no crop, and the slot
                // stays as it was.
                if (result != null) {
                    Uri selectedImage = result.getData();
                    startCrop(selectedImage);
                }
            }
        }

        if ((resultCode == RESULT_OK) && (requestCode == UCrop.REQUEST_CROP)) {
            Uri outputUri = UCrop.getOutput(result);
            // Reads the crop back from its cache file. The crop is capped at 200 pixels a side, so
            // scaling to 240 by 240 enlarges it.
            Bitmap myBitmap = BitmapFactory.decodeFile(outputUri.getPath());

            myBitmap = Bitmap.createScaledBitmap(myBitmap, 240, 240, true);

            // An index outside "0" to "3" updates no view, but the file below is still written
            // with that index in its name.
            switch (photoIndex) {
                case "0":
                    mImagen0.setImageBitmap(myBitmap);
                    break;
                case "1":
                    mImagen1.setImageBitmap(myBitmap);
                    break;
                case "2":
                    mImagen2.setImageBitmap(myBitmap);
                    break;
                case "3":
                    mImagen3.setImageBitmap(myBitmap);
                    break;
            }

            // createNewFile does nothing if the file exists, and FileOutputStream truncates it, so
            // picking again overwrites the slot. A failure is reported with a toast; the preview
            // has already been set.
            final File image = new File(Environment.getExternalStorageDirectory().getPath(), "/lorlemex/camera/" + photoIndex + ".jpg");

            try {
                image.createNewFile();

                final FileOutputStream foStream = new FileOutputStream(image);
                // Saved as JPEG at quality 85 even though the crop is PNG. When editMeal is true,
                // onCreate shows this 240-pixel copy for its slot.
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 85, foStream);
                foStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DietaActivity.this, "Unable to save photo", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(result);
        }
    }

    /**
     * Deletes only the four slot files, 0.jpg to 3.jpg, from the camera folder. launchCamera
     * handles tmp_food.jpg separately.
     */
    private void deleteCameraPhotos() {
        File imagen0 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "0.jpg");
        if (imagen0.exists()) {
            imagen0.delete();
        }
        File imagen1 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "1.jpg");
        if (imagen1.exists()) {
            imagen1.delete();
        }
        File imagen2 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "2.jpg");
        if (imagen2.exists()) {
            imagen2.delete();
        }
        File imagen3 = new File(Environment.getExternalStorageDirectory() + "/lorlemex/camera/" + "3.jpg");
        if (imagen3.exists()) {
            imagen3.delete();
        }
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so it also saves and finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Items are handled by position: 0 is the camera, 1 the gallery, 2 cancel. Without the CAMERA
     * permission, request 201 is made and onRequestPermissionsResult calls launchCamera once it is
     * granted. Otherwise the camera starts at once.
     */
    public void showPhotoSourceDialog() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.fromlibrary),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(DietaActivity.this);
        builder.setTitle(getString(R.string.addphoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // hacemos foto
                    if (ContextCompat.checkSelfPermission(DietaActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The explanation toast appears only when the system says a rationale is
                        // due, but the permission request is made either way.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(DietaActivity.this, Manifest.permission.CAMERA)) {
                            // Mostramos informacion al usuario
                            Toast.makeText(DietaActivity.this, R.string.camera_des, Toast.LENGTH_LONG).show();
                        }
                        ActivityCompat.requestPermissions(DietaActivity.this, new String[]{Manifest.permission.CAMERA}, 201);
                    } else {
                        launchCamera();
                    }
                } else if (item == 1) {
                    //abrimos galeria
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent,
                            "Select picture"), 10002);
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Any previous tmp_food.jpg is deleted first, so the camera writes to a fresh file. photoUri
     * is stored before launch because the 10001 result branch reads it. FileProvider.getUriForFile
     * needs this authority and path to be configured as a provider, or it throws.
     */
    private void launchCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(Environment.getExternalStorageDirectory(), "lorlemex/camera/" + "tmp_food" + ".jpg");
        if (photo.exists()) {
            photo.delete();
        }

        photoUri = FileProvider.getUriForFile(this, "com.lorlemex.android", photo);

        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        takePicture.putExtra("return data", true);
        startActivityForResult(takePicture, 10001);
    }

    /**
     * Square crop capped at 200 by 200, written as PNG to tmp.png in the cache directory and
     * reused by every crop. UCrop returns its result to onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "tmp.png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        uCrop = uCrop.withAspectRatio(1, 1);
        uCrop = uCrop.withMaxResultSize(200, 200);

        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();

        options.setToolbarTitle(getString(R.string.editpicture));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.barlight));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.bardark));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.barlight));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        uCrop = uCrop.withOptions(options);
        uCrop.start(DietaActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request 201 is handled. A denial or a cancelled request does nothing, so
        // the user has to choose the camera option again.
        switch (requestCode) {
            case 201: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
            }
        }
    }

    /**
     * Back never cancels: it saves the fields and finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        saveMealAndFinish();
    }

}
