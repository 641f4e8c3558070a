/*
 * Presents a searchable list of the names passed to newInstance in a dialog fragment and reports
 * the tapped name, together with the fragment's tag, to the registered listener before dismissing.
 * Typing in the search field filters the list adapter, so taps resolve against the filtered items.
 * The showTooltip flag switches the title and hint texts and, when set, schedules a tour-guide
 * tooltip ten seconds after the view is created; tapping that tooltip opens an email chooser.
 * Pending tooltip posts are cancelled in onDestroyView.
 */
package com.lorlemex.android.ui.views;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.lorlemex.android.R;
import com.lorlemex.android.interfaces.OnInsulineSelectedListener;
import com.lorlemex.android.tourguide.Overlay;
import com.lorlemex.android.tourguide.ToolTip;
import com.lorlemex.android.tourguide.TourGuide;

public class DialogSearchInsuline extends DialogFragment {

    private String[]        insulines;
    private boolean         mShowTooltip;

    private ListView        lv;
    private ArrayAdapter   <String> adapter;
    private SearchView      sv;

    /**
     * Delay before the tooltip appears, in milliseconds as postDelayed expects: 10000 means ten
     * seconds.
     */
    private final int    interval    = 10000;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler      handler     = new Handler();

    /**
     * Assigned only once the delayed tooltip has been built; it stays null before that, which is
     * why the item click checks it.
     */
    private TourGuide mTutorialHandler;

    /**
     * Must be set before the user taps an item, since the click handler calls it without a null
     * check.
     */
    private OnInsulineSelectedListener mListener;
    private String tag;

    public void setOnInsulineSelectedListener(OnInsulineSelectedListener mListener){
        this.mListener = mListener;
    }

    /**
     * Parameters travel in the arguments bundle, which onCreateView reads back; the same flag
     * later picks the insulin or pills texts.
     */
    public static DialogSearchInsuline newInstance(String[] insulin, boolean showTooltip) {
        DialogSearchInsuline f = new DialogSearchInsuline();
        Bundle bundle = new Bundle();
        bundle.putStringArray("insulines", insulin);
        bundle.putBoolean("showTooltip", showTooltip);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_search_insuline, null);

        getDialog().setTitle(getString(R.string.select_insulin));

        lv = v.findViewById(R.id.listView1);
        sv = v.findViewById(R.id.searchView1);

        TextView titleTextView  = v.findViewById(R.id.title_textView);

        Bundle args = getArguments();
        insulines = args.getStringArray("insulines");
        mShowTooltip = args.getBoolean("showTooltip");

        // When the flag is false the dialog uses the pills title and hint instead.
        titleTextView.setText (getString(mShowTooltip ? R.string.insuline : R.string.pills));
        sv.setQueryHint(getString(mShowTooltip ? R.string.search_insuline : R.string.pills_array_0));
        sv.setFocusable(true);
        sv.requestFocusFromTouch();
        // Expanding the search view right away puts its field into editing state without the user
        // tapping it first.
        sv.onActionViewExpanded();

        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, insulines);

        lv.setAdapter(adapter);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String txt) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String txt) {
                // Filtering runs through the adapter's filter, which updates the list
                // asynchronously; returning false leaves the default handling in place.
                DialogSearchInsuline.this.adapter.getFilter().filter(txt);
                return false;
            }
        });

        // Copied to a final local so the anonymous click listener can use it; it is passed back to
        // the listener with each selection.
        final String tag = getTag();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {

                // Reading from the adapter rather than the array matters: after filtering, pos
                // indexes the filtered items, e.g. with query "b" over [a, b] position 0 yields
                // "b".
                String insulin = (String)lv.getAdapter().getItem(pos);

                // The tooltip is removed before dismissing, but only if it has already been shown.
                if (mTutorialHandler != null)
                    mTutorialHandler.cleanUp();

                mListener.onInsulineSelected(insulin, tag);
                dismiss();
            }

        });

        if (mShowTooltip) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Building the tooltip uses getString and getResources, which need the
                    // fragment attached; any exception is caught and the tooltip simply does not
                    // appear.
                    try {
                        // The tooltip slides up from 200 pixels below its place over one second
                        // with a bounce, and stays at its end position.
                        Animation enterAnimation = new TranslateAnimation(0, 0, 200, 0);
                        enterAnimation.setDuration(1000);
                        enterAnimation.setFillAfter(true);
                        enterAnimation.setInterpolator(new BounceInterpolator());

                        // A transparent overlay with no hole; tapping it removes the tour guide.
                        Overlay mOverlay = new Overlay()
                                .setBackgroundColor(Color.TRANSPARENT)
                                .setHoleRadius(0)
                                .disableClickThroughHole(true)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTutorialHandler.cleanUp();
                                    }
                                });


                        ToolTip mToolTip = new ToolTip()
                                .setDescription(getString(R.string.not_found_insuline_tip))
                                .setTextColor(getResources().getColor(R.color.white))
                                .setBackgroundColor(getResources().getColor(R.color.general_blue))
                                .setShadow(true)
                                .setGravity(Gravity.TOP)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the tooltip builds a mailto intent with a fixed
                                        // subject and a body from resources and lets the user pick
                                        // an email app.
                                        final Intent _Intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "help@company.example", null));
                                        _Intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[Support/Soporte] Insulin Request");
                                        _Intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.attach_photo_insuline));
                                        startActivity(Intent.createChooser(_Intent, "Send email..."));

                                    }
                                })
                                .setEnterAnimation(enterAnimation);

                        // The tooltip is anchored to the search view as a popup window with no
                        // pointer; assigning the handler here is what enables the later cleanUp
                        // calls.
                        mTutorialHandler = new TourGuide(DialogSearchInsuline.this)
                                .isPopupWindow(true)
                                .with(TourGuide.Technique.CLICK)
                                .setToolTip(mToolTip)
                                .setOverlay(mOverlay)
                                .setPointer(null)
                                .playOn(sv);
                    } catch (Exception e) {
                    }
                }


            };
            handler.postDelayed(runnable, interval);
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed tooltip if it has not yet run, so it never runs against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
