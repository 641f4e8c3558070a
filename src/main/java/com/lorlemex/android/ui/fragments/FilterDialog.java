/*
 * Bottom sheet of five toggle buttons that keeps at most one checked, plus an emotions list and a
 * comments field that appear for the estados and comments toggles. Every toggle reports to
 * onCheckedChanged, which clears all toggles, puts back the one touched, hides both extra views
 * and then acts on that toggle if it is now on. Only hypo and hyper reach the OnFilterListener, so
 * setOnFilterLlistener must run before either can be checked.
 */
package com.lorlemex.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorlemex.android.R;
import com.lorlemex.android.interfaces.OnFilterListener;
import com.lorlemex.android.ui.adapters.EmotionsAdapter;

public class FilterDialog extends BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.hypo_togglebutton)
    ToggleButton      mHypoToggleButton;
    @BindView(R.id.hyper_togglebutton)
    ToggleButton      mHyperToggleButton;
    @BindView(R.id.tags_togglebutton)
    ToggleButton      mTagsToggleButton;
    @BindView(R.id.estados_togglebutton)
    ToggleButton      mEstadosToggleButton;
    @BindView(R.id.comments_togglebutton)
    ToggleButton      mCommentsToggleButton;
    @BindView(R.id.emotions_recyclerview)
    RecyclerView      mEmotionsRecyclerView;
    @BindView(R.id.comments_editText)
    EditText          mCommentsEditText;

    /**
     * Null until setOnFilterLlistener runs; checking hypo or hyper before then throws a
     * NullPointerException.
     */
    private OnFilterListener mListener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FilterDialog() {
    }

    public static FilterDialog newInstance(){
        return new FilterDialog();
    }

    public void setOnFilterLlistener(OnFilterListener listener){
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_layout,container,false);
        // Fills the @BindView fields; they stay null until this runs, so uncheckAllToggleButtons
        // and the checked listener need the view created first.
        ButterKnife.bind(this,view);

        mHypoToggleButton.setOnCheckedChangeListener(this);
        mHyperToggleButton.setOnCheckedChangeListener(this);
        mTagsToggleButton.setOnCheckedChangeListener(this);
        mEstadosToggleButton.setOnCheckedChangeListener(this);
        mCommentsToggleButton.setOnCheckedChangeListener(this);

        // Lays the emotions out in one horizontal row.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        mEmotionsRecyclerView.setLayoutManager(lm);
        EmotionsAdapter adapter = new EmotionsAdapter(getActivity());
        mEmotionsRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only delegates to the superclass, so the dialog is the standard bottom sheet.
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Each button that goes from checked to unchecked here fires onCheckedChanged for itself with
     * false, which hides the extra views and reports nothing.
     */
    public void uncheckAllToggleButtons(){
        mHypoToggleButton.setChecked(false);
        mHyperToggleButton.setChecked(false);
        mTagsToggleButton.setChecked(false);
        mEstadosToggleButton.setChecked(false);
        mCommentsToggleButton.setChecked(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Clearing every toggle and then putting back the touched one's state leaves at most that
        // one checked.
        uncheckAllToggleButtons();
        buttonView.setChecked(isChecked);

        // Both extra views are hidden on every change, so unchecking a toggle or moving to another
        // one hides them.
        mEmotionsRecyclerView.setVisibility(View.GONE);
        mCommentsEditText.setVisibility(View.GONE);

        // An unchecked toggle reports nothing, and the tags toggle has no case, so checking it
        // only clears the others.
        if(isChecked){
            switch (buttonView.getId()){
                case R.id.hypo_togglebutton:
                    mListener.onFilterClick(R.id.hypo_togglebutton, isChecked);
                    break;
                case R.id.hyper_togglebutton:
                    mListener.onFilterClick(R.id.hyper_togglebutton, isChecked);
                    break;
                case R.id.estados_togglebutton:
                    mEmotionsRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.comments_togglebutton:
                    mCommentsEditText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
