/*
 * Shows a read-only summary of one Control passed through the fragment arguments. onCreateView
 * binds the layout with ButterKnife, then fills the time, the meal label, any images, tags,
 * comments and emotions, hiding each group that has no data. The meal label comes from string
 * arrays when the record names a meal, otherwise from whichever measured values are positive. Tags
 * and emotions are stored as pipe-separated strings and each item becomes its own child view;
 * onDestroyView releases the bindings.
 */
package com.lorlemex.android.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Control;

public class DialogSummaryControl extends DialogFragment {

    @BindView(R.id.hora_textView)
    TextView        mHoraTv;
    @BindView(R.id.comida_textView)
    TextView        mMealTv;
    @BindView(R.id.when_textView)
    TextView        mWhenTv;
    @BindView(R.id.images_layout)
    LinearLayout    mImagesLayout;
    @BindView(R.id.horizontal_images)
    HorizontalScrollView mScrollImages;
    @BindView(R.id.tags_group)
    LinearLayout    mGroupTags;
    @BindView(R.id.comments_group)
    LinearLayout    mGroupComments;
    @BindView(R.id.emotions_group)
    LinearLayout    mGroupEmotions;
    @BindView(R.id.comments_textView)
    TextView        mComentsTv;
    @BindView(R.id.tagsLayout)
    LinearLayout    mTagsLayout;
    @BindView(R.id.emotions_layout)
    LinearLayout    mEmotionsLayout;

    /**
     * Read from the arguments in onCreateView; it is the only data source for every view below.
     */
    private Control mControl;
    private Unbinder mUnbinder;

    /**
     * The control is passed as a Serializable argument, so Control must stay serializable.
     */
    public static DialogSummaryControl newInstance(Control control) {

        DialogSummaryControl f = new DialogSummaryControl();

        Bundle args = new Bundle();
        args.putSerializable("control", control);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_control_sumary2, null);
        // Binding must happen before any annotated field is used; the returned Unbinder is kept
        // for onDestroyView.
        mUnbinder = ButterKnife.bind(this, v);

        mControl = (Control) getArguments().getSerializable("control");

        // Fecha
        mHoraTv.setText(mControl.getChora());

        // Comida
        final String[] ingestaArray = getResources().getStringArray(R.array.categories_array);
        final String[] cuandoArray = getResources().getStringArray(R.array.cuando_array);

        // -1 marks a record with no meal; otherwise the value indexes categories_array, and cuando
        // likewise indexes cuando_array, so both must stay within those arrays.
        if (mControl.getIngesta() != -1) {
            mMealTv.setText(ingestaArray[mControl.getIngesta()]);

            if (mControl.getCuando() != -1) {
                mWhenTv.setText(cuandoArray[mControl.getCuando()]);
            }

        } else {

            // Without a meal the label is derived from nine measured values, with the two blood
            // pressure readings summed into one slot.
            float otrosE[] = new float[9];
            int interacciones = 0;

            otrosE[0] = mControl.getHidratos();
            otrosE[1] = mControl.getRapida();
            otrosE[2] = mControl.getLenta();
            otrosE[3] = mControl.getDuracion();
            otrosE[4] = mControl.getPastillas();
            otrosE[5] = mControl.getPeso();
            otrosE[6] = mControl.getHba1c();
            otrosE[7] = mControl.getTension_alta() + mControl.getTension_baja();
            otrosE[8] = mControl.getAcetona();

            // Each positive value overwrites the label, so the last one in this order wins; the
            // count below may replace it again.
            if (mControl.getHidratos() > 0)
                mMealTv.setText(getResources().getString(R.string.hidratos));
            if (mControl.getRapida() > 0)
                mMealTv.setText(getResources().getString(R.string.fast_insuline));
            if (mControl.getLenta() > 0)
                mMealTv.setText(getResources().getString(R.string.slow_insuline));
            if (mControl.getDuracion() > 0)
                mMealTv.setText(getResources().getString(R.string.exercise));
            if (mControl.getPastillas() > 0)
                mMealTv.setText(getResources().getString(R.string.pills));
            if (mControl.getPeso() > 0)
                mMealTv.setText(getResources().getString(R.string.weight));
            if (mControl.getHba1c() > 0)
                mMealTv.setText(getResources().getString(R.string.hba1c));
            if ((mControl.getTension_alta() + mControl.getTension_baja()) > 0)
                mMealTv.setText(getResources().getString(R.string.bloodpressure));
            if (mControl.getAcetona() > 0)
                mMealTv.setText(getResources().getString(R.string.acetone));

            // Counts how many of the nine values are positive; zeros and negatives are ignored.
            for (int i = 0; i < 9; i++) {
                if (Float.valueOf(otrosE[i]) > 0) {
                    interacciones++;
                }
            }

            // Two or more kinds give the mixed label, e.g. hidratos 30 and peso 70 first set the
            // weight label, then a count of 2 replaces it with k_mixed; with only lenta 10 the
            // slow insulin label stays.
            if (interacciones > 1) {
                mMealTv.setText(getResources().getString(R.string.k_mixed));
            }
        }

