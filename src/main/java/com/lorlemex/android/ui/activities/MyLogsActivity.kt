/*
 * Shows the user's logged controls as a list grouped by day, with a collapsible month calendar
 * whose dots are colored by daily average glucose, and a bottom-sheet filter panel. Startup is a
 * chain of LiveData: the first config emission attaches the user observer, and each non-null user
 * calls cargarUI, which binds the adapter and observes the filtered controls. Each list emission
 * refreshes mControles and calls loadMonth to rebuild the calendar events. Filter callbacks turn
 * selections into SQL-like clause strings for the view model's filterModel, and its filterString
 * chooses between the "no logs" and "no matches" empty states. mControles and
 * mCurrentFirstVisible, which the scroll listener keeps current, feed the month label, the
 * calendar date and the day-to-position lookup.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.OnControlEditDeleteListener
import com.lorlemex.android.interfaces.OnFilterListener
import com.lorlemex.android.ui.adapters.HeaderItem
import com.lorlemex.android.ui.adapters.ListItem
import com.lorlemex.android.ui.adapters.MyLogsAdapter
import com.lorlemex.android.ui.viewmodel.MyLogsViewModel
import com.lorlemex.android.ui.views.DialogNewControl
import com.lorlemex.android.ui.views.DialogSummaryControl
import com.lorlemex.android.ui.views.FilterView
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class MyLogsActivity: Hilt_MyLogsActivity(), OnControlEditDeleteListener, OnFilterListener {
    /**
     * Set in onCreate before any filter, menu or scroll callback reads it; lateinit would throw if
     * one of them ran first.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.main_content) lateinit var mMainContentLayout: CoordinatorLayout
    @BindView(R.id.active_filters_layout) lateinit var mActiveFiltersLayout: ConstraintLayout
    @BindView(R.id.filterLayout) lateinit var mFilterView: FilterView
    @BindView(R.id.list) lateinit var mList: RecyclerView
    @BindView(R.id.no_logs_group) lateinit var mNoLogsGroup: Group
    @BindView(R.id.no_controls_found) lateinit var mNoControlsFoundTv: TextView
    @BindView(R.id.calendarView) lateinit var mCalendarView: CompactCalendarView
    @BindView(R.id.monthTv) lateinit var mMonthTv: TextView
    @BindView(R.id.month_layout) lateinit var mMonthLayout: LinearLayout
    @BindView(R.id.arrow_imageView) lateinit var mArrowImageView: ImageView
    @BindView(R.id.group_arrows) lateinit var mArrowsGroup: Group
    @BindView(R.id.progressBar15) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.mes_anterior_imageView) lateinit var mMesAnterior: ImageView
    @BindView(R.id.mes_siguiente_imageView) lateinit var mMesSiguiente: ImageView
    /**
     * Activity-scoped view model that supplies medications, config, user, tags, filtered controls
     * and per-day summaries, and receives filter clauses and deletions.
     */
    private val mMyLogsViewModel: MyLogsViewModel by viewModels()
    /**
     * Assigned on the first config emission; cargarUI, getColorGlucose, onClickNewLog and
     * onFilterClick read it, so they all depend on config having arrived.
     */
    lateinit var mConfig: Config
    lateinit var mUser: User
    lateinit var mLogsAdapter: MyLogsAdapter
    lateinit var mTags: List<String>
    /**
     * Local copy of the rows shown by the adapter, with headers and controls mixed. Its indexes
     * match adapter positions, which getPosition and mCurrentFirstVisible rely on.
     */
    private val mControles: MutableList<ListItem> = ArrayList()
    /**
     * Tags checked in the filter panel, in the order they were checked; remove drops only the
     * first matching entry.
     */
    private val mTagsSelected = ArrayList<String>()
    /**
     * Checked emotion positions. They are removed by value through Integer.valueOf, so the Int is
     * not taken as a list index.
     */
    private val mEmotionsSelected = ArrayList<Int>()
    /**
     * Passed by reference to the adapter and filled by the insulinas observer; each non-empty
     * emission is appended after any earlier entries.
     */
    private val mInsulinasDatabase: MutableList<Medicacion> = ArrayList()
    private val mPastillasDatabase: MutableList<Medicacion> = ArrayList()
    /**
     * Adapter position of the first visible row, updated while scrolling. It stays 0 until the
     * first scroll, and findFirstVisibleItemPosition can set it to -1 when no row is visible.
     */
    private var mCurrentFirstVisible = 0
    /**
     * Kept so cargarUI can detach the previous controls LiveData before subscribing again, so
     * repeated user emissions do not stack observers.
     */
    private var mControlesLiveData: LiveData<*>? = null
    /**
     * Plays the same role for the per-day summary LiveData that loadMonth observes.
     */
    private var mControlesDayLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_logs)
        ButterKnife.bind(this)

        setTitle(getString(R.string.my_controls), mToolbar)

        mFilterView.setOnFilterLlistener(this)
        mBottomSheetBehavior = BottomSheetBehavior.from(mFilterView)
        // Peek height and state are applied after layout through post, so the sheet starts
        // collapsed with a 1-pixel peek and stays out of view until the menu expands it.
        mFilterView.post({
            mBottomSheetBehavior.peekHeight = 1
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        })

        // Requests a redraw of the main content on the next animation frame.
        ViewCompat.postOnAnimation(mMainContentLayout) { ViewCompat.postInvalidateOnAnimation(mMainContentLayout)}

        // Null or empty emissions are ignored and leave earlier entries in place.
        mMyLogsViewModel.insulinas.observe(this, Observer { insulinas ->
                    if (insulinas != null && insulinas.isNotEmpty()) {
                        mInsulinasDatabase.addAll(insulinas)
                    }
                })

        mMyLogsViewModel.pastillas.observe(this, Observer {pastillas ->
                    if (pastillas != null && pastillas.isNotEmpty()) {
                        mPastillasDatabase.addAll(pastillas)
                    }
                })

        // On every config emission the user observer is removed and added again, so only one stays
        // attached. Each non-null user then rebuilds the UI, which needs mConfig to be set
        // already.
        mMyLogsViewModel.config.observe(this, Observer {config ->
                    mConfig = config!!
                    if (mConfig != null) {
                        mMyLogsViewModel.user.removeObservers(this)
                        mMyLogsViewModel.user.observe(this, Observer {user ->
                            if (user != null) {
                                mUser = user
                                cargarUI()
                            }
                        })
                    }
                })

        // Tapping the month header toggles the calendar. Hiding it shows the expand arrow and
        // relabels the header from the top row; showing it moves the calendar to that row's date.
        mMonthLayout.setOnClickListener {
            if (mCalendarView.visibility == View.VISIBLE) {
                mArrowImageView.visibility = View.VISIBLE
                mCalendarView.visibility = View.INVISIBLE
                mArrowsGroup.visibility = View.GONE
                loadMonthTv()
            } else {
                //Si mostramos el calendario tambien debemos de mostrar las flechas
                mArrowImageView.visibility = View.INVISIBLE
                mMesAnterior.visibility = View.VISIBLE
                mMesSiguiente.visibility = View.VISIBLE
                mCalendarView.visibility = View.VISIBLE
                mArrowsGroup.visibility = View.VISIBLE
                // A null date comes only from a row date that fails to parse; the calendar then
                // keeps its current month.
                if (getDateFirstItem() != null) {
                    mCalendarView.setCurrentDate(getDateFirstItem())
                }
            }
        }

        // onFilterTagClick indexes mTags by the chip position, so the chips set here and mTags
        // must keep the same order.
        mMyLogsViewModel.tags.observe(this, Observer { stringList ->
            if (stringList != null) {
                mTags = stringList
                mFilterView.setTags(mTags)
            }
        })

        val smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // Event dots are also drawn under the selected day.
        mCalendarView.shouldDrawIndicatorsBelowSelectedDays(true)
        //set listener to listen for scroll changes
        mCalendarView.setListener(object: CompactCalendarView.CompactCalendarViewListener {
            // The header always shows the clicked month. The list jumps, and the calendar closes,
            // only when a header row exists for exactly that day.
            override fun onDayClick(dateClicked: Date) {
                val month = DateFormat.format("MMMM", dateClicked) as String
                val year = DateFormat.format("yyyy", dateClicked) as String
                mMonthTv.text = "$month $year"
                val position = getPosition(dateClicked)
                //Se ha clickado un dia que tiene logs
                if (position != -1) {
                    // Offset 0 places the day's header row at the top of the list.
                    val linearLayoutManager = mList.layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(position,0)
                    mArrowImageView.visibility = View.VISIBLE
                    mCalendarView.visibility = View.GONE
                    mArrowsGroup.visibility = View.GONE
                }
            }

            // Swiping the calendar only relabels the header; the list does not scroll.
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                val month = DateFormat.format("MMMM", firstDayOfNewMonth) as String
                val year = DateFormat.format("yyyy", firstDayOfNewMonth) as String
                mMonthTv.text = "$month $year"
            }
        })
    }

    /**
     * Returns the date of the row at mCurrentFirstVisible, taken from a header's day or a
     * control's cfecha, both read as yyyyMMdd. An empty list, or an exception from indexing or
     * casting (for example at position -1), falls back to the current time. A failed parse returns
     * null.
     */
    private fun getDateFirstItem(): Date? {
        if(mControles.size > 0) {
            try {
                val item = mControles[mCurrentFirstVisible]
                return if (item is HeaderItem) {
                    getDate("yyyyMMdd", item.day)
                } else {
                    getDate("yyyyMMdd", (item as Control).cfecha)
                }
            } catch (e: Exception) {}
        }

        return Date()
    }

    private fun getPosition(dateClicked: Date): Int {
        val size: Int = mControles.size
        for (i in 0 until size) {
            // Only header rows are compared; a row that is neither a Control nor a HeaderItem
            // would make this cast throw.
            if(mControles[i] !is Control) {
                val day = (mControles[i] as HeaderItem).day
                val header = getDate("yyyyMMdd", day)
                // Equality compares milliseconds. A header's day string parses to local midnight,
                // so it matches only a dateClicked at that same instant.
                if (header == dateClicked) {
                    return i
                }
            }
        }

        // -1 means no header exists for that day; onDayClick then leaves the list and the calendar
        // unchanged.
        return -1
    }

    /**
     * Rebuilds the calendar events from the per-day summaries after each list emission. The
     * previous day LiveData is detached first, so only the newest one drives the calendar.
     */
    private fun loadMonth() {
        mControlesDayLiveData?.removeObservers(this)
        val controlesDay = mMyLogsViewModel.getControlesDay()
        mControlesDayLiveData = controlesDay
        controlesDay.observe(this, Observer {historicos ->
            if (historicos.isNotEmpty()) {
                // When summaries exist, all empty-state views are hidden and every event is
                // replaced by one dot per day, colored from avgGlucose.
                mProgressBar.visibility = View.GONE
                mNoLogsGroup.visibility = View.GONE
                mNoControlsFoundTv.visibility = View.GONE
                val eventos = ArrayList<Event>()
                mCalendarView.removeAllEvents()
                for (historico in historicos) {
                    // A day string that fails to parse gives a null date, and the !! throws a
                    // NullPointerException that is caught here. That day gets no dot and the rest
                    // still load.
                    try {
                        val date = getDate("yyyyMMdd", historico.day)
                        val color = getColorGlucose(historico.avgGlucose)
                        eventos.add(Event(color, date!!.time))
                    } catch (e: NullPointerException) {
                    }
                }
                mCalendarView.addEvents(eventos)
            }
             else {
                 // An empty filterString means nothing has been logged, so the no-logs group and
                 // the current month are shown; otherwise only the not-found text appears.
                 // removeAllEvents runs only in the non-empty branch, so events from an earlier
                 // emission stay on the calendar.
                 if(mMyLogsViewModel.filterString == "") {
                     mProgressBar.visibility = View.GONE
                     mNoLogsGroup.visibility = View.VISIBLE
                     mNoControlsFoundTv.visibility = View.GONE
                     val month = DateFormat.format("MMMM", Date()) as String
                     val year = DateFormat.format("yyyy", Date()) as String
                     mMonthTv.text = "$month $year"
                 } else {
                     mProgressBar.visibility = View.GONE
                     mNoLogsGroup.visibility = View.GONE
                     mNoControlsFoundTv.visibility = View.VISIBLE
                 }
             }
        })
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone. A
     * ParseException is printed and returned as null, which every caller must handle.
     */
    private fun getDate(patern: String, day: String): Date? {
        return try {
            SimpleDateFormat(patern).parse(day)
        } catch (e1: ParseException) {
            e1.printStackTrace()
            null
        }
    }

    /**
     * Returns red at or above gl_alta, blue below gl_baja, the secondary color in between, and
     * grey for zero or negative averages. With gl_alta 180 and gl_baja 70, the values 180, 69.5,
     * 120 and 0 give red, blue, secondary and grey in that order. A null threshold throws at !!.
     */
    private fun getColorGlucose(avgGlucose: Float): Int {
        val color: Int
        if (avgGlucose > 0) {
            color = if (avgGlucose >= mConfig.gl_alta!!) {
                ContextCompat.getColor(this, R.color.red)
            } else if (avgGlucose < mConfig.gl_baja!!) {
                ContextCompat.getColor(this, R.color.blue)
            } else {
                ContextCompat.getColor(this, R.color.secondary_color)
            }
        } else {
            color = ContextCompat.getColor(this, R.color.general_grey)
        }

        return color
    }

    /**
     * Builds the list from scratch: a new layout manager, and an adapter that starts empty and
     * shares the medication lists and mConfig. It then subscribes to the filtered controls.
     * Because each user emission calls it again, the old observer and scroll listeners are removed
     * first.
     */
    internal fun cargarUI() {
        val linearLayoutManager = LinearLayoutManager(this)
        mList.layoutManager = linearLayoutManager as RecyclerView.LayoutManager?

        mLogsAdapter = MyLogsAdapter(ArrayList(), mInsulinasDatabase, mPastillasDatabase, this, mConfig, this)
        mList.adapter = mLogsAdapter

        mControlesLiveData?.removeObservers(this)
        val controles = mMyLogsViewModel.filterString()
        mControlesLiveData = controles
        // Each emission replaces mControles completely before the adapter gets the same list, so
        // both stay index-aligned.
        controles.observe(this, Observer {modelControls ->

            mControles.clear()
            mControles.addAll(modelControls)
            // The list is made visible here but is never hidden for an empty result; loadMonth
            // handles the empty-state views.
            if (modelControls.isNotEmpty()) {
                mList.visibility = View.VISIBLE
            }

            // The flag is true whenever a filter clause is active.
            mLogsAdapter.updateLogs(modelControls, mMyLogsViewModel.filterString != "")
            // Every emission subscribes to the day summaries again and closes the calendar, so the
            // calendar reopens on the new top row.
            loadMonth()
            mCalendarView.visibility = View.GONE
            mArrowsGroup.visibility = View.GONE
        })

        // Clearing first stops listeners from stacking across repeated cargarUI calls.
        mList.clearOnScrollListeners()
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Updated on every scroll delta, so the header follows the top row while
                // scrolling.
                mCurrentFirstVisible = linearLayoutManager.findFirstVisibleItemPosition()
                loadMonthTv()
            }

            // Any scroll state change collapses the filter sheet and refreshes the active-filters
            // bar.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                setFiltersLayout()
            }
        })
    }

    /**
     * Sets the header to the month and year of the top row. getType 0 marks a header, whose day is
     * used; any other row is cast to Control and its cfecha is used. Nothing changes for an empty
     * list or position -1, and a bad date string is only logged.
     */
    private fun loadMonthTv() {
        if (mControles.size > 0) {
            if (mCurrentFirstVisible != -1) {
                val date: String = if (mControles[mCurrentFirstVisible].getType() == 0) {
                    (mControles[mCurrentFirstVisible] as HeaderItem).day
                } else {
                    (mControles[mCurrentFirstVisible] as Control).cfecha
                }

                val sdf = SimpleDateFormat("yyyyMMdd")
                try {
                    val day = sdf.parse(date)
                    val month = DateFormat.format("MMMM", day) as String
                    val year = DateFormat.format("yyyy", day) as String
                    mMonthTv.text = "$month $year"
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Collapses the sheet. The active-filters bar is shown exactly when the view model's
     * filterString is non-empty.
     */
    private fun setFiltersLayout() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (mMyLogsViewModel.filterString == "") {
            mActiveFiltersLayout.visibility = View.GONE
        } else {
            mActiveFiltersLayout.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.fav_fab)
    fun onClickNewLog() {
        // rapida is true only when use_rapida equals 1. lenta is true only when use_rapida and
        // use_lenta are both 0, so a null use_rapida makes both false.
        val rapida = mConfig.use_rapida != null && mConfig.use_rapida == 1
        val lenta = mConfig.use_rapida == 0 && mConfig.use_lenta == 0
        val dialogNewControl = DialogNewControl.newInstance(false, rapida, lenta)
        dialogNewControl.show(supportFragmentManager, dialogNewControl.getTag())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_logs, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) {
            // Expanded goes to collapsed, and any other state goes to expanded.
            mBottomSheetBehavior.state = if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_COLLAPSED
            else
                BottomSheetBehavior.STATE_EXPANDED
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the editor with the control serialized under "control", the ARRIVING_FROM marker, and
     * request code 1.
     */
    override fun editRecord(control: Control) {
        val intent = Intent(this, NewLogActivity::class.java)
        intent.putExtra("ARRIVING_FROM", "Historial")
        intent.putExtra("control", control as Serializable)
        startActivityForResult(intent, 1)
    }

    /**
     * Asks for confirmation, then soft-deletes: the control gets status D, is flagged pending
     * sync, and is stamped with the time taken when the dialog was built, not when Yes is tapped.
     * It is then sent through deleteControlHTTP. This method does not touch the adapter.
     */
    override fun deleteRecord(control: Control) {
        val time = Utils.unixTime()
        AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.delete)
                .setMessage(R.string.really_delete_control)
                .setPositiveButton(R.string.yes) { dialog, whichButton ->
                    control.status = "D"
                    control.sync_pending = "Y"
                    control.updated = time
                    mMyLogsViewModel.deleteControlHTTP(control)

                }
                .setNegativeButton(R.string.no, null).show()
    }

    /**
     * A photo tap opens the summary dialog for that control under the tag "Summary".
     */
    override fun clickPhoto(photoId: Int, control: Control) {
        val dialogSummaryControl = DialogSummaryControl.newInstance(control)
        dialogSummaryControl.show(supportFragmentManager, "Summary")
    }

    /**
     * Builds a glucose range clause for the hyper or hypo toggle. Tag and emotion selections are
     * cleared first, and an unchecked toggle or any other id sends an empty clause.
     */
    override fun onFilterClick(filterTypd: Int, checked: Boolean) {
        mTagsSelected.clear()
        mEmotionsSelected.clear()
        var `as` = ""
        if (checked) {
            when (filterTypd) {
                // cuando selects the threshold: 0 and -1 both use gl_alta, and 1 uses gl_post. For
                // example, gl_alta 180 gives " and (cuando =0 and glucosa>180 or ...)".
                R.id.hyper_togglebutton -> {
                    val alta = mConfig.gl_alta
                    val altaNoMeal = mConfig.gl_alta
                    val altaPost = mConfig.gl_post
                    `as` = " and (cuando =0 and glucosa>$alta or cuando=-1 and glucosa>$altaNoMeal or cuando=1 and glucosa>$altaPost)"
                }
                // glucosa>0 excludes readings of zero, so a missing value never counts as low.
                // With gl_baja 70 the clause starts " and glucosa>0 and (cuando=0 and glucosa<70".
                R.id.hypo_togglebutton -> {
                    val baja = mConfig.gl_baja
                    val bajaNoComida = mConfig.gl_baja
                    val bajaPost = mConfig.gl_post_baja
                    `as` = " and glucosa>0 and (cuando=0 and glucosa<$baja or cuando=-1 and glucosa<$bajaNoComida or cuando=1 and glucosa<$bajaPost)"
                }
            }
        }
        mMyLogsViewModel.filterModel(`as`)
    }

    /**
     * tagPosition indexes mTags, so tags must have loaded first. The whole clause is rebuilt from
     * the current selection on every click.
     */
    override fun onFilterTagClick(tagPosition: Int, checked: Boolean) {
        if (checked) {
            mTagsSelected.add(mTags[tagPosition])
        } else {
            mTagsSelected.remove(mTags[tagPosition])
        }

        var or = ""
        val builder = StringBuilder("")
        // For tags a and b this builds " and  ( tags LIKE ('%a%') or tags LIKE ('%b%'))". With no
        // tags selected the clause is empty.
        if (mTagsSelected.size > 0) {
            builder.append(" and  (")
        }

        for (tag in mTagsSelected) {
            builder.append(or)
            // Quotes are doubled so the tag stays inside the SQL literal
            builder.append(" tags LIKE ('%${tag.replace("'", "''")}%')")
            or = " or"
        }
        if (mTagsSelected.size > 0) {
            builder.append(")")
        }

        val filter = builder.toString()
        mMyLogsViewModel.filterModel(filter)
    }

    /**
     * Unchecking while nothing is selected does nothing. Each selected emotion number is matched
     * against the estados column with LIKE.
     */
    override fun onFilterEmotionClick(positionEmotion: Int, checked: Boolean) {
        if (checked) {
            mEmotionsSelected.add(positionEmotion)
        } else if (mEmotionsSelected.size > 0) {
            mEmotionsSelected.remove(Integer.valueOf(positionEmotion))
        }

        var or = ""
        val builder = StringBuilder("")
        // For emotions 2 and 5 this builds " and  ( estados LIKE ('%2%') or estados LIKE ('%5%'))".
        // An empty selection gives an empty clause.
        if (mEmotionsSelected.size > 0) {
            builder.append(" and  (")
        }

        for (emotion in mEmotionsSelected) {
            builder.append(or)
            builder.append(" estados LIKE ('%$emotion%')")
            or = " or"
        }
        if (mEmotionsSelected.size > 0) {
            builder.append(")")
        }

        val filter = builder.toString()
        mMyLogsViewModel.filterModel(filter)
    }

    /**
     * The clause is built from the given comment text alone.
     */
    override fun onFilterCommentClick(comment: String) {
        // Quotes are doubled so the comment stays inside the SQL literal
        val filter = " and comentarios like('%${comment.replace("'", "''")}%')"
        mMyLogsViewModel.filterModel(filter)
    }

    /**
     * Hides the bar, sends an empty clause and resets the panel's controls.
     */
    @OnClick(R.id.clear_filters_button)
    fun onClearFilters() {
        mActiveFiltersLayout.visibility = View.GONE
        mMyLogsViewModel.filterModel("")
        mFilterView.resetFilters()
    }

    /**
     * Collapses the sheet. The bar stays visible while a filter is active, because
     * setFiltersLayout checks filterString again.
     */
    @OnClick(R.id.filter_summary_close_imageView)
    fun closeFiltersLayout() {
        setFiltersLayout()
    }

    /**
     * Tapping the active-filters bar reopens the filter panel.
     */
    @OnClick(R.id.active_filters_layout)
    fun showFilters() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The arrows page the calendar by month, and onMonthScroll then relabels the header.
     */
    @OnClick(R.id.mes_anterior_imageView)
    fun onClickMesAnterior() {
        mCalendarView.scrollLeft()
    }

    @OnClick(R.id.mes_siguiente_imageView)
    fun onClickMesSiguiente() {
        mCalendarView.scrollRight()
    }
}
