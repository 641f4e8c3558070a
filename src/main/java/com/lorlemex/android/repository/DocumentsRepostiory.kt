/*
 * Keeps the local documents table in step with the server and uploads new files. The list and
 * single-item fetches sign each request with a SHA-1 of username, action tag, current time and API
 * key, turn each returned entry into a Documents row and insert it through the DAO. The upload
 * sends the file as multipart and stores the record the server sends back. The fetches log
 * failures and return nothing, while the upload reports its outcome as a Resource.
 */
package com.lorlemex.android.repository

import android.util.Log
import android.webkit.MimeTypeMap
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.DocumentsResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentsRepostiory @Inject constructor(val sdApi: AppRestInterface, val database: LorleMexDatabase) {

    suspend fun getDocuments() {
        // Read outside the try, so a failure loading the user reaches the caller instead of being
        // logged.
        val usuario = database.userDao().getUsuario()
        try {

            // One string feeds both the signature and the request so the two match.
            val currentTime = Utils.unixTime().toString()
            // Request signature: username, action, timestamp and API key
            val sign = Utils.sha1(usuario.username + "docsget" + currentTime + usuario.apikey)
            val response = sdApi.getDocuments(usuario.username, currentTime, sign)
            if(response.isSuccessful){
                // A successful response without a body throws here and ends in the catch below,
                // with nothing stored.
                val documents: DocumentsResponse = response.body()!!

                for(docu in documents.documents){
                    val doc: Documents = Documents()
                    doc.uuid = docu.guid
                    doc.title = docu.title
                    doc.desc = docu.description
                    // Only the text after the last dot of the final path segment is kept, e.g.
                    // "scans/lab.v2.pdf" gives "pdf".
                    val file_name = File(docu.filename)
                    doc.ext = file_name.extension
                    doc.size = docu.filename_size
                    // P marks a document with no doctor attached, D one that has a doctor.
                    doc.owner = if (docu.doctor == null){
                        "P"
                    } else {
                        "D"
                    }
                    doc.milis = docu.created
                    doc.url = docu.url
                    doc.doctor = docu.doctor_name

                    DebugLog.log("---------------------------------------------------------------------------------------------------------")
                    DebugLog.log(doc.toString())

                    insertDocument(doc)
                }
            }
        }catch (e: Exception){
            DebugLog.log("Download error Documents " + e.localizedMessage)
        }
    }

    /**
     * Not a suspend function: the DAO call runs on whatever thread invokes it.
     */
    fun insertDocument(doc: Documents){
        database.documentsDao().insertNow(doc)
    }

    suspend fun getDocument(uuid: String): Documents?{
        return database.documentsDao().getDocument(uuid)
    }

    /**
     * Uses the same docsget action tag as the list fetch, stores only the first returned entry,
     * and does nothing when the list is empty.
     */
    suspend fun getDocumentById(uuid: String){
        try{
            val usuario = database.userDao().getUsuario()
            val currentTime = Utils.unixTime().toString()
            val sign = Utils.sha1(usuario.username + "docsget" + currentTime + usuario.apikey)
            val response = sdApi.getDocument(usuario.username, currentTime, sign, uuid)
            if(response.isSuccessful){
                val documents: DocumentsResponse = response.body()!!

                if(documents.documents.size > 0){
                    val docu = documents.documents[0]
                    val doc: Documents = Documents()
                    doc.uuid = docu.guid
                    doc.title = docu.title
                    doc.desc = docu.description
                    val fileName = File(docu.filename)
                    doc.ext = fileName.extension
                    doc.size = docu.filename_size
                    doc.owner = if (docu.doctor == null){
                        "P"
                    } else {
                        "D"
                    }
                    doc.milis = docu.created
                    doc.url = docu.url
                    doc.doctor = docu.doctor_name

                    DebugLog.log("---------------------------------------------------------------------------------------------------------")
                    DebugLog.log(doc.toString())

                    insertDocument(doc)
                }
            }
        } catch (e: Exception){
            DebugLog.log("Not succesful" + e.localizedMessage)
        }
    }

    /**
     * Returns success with the stored Documents built from the server's reply, or error on a
     * failed response or any exception.
     */
    suspend fun sendDocument(fileName: String): Resource<Documents>{
        val usuario = database.userDao().getUsuario()
        try {
            val file = File(fileName)
            val description = File(fileName).name

            // Unlike the fetches, this signature has no timestamp, so it is the same for every
            // upload by a given user.
            val guid = Utils.sha1(
                    usuario.username + "docspostdescription" + usuario.apikey).toRequestBody("text/plain".toMediaTypeOrNull())

            // Type comes from the file extension; an extension the platform map does not know
            // falls back to image/png.
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension) ?: "image/png"

            val pic = MultipartBody.Part.createFormData(
                "document", description, RequestBody.create(mimeType.toMediaTypeOrNull(), file)
            )

            val requestBody: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

            // Sends the username, the literal text description, the signature, the file part and
            // the same file again as an octet-stream body.
            val response = sdApi.sendDocument(usuario.username.toRequestBody("text/plain".toMediaTypeOrNull()), "description".toRequestBody("text/plain".toMediaTypeOrNull()), guid, pic, requestBody)

            if (response.isSuccessful) {

                val docu = response.body()!!
                val doc: Documents = Documents()
                doc.uuid = docu.document.guid
                doc.title = docu.document.title
                doc.desc = docu.document.description
                val fileNamee = File(docu.document.filename)
                doc.ext = fileNamee.extension
                doc.size = docu.document.filename_size
                // Uploads are stored with owner P and no doctor name set.
                doc.owner = "P"
                doc.milis = docu.document.created
                doc.url = docu.document.url


                insertDocument(doc)

                return  Resource.success(doc)

            } else {
                return Resource.error()
            }
        } catch(e: Exception){
            Log.e("Error", e.localizedMessage)
            return Resource.error()
        }
    }
}
