/*
 * Each class wraps one RallenoRepository call behind an invoke operator and adds nothing beyond
 * filling in the arguments and reshaping the result. Arguments come either from Params built by
 * the caller or, in the no-argument forms, from the stored member token and the SDK's configured
 * language. Results stay as Either. Some return the repository's Error side unchanged, and others
 * turn it into Failure through toFailure or by wrapping it. A few also replace the success value
 * with a narrower response or a plain true.
 */
package com.obveria.trainingsdk.domain.interactor

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.core.Failure
import com.obveria.trainingsdk.core.toFailure
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.data.dto.VideoClassResponse
import com.obveria.trainingsdk.data.dto.VideoResponse
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.data.dto.Wearable
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SportWorkouts
import com.obveria.trainingsdk.domain.model.SwitchClassRequest
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse
import com.obveria.trainingsdk.legacy.api.model.StatsResponse
import java.util.Date

/*
 * The training SDK's operations. Those taking Params are given the member's token by their
 * caller; the others read it from the repository's token store.
 */

private val RallenoRepository.token get() = applicationAuthToken.getUserToken() ?: ""
/**
 * This is a getter, so the language is read from TrainingSdk.config on every call, and a change of
 * language applies to the next request.
 */
private val language get() = TrainingSdk.config.language.languageCode

/**
 * Sends the same request as GetProfileUseCase, plus a no-argument form that uses the stored token;
 * when the store holds no user token, that form sends an empty string.
 */
class GetTrainingProfileUseCase(private val repository: RallenoRepository) {
    data class Params(val token: String)

    suspend operator fun invoke(params: Params): Either<Error, ProfileResponse> = repository.getProfile(params.token)
    suspend operator fun invoke(): Either<Error, ProfileResponse> = invoke(Params(repository.token))
}

/**
 * Has only the Params form, so the token always comes from the caller.
 */
class GetProfileUseCase(private val repository: RallenoRepository) {
    data class Params(val token: String)

    suspend operator fun invoke(params: Params): Either<Error, ProfileResponse> = repository.getProfile(params.token)
}

/**
 * The filter string goes to the repository unchanged and this returns the accumulated stats, while
 * GetStatsByTimeRangeUseCase sends the same pair to getStatsByTimeRange.
 */
class GetStatsUseCase(private val repository: RallenoRepository) {
    data class Params(val token: String, val filter: String)

    suspend operator fun invoke(params: Params): Either<Error, StatsAccumulativeResponse> =
        repository.getStats(params.token, params.filter)
}

class GetStatsByTimeRangeUseCase(private val repository: RallenoRepository) {
    data class Params(val token: String, val filter: String)

    suspend operator fun invoke(params: Params): Either<Error, StatsResponse> =
        repository.getStatsByTimeRange(params.token, params.filter)
}

/**
 * Reads getAllClasses, whereas GetTrainingConfigurationActivities reads
 * getTrainingConfigurationClasses; both yield TrainingClass lists.
 */
class GetTrainingClasses(private val repository: RallenoRepository) {
    data class Params(val token: String)

    suspend operator fun invoke(params: Params): Either<Error, List<TrainingClass>> = repository.getAllClasses(params.token)
}

/**
 * Reads getMaterials, whereas GetTrainingConfigurationEquipment returns the same Material type
 * from getTrainingConfigurationMaterials.
 */
class GetTrainingEquipment(private val repository: RallenoRepository) {
    data class Params(val token: String, val language: String)

    suspend operator fun invoke(params: Params): Either<Error, List<Material>> =
        repository.getMaterials(params.token, params.language)

    suspend operator fun invoke(): Either<Error, List<Material>> = invoke(Params(repository.token, language))
}

class GetTrainingConfigurationGoals(private val repository: RallenoRepository) {
    data class Params(val token: String, val language: String)

    suspend operator fun invoke(params: Params): Either<Error, List<TrainingConfigurationGoal>> =
        repository.getTrainingConfigurationGoals(params.token, params.language)

    suspend operator fun invoke(): Either<Error, List<TrainingConfigurationGoal>> = invoke(Params(repository.token, language))
}

/**
 * Health problems come from the repository's getTrainingConfigurationPathologies call.
 */
class GetTrainingConfigurationHealthProblems(private val repository: RallenoRepository) {
    data class Params(val token: String, val language: String)

    suspend operator fun invoke(params: Params): Either<Error, List<TrainingConfigurationHealthProblem>> =
        repository.getTrainingConfigurationPathologies(params.token, params.language)

    suspend operator fun invoke(): Either<Error, List<TrainingConfigurationHealthProblem>> =
        invoke(Params(repository.token, language))
}

class GetTrainingConfigurationEquipment(private val repository: RallenoRepository) {
    data class Params(val token: String, val language: String)

