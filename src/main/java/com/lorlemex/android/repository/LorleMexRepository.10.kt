package com.lorlemex.android.repository

import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.dao.EjercicioDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.mappers.CalendarEjercicioMapper
import com.lorlemex.android.model.Resource

// Suspend calls that sign requests to the server (IPAQ, night-scout, account deletion
// and professional invitations) with an HTTP_OAUTH SHA-1 and store the returned data locally.
class LorleMexRepository(private val sdApi: AppRestInterface) {

    lateinit var mUserDao: UserDao
    lateinit var mEjercicioDao: EjercicioDao

    suspend fun putIpag(params: HashMap<String, String>, checksum : String) : Boolean{
        val user = mUserDao.getUser()
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "ipaqput" + checksum + user.apikey
        )
        return try {
            val response = sdApi.putIpag(params)
            if(response.isSuccessful) {
                mEjercicioDao.nukeTable()
                mEjercicioDao.insertAll(
                    CalendarEjercicioMapper.mappCalendarToEjercicio(
                        response.body()!!.calendar
                    )
                )
            }
            return response.isSuccessful

        } catch (exception : Exception){
            false
        }
    }

    suspend fun postNightScout(checksum: String, parametros:  HashMap<String, String>) : Boolean {
        val user = mUserDao.getUser()
        parametros["HTTP_OAUTH"] = Utils.sha1(
            user.username + "cgm/nightscoutpost" + checksum + user.apikey
        )
        return try {
            val response = sdApi.postNightScout(parametros)
            response.isSuccessful
        } catch (exception : Exception){
            false
        }
    }

    suspend fun deleteAccount(params: HashMap<String, String>) : Boolean{
        val user = mUserDao.getUser()
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "register/deletepost" + user.email + user.apikey
        )
        return try {
            val response = sdApi.deleteAccount(params)
            response.isSuccessful
        }catch (exeption : Exception){
            false
        }
    }

    suspend fun sendIpaq(parametros: HashMap<String, String>, checksum: String): Resource<Boolean> {
        val user = mUserDao.getUser()
        parametros["HTTP_OAUTH"] = Utils.sha1(
            user.username + "ipaqpost" + checksum + user.apikey
        )
        parametros["device_id"] = user.uuid

        val response = try {
            sdApi.postIpag(parametros)
        } catch (e: Exception){
            return Resource.error(message = e.localizedMessage)
        }
        return try {
            if(response.isSuccessful) {
                mEjercicioDao.nukeTable()
                mEjercicioDao.insertAll(CalendarEjercicioMapper.mappCalendarToEjercicio(response.body()!!.calendar))

                val usuario = mUserDao.getUser()
                usuario.ejercicio = 1
                mUserDao.upDate(usuario)

                Resource.success(true)
            }
            else {
                Resource.error(response.code())
            }
        } catch (exception : Exception){
            Resource.error(message = exception.localizedMessage)
        }
    }

    suspend fun inviteProfessional(params: HashMap<String, String>, checksum: String): Resource<Int> {
        val user  = mUserDao.getUser()
        params["username"] = user.username
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "professional/invitationpost" + checksum + user.apikey
        )
        return try {
            val response = sdApi.postInvitationProfessional(params)
            if (response.isSuccessful) Resource.success(response.code())
            else Resource.error(response.code())
        } catch (exception : Exception){
            Resource.error()
        }
    }
}
