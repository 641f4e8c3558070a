/*
 * Shows the new-log bottom-sheet menu, picking one of two layouts from the stored configuration,
 * and turns a tap on a log-type icon into a launch of the log-entry activity. The factory methods
 * fill the arguments and also keep the new object in a static field, so other screens can reach
 * the latest sheet through getInstance. onCreate reads the arguments and loads the configuration
 * through the view model. setupDialog then uses that configuration to build either menu, animate
 * the icons in, stretch the sheet to the screen height and bind the click handlers. The unbinder
 * from that binding is released in onDestroy.
 */
package com.lorlemex.android.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.tourguide.Overlay;
import com.lorlemex.android.tourguide.ToolTip;
import com.lorlemex.android.tourguide.TourGuide;
import com.lorlemex.android.ui.activities.NewLogActivity;
import com.lorlemex.android.ui.tips.BolusTip;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel;

public class DialogNewControl extends Hilt_DialogNewControl {
    private boolean mFirstControl;
    private String mArrivingFrom;
    /**
     * Set by whichever menu method ran; it stays null if setupDialog never ran, hence the null
     * check in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Reads as 0 when the arguments carry no date.
     */
    private long mDate;

    private NewControlViewModel mNewControlViewModel;
    private Config mConfig;
    private boolean mLaunchTutorial;
    private boolean isTutorialLoaded = false;

    //Elementos para iniciar el tutorial de nuevo registro.
    @Nullable
    @BindView(R.id.glucose_imageView)
    ImageView mGlucoseImageView;
    /**
     * Holds the guide built in startTutorial, which is aimed at mGlucoseImageView.
     */
    private TourGuide mTourGuide;
    /**
     * Static, so it outlives the fragment; it points to the object from the most recent
     * newInstance call, which need not be the sheet on screen.
     */
    private static DialogNewControl instance;

    /**
     * onCreate overwrites this with the argument, which is false when the key is absent; the true
     * default therefore never applies after onCreate.
     */
    private boolean showBolusOption = true;
    private boolean hideInsuline = false;

    /**
     * Dismisses the fragment when the sheet is dragged to STATE_HIDDEN; both menu builders
     * register it on the sheet's behavior.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    /**
     * Argument keys shared by the factories and onCreate; renaming one on only one side breaks the
     * round trip.
     */
    public static final String FIRST_CONTROL_KEY = "firstControl";
    public static final String SHOW_BOLUS_OPTION = "showBolusOption";
    public static final String HIDE_INSULINE = "hideInsuline";
    public static final String ARRIVING_FROM = "arrivingFrom";
    public static final String DATE = "date";

    /**
     * For callers with no origin or date: ARRIVING_FROM then reads null and DATE reads 0.
     */
    public static DialogNewControl newInstance(boolean firstControl, boolean showBolusOption, boolean hideInsulinePump) {
        instance = new DialogNewControl();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FIRST_CONTROL_KEY, firstControl);
        bundle.putBoolean(SHOW_BOLUS_OPTION, showBolusOption);
        bundle.putBoolean(HIDE_INSULINE, hideInsulinePump);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Leaves the first-control flag absent, so it reads as false.
     */
    public static DialogNewControl newInstance(String arrivingFrom, long date,
                                               boolean showBolusOption, boolean hideInsulinePump) {
        instance = new DialogNewControl();
        Bundle bundle = new Bundle();
        bundle.putString(ARRIVING_FROM, arrivingFrom);
        bundle.putLong(DATE, date);
        bundle.putBoolean(SHOW_BOLUS_OPTION, showBolusOption);
        bundle.putBoolean(HIDE_INSULINE, hideInsulinePump);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Empty arguments make every flag read false, so the bolus group is hidden and the insulin
     * group is shown.
     */
    public static DialogNewControl newInstance() {
        instance = new DialogNewControl();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be built through a
        // newInstance method.
        mFirstControl = getArguments().getBoolean(FIRST_CONTROL_KEY);
        mArrivingFrom = getArguments().getString(ARRIVING_FROM);
        showBolusOption = getArguments().getBoolean(SHOW_BOLUS_OPTION);
        hideInsuline = getArguments().getBoolean(HIDE_INSULINE);
        mDate = getArguments().getLong(DATE);
        // The view model is scoped to this fragment.
        mNewControlViewModel = ViewModelProviders.of(this).get(NewControlViewModel.class);
        // Loaded once here and read later by setupDialog and onBoloButton; setupDialog needs it to
        // be non-null.
        mConfig = mNewControlViewModel.getRepository().getConfiguration();
    }

    @SuppressLint("InflateParams")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        int patologia = mConfig.getPatologia();
        String h_padecimiento = mConfig.getH_padecimiento();
        DebugLog.log("patologia: " + patologia + "   - padecimiento: " + h_padecimiento);

        // Chooses the menu from two configuration values, and h_padecimiento must be non-null for
        // contains. With patologia 2 and a value such as "3" the hypertension menu is built; any
        // value containing the character "1", or any other patologia, gives the diabetes menu.
        if (patologia == 2 && !h_padecimiento.contains("1")) {
            // Replaces any origin taken from the arguments, so every entry started from this menu
            // carries "hipertension".
            mArrivingFrom = "hipertension";
            menuHipertension(dialog);
        } else {
            menuDiabetes(dialog);
        }
    }