    suspend operator fun invoke(params: Params): Either<Error, List<Material>> =
        repository.getTrainingConfigurationMaterials(params.token, params.language)

    suspend operator fun invoke(): Either<Error, List<Material>> = invoke(Params(repository.token, language))
}

class GetTrainingConfigurationActivities(private val repository: RallenoRepository) {
    data class Params(val token: String)

    suspend operator fun invoke(params: Params): Either<Error, List<TrainingClass>> =
        repository.getTrainingConfigurationClasses(params.token)

    suspend operator fun invoke(): Either<Error, List<TrainingClass>> = invoke(Params(repository.token))
}

/**
 * There is no Params form: the stored token and current language are always used, and toFailure
 * turns the error side into Failure.
 */
class GetWeeklyTraining(private val repository: RallenoRepository) {
    suspend operator fun invoke(): Either<Failure, List<WeeklyTrainingDay>> =
        repository.getWeeklyPlan(repository.token, language).toFailure()
}

/**
 * The request object is passed through unchanged after the token and language.
 */
class GetWorkoutUseCase(private val repository: RallenoRepository) {
    suspend operator fun invoke(request: GetWorkoutRequest): Either<Failure, VirtualPtResponse> =
        repository.getWorkout(repository.token, language, request).toFailure()
}

/**
 * The Date is handed to the repository as is, and any formatting of it is left to the repository.
 */
class GetSportsWorkoutUseCase(private val repository: RallenoRepository) {
    suspend operator fun invoke(date: Date): Either<Failure, SportWorkouts> =
        repository.getSportWorkout(repository.token, language, date).toFailure()
}

/**
 * The token comes from the caller here, not from the store. The error is wrapped in Failure by
 * hand, and only the video field of the repository's success is kept in the new
 * VideoClassResponse.
 */
class GetVideoClass(private val repository: RallenoRepository) {
    /** The video class of the member (given by their token) on a date (yyyy-MM-dd). */
    suspend operator fun invoke(memberToken: String, date: String): Either<Failure, VideoClassResponse> =
        when (val result = repository.getVideoClass(memberToken, date)) {
            is Either.Left -> Either.Left(Failure(result.error))
            is Either.Right -> Either.Right(VideoClassResponse(result.success.video))
        }
}

/**
 * Uses the stored token and keeps only the file field of the success, wrapped in a new
 * VideoResponse.
 */
class GetWexerVideo(private val repository: RallenoRepository) {
    suspend operator fun invoke(videoId: String): Either<Failure, VideoResponse> =
        when (val result = repository.getWexerVideo(repository.token, videoId)) {
            is Either.Left -> Either.Left(Failure(result.error))
            is Either.Right -> Either.Right(VideoResponse(result.success.file))
        }
}

/**
 * The default date is computed on each call from the device clock and formatted with
 * Locale.ENGLISH, so the text does not vary with the device locale. For example, a call with only
 * categoryId 3 sends SwitchClassRequest(today as yyyy-MM-dd, 3). Any success becomes true,
 * whatever the repository returned.
 */
class SwitchClass(private val repository: RallenoRepository) {
    /** Puts a class of the category on the day picked (date yyyy-MM-dd, today when not given). */
    suspend operator fun invoke(
        categoryId: Long,
        date: String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(Date())
    ): Either<Failure, Boolean> =
        when (val result = repository.switchClass(repository.token, language, SwitchClassRequest(date, categoryId))) {
            is Either.Left -> Either.Left(Failure(result.error))
            is Either.Right -> Either.Right(true)
        }
}

/**
 * Uses only the stored token; no language is sent for categories.
 */
class GetClassCategories(private val repository: RallenoRepository) {
    suspend operator fun invoke(): Either<Failure, List<ClassCategory>> =
        repository.getClassCategories(repository.token).toFailure()
}

/**
 * Keeps the repository's Error type instead of converting it to Failure.
 */
class GetWearables(private val repository: RallenoRepository) {
    suspend operator fun invoke(): Either<Error, List<Wearable>> = repository.getWearables(repository.token)
}

/**
 * Note the argument order: the url comes first and the stored token second.
 */
class GetSportWorkoutExerciseWorkoutUseCase(private val repository: RallenoRepository) {
    suspend operator fun invoke(url: String): Either<Error, VirtualPtResponse> =
        repository.getSportWorkoutExerciseWorkout(url, repository.token)
}

/**
 * Sends the stored token, the current language and the workout id, and returns the repository's
 * Boolean as is.
 */
class SetSportWorkoutAsCompletedUseCase(private val repository: RallenoRepository) {
    suspend operator fun invoke(workoutId: Int): Either<Error, Boolean> =
        repository.setSportWorkoutAsCompleted(repository.token, language, workoutId)
}