        // Imagenes
        boolean isImages = (mControl.getImg1() != null && !mControl.getImg1().equals(""))
                || (mControl.getImg2() != null && !mControl.getImg2().equals(""))
                || (mControl.getImg3() != null && !mControl.getImg3().equals(""))
                || (mControl.getImg4() != null && !mControl.getImg4().equals(""));
        // This visibility test skips null and empty strings, like the additions below.
        mScrollImages.setVisibility(isImages ? View.VISIBLE : View.GONE);

        // Images are added in slot order 1 to 4, each as its own view in the scroll row.
        if(mControl.getImg1() != null && !mControl.getImg1().equals("")){
            addImage(mControl.getImg1());
        }
        if(mControl.getImg2() != null && !mControl.getImg2().equals("")){
            addImage(mControl.getImg2());
        }
        if(mControl.getImg3() != null && !mControl.getImg3().equals("")){
            addImage(mControl.getImg3());
        }
        if(mControl.getImg4() != null && !mControl.getImg4().equals("")){
            addImage(mControl.getImg4());
        }

        // Tags
        mGroupTags.setVisibility(!mControl.getTags().equals("") ? View.VISIBLE : View.GONE);

        // The pipe must be escaped because split takes a regex; "a|b" gives two tags, while an
        // empty string gives a single empty element, which the check below treats as no tags.
        String[] tags = mControl.getTags().split("\\|");
        if (tags.length > 0 && !tags[0].equals("")) {
            for (String tag : tags) {
                addTagTextView(tag);
            }
        }

        // Comentarios
        mGroupComments.setVisibility(!mControl.getComentarios().equals("") ? View.VISIBLE : View.GONE);
        // The text is set even when empty; only the group visibility changes.
        mComentsTv.setText(mControl.getComentarios());

        // Emociones
        mGroupEmotions.setVisibility(!mControl.getEstados().equals("") ? View.VISIBLE : View.GONE);

        // Same pipe-separated format and empty-string handling as the tags.
        String[] emotions = mControl.getEstados().split("\\|");
        if (emotions.length > 0 && !emotions[0].equals("")) {
            for (String emotion : emotions) {
                addEmotionView(emotion);
            }
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running when no binding was made, and nulling it avoids a
        // second unbind, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Appends one content-sized image view, given the url, to the horizontal row.
     */
    private void addImage(String url){

        MealImageView iv = new MealImageView(getActivity());
        iv.setImageUrl(url);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mImagesLayout.addView(iv);
    }

    private void addTagTextView(String tag){
        TagTextView tagTv = new TagTextView(getActivity());
        tagTv.setText(tag);
        tagTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTagsLayout.addView(tagTv);
    }

    /**
     * Each pipe-separated emotion entry becomes one EmotionView passed to setEmotions.
     */
    private void addEmotionView(String emotion) {
        EmotionView emotionView = new EmotionView(getActivity());
        emotionView.setEmotions(emotion);
        emotionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmotionsLayout.addView(emotionView);
    }
}
