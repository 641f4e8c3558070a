package com.lorlemex.android.ui.activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.lorlemex.android.R
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.ui.views.MyViewFlipper
import com.lorlemex.android.ui.views.TensionHomeCombinedChart

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {
    /**
     * These lateinit fields stay unset until ButterKnife binds this activity. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.grafica)
    lateinit var grafica: TensionHomeCombinedChart

    /**
     * The bound view is cast to the declared field type, so the flipper and chart in the layout
     * must be MyViewFlipper and TensionHomeCombinedChart or their subclasses.
     */
    @BindView(R.id.flipper)
    lateinit var mPaginador: MyViewFlipper

    @BindView(R.id.avg_week)
    lateinit var mAvgWeek: TextView

    @BindView(R.id.avg_yesterday)
    lateinit var mAvgYesterday: TextView

    @BindView(R.id.avg_week_units)
    lateinit var mAvgWeekUnits: TextView

    @BindView(R.id.avg_yesterday_units)
    lateinit var mAvgYesterdayUnits: TextView

    @BindView(R.id.tvTensionFecha)
    lateinit var tensionFechaTv: TextView

    @BindView(R.id.media_hoy)
    lateinit var mMediaHoyTv: TextView

    @BindView(R.id.last_control)
    lateinit var mLastControlTv: TextView

    @BindView(R.id.icono_ejercicio)
    lateinit var mIconoEjercicio: ImageView

    @BindView(R.id.container)
    lateinit var mContainerLayout: RelativeLayout

    @BindView(R.id.tip_layout)
    lateinit var mTipLayout: RelativeLayout

    @BindView(R.id.llToday)
    lateinit var llToday: LinearLayout

    @BindView(R.id.llData)
    lateinit var mllData: LinearLayout

    @BindView(R.id.swipe_container)
    lateinit var mSwipeContainer: SwipeRefreshLayout

    /**
     * The layout must declare these two as DonutProgress, not a plain View or progress bar, or the
     * bind fails on the type.
     */
    @BindView(R.id.donut_rapida)
    lateinit var mDonutRapida: DonutProgress

    @BindView(R.id.donut_lenta)
    lateinit var mDonutLenta: DonutProgress

    @BindView(R.id.hta_tip)
    lateinit var htaTip: TextView

    //lines
    @BindView(R.id.bolitas_p1_line)
    lateinit var bolitasP1Line: View

    @BindView(R.id.dtype)
    lateinit var diabetesTypeTv: TextView

    @BindView(R.id.version_textView)
    lateinit var versionTextView: TextView

    @BindView(R.id.edit_imageView)
    lateinit var editProfile: ImageView

    @BindView(R.id.fullname)
    lateinit var fullNameTv: TextView

    @BindView(R.id.last_name)
    lateinit var lastNameTv: TextView

    //hba1c
    @BindView(R.id.hba1c)
    lateinit var hba1cTv: TextView

    @BindView(R.id.hba1c_imageview)
    lateinit var imageDrop: ImageView

    @BindView(R.id.hba1c_layout)
    lateinit var hba1cLayout: LinearLayout

    //bubbles
    @BindView(R.id.bolitas_p1)
    lateinit var bolitasP1Iv: ImageView

    //text
    @BindView(R.id.rapida_consumed)
    lateinit var mRapidaConsumedTv: TextView

    @BindView(R.id.lenta_consumed)
    lateinit var mLentaConsumedTv: TextView

    @BindView(R.id.compilation_date_textView)
    lateinit var fechaTextView: TextView

    //tension
    @BindView(R.id.pressure_high)
    lateinit var pressureHightTv: TextView

    @BindView(R.id.pressure_low)
    lateinit var pressureLowTv: TextView

    @BindView(R.id.a1c_units)
    lateinit var a1cUnits: TextView

    // Not bound from the layout; assigned in code.
    lateinit var chatbotView: ComposeView
}
