package com.obveria.trainingsdk.presentation.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.core.content.ContextCompat
import com.obveria.trainingsdk.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.showAlignLeft
import com.skydoves.balloon.showAlignTop

/**
 * Manager to handle the different bubbles tutorials
 */
internal class BubblesTutorialManager(context: Context) {

	/**
	 * Flags live in a private preferences file, and a missing key reads as "pending", so every
	 * tutorial counts as unseen on a fresh install or after app data is cleared.
	 */
	private val profileStore: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

	/**
	 * Stays true until setTrainingConfigurationTutorialAsSeen is called; nothing here sets a flag
	 * back to true.
	 */
	fun isTrainingConfigurationTutorialPending() =
		profileStore.getBoolean(TRAINING_CONFIGURATION_TUTORIAL_ATTR, true)

	/**
	 * apply() updates the in-memory value at once and writes to disk in the background, so the
	 * matching is...Pending check returns false right away.
	 */
	fun setTrainingConfigurationTutorialAsSeen() = profileStore.edit()
		.putBoolean(TRAINING_CONFIGURATION_TUTORIAL_ATTR, false).apply()

	fun isWeeklyTrainingTutorialPending() =
		profileStore.getBoolean(WEEKLY_TRAINING_TUTORIAL_ATTR, true)

	fun setWeeklyTrainingTutorialAsSeen() = profileStore.edit()
		.putBoolean(WEEKLY_TRAINING_TUTORIAL_ATTR, false).apply()

	fun setTrainingStatusTutorialAsSeen() = profileStore.edit()
		.putBoolean(TRAINING_STATUS_TUTORIAL_ATTR, false).apply()

	fun isTrainingStatusTutorialPending() =
		profileStore.getBoolean(TRAINING_STATUS_TUTORIAL_ATTR, true)

	companion object {

		// DATA

		/**
		 * File to save user preferences
		 */
		private const val PREFS_NAME = "bubbles_tutorial_preferences"

		// These key strings are persisted; renaming one makes its tutorial show again for existing
		// users.
		private const val TRAINING_CONFIGURATION_TUTORIAL_ATTR = "TRAINING_CONFIGURATION_TUTORIAL_ATTR"
		private const val WEEKLY_TRAINING_TUTORIAL_ATTR = "WEEKLY_TRAINING_TUTORIAL_ATTR"
		private const val TRAINING_STATUS_TUTORIAL_ATTR = "TRAINING_STATUS_TUTORIAL_ATTR"

		// METHODS

		/**
		 * Generate a balloon for the bubbles tutorial.
		 * @param text the bubble text
		 * @param arrowPosition bubble arrow position to configure the different arrow position styles
		 * @param onDismiss trigger when bubble is disposed
		 * @return a [Balloon] with the initial configuration
		 */
		fun generateBalloon(
			context: Context,
			text: String,
			arrowPosition: Float = 0.7f,
			onDismiss: () -> Unit
		): Balloon {
			// The builder is held in a variable so its own lifecycleOwner can be read back inside
			// the chain.
			val builder = Balloon.Builder(context)
			return builder
				.setArrowSize(10)
				.setWidthRatio(0.95f)
				.setHeight(BalloonSizeSpec.WRAP)
				.setArrowPosition(arrowPosition)
				.setCornerRadius(4f)
				.setText(text)
				.setTextColorResource(R.color.training_black)
				.setTextSize(14f)
				.setBackgroundDrawable(
					ContextCompat.getDrawable(
						context,
						R.drawable.trainingsdk_training_bubble_background
					)
				)
				.setArrowColorResource(R.color.training_grey)
				.setDismissWhenClicked(true)
				.setOnBalloonDismissListener {
					// Runs whichever way the balloon closes, since both a click on the bubble and
					// a click on the overlay dismiss it.
					onDismiss()
				}
				.setIsVisibleOverlay(true)
				.setOverlayColorResource(R.color.training_grey)
				.setOverlayPadding(6f)
				.setDismissWhenOverlayClicked(true)
				.setOverlayShape(BalloonOverlayRoundRect(12f, 12f))
				.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
				.setElevation(5)
				.setPadding(8)
				.setLifecycleOwner(builder.lifecycleOwner)
				.build()
		}

		/**
		 * Show a bubble in the top of a view.
		 * @param view trigger view
		 * @param balloon the built balloon
		 */
		fun showTopBubble(view: View, balloon: Balloon) =
			view.showAlignTop(balloon, 0, 0)

		/**
		 * Show a bubble in the bottom of a view.
		 * @param view trigger view
		 * @param balloon the built balloon
		 */
		fun showBottomBubble(view: View, balloon: Balloon) =
			view.showAlignBottom(balloon, 0, 0)

		/**
		 * Show a bubble at the left of a view.
		 * @param view trigger view
		 * @param balloon the built balloon
		 */
		fun showLeftBubble(view: View, balloon: Balloon) =
			view.showAlignLeft(balloon, 0, 0)

	}

}
