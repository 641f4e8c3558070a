/*
 * Exposes the SDK's operations through one singleton. Each entry point builds the stored profile
 * and the token store from the Context and passes them to the data sources, repositories and use
 * cases it needs. The callback entry points launch their work on the IO dispatcher and return at
 * once, while initSuspendSdk runs inside the caller's coroutine. Results come back only through
 * the successBlock and errorBlock callbacks. logoutNutrition and checkCurrentConfig act on the
 * same stored profile and token state, and checkCurrentConfig resets that state when the
 * configured credentials or the member change.
 */
package com.obveria.nutrition.config

import android.content.Context
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.LoginRepository
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.domain.LoginNutritionUseCase
import com.obveria.nutrition.domain.interactor.GetMenuOrCreateOne
import com.obveria.nutrition.domain.interactor.GetWeeklyMenu
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.MenuDay
import com.obveria.nutrition.domain.model.WeeklyMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Public façade of the SDK.
 *
 * Entry points:
 *  - [initSdk] / [initSuspendSdk]: authenticate and load (or create) the weekly menu.
 *  - [updateProfile]: refresh/update the member nutrition profile.
 *  - [getWeeklyMenuToPreview]: quick preview of a single day menu.
 *  - [logoutNutrition]: reset the local session (token + cookie + profile).
 */
object NutritionApi {

    /**
     * The profile and token stores are built on the calling thread, and only the fetch runs on the
     * IO dispatcher. The wrapping lambda just forwards the menu, so successBlock runs wherever the
     * background helper calls it.
     */
    fun getWeeklyMenuToPreview(context: Context,
                               memberId:String,
                               successBlock: (menu: MenuDay) -> Unit,
                               errorBlock: (error: Error) -> Unit) {
        val currentProfile = CurrentNutritionProfile.getInstance(context)
        val applicationToken = ApplicationAuthToken(context)

        GlobalScope.launch(Dispatchers.IO){
            getWeeklyMenuToPreviewInBackground(applicationToken, currentProfile, errorBlock, context, memberId) { menu ->
                successBlock(menu)
            }
        }
    }

    /**
     * Runs in the caller's coroutine, so both callbacks run on the caller's dispatcher, and the
     * default callbacks only print. If successBlock throws, the catch below also reports that
     * exception through errorBlock.
     */
    suspend fun initSuspendSdk(context: Context,profileToSend: NutritionProfileToSend,
                               successBlock: (menu: WeeklyMenu) -> Unit = { menu: WeeklyMenu ->
                                   println("SDK: Content::setupNutrition succeed")
                               },
                               errorBlock: (error: Error) -> Unit = { error: Error ->
                                   error.printStackTrace()
                                   println("SDK: Content::setupNutrition: ${error.message}")
                               }) {
        val currentProfile = CurrentNutritionProfile.getInstance(context)
        val applicationToken = ApplicationAuthToken(context)
        try {
            val nutritionProfileDataSource = IARNutritionProfileDataSource(
                applicationToken,
                currentProfile
            )
            val loginRepository = LoginRepository(nutritionProfileDataSource, applicationToken)
            val loginNutritionUseCase = LoginNutritionUseCase(loginRepository)
            val nutritionLoginParams = LoginNutritionUseCase.Params(
                NutritionConfig.sdkUser,
                NutritionConfig.sdkPassword,
                profileToSend.memberId
            )
            // A Left means login failed: its error is reported and the method returns before any
            // menu lookup. A Right carries nothing used here, so the login only has to succeed.
            loginNutritionUseCase(nutritionLoginParams).also { main ->
                when (main) {
                    is Either.Left -> {
                        errorBlock(main.error)
                        return
                    }
                    is Either.Right -> {}
                }
            }

            val nutritionProfile = currentProfile.currentNutritionProfile
            var weeklyMenu: WeeklyMenu
            // True when no profile is stored, or when its userId is null or empty. In that case
            // the menu comes from GetMenuOrCreateOne, driven by the profile to send; otherwise the
            // stored userId selects the existing weekly menu.
            if (nutritionProfile?.userId.isNullOrEmpty()) {
                val iarMenuDataSource = IARMenuDataSource(applicationToken)
                val menuRepository = MenuRepository(iarMenuDataSource)
                // Gets its own IARNutritionProfileDataSource, separate from the one used for login
                // but backed by the same token and profile stores.
                val getMenuOrCreateOne = GetMenuOrCreateOne(
                    menuRepository,
                    NutritionProfileRepository(
                        IARNutritionProfileDataSource(applicationToken, currentProfile),
                        currentProfile
                    )
                )
                val params = GetMenuOrCreateOne.Params(profileToSend)
                getMenuOrCreateOne(params).also { main ->
                    when (main) {
                        is Either.Left -> {
                            errorBlock(main.error)
                        }
                        is Either.Right -> {
                            weeklyMenu = main.success
                            successBlock(weeklyMenu)
                        }
                    }
                }
            } else {
                val menuRepository = MenuRepository(IARMenuDataSource(applicationToken))
                val useCase = GetWeeklyMenu(menuRepository)
                val params = GetWeeklyMenu.Params(currentProfile.currentNutritionProfile?.userId ?: "")
                useCase(params).also { main ->
                    when (main) {
                        is Either.Left -> {
                            errorBlock(main.error)
                        }
                        is Either.Right -> {
                            weeklyMenu = main.success
                            successBlock(weeklyMenu)
                        }
                    }
                }
            }
        }catch (e: Exception){
            // Any exception ends here: it is printed and reported through errorBlock.
            e.printStackTrace()
            // The exception is kept as the cause, so errorBlock receives both its message and its
            // stack trace.
            errorBlock(Error(e.message, e))
        }
    }

