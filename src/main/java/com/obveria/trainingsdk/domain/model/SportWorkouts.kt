/*
 * Serializable data model of a sport training plan: a summary with a goal and date span, dated
 * workouts made of exercises, and named, ordered cycles. Cycle checks whether the current time
 * falls inside its window and formats its date range in the SDK's configured locale. Summary turns
 * its span into a localized months-and-weeks phrase through Android plural resources.
 * Workout.finished is the only mutable field.
 */
package com.obveria.trainingsdk.domain.model

import android.content.Context
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class SportWorkouts(
  val summary: Summary,
  val workouts: List<Workout>,
  val cycles: List<Cycle>
) : Serializable {

  data class Cycle(
    val id: Int,
    val name: String,
    val order: Int,
    val startDate: Date,
    val endDate: Date
  ) : Serializable {

    // The end date counts as part of the cycle, so the window extends one day past it.
    fun isCurrentCycle(): Boolean {
      val currentDate = Date()
      // The day length is computed in Int (86,400,000 ms, within Int range) and then added to the
      // Long timestamp.
      val endDatePlusOneDay = Date(endDate.time + 24 * 60 * 60 * 1000)
      // Both comparisons are strict, so the exact start instant and the exact end-plus-one-day
      // instant are outside the cycle.
      return startDate < currentDate && currentDate < endDatePlusOneDay
    }

    fun getDatesString(): String {
      val startCalendar: Calendar = Calendar.getInstance()
      startCalendar.time = startDate
      val endCalendar: Calendar = Calendar.getInstance()
      endCalendar.time = endDate

      // Within one month only the day is repeated for the end date, giving for example "03 March -
      // 17"; across months both dates keep the month, as in "28 March - 04 April".
      return SimpleDateFormat("dd MMMM", TrainingSdk.config.language.locale).format(startDate) +
        " - " +
        SimpleDateFormat(
          if (startCalendar[Calendar.MONTH] ==
            endCalendar[Calendar.MONTH]
          ) "dd" else "dd MMMM",
          TrainingSdk.config.language.locale
        ).format(endDate)
    }
  }

  data class Exercise(
    val id: Int,
    val name: String,
    val workoutUrl: String?,
    val instructions: List<String>
  ) : Serializable

  data class Summary(
    val goal: String,
    val startDate: Date,
    val endDate: Date
  ) : Serializable {

    // Months are counted as 30 days; the remainder is expressed in whole weeks.
    fun getDurationString(context: Context): String {
      val diff = endDate.time - startDate.time
      // Example: a 75-day span gives 2 months, since 75 / 30 rounds down to 2.
      val months = ((diff / (1000L * 60 * 60 * 24 * 30))).toInt()
      // Continuing the example: 75 - 60 leaves 15 days, which gives 2 whole weeks. Writing 1000L
      // keeps the multiplication in Long.
      val weeks = (((diff - (months * 1000L * 60 * 60 * 24 * 30)) / (1000L * 60 * 60 * 24 * 7)).toInt())

      // A span under 7 days yields months 0 and weeks 0, so it is rendered as a zero-week phrase.
      // Negative counts, from an endDate before startDate, can fall through to the empty string.
      return if (months > 0 && weeks > 0) {
        context.resources.getQuantityString(R.plurals.training_sport_workout_length_months, months, months) + context.getString(R.string.training_sport_workout_length_and) + context.resources.getQuantityString(R.plurals.training_sport_workout_length_weeks, weeks, weeks)
      } else if (months == 0) {
        context.resources.getQuantityString(R.plurals.training_sport_workout_length_weeks, weeks, weeks)
      } else if (weeks == 0) {
        context.resources.getQuantityString(R.plurals.training_sport_workout_length_months, months, months)
      } else {
        ""
      }
    }
  }

  data class Workout(
    val id: Int,
    val date: Date,
    var finished: Boolean,
    val exercises: List<Exercise>
  ) : Serializable
}
