/*
 * Gets food recognition results for a photo and posts chosen dishes back to the app server.
 * getListOfFoodRecognition first makes sure a token is stored, calling getLogmealToken, which
 * saves it in SharedPreferences under "logmeal_token". It then uploads the image through
 * LogMealRestInterface and maps the reply into LogMealResponseMapped. sendLogMealDishes signs and
 * posts the selected images for the stored user. Failures inside the request blocks are logged
 * rather than rethrown.
 */
package com.lorlemex.android.logmeal

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.model.Food
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.AppRestInterface
import java.io.File
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LogMealRepository @Inject constructor(
    val logmealApi: LogMealRestInterface,
    val appRestInterface: AppRestInterface,
    val database: LorleMexDatabase,
    val sharedPreferences: SharedPreferences
) {

    suspend fun getLogmealToken() {
        val user = database.userDao().getUser()

        // The same timestamp and language are both hashed into the signature and sent as plain
        // parameters, so each must come from these single values.
        val unixTime = System.currentTimeMillis()
        val appLanguage = Locale.getDefault().language
        try {
            val response = appRestInterface.getTokenLogmeal(
                user.username,
                Utils.sha1(user.username + "logmealget" + appLanguage + unixTime + user.apikey),
                unixTime.toString(),
                appLanguage
            )
            if (response.isSuccessful && response.body() != null) {
                val token = response.body()!!.user.access_token
                // commit() writes synchronously, so the token is in place before
                // getListOfFoodRecognition goes on to the upload. The token is stored only for a
                // successful response with a body; otherwise any earlier value is kept.
                sharedPreferences.edit().putString("logmeal_token", token).commit()
            }
        } catch (e: java.lang.Exception) {
            // Errors are only logged, so the caller cannot tell whether a token was obtained.
            DebugLog.log(e.localizedMessage)
        }
    }



    suspend fun getListOfFoodRecognition(fileName: String): Resource<LogMealResponseMapped> {
        //There is no token
        if (sharedPreferences.getString("logmeal_token", null) == null) {
            getLogmealToken()
        }

        val imgFile = File(fileName)
        // The part is always labelled image/png, whatever the file's real format.
        val fileBody = RequestBody.create("image/png".toMediaTypeOrNull(), imgFile)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image", imgFile.name, fileBody
        )

        try {
            val response = logmealApi.getFoodFromImage(filePart)
            if (response.isSuccessful && response.body() != null) {
                val responseMapped = LogMealMapper.mapLogMealResponse(response.body()!!)
                return Resource.success(responseMapped)
            }
            // An unsuccessful status or an empty body gives the same detail-free Resource.error()
            // as an exception does.
            return Resource.error()

        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
            return Resource.error()
        }
    }


    /**
     * Ignores fileName and returns fixed data: image id 1234, the two families from getFakeFood,
     * and the pointer positions (500, 500) and (200, 200).
     */
    suspend fun getFakeListOfFoodRecognition(fileName: String): Resource<LogMealResponseMapped?> {

        return Resource.success(
            LogMealResponseMapped(
                1234, "segmentation",
                getFakeFood(), listOf(Pair(500, 500),Pair(200,200))
            )
        )
    }


    /**
     * Builds two sections keyed 1 and 2, each holding five foods, with ids 1 to 5 and 6 to 10.
     */
    fun getFakeFood(): HashMap<Int, List<Food>> {

        val familyA = listOf(
            Food(1, "pizza", false, "3%"),
            Food(2, "bizcocho", false, "3%"),
            Food(3, "gyoza", false, "3%"),
            Food(4, "burrito", false, "3%"),
            Food(5, "pan", false, "3%")
        )
        val familyB = listOf(
            Food(6, "patatas", false, "3%"),
            Food(7, "boniatos", false, "3%"),
            Food(8, "chips", false, "3%"),
            Food(9, "ganchitos", false, "3%"),
            Food(10, "fideos", false, "3%")
        )
        return hashMapOf(1 to familyA, 2 to familyB)
    }

    /**
     * Posts the chosen images for a guid to the app server; the outcome is only logged and nothing
     * is returned.
     */
    suspend fun sendLogMealDishes(hashMap: HashMap<Int, Url0>, guidControl: String) {
        val user = database.userDao().getUser()
        try {
            val map = HashMap<String, String>()
            map["username"] = user.username
            // The signature is the SHA-1 of the username, the literal "logmealpost", the guid and
            // the user's apikey, in that order.
            val secretKey = Utils.sha1(user.username + "logmealpost" + guidControl + user.apikey)
            map["HTTP_OAUTH"] = secretKey
            map["guid"] = guidControl

            val imagesList = ArrayList<String>()


            // Only keys 0 to 3 are emitted, as url0 to url3; any other key is silently dropped.
            // Entries follow HashMap iteration order, not index order.
            for ((index, image) in hashMap) {
                when (index) {
                    0 -> {
                        imagesList.add("\"url0\":" + Gson().toJson(image))
                    }
                    1 -> {
                        imagesList.add("\"url1\":" + Gson().toJson(image))
                    }
                    2 -> {
                        imagesList.add("\"url2\":" + Gson().toJson(image))
                    }
                    3 -> {
                        imagesList.add("\"url3\":" + Gson().toJson(image))
                    }
                }
            }
            // Example: keys 0 and 2 give {"url0":<json>,"url2":<json>}, and an empty map gives {}.
            val currentMap = "{" + imagesList.joinToString(",") + "}"
            map["images"] = currentMap

            val response = appRestInterface.sendDishesIds(map)
            if (response.isSuccessful && response.body() != null) {
                DebugLog.log("ok sending dishesIds")
            } else {
                DebugLog.log("error sending dishesIds")
            }
        } catch (e: Exception) {
            DebugLog.log(e.message)
        }

    }


}
