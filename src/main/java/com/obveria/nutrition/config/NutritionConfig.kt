/*
 * Holds process-wide nutrition SDK settings and turns a device or chosen language into three
 * derived values: a country id list, an API language tag and a persisted last language.
 * autoLanguage picks a Language from the system locale and hands it to changeLanguage.
 * changeLanguage sets country ids through setNutritionCountryId, recomputes api_language in
 * setApiLanguage and stores the language through LastConfigResources. It re-sends the current
 * profile to NutritionApi with the new country ids only when the stored language differs. Settings
 * and the other vars are plain in-memory globals that reset when the process restarts.
 */
package com.obveria.nutrition.config

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.util.Log
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.ContextCompat
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.NutritionProfile
import com.obveria.nutrition.domain.model.toProfileToSend
import java.util.Locale

object NutritionConfig {
    /**
     * Server-side language tag, overwritten by setApiLanguage on each changeLanguage call; its
     * default equals that method's fallback for unsupported locales.
     */
    internal var api_language: String = "en_EN"

    fun autoLanguage(context: Context) {
        // Takes the first system locale; an empty list or a null entry throws inside runCatching,
        // so Locale.getDefault() is used instead.
        val locale = runCatching { LocaleManagerCompat.getSystemLocales(context)[0]!! }.getOrElse { Locale.getDefault() }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // On API 33 and above the detected locale is also applied as the app's per-app locale;
            // any exception from the service lookup or the call is swallowed.
            runCatching {
                val locale_  = ContextCompat.getSystemService(context, LocaleManager::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    locale_?.setApplicationLocales(LocaleList(locale))
                }
            }
        }
        val language: Language
        // Order matters because these are substring tests. The English-with-US-country case must
        // come before plain English, or it would never be reached.
        language = when {
            // Matching is case-insensitive on the language code, and only the US case also checks
            // the country: en-US yields EEUU, en-GB yields English, and fr-FR falls through to
            // Spanish.
            locale.language.contains("it", true) -> Italian
            locale.language.contains("de", true) -> German
            locale.language.contains("ca", true) -> Catalan
            (locale.language.contains( "en", true) && locale.country.contains( "US", true)) -> EEUU
                .also { changeLanguage(context, it); return }
            locale.language.contains("en", true) -> English
            locale.language.contains("eu", true) -> Euskera
            else -> {
                Spanish
            }
        }
        changeLanguage(context, language)
    }

    fun changeLanguage(context: Context, language: NutritionConfig.Language) {
        // Compared against the stored value before it is overwritten below; with nothing stored
        // the getter returns English, so a first call with English counts as unchanged and sends
        // nothing to the API.
        val languageChanged = language != LastConfigResources(context).languague
        val locale = Locale(language.language)
        // Each language maps to one country id, which setNutritionCountryId pushes into
        // defaultUserToCreate, the current profile and countriesIds; this must run before the copy
        // below, which reads countriesIds.
        when (language) {
            Spanish -> {
                NutritionConfig.setNutritionCountryId(context, listOf(1))
            }
            Colombian -> NutritionConfig.setNutritionCountryId(context, listOf(3))
            Portuguese -> NutritionConfig.setNutritionCountryId(context, listOf(2))
            EEUU -> NutritionConfig.setNutritionCountryId(context, listOf(14))
            English -> {
                NutritionConfig.setNutritionCountryId(context, listOf(4))
            }
            Catalan -> NutritionConfig.setNutritionCountryId(context, listOf(12))
            Euskera -> NutritionConfig.setNutritionCountryId(context, listOf(13))
            German -> NutritionConfig.setNutritionCountryId(context, listOf(10))
            Italian -> NutritionConfig.setNutritionCountryId(context, listOf(11))
        }
        // setApiLanguage reads Locale.getDefault() rather than the language argument, so its
        // result follows the process default locale.
        NutritionConfig.setApiLanguage()
        LastConfigResources(context).languague = language
        if (languageChanged) {
            // Nothing is sent when there is no current profile; after initSdk succeeds, the same
            // payload is sent again through updateProfile, whose result is ignored.
            val nutritionProfile = CurrentNutritionProfile.getInstance(context).currentNutritionProfile
            nutritionProfile?.copy(countryIds = countriesIds)?.toProfileToSend()?.let {
                NutritionApi.initSdk(
                    context = context,
                    profileToSend = it,
                    successBlock = { _ ->
                        NutritionApi.updateProfile(
                            context = context,
                            profileToSend = it,
                            successBlock = {},
                            errorBlock = {})
                    }
                )
            }
        }
    }

    var sdkUser: String = "YOUR_SDK_USER"
    var sdkPassword: String = "YOUR_SDK_PASSWORD"
    /**
     * setNutritionCountryId replaces its countries only when it is non-null, so it must be
     * assigned before a language change to pick up the new ids.
     */
    var defaultUserToCreate: NutritionProfileToSend? = null

    /**
     * Starts as [4], the same id changeLanguage assigns for English, so code reading it before any
     * language change sees the English country.
     */
    internal var countriesIds = listOf<Long>(4)
    var showProfilePage: Boolean = true
    var dietAlgorithm: Int = 2
    var dietId: Int = 8

    /**
     * Restricts the default locale's language to seven supported prefixes, falling back to "en",
     * then maps it to a language_COUNTRY tag: fr-FR becomes en_EN, pt-BR becomes pt_PT, and en-US
     * becomes en_US.
     */
    private fun setApiLanguage() {
        val locale = Locale.getDefault()
        Log.e("LOCALE", "Languague: " + locale.language)
        val country: String = locale.country
        val languague = if (locale.language.startsWith("es") || locale.language.startsWith("pt") || locale.language.startsWith(
                "en"
            ) || locale.language.startsWith(
                "ca"
            ) || locale.language.startsWith("it") || locale.language.startsWith("de") ||
            locale.language.startsWith("eu")
        ) {
            locale.language
        } else {
            "en"
        }
        when {
            languague.startsWith("pt") -> {
                NutritionConfig.api_language = "pt_PT"
                val locale = Locale("pt");
            }

            languague.startsWith("de") -> {
                NutritionConfig.api_language = "de_DE"
                val locale = Locale("de");
            }

            languague.startsWith("it") -> {
                NutritionConfig.api_language = "it_IT"
                val locale = Locale("it");
            }

            languague.startsWith("ca") -> {
                NutritionConfig.api_language = "ca_ES"
                val locale = Locale("ca");
            }

            languague.startsWith("es") -> {
                NutritionConfig.api_language = "es_ES"
                val locale = Locale("es")
            }

            languague.startsWith("eu") -> {
                NutritionConfig.api_language = "eu_ES"
                val locale = Locale("eu")
            }

            // Only this branch looks at the country, ignoring case; English with any other country
            // falls to the else branch.
            languague.startsWith("en") && country.startsWith(
                "US",
                true
            ) -> {
                api_language = "en_US"
                val locale = Locale("en_US");
            }

            else -> {
                NutritionConfig.api_language = "en_EN"
                val locale = Locale("en")
            }
        }
        Log.e("LOCALE", "Languague: " + NutritionConfig.api_language + "}")
    }


    /**
     * Reads and writes the last configuration in the private SharedPreferences file
     * last_config_preferences; every instance opens the same file, so values persist across
     * instances and restarts.
     */
    class LastConfigResources(context: Context) {
        private val preferences = context.getSharedPreferences("last_config_preferences", Context.MODE_PRIVATE)

        private val URL_KEY = "url"
        private val USER_KEY = "user"
        private val PASS_KEY = "pass"
        private val MEMBER_ID_KEY = "memberId"
        private val LANGUAGE_KEY = "language"

        /**
         * Each setter uses commit(), which writes synchronously on the calling thread; the
         * returned success flag is discarded.
         */
        var url: String?
            get() = preferences.getString(URL_KEY, null)
            set(value) = preferences.edit().putString(URL_KEY, value).commit().let {}

        var user: String?
            get() = preferences.getString(USER_KEY, null)
            set(value) = preferences.edit().putString(USER_KEY, value).commit().let {}

        var pass: String?
            get() = preferences.getString(PASS_KEY, null)
            set(value) = preferences.edit().putString(PASS_KEY, value).commit().let {}

        var memberId: String?
            get() = preferences.getString(MEMBER_ID_KEY, null)
            set(value) = preferences.edit().putString(MEMBER_ID_KEY, value).commit().let {}

        /**
         * The setter writes the Language's language field, and setting null removes the key, which
         * then reads back as English.
         */
        var languague: Language?
            get() {
                // A missing key reads as the empty string and, like any unrecognized value, maps
                // to English; these strings must match the language fields of the Language
                // objects.
                val strLanguage = preferences.getString(LANGUAGE_KEY, "")
                return when(strLanguage) {
                    "spanish" -> Spanish
                    "english" -> English
                    "euskera" -> Euskera
                    "german" -> German
                    "eeuu" -> EEUU
                    "catalan" -> Catalan
                    "portuguese" -> Portuguese
                    "colombian" -> Colombian
                    "italian" -> Italian
                    else -> English
                }
            }
            set(value) = preferences.edit().putString(LANGUAGE_KEY, value?.language).commit().let {}

    }

    /**
     * The language string is the value persisted by LastConfigResources, so changing one makes
     * previously stored values read back as English.
     */
    sealed class Language(val language: String)
    object Spanish: Language("spanish")
    object English: Language("english")
    object EEUU: Language("eeuu")
    object Portuguese: Language("portuguese")
    object Colombian: Language("colombian")
    object German: Language("german")
    object Italian: Language("italian")
    object Catalan: Language("catalan")
    object Euskera: Language("euskera")

    /**
     * In-memory toggles and default selections; nothing here is persisted, so they revert to these
     * values when the process restarts.
     */
    object Settings {
        var showWorkoutLevel = true
        var workoutDefaultSelection = 3L
        var showTarget = true
        var targetDefaultSelection = 1L
        var showNutritionPreferences = true
        var showAllergies = true
        var showDailyIntakes = true
        var showLunchPlates = true
        var showDinnerPlates = true
        var showDifficult = true
        var difficultDefaultSelection = 1
        var showIntermittentFasting = true
        var showExcludes = true
    }

    var BASE_URL: String = "https://core-dev.example/"
    var PREMIUM_WARNING_URL = "https://gym.example/customer-profile/user-details"

    var hasAccessToViewWeekly: Boolean = false
    /**
     * Updates the three holders of country ids; the profile update is wrapped in runCatching so a
     * failure there is swallowed, and countriesIds is still assigned afterwards.
     */
    private fun setNutritionCountryId(context: Context, countriesId: List<Long>) {
        defaultUserToCreate = defaultUserToCreate?.copy( countries = countriesId)
        runCatching {
            CurrentNutritionProfile.getInstance(context).setCountries(countriesId)
        }
        NutritionConfig.countriesIds = countriesId
    }
}
