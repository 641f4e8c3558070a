/*
 * Connects the local database with a REST interface for food records. Each network method first
 * reads the stored user and builds a SHA-1 value from an action word and other strings, which it
 * sends with the request. getFood returns a parsed record or null. The save, update and delete
 * calls return a success flag. downloadFood returns the HTTP code. Exceptions become null, false
 * or 500. A successful save inserts the record locally, and a delete removes the local row once
 * the server call returns.
 */
package com.lorlemex.android.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMapWithNoId
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.AlimentoDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Alimento
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class FoodRepository @Inject constructor(val database: LorleMexDatabase, val sdApi: AppRestInterface, val context: Context) {


    /**
     * Food record as returned by getFood, with every field carried as a string.
     */
    data class AlimentoApi(
        val guid: String,
        val title: String,
        val producer: String,
        val peso: String,
        val hidratos: String,
        val unidades: String
    )

    val mAlimentoDao: AlimentoDao = database.alimentoDao()
    val mUserDao: UserDao = database.userDao()

    /**
     * The hash combines username, "foodget", checksum and apikey, and the configured country is
     * sent too. A null username, country or hash throws inside the try, so it yields null like a
     * failed response; only exceptions are logged.
     */
    suspend fun getFood(guid: String, checksum: String): AlimentoApi? {
        val user = mUserDao.getUser()
        val configuration = database.configDao().getconfiguration()
        val hash =
            Utils.sha1(user.username + "foodget" + checksum + mUserDao.getUser().apikey)
        try {
            val call =
                sdApi.getFood(user.username!!, configuration.pais!!, guid, hash!!)
            return if (call.isSuccessful) {
                call.body()!!
            } else {
                null
            }
        } catch (e: Exception) {
            DebugLog.log(e.message.toString())
        }

        return null
    }

    fun getAlimentoPorEan(ean: String?): LiveData<Alimento> {
        return mAlimentoDao.getAlimentoPorEan(ean)
    }

    /**
     * On success the server-assigned guid is written into the passed object before it is inserted,
     * so the caller's instance also carries it. Because the serialized fields are added after
     * "user" and "HTTP_OAUTH", a field with either name would replace them.
     */
    suspend fun saveAlimentoHttp(checksum: String, mAlimento: Alimento): Boolean {
        val user = mUserDao.getUser()
        val postData: HashMap<String, Any> = HashMap()
        postData["user"] = user!!.username
        postData["HTTP_OAUTH"] =
            Utils.sha1(user.username + "foodpost" + checksum + user.apikey)
        postData.putAll(mAlimento.serializeToMapWithNoId())
        try {
            val sendFood = sdApi.sendFood(postData)
            if (sendFood.isSuccessful) {
                val response = sendFood.body()
                mAlimento.guid = response!!.guid
                mAlimentoDao.insert(mAlimento)
            }
            return sendFood.isSuccessful
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Same payload as saveAlimentoHttp but signed with "foodput". The local database is not
     * touched, and any exception returns false.
     */
    suspend fun putAlimentoHttp(checksum: String, mAlimento: Alimento): Boolean {
        val user = mUserDao.getUser()
        val postData: HashMap<String, Any> = HashMap()
        postData["user"] = user!!.username
        postData["HTTP_OAUTH"] =
            Utils.sha1(user.username + "foodput" + checksum + user.apikey)
        postData.putAll(mAlimento.serializeToMapWithNoId())
        try {
            return sdApi.putFood(
                postData
            ).isSuccessful
        } catch (e: Exception) {
        }
        return false
    }

    suspend fun deleteFood(checksum: String, alimento: Alimento): Boolean {
        try {
            val postData: HashMap<String, Any> = HashMap()
            val user = mUserDao.getUser()
            postData["user"] = user!!.username
            postData["HTTP_OAUTH"] =
                Utils.sha1(user.username + "food/deleteput" + checksum + user.apikey)
            // Unlike save and update, the delete request also carries the device id.
            postData["device_id"] = user.uuid
            postData.putAll(alimento.serializeToMapWithNoId())
            val delResponse =
                sdApi.putFoodDelete(postData)
            // Runs after any response, successful or not, but is skipped if the request threw.
            mAlimentoDao.delete(alimento)
            return delResponse.isSuccessful
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Writes HTTP_OAUTH, device_id and user into the caller's params map itself, so the caller
     * sees those keys afterwards. The hash here depends only on the action plus "get".
     */
    suspend fun downloadFood(
        params: HashMap<String, String>, action: String
    ): Int {

        val user = mUserDao.getUser()
        params["HTTP_OAUTH"] =
            Utils.sha1(action + "get")
        params["device_id"] = user.uuid
        params["user"] = user!!.username

        try {
            val response = sdApi.downloadFood(
                params
            )
            if (response.isSuccessful) {
                val externalFilesDir = context.getExternalFilesDir(null)
                val filePath =
                    externalFilesDir?.absolutePath + "/lorlemex/downloads/food.sdz"
                val newFile = File(filePath)
                val folder =
                    File(externalFilesDir?.absolutePath + "/lorlemex/downloads/")
                // The folder must exist before FileOutputStream opens the file inside it.
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // Copies in chunks of up to 1024 bytes, writing only the count actually read,
                // until read returns -1. The use blocks close both streams even if a write fails.
                BufferedInputStream(response.body()!!.byteStream()).use { bis ->
                FileOutputStream(newFile).use { fos ->
                val buffer = ByteArray(1024)
                var reading = true
                while (reading) {
                    val read = bis.read(buffer)
                    if (read != -1) {
                        fos.write(buffer, 0, read)
                    } else {
                        fos.flush()
                        reading = false
                    }
                }
                }
                }
            }
            // Returned for error responses too, in which case no file is written.
            return response.code()

        } catch (e: Exception) {
            return 500
        }


    }

}