    /**
     * Non-suspending variant of initSuspendSdk. It launches on the IO dispatcher and returns
     * before login or the menu lookup finish, and results arrive only through initSdkInBackground
     * calling the callbacks.
     */
    fun initSdk(context: Context,profileToSend: NutritionProfileToSend,
                successBlock: (menu: WeeklyMenu) -> Unit = { menu: WeeklyMenu ->
                    println("SDK: Content::setupNutrition succeed")
                },
                errorBlock: (error: Error) -> Unit = { error: Error ->
                    error.printStackTrace()
                    println("SDK: Content::setupNutrition: ${error.message}")
                }) {

        val currentProfile = CurrentNutritionProfile.getInstance(context)
        val applicationToken = ApplicationAuthToken(context)

        GlobalScope.launch(Dispatchers.IO){
            initSdkInBackground(applicationToken, currentProfile, profileToSend, errorBlock) { menu ->
                successBlock(menu)
            }
        }
    }

    /**
     * Unlike the other entry points, this passes the Context itself to the background helper
     * instead of prebuilt token and profile stores. It returns before the update completes.
     */
    fun updateProfile(context: Context, profileToSend: NutritionProfileToSend,
                      successBlock: () -> Unit,
                      errorBlock: (error: Error) -> Unit){
        GlobalScope.launch(Dispatchers.IO){
            updateProfileInBackground(context, profileToSend, errorBlock) {
                successBlock()
            }
        }
    }

    /**
     * Runs synchronously on the calling thread. It drops the stored profile, sets the first-launch
     * flag to false, and overwrites both the token and the IAR cookie with empty strings.
     */
    fun logoutNutrition(context: Context) {
        val currentProfile = CurrentNutritionProfile.getInstance(context)
        currentProfile.currentNutritionProfile = null
        currentProfile.setFirstLaunch(false)

        val applicationToken = ApplicationAuthToken(context)
        applicationToken.setToken("")
        applicationToken.setIARCookie("")
    }

    /**
     * Forces a logout when the configured user or password differ from the last recorded pair.
     * With the same pair, it also logs out when the stored profile's memberId differs from the
     * recorded one.
     */
    internal fun checkCurrentConfig(context: Context){
        val lastConfig = NutritionConfig.LastConfigResources(context)
        val currentProfile = CurrentNutritionProfile.getInstance(context)

        if(NutritionConfig.sdkUser == lastConfig.user &&
            NutritionConfig.sdkPassword == lastConfig.pass){
            if(currentProfile.currentNutritionProfile?.memberId != lastConfig.memberId){
                logoutNutrition(context)
            }
        }else{
            logoutNutrition(context)
        }
        lastConfig.user =  NutritionConfig.sdkUser
        lastConfig.pass = NutritionConfig.sdkPassword
        // The profile is read after any logout has assigned it null. For example, with stored
        // member A and recorded member B, the logout clears the profile and null is recorded here.
        // On the next call with the same credentials, null matches null and no logout happens.
        lastConfig.memberId = currentProfile.currentNutritionProfile?.memberId
    }
}
