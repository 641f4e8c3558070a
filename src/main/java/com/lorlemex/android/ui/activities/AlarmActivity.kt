/*
 * Lists the user's alarms from AlarmsViewModel in a RecyclerView and opens screens for adding new
 * ones. The alarms LiveData feeds both the adapter and a chora-sorted copy, and a left swipe maps
 * its position back to an Alarma in that copy to delete it. The config LiveData decides whether
 * the insulin search button stays visible. The buttons start the medication search with a
 * medication type, or ScheduleAlarmActivity with a locally built custom Medicacion.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.ui.adapters.AlarmType
import com.lorlemex.android.ui.adapters.AlarmsAdapter
import com.lorlemex.android.ui.helpers.RecyclerItemTouchHelper
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel

class AlarmActivity : GAnalyticsActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.no_alarms_layout) lateinit var mNoAlarmsLayout: LinearLayout
    @BindView(R.id.alarms_recyclerView) lateinit var mAlarmsRecyclerView: RecyclerView
    @BindView(R.id.search_insuline_button) lateinit var searchInsulineButton: Button
    private lateinit var mAlarmsViewModel: AlarmsViewModel
    private lateinit var mAlarmAdapter: AlarmsAdapter
    /**
     * Sorted by chora and refilled on every non-empty emission. onSwiped looks up the swiped
     * position here, so the adapter must list alarms in this same order for the swiped row to
     * match the deleted alarm.
     */
    private val mAlarmas = mutableListOf<Alarma>()

    companion object {
        const val FROM_ALARM : String = "from_alarm_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm)

        ButterKnife.bind(this)
        setTitle(getString(R.string.alarms), mToolbar)

        mAlarmsViewModel = ViewModelProvider(this).get(AlarmsViewModel::class.java)

        val linearLayoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, linearLayoutManager.orientation)

        mAlarmsRecyclerView.addItemDecoration(decoration)
        mAlarmsRecyclerView.layoutManager = linearLayoutManager

        mAlarmAdapter = AlarmsAdapter(this, AlarmType.ALARM_SCREEN)
        mAlarmsRecyclerView.adapter = mAlarmAdapter

        // No drag directions and only left swipes, with this activity as the listener that
        // receives onSwiped.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(
            0,
            ItemTouchHelper.LEFT,
            this,
            0
        )

        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mAlarmsRecyclerView)

        // Refreshes the stored alarms before observing, so the list fills from whatever the
        // LiveData emits once that work lands.
        mAlarmsViewModel.callAndSaveAlarms()

        loadAlarms()

        // Hide the insulin search unless the user's conditions call for it
        mAlarmsViewModel.config.observe(this) { config ->
            if (config != null) {
                val hPadecimiento = config!!.h_padecimiento

                // Example: h_padecimiento "2" with patologia 2 hides the button, and
                // h_padecimiento "1,2" keeps it visible. BaseHomeActivity.showTensionArterial
                // hides its insulin views on the same condition.
                if(!hPadecimiento!!.contains("1")){
                    val patologia = config!!.patologia

                    if(patologia == 2){
                        searchInsulineButton.visibility = View.GONE
                    }
                }
            }
        }
    }
    
    private fun loadAlarms() {
        mAlarmsViewModel.alarms.observe(this) { alarms ->
            if (alarms.size > 0) {
                mAlarmsRecyclerView.visibility = View.VISIBLE
                mAlarmAdapter.updateAlarmas(alarms)
                mNoAlarmsLayout.visibility = View.GONE
                mAlarmas.clear()
                mAlarmas.addAll(alarms.sortedBy { it.chora } )
            } else {
                // An empty list shows the placeholder and leaves mAlarmas holding the previous
                // non-empty list.
                mNoAlarmsLayout.visibility = View.VISIBLE
                mAlarmsRecyclerView.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.search_enter_insuline_button, R.id.search_insuline_button)
    fun onClickSeachFarmacos(view: View) {
        val intent = Intent(this, FarmacosSearcherActivity::class.java)
        // The insulin search button sends type 1 and the other button type 2. FROM_ALARM tells
        // FarmacosSearcherActivity it was opened from here.
        val farmacoType = if (view.id == R.id.search_insuline_button) 1 else 2
        intent.putExtra("medication_type", farmacoType)
        intent.putExtra(FROM_ALARM, true)
        startActivity(intent)
    }

    @OnClick(R.id.custom_alarm_button)
    fun onClickCustomAlarm(view: View) {
        // A custom alarm gets a blank Medicacion marked favorite, with type 3 matching the
        // medication_type extra.
        val medication = Medicacion().apply {
            favorite = 1
            type = 3
        }
        val intent = Intent(this, ScheduleAlarmActivity::class.java).apply {
            putExtra("medication_type", 3)
            putExtra("medication", medication)
        }
        startActivity(intent)
    }

    @OnClick(R.id.save_button)
    fun onSaveButton(){
      // Only closes the screen, because alarms are stored by the view model and not here.
      finish()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // position is the adapter position reported by the swipe helper and is used directly as an
        // index into the sorted copy.
        mAlarmas[position]?.let {
            mAlarmsViewModel.delete(it)
        }
    }
}
