/*
 * Shows the user's favourite medications or insulins for one medication type and lets them search
 * the remaining ones. onCreate reads the intent extras, sets the texts and observes the view
 * model. Each config emission runs loadData, which builds both lists, feeds them from view-model
 * LiveData and wires the search listeners. Tapping a search result marks it favourite, and swiping
 * a favourite left unmarks it and deletes its matching alarms. A pick either opens
 * ScheduleAlarmActivity, when the activity was opened from an alarm, or returns the medication to
 * the caller as the result.
 */
package com.lorlemex.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.BaseFarmacosActivity
import com.lorlemex.android.ui.adapters.PillsAdapter
import com.lorlemex.android.ui.helpers.RecyclerItemTouchHelper
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel
import java.io.Serializable

class FarmacosSearcherActivity : BaseFarmacosActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.no_medications_textView)
    lateinit var mNoMedicationsTv: TextView
    @BindView(R.id.searchView)
    lateinit var mSearchView: SearchView
    @BindView(R.id.mis_pastillas_recyclerview)
    lateinit var mMyFarmacosRecyclerView: RecyclerView
    @BindView(R.id.search_farmacos_recyclerview)
    lateinit var mSearchFarmacosRecyclerView: RecyclerView
    @BindView(R.id.delete_info_textview)
    lateinit var deleteInfoTv: TextView
    @BindView(R.id.title_textView)
    lateinit var mTitleTv: TextView
    @BindView(R.id.mis_farmacos_group)
    lateinit var mMisFarmacosLayout: Group

    /**
     * Adapter for non-favourite search results. It stays null until loadData runs on the first
     * config emission, so every listener reaches it through !!.
     */
    private var mFarmacosAdapterSearch: PillsAdapter? = null
    private var mFarmacosAdapterFavorites: PillsAdapter? = null

    /**
     * Starts at 1 and is replaced in onCreate from the "medication_type" extra. PILLS_TYPE (2)
     * selects the medication strings, and any other value selects the insulin strings.
     */
    private var mMedicationType: Int = 1
    /**
     * When true, picking a medication opens ScheduleAlarmActivity rather than returning a result
     * to the caller.
     */
    private var mIsFromAlarm: Boolean = false

    val mAlarmsViewModel: AlarmsViewModel by viewModels()
    /**
     * Latest favourites emission. The empty-query branch reads it to choose between the empty
     * message and the delete hint, and onSwiped indexes it by the swiped row's adapter position.
     */
    private var mFarmacosFavoritas: List<Medicacion>? = null
    private var mConfig: Config? = null
    private var mUser: User? = null

    /**
     * Instance accessor for the companion constant, used as the default when the intent has no
     * medication type.
     */
    val INSULINE_TYPE: Int
        get() = Companion.INSULINE_TYPE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pills_searcher)
        ButterKnife.bind(this)

        // With no extra, the type falls back to INSULINE_TYPE, so the insulin strings and insulin
        // lists are used.
        mMedicationType = intent.getIntExtra("medication_type", INSULINE_TYPE)
        mIsFromAlarm = intent.getBooleanExtra("from_alarm_key", false)

        val title = if (mMedicationType == PILLS_TYPE) {
            getString(R.string.my_medications)

        } else {
            getString(R.string.my_insulines)
        }

        setTitle(title, mToolbar)

        mNoMedicationsTv.text = if (mMedicationType == PILLS_TYPE) {
            getString(R.string.add_your_medications)
        } else {
            getString(R.string.add_your_insuline)
        }

        deleteInfoTv.text = if (mMedicationType == PILLS_TYPE) {
            getString(R.string.delete_medicin_msg)
        } else {
            getString(R.string.delete_insulin_msg)
        }

        mTitleTv.text = if (mMedicationType == PILLS_TYPE) {
            this.getString(R.string.my_medications)
        } else {
            this.getString(R.string.my_insulines)
        }

        // The lists and search listeners are built only inside the config observer, so the screen
        // stays unwired until config first emits.
        mAlarmsViewModel.user.observe(this) { user -> mUser = user }
        mAlarmsViewModel.config.observe(this) { config ->
            mConfig = config
            loadData()
        }
    }

    private fun loadData() {
        prepareSearchView()

        // Two managers are needed because a LayoutManager can be attached to only one RecyclerView
        // at a time. The one named Fav actually drives the search list.
        val linearLayoutManager = LinearLayoutManager(this)
        val linearLayoutManagerFav = LinearLayoutManager(this)

        // A single divider decoration instance is added to both lists.
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
        mMyFarmacosRecyclerView.addItemDecoration(dividerItemDecoration)
        mSearchFarmacosRecyclerView.addItemDecoration(dividerItemDecoration)

        mMyFarmacosRecyclerView.layoutManager = linearLayoutManager
        mSearchFarmacosRecyclerView.layoutManager = linearLayoutManagerFav

        mFarmacosAdapterSearch = PillsAdapter(this, true,  false)
        mFarmacosAdapterFavorites = PillsAdapter(this, false,  false)
        mMyFarmacosRecyclerView.adapter = mFarmacosAdapterFavorites
        mSearchFarmacosRecyclerView.adapter = mFarmacosAdapterSearch

        // Swipe handling is attached only to the favourites list and is given
        // ItemTouchHelper.LEFT, with this activity as the listener that receives onSwiped.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, 1)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mMyFarmacosRecyclerView)

        mAlarmsViewModel.getFavoritesPills(mMedicationType).observe(this) { farmacos ->
            mFarmacosFavoritas = farmacos
            // A non-empty list shows the favourites group and the delete hint. An empty list shows
            // the empty message and hides the hint, but leaves the group's visibility as it was.
            if (farmacos.size > 0) {
                mMisFarmacosLayout.setVisibility(View.VISIBLE)
                mNoMedicationsTv.setVisibility(View.GONE)
                deleteInfoTv.setVisibility(View.VISIBLE)

            } else {
                mNoMedicationsTv.setVisibility(View.VISIBLE)
                deleteInfoTv.setVisibility(View.GONE)

            }

            mFarmacosAdapterFavorites!!.updatePills(farmacos)

        }

        // Non-favourite medications of this type become the search adapter's data. Nothing is
        // shown from it until a query is filtered.
        mAlarmsViewModel.getPillsExceptFavorites(mMedicationType).observe(this, Observer { farmacos -> mFarmacosAdapterSearch!!.setMedicaciones(farmacos) })

        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                mFarmacosAdapterSearch!!.filter(query)
                mMisFarmacosLayout.setVisibility(View.GONE)
                mNoMedicationsTv.setVisibility(View.GONE)
                deleteInfoTv.setVisibility(View.GONE)
                mSearchFarmacosRecyclerView.setVisibility(View.VISIBLE)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query clears the search results and restores the favourites view. For
                // example, with null or no cached favourites the empty message is shown and the
                // delete hint is hidden.
                if (newText == "") {
                    mFarmacosAdapterSearch!!.clearMedicaciones()
                    mMisFarmacosLayout.setVisibility(View.VISIBLE)
                    val hasFavorites = !mFarmacosFavoritas.isNullOrEmpty()
                    mNoMedicationsTv.setVisibility(if (hasFavorites) View.GONE else View.VISIBLE)
                    deleteInfoTv.setVisibility(if (hasFavorites) View.VISIBLE else View.GONE)
                    mSearchFarmacosRecyclerView.setVisibility(View.GONE)
                } else {
                    // Any non-empty text filters live, so only the search list stays visible while
                    // typing.
                    mFarmacosAdapterSearch!!.filter(newText)
                    mNoMedicationsTv.setVisibility(View.GONE)
                    mMisFarmacosLayout.setVisibility(View.GONE)
                    deleteInfoTv.setVisibility(View.GONE)
                    mSearchFarmacosRecyclerView.setVisibility(View.VISIBLE)
                }
                return true
            }
        })
        // Returning false leaves SearchView's default close handling in place after the lists are
        // swapped back.
        mSearchView.setOnCloseListener(SearchView.OnCloseListener {
            mFarmacosAdapterSearch!!.clearMedicaciones()
            mMisFarmacosLayout.setVisibility(View.VISIBLE)
            mSearchFarmacosRecyclerView.setVisibility(View.GONE)
            false
        })
    }

    private fun prepareSearchView() {
        mSearchView.queryHint = if (mMedicationType == PILLS_TYPE) {
            getString(R.string.search_medication)

        } else {
            getString(R.string.search_insuline)
        }
        mSearchView.isFocusable = true
        // Setting isIconified to false expands the field at once instead of showing only the
        // search icon.
        mSearchView.isIconified = false
        // Disable and hide the search view's close button
        try {
            // The lookup uses appcompat's search_close_btn id. A missing view or a failed
            // ImageView cast is caught and printed, so the screen still opens with the button left
            // as it was.
            val closeBtnId = mSearchView.findViewById<View>(R.id.search_close_btn)
            val closeButtonImageView: ImageView = closeBtnId as ImageView
            closeButtonImageView.isEnabled = false
            val drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            closeButtonImageView.setImageDrawable(drawable)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Items from the search list are first marked favourite (1) and saved, and then follow the
     * alarm route if mIsFromAlarm is set. Items from the favourites list either go to alarm
     * scheduling or are returned directly.
     */
    override fun onMedicamentoClick(medicacion: Medicacion, searchView: Boolean) {
        if (searchView) {
            // Clearing the text without submitting fires onQueryTextChange with "", which restores
            // the favourites layout.
            mSearchView.setQuery("", false)
            mSearchView.clearFocus()
            mSearchFarmacosRecyclerView.setVisibility(View.GONE)
            medicacion.setFavorite(1)
            mAlarmsViewModel.updateFavorito(medicacion)
            DebugLog.log("registro a añadir: " + medicacion.code)
            // Without mIsFromAlarm, a search pick only adds the favourite and the activity stays
            // open.
            if (mIsFromAlarm) {
                val intent = Intent(this, ScheduleAlarmActivity::class.java)
                intent.putExtra("medication_type", mMedicationType)
                intent.putExtra("medication", medicacion as Serializable?)
                startActivityForResult(intent, ALARM_CODE)
            }
        } else {
            if (mIsFromAlarm) {
                val intent = Intent(this, ScheduleAlarmActivity::class.java)
                intent.putExtra("medication_type", mMedicationType)
                intent.putExtra("medication", medicacion as Serializable?)
                startActivityForResult(intent, ALARM_CODE)
            } else {
                // The chosen medication is returned under the "medication" key with RESULT_OK, and
                // the activity closes.
                val intent = Intent()
                intent.putExtra("medication", medicacion as Serializable?)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity closes only when ScheduleAlarmActivity reports RESULT_OK for ALARM_CODE. A
        // cancelled schedule returns the user to this list.
        if (requestCode == ALARM_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // The medication is taken from the cached favourites by the view holder's adapter position
        // and gets favourite flag 0.
        val pos = viewHolder.adapterPosition
        val medicacion: Medicacion = mFarmacosFavoritas!![pos]
        medicacion.setFavorite(0)
        mAlarmsViewModel.updateFavorito(medicacion)
        DebugLog.log("registro a borrar: " + medicacion.code + " / " + medicacion.type)
        val alarms: LiveData<List<Alarma>> = mAlarmsViewModel.alarms
        // Deletes every alarm whose code and type both match the unfavourited medication. The
        // observer removes itself on its first emission, so later alarms emissions are not
        // checked.
        alarms?.observe(this, object : Observer<List<Alarma>?> {
            override fun onChanged(alarmas: List<Alarma>?) {
            alarms.removeObserver(this)
            // Each match is deleted by its own view-model call. For example, among three alarms
            // where two share this code and type, delete runs twice.
            if (alarmas!!.size > 0) {
                val count = alarmas.size
                for (i in 0 until count) {
                    if (alarmas[i] != null && alarmas[i]!!.code == medicacion.code) {
                        if (alarmas[i]!!.type == medicacion.type) {
                            if (alarmas[i] != null) {
                                mAlarmsViewModel.delete(alarmas[i]!!)
                            }
                        }
                    }
                }
            }
            }
        })
    }

    /**
     * Type codes are 1 for insulin, 2 for pills and 3 for custom. ALARM_CODE is the request code
     * that onActivityResult checks for ScheduleAlarmActivity.
     */
    companion object {
        const val PILLS_TYPE = 2
        const val INSULINE_TYPE = 1
        const val CUSTOM_TYPE = 3

        const val MEDICATION_TYPE_KEY = "medication_type"
        const val MEDICATION__KEY = "medication"

        const val ALARM_CODE = 1234
    }
}