    private void menuHipertension(Dialog dialog) {
        View view = View.inflate(getContext(), R.layout.dialog_new_control_hipertension, null);
        ImageView tension_imageView = (ImageView) view.findViewById(R.id.tension_imageView);
        ImageView pills_imageView = (ImageView) view.findViewById(R.id.pills_imageView);
        ImageView food_imageView = (ImageView) view.findViewById(R.id.food_imageView);
        ImageView weight_imageView = (ImageView) view.findViewById(R.id.weight_imageView);
        ImageView activity_imageView = (ImageView) view.findViewById(R.id.activity_imageView);
        ImageView close_imageView = (ImageView) view.findViewById(R.id.close_imageView);

        // Icons start transparent and turn opaque only when their slide begins, so none appears at
        // its resting place first.
        tension_imageView.setAlpha(0);
        pills_imageView.setAlpha(0);
        food_imageView.setAlpha(0);
        weight_imageView.setAlpha(0);
        activity_imageView.setAlpha(0);
        close_imageView.setAlpha(0);

        // Delays grow by 50 ms per icon, so the icons slide in one after another in this order.
        doBounceAnimation(tension_imageView, 50);
        doBounceAnimation(pills_imageView, 100);
        doBounceAnimation(food_imageView, 150);
        doBounceAnimation(weight_imageView, 200);
        doBounceAnimation(activity_imageView, 250);

        // The close icon rises from below, starting together with the first icon.
        doBounceAnimationVertical(close_imageView, 50);

        dialog.setContentView(view);
        // Bound after setContentView so the view already has a parent. The handlers marked
        // @Optional accept ids that a layout may lack, while close_imageView must exist in both
        // layouts.
        mUnbinder = ButterKnife.bind(this, view);
        //Para que el dialog se despliegue por completo


        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        // After setContentView the view's parent is the sheet container in a CoordinatorLayout;
        // the cast fails if it is not.
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // Registers the hide callback on the sheet's behavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        View parent = (View) view.getParent();
        parent.setFitsSystemWindows(true);

        // BottomSheetBehavior.from throws if the parent has no BottomSheetBehavior, so this
        // depends on the container the superclass sets up.
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(parent);
        view.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the display height in pixels from the host activity, so getActivity must be
        // non-null at this point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;

        // A peek height equal to the screen height makes the collapsed state already show the
        // whole sheet; on a display 1920 pixels tall, the sheet opens 1920 pixels high.
        mBottomSheetBehavior.setPeekHeight(height);

        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) layoutParams.getBehavior()).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        // The container itself is also made as tall as the screen, matching the peek height.
        layoutParams.height = height;
        // setLayoutParams is what makes the changed height take effect in the next layout pass.
        parent.setLayoutParams(layoutParams);
    }

    private void menuDiabetes(Dialog dialog) {
        /* Layout que se muestra cuando inicia el dialogo. */
        View view = View.inflate(getContext(), R.layout.dialog_new_control, null);
        ImageView bolo_imageView = (ImageView) view.findViewById(R.id.bolo_imageView);
        ImageView glucose_imageView = (ImageView) view.findViewById(R.id.glucose_imageView);
        ImageView food_imageView = (ImageView) view.findViewById(R.id.food_imageView);
        ImageView insulin_imageView = (ImageView) view.findViewById(R.id.insulin_imageView);
        ImageView pills_imageView = (ImageView) view.findViewById(R.id.pills_imageView);
        ImageView activity_imageView = (ImageView) view.findViewById(R.id.activity_imageView);
        ImageView more_imageView = (ImageView) view.findViewById(R.id.more_imageView);
        ImageView close_imageView = (ImageView) view.findViewById(R.id.close_imageView);
        // A ConstraintLayout Group sets the visibility of every view it references at once.
        Group insulineGroup = (Group) view.findViewById(R.id.insuline_group);

        bolo_imageView.setAlpha(0);
        glucose_imageView.setAlpha(0);
        food_imageView.setAlpha(0);
        insulin_imageView.setAlpha(0);
        pills_imageView.setAlpha(0);
        activity_imageView.setAlpha(0);
        more_imageView.setAlpha(0);
        close_imageView.setAlpha(0);

        // Seven icons, with delays rising from 50 to 350 ms.
        doBounceAnimation(bolo_imageView, 50);
        doBounceAnimation(glucose_imageView, 100);
        doBounceAnimation(food_imageView, 150);
        doBounceAnimation(insulin_imageView, 200);
        doBounceAnimation(pills_imageView, 250);
        doBounceAnimation(activity_imageView, 300);
        doBounceAnimation(more_imageView, 350);

        // Slides up from 400 pixels below over 800 ms, starting together with the first icon.
        doBounceAnimationVertical(close_imageView, 50);

        dialog.setContentView(view);
        mUnbinder = ButterKnife.bind(this, view);
        //Para que el dialog se despliegue por completo.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // The bolus icons show only when the showBolusOption argument was true; GONE also removes
        // them from the layout.
        Group grupoBolus = (Group) view.findViewById(R.id.bolus_group);
        grupoBolus.setVisibility(showBolusOption ? View.VISIBLE : View.GONE);

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        View parent = (View) view.getParent();
        parent.setFitsSystemWindows(true);

        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(parent);
        view.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;

        mBottomSheetBehavior.setPeekHeight(height);

        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) layoutParams.getBehavior()).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        layoutParams.height = height;
        parent.setLayoutParams(layoutParams);
        // Applied last; hideInsuline true removes the insulin group with GONE.
        insulineGroup.setVisibility(hideInsuline ? View.GONE : View.VISIBLE);
    }

    /**
     * Slides the view in from 400 pixels to the right of its resting place to that place, taking
     * 500 ms after the given delay in ms.
     */
    private void doBounceAnimation(final View targetView, int delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationX", 400f, 0f);

        animator.setupEndValues();
        animator.setStartDelay(delay);
        animator.setDuration(500);
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                // The view becomes visible just when it starts to move, which is why the callers
                // first set its alpha to 0.
                targetView.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * Vertical counterpart: starts 400 pixels below the resting place and takes 800 ms.
     */
    private void doBounceAnimationVertical(final View targetView, int delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", 400f, 0);

        animator.setupEndValues();
        animator.setStartDelay(delay);
        animator.setDuration(800);
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                targetView.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unbinds the views; the null check covers a fragment whose dialog was never set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Optional
    @OnClick(R.id.more_imageView)
    public void onMoreButton() {
        // Forwards only the first-control flag, so the extra sheet's entries carry a null origin
        // and a date of 0. This sheet stays open until the extra sheet closes it through
        // getInstance.
        DialogMoreNewControl dialogMoreNewControl = DialogMoreNewControl.newInstance(mFirstControl);
        // Shown on the activity's fragment manager, so it appears above this sheet.
        dialogMoreNewControl.show(getActivity().getSupportFragmentManager(), dialogMoreNewControl.getTag());
    }

    @Optional
    @OnClick({R.id.bolo_imageView, R.id.glucose_imageView, R.id.food_imageView,
            R.id.insulin_imageView, R.id.pills_imageView, R.id.activity_imageView,
            R.id.tension_imageView, R.id.weight_imageView})
    public void onBoloButton(View view) {

        // For the bolus icon, when calcular is 0 and the "bolustip" preference is not yet true,
        // the tip screen opens instead and no entry is started.
        if (view.getId() == R.id.bolo_imageView) {
            if (mConfig.getCalcular() == 0) {
                if (!Utils.getBooleanPreference(getContext(), "bolustip")) {
                    // Started from this fragment without a result request, unlike the entry
                    // activity.
                    startActivity(new Intent(getActivity(), BolusTip.class));
                    dismiss();
                    return;
                }
            }
        }

        // The tapped view's resource id is sent as the type. "ARRIVING_FROM" and "FECHA" carry the
        // origin (or "hipertension") and the date, which is 0 when none was given.
        Intent intent = new Intent(getActivity(), NewLogActivity.class);
        intent.putExtra("type_control_type", view.getId());
        intent.putExtra("firstControl", mFirstControl);
        intent.putExtra("ARRIVING_FROM", mArrivingFrom);
        intent.putExtra("FECHA", mDate);
        // Launched from the host activity, so the result for request code 99 reaches the activity
        // after this sheet is dismissed.
        getActivity().startActivityForResult(intent, 99);
        dismiss();
    }

    @OnClick(R.id.close_imageView)
    public void onCloseDialog() {
        dismiss();
    }

    /**
     * Returns the last object any newInstance built, or null before the first call;
     * DialogMoreNewControl uses it to close this sheet.
     */
    public static DialogNewControl getInstance() {
        return instance;
    }

    private void startTutorial() {
        ToolTip toolTip = new ToolTip()
                .setDescription(getString(R.string.tutorial_alert_choose_register))
                .setTextColor(getResources().getColor(R.color.white))
                .setBackgroundColor(getResources().getColor(R.color.secondary_color))
                .setShadow(true)
                .setGravity(Gravity.TOP)
                .setEnterAnimation(getAnimation());

        // A hole radius of 150 and offsets of 15 and 23 dp, converted to pixels, place the
        // highlight; the backdrop is semi-transparent black and clicks are disabled.
        Overlay overlay = new Overlay()
                .setHoleRadius(150)
                .disableClick(true)
                .setStyle(Overlay.Style.ROUNDED_NOT_MARGIN)
                .setHoleOffsets(Utils.dpToPx(15), Utils.dpToPx(23))
                .setBackgroundColor(Color.parseColor("#99000000"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the entry without the first-control, origin or date extras and
                        // without a result request.
                        Intent intent = new Intent(getActivity(), NewLogActivity.class);
                        intent.putExtra("type_control_type", R.id.glucose_imageView);
                        startActivity(intent);
                    }
                });

        mTourGuide = new TourGuide(this)
                .isPopupWindow(true)
                .with(TourGuide.Technique.CLICK)
                .setToolTip(toolTip)
                .setOverlay(overlay)
                .setPointer(null)
                .playOn(mGlucoseImageView);
    }

    /**
     * Moves from one point to the same point over 10 ms, so the tooltip appears almost at once;
     * setFillAfter keeps the end state.
     */
    private Animation getAnimation() {
        Animation enterAnimation = new TranslateAnimation(0, 0, 0, 0);
        enterAnimation.setDuration(10);
        enterAnimation.setFillAfter(true);
        enterAnimation.setInterpolator(new BounceInterpolator());
        return enterAnimation;
    }
}
