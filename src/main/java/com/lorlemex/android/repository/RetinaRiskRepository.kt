/*
 * Calls the retina-risk endpoints of the REST interface for the user returned by the local user
 * DAO. Each call reads that user and signs the request with a SHA-1 of the username, a fixed
 * endpoint tag, a varying value and the API key. It then wraps the outcome in a Resource success
 * or error. Exceptions are logged and turned into errors, except that calculateRetinaRisk reads
 * the user before its try block.
 */
package com.lorlemex.android.repository

import com.android.billingclient.api.Purchase
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.mappers.RetinaRiskMapper
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.RetinaRiskPurchaseAndHistoric
import com.lorlemex.android.model.requestparams.CalculateRetinaRequest
import javax.inject.Inject

class RetinaRiskRepository @Inject constructor(
    val appRestInterface: AppRestInterface,
    val database: LorleMexDatabase
) {

    /**
     * Reports a billing purchase for a plan; it succeeds only on a 2xx response, and the response
     * body is never read.
     */
    suspend fun purchaseRetinaRiskPlan(purchase: Purchase, planId: String): Resource<Boolean> {
        return try {
            val usuario = database.userDao().getUsuario()
            val usuarioNombre = usuario.username!!
            val responst = appRestInterface.purchaseRetinaRiskPlan(HashMap<String, Any?>().apply{
                set("username", usuarioNombre)
                set("plan", planId)
                set("purchase_date", purchase.purchaseTime.toString())
                set("purchase_id", purchase.orderId.toString())
                set("HTTP_OAUTH", Utils.sha1(usuarioNombre + "purchase/post" + purchase.orderId + usuario.apikey))
            })
            if (responst.isSuccessful) {
                Resource.success(true)
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            Resource.error()
        }
    }


    suspend fun getHistorial(): Resource<RetinaRiskPurchaseAndHistoric> {
        return try {
            val usuario = database.userDao().getUsuario()
            val usuarioNombre = usuario.username!!
            // The current time in milliseconds is both sent and signed, so each request carries a
            // different signature.
            val now = System.currentTimeMillis()
            val response = appRestInterface.getRetinaRiskHistorial(
                usuarioNombre,
                now.toString(),
                Utils.sha1(usuarioNombre + "getHistoryget" + now + usuario.apikey)
            )
            val body = response.body()

            if (response.isSuccessful && body != null) {
                // A body with neither purchases nor history counts as an error, but either one
                // alone is enough for success.
                if (body.purchases == null && body.history == null)
                    Resource.error()
                else {
                    Resource.success(RetinaRiskMapper.mapRiskResponse(body))
                }
            }
            else
                Resource.error()
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
            Resource.error()
        }
    }

    suspend fun calculateRetinaRisk(calculateRetinaParams: CalculateRetinaRequest):Resource<String>{
        val usuario = database.userDao().getUsuario()
        calculateRetinaParams.username = usuario.username!!
        // These steps run outside the try, so a missing user or a null username throws to the
        // caller instead of yielding an error; the signature uses the request's debut field.
        calculateRetinaParams.HTTP_OAUTH = Utils.sha1(usuario.username + "retinaRiskpost" + calculateRetinaParams.debut + usuario.apikey)
        return try {
            val response = appRestInterface.calculateRetinaRisk(calculateRetinaParams.serializeToMap())
            val body = response.body()
            if(response.isSuccessful && body != null){
                Resource.success(body.document_url)
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
            Resource.error()
        }
    }
}
