/*
 * Declares the training server's calls. Every call is a suspend function that returns an Either
 * with an Error on the Left. Two sign-in calls come first. Every other call takes a token as its
 * first argument, except getSportWorkoutExerciseWorkout, whose token comes second. Writes with no
 * payload answer with the Success object. Content that depends on the user's language takes a
 * language string.
 */
package com.obveria.trainingsdk.data

import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.core.Success
import com.obveria.trainingsdk.data.dto.GetTrainingConfigurationEquipmentDto
import com.obveria.trainingsdk.data.dto.GetTrainingConfigurationHealthProblemsDto
import com.obveria.trainingsdk.data.dto.LoginCredentialsDto
import com.obveria.trainingsdk.data.dto.LoginDto
import com.obveria.trainingsdk.data.dto.LoginOAuthDto
import com.obveria.trainingsdk.data.dto.SportWorkoutsResponseDto
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.data.dto.Wearable
import com.obveria.trainingsdk.data.dto.WeeklyTrainingDayDto
import com.obveria.trainingsdk.data.dto.WexerVideoFileDto
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.GetWexerVideoRequest
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SwitchClassRequest
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.domain.model.VideoClass
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.legacy.api.model.MaterialsResponse
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse
import com.obveria.trainingsdk.legacy.api.model.StatsAccumulativeResponse
import com.obveria.trainingsdk.legacy.api.model.StatsResponse

/** The training server's calls (RallenoDataSourceImp). */
interface RallenoDataSource {
    /**
     * Signs the app in with its public id and secret; a Right carries the access token in a
     * LoginOAuthDto.
     */
    suspend fun loginOAuth(publicId: String, secret: String): Either<Error, LoginOAuthDto>
    /**
     * Needs the app's auth token, so it can only follow loginOAuth; TrainingSdk.start chains them
     * in that order and skips this call when the app sign-in fails.
     */
    suspend fun loginUser(authToken: String, memberId: String): Either<Error, LoginDto>
    suspend fun getProfile(token: String): Either<Error, ProfileResponse>
    /**
     * Success carries no data, so only whether the result is a Left or a Right matters;
     * updateProfile below answers the same way.
     */
    suspend fun createProfile(token: String, trainingProfile: TrainingProfile): Either<Error, Success>
    suspend fun updateProfile(token: String, trainingProfile: TrainingProfile): Either<Error, Success>
    suspend fun getAllClasses(token: String): Either<Error, List<TrainingClass>>
    /**
     * Both stats calls take a free-form filter string, but they return different response types:
     * accumulated stats here and per-range stats below.
     */
    suspend fun getStats(token: String, filter: String): Either<Error, StatsAccumulativeResponse>
    suspend fun getStatsByTimeRange(token: String, filter: String): Either<Error, StatsResponse>
    suspend fun getWearables(token: String): Either<Error, List<Wearable>>
    /**
     * Removes a linked source identified by a connection slug and answers with Success.
     */
    suspend fun deleteWearable(token: String, connectionSlug: String): Either<Error, Success>
    suspend fun getWeeklyPlan(token: String, language: String): Either<Error, List<WeeklyTrainingDay>>
    /**
     * Combines the token, the language and a request object; the response is the same
     * VirtualPtResponse type that getSportWorkoutExerciseWorkout returns.
     */
    suspend fun getWorkout(token: String, language: String, getWorkoutRequest: GetWorkoutRequest): Either<Error, VirtualPtResponse>
    suspend fun getSportWorkout(token: String, language: String): Either<Error, SportWorkoutsResponseDto>
    /**
     * Unlike the other write calls, this one answers with a Boolean rather than Success, and it
     * identifies the workout by an Int.
     */
    suspend fun setSportWorkoutAsCompleted(token: String, language: String, workoutId: Int): Either<Error, Boolean>
    suspend fun getVideoClass(token: String, date: String): Either<Error, VideoClass>
    /**
     * getMaterials and getTrainingConfigurationMaterials both return List<Material> but are
     * separate server calls.
     */
    suspend fun getMaterials(token: String, language: String): Either<Error, List<Material>>
    suspend fun switchClass(token: String, language: String, switchClassRequest: SwitchClassRequest): Either<Error, Success>
    suspend fun getClassCategory(token: String): Either<Error, List<ClassCategory>>
    suspend fun getTrainingConfigurationGoals(token: String, language: String): Either<Error, List<TrainingConfigurationGoal>>
    suspend fun getTrainingConfigurationPathologies(token: String, language: String): Either<Error, List<TrainingConfigurationHealthProblem>>
    suspend fun getTrainingConfigurationMaterials(token: String, language: String): Either<Error, List<Material>>
    /**
     * Unlike the other configuration calls, this one takes no language argument.
     */
    suspend fun getTrainingConfigurationClasses(token: String): Either<Error, List<TrainingClass>>
    /**
     * The argument order is reversed here, url first and token second. Both are String, so
     * swapping them compiles.
     */
    suspend fun getSportWorkoutExerciseWorkout(url: String, token: String): Either<Error, VirtualPtResponse>
    /**
     * Returns a data transfer object, WexerVideoFileDto, rather than a domain model.
     */
    suspend fun getWexerVideo(token: String, getWexerVideoRequest: GetWexerVideoRequest): Either<Error, WexerVideoFileDto>
}
