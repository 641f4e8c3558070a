/*
 * Presents a filter bar of five toggle buttons that act as one single-choice group, plus emotion,
 * comment and tag panels that only the matching toggle reveals. Both constructors inflate
 * filter_layout into this view and call init, which binds the child views, wires the toggles to
 * onCheckedChanged and reads the stored configuration to decide whether the hypo and hyper toggles
 * show. The listener must be set before the user touches a toggle or finishes a comment. It must
 * also be set before setTags, since the tags adapter takes the listener as it is at that moment.
 */
package com.lorlemex.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.interfaces.OnFilterListener;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.ui.adapters.EmotionsAdapter;
import com.lorlemex.android.ui.adapters.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.hypo_togglebutton)
    ToggleButton mHypoToggleButton;
    @BindView(R.id.hyper_togglebutton)
    ToggleButton mHyperToggleButton;
    @BindView(R.id.tags_togglebutton)
    ToggleButton mTagsToggleButton;
    @BindView(R.id.estados_togglebutton)
    ToggleButton mEstadosToggleButton;
    @BindView(R.id.comments_togglebutton)
    ToggleButton mCommentsToggleButton;
    @BindView(R.id.emotions_recyclerview)
    RecyclerView mEmotionsRecyclerView;
    @BindView(R.id.comments_editText)
    EditText mCommentsEditText;
    @BindView(R.id.tags_recycler)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.no_tags_textView)
    TextView mNoTagsTv;
    private EmotionsAdapter mEmotionsAdapter;
    private OnFilterListener mListener;
    private Context mContext;
    private TagsAdapter mTagsAdapter;
    /**
     * Every tag passed to setTags is appended here on each call, and its size alone decides
     * whether the tags toggle shows the list or the empty message.
     */
    private ArrayList<String> mTags = new ArrayList<>();

    public FilterView(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filter_layout, this);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filter_layout, this);
        init();
    }

    /**
     * Also hands the listener to the emotions adapter, which init always creates, so emotion taps
     * reach the same callback.
     */
    public void setOnFilterLlistener(OnFilterListener listener) {
        this.mListener = listener;
        mEmotionsAdapter.setOnEmotionClickListener(listener);
    }

    private void init() {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        mHypoToggleButton.setOnCheckedChangeListener(this);
        mHyperToggleButton.setOnCheckedChangeListener(this);
        mTagsToggleButton.setOnCheckedChangeListener(this);
        mEstadosToggleButton.setOnCheckedChangeListener(this);
        mCommentsToggleButton.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mEmotionsRecyclerView.setLayoutManager(manager);
        mEmotionsAdapter = new EmotionsAdapter(mContext);
        mEmotionsRecyclerView.setAdapter(mEmotionsAdapter);

        int patologia = 0;
        int padecimiento = 0;
        // Configuration is read synchronously through the application's repository. For example,
        // patologia 2 with h_padecimiento "0" hides both hypo and hyper toggles, while any
        // h_padecimiento containing the character 1, such as "1" or "21", keeps them.
        LorleMexRepository mRepository = ((LorleMexApplication) mContext.getApplicationContext()).mRepository;
        patologia = mRepository.mConfigDao.getConfiguration().getPatologia();
        mRepository.mConfigDao.getConfiguration().getPais();
        if (mRepository.mConfigDao.getConfiguration().getH_padecimiento().contains("1")) {
            padecimiento = 1;
        }
        DebugLog.log("filter -> activePathology: " + patologia + "     diabetes: " + padecimiento);
        if (patologia == 2 && padecimiento == 0) {
            mHyperToggleButton.setVisibility(GONE);
            mHypoToggleButton.setVisibility(GONE);
        }

        mCommentsEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only the done action is handled: it hides the keyboard, sends the current text
                // to the listener and returns true to consume the event, while other actions
                // return false and keep their default handling.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mListener.onFilterCommentClick(mCommentsEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty list returns early and leaves no tags adapter and mTags unchanged, so the tags
     * toggle will show the no-tags message.
     */
    public void setTags(List<String> tags) {
        if (tags.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mTagsRecyclerView.setLayoutManager(manager);
            mTagsAdapter = new TagsAdapter(tags, mListener);
            mTagsRecyclerView.setAdapter(mTagsAdapter);
            mTags.addAll(tags);
        }
    }

    /**
     * The tags adapter exists only after a non-empty setTags, hence the null checks, and the
     * emotions adapter is also told to redraw so its reset states appear.
     */
    public void uncheckAllToggleButtons() {
        mHypoToggleButton.setChecked(false);
        mHyperToggleButton.setChecked(false);
        mTagsToggleButton.setChecked(false);
        mEstadosToggleButton.setChecked(false);
        mCommentsToggleButton.setChecked(false);
        if (mEmotionsAdapter != null) {
            mEmotionsAdapter.resetToggleButtons();
            mEmotionsAdapter.notifyDataSetChanged();
        }
        if (mTagsAdapter != null) {
            mTagsAdapter.resetAllToggleButtons();
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        uncheckAllToggleButtons();
        compoundButton.setChecked(checked);
        mEmotionsRecyclerView.setVisibility(GONE);
        mCommentsEditText.setVisibility(GONE);
        mNoTagsTv.setVisibility(GONE);
        mTagsRecyclerView.setVisibility(GONE);
        mListener.onFilterClick(compoundButton.getId(), checked);
        if (checked) {
            switch (compoundButton.getId()) {
                case R.id.estados_togglebutton:
                    mEmotionsRecyclerView.setVisibility(VISIBLE);
                    break;
                case R.id.comments_togglebutton:
                    mCommentsEditText.setVisibility(VISIBLE);
                    break;
                case R.id.tags_togglebutton:
                    // With no stored tags, the empty message shows instead of an empty list.
                    if (mTags.size() > 0) {
                        mTagsRecyclerView.setVisibility(VISIBLE);
                    } else {
                        mNoTagsTv.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Has the same effect as uncheckAllToggleButtons, under the name callers use to clear filters.
     */
    public void resetFilters() {
        uncheckAllToggleButtons();
    }
}
