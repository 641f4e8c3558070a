/*
 * Lists Control records returned by a ViewModel query for a meal id, a glucose window 25 either
 * side of the current value, a start time 15 days back, and a control id. The intent supplies
 * these values and a serialized Config under the key constants below. Each LiveData emission
 * updates the list adapter. For non-empty results, an RxJava call to getNextSimilarControls runs
 * off the main thread before the adapter is refreshed with both lists.
 */
package com.lorlemex.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.ui.adapters.ControlesSimilaresAdapter;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SimilarControlsActivity extends GAnalyticsActivity {
    /**
     * Intent extra keys the caller must use. CONFIG_KEY must hold a Config, which is read straight
     * away to build the adapter.
     */
    public static final String CONFIG_KEY = "config";
    public static final String GLUCOSA_ACTUAL_KEY = "glucosa_actual";
    public static final String COMIDA_ID_KEY = "comida_id";
    public static final String CONTROL_ID = "control_id";

    private Config mConfig;
    private int mComidaId;
    private Long mControlId;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.listView1)
    ListView listView;

    @BindView(R.id.no_logs_textView)
    TextView noLogsTv;

    private NewControlViewModel mNewControlViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_controls);
        ButterKnife.bind(this);

        setTitle(getString(R.string.similar_controls), mToolbar);

        // Missing extras fall back to defaults: glucose 0, meal id 0, control id -1.
        float glucosaActual = getIntent().getFloatExtra(GLUCOSA_ACTUAL_KEY, 0);
        mConfig = (Config) getIntent().getSerializableExtra(CONFIG_KEY);
        mComidaId = getIntent().getIntExtra(COMIDA_ID_KEY, 0);
        mControlId = getIntent().getLongExtra(CONTROL_ID, -1);
        // Moves the calendar back 15 days from now; its millisecond time becomes the earliest time
        // passed to the query.
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DATE, -15);
        // Starts with two empty lists so the list view has an adapter before any data arrives. The
        // getGlucosa, getCh and getRatioserving values of the Config are passed in only here.
        ControlesSimilaresAdapter adapter = new ControlesSimilaresAdapter(this, new ArrayList<Control>(),
                mConfig.getGlucosa(), mConfig.getCh(), mConfig.getRatioserving(), new ArrayList<>());
        listView.setAdapter(adapter);

        mNewControlViewModel = ViewModelProviders.of(this).get(NewControlViewModel.class);

        // The glucose window is the current value plus or minus 25. For 120 it is 95 to 145; with
        // the default of 0 it is -25 to 25.
        final LiveData<List<Control>> controlesSimilaresData = mNewControlViewModel.getControlesSimilares(
                mComidaId,
                glucosaActual-25,
                glucosaActual + 25,
                cal2.getTimeInMillis(),
                mControlId);

        controlesSimilaresData.observe(this, new Observer<List<Control>>() {
            @Override
            public void onChanged(final List<Control> results) {
                // The empty-text view shows only when no rows come back. An empty result also
                // resets the adapter here, because the loop below does nothing in that case.
                noLogsTv.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
                if (results.size() == 0) {
                    adapter.updateControles(results, new ArrayList<Control>());
                }
                for (int i = 0; i < results.size(); i++) {
                    // The work runs on the io scheduler and its items are delivered on the main
                    // thread, so the adapter is only touched from the UI thread.
                    mNewControlViewModel.getNextSimilarControls(results)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new io.reactivex.Observer<ArrayList<Control>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ArrayList<Control> nextControlesSimilares) {
                                    // Refreshes the adapter with the LiveData rows and this
                                    // emitted list together.
                                    adapter.updateControles(results, nextControlesSimilares);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });
    }
}
