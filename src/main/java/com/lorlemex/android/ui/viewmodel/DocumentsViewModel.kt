/*
 * Shows the local document list to the UI and runs two signed server calls: uploading a file and
 * deleting a document by uuid. Both run in viewModelScope and sign the request with a SHA-1 of the
 * username, an endpoint tag, one payload field and the user's api key. Local storage changes only
 * after a successful response. Upload results come back through a dialog and a toast, while delete
 * failures are only logged.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.requestparams.DocumentParams
import com.lorlemex.android.repository.DocumentsRepostiory
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.ui.activities.ShareActivity
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentsViewModel @Inject constructor(
    val mRepository: LorleMexRepository,

    val documentsRepostiory: DocumentsRepostiory

) : ViewModel() {


    /**
     * Each read goes to the repository again, so no copy is cached here.
     */
    val documents: List<Documents>
        get() = mRepository.documents

    /**
     * Calls getDocumentsLiveData on every read instead of keeping one instance.
     */
    val documentsLiveData: LiveData<List<Documents>>
        get() = mRepository.getDocumentsLiveData()


    /**
     * Read once when the view model is built; delete signs with this copy, while sendDocument
     * reads the user again inside its coroutine.
     */
    val user: User = mRepository.getUsuario()



    fun insertDocuments(documents: List<Documents>) = mRepository.insertDocuments(documents)

    fun updateDocument(document: Documents) = mRepository.updateDocument(document)


    /**
     * When close is true the context is cast to ShareActivity and finished after a successful
     * upload.
     */
    fun sendDocument(dialog:Dialog, context: Context, username:String, fileName: String, description: String, close: Boolean) {
        viewModelScope.launch {
            val user = mRepository.getUsuario()


            try {
                val file = File(fileName)
                val name = File(fileName).name
                // request signature built from the sender, the endpoint and the user's api key
                val sha1data = Utils.sha1(username + "docspost" + description + user.apikey)


                // The hex digest travels as a text/plain part. For username "ana" and description
                // "x" the hashed string is "anadocspostx" followed by the api key.
                val sign =
                    sha1data.toRequestBody("text/plain".toMediaTypeOrNull())

                // The whole file is streamed as the body of the named "document" part.
                val requestFile =
                    file.asRequestBody("image/png".toMediaTypeOrNull())

                // MultipartBody.Part is used to send also the actual filename
                val body =
                    MultipartBody.Part.createFormData("document", name, requestFile)

                // The same file is sent a second time as an octet-stream part.
                val requestPath = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

                val response = mRepository.sdApi.sendDocument(
                        username.toRequestBody("text/plain".toMediaTypeOrNull()),
                        description.toRequestBody("text/plain".toMediaTypeOrNull()),
                        sign, body, requestPath)
                // A non-2xx reply takes the else branch, while I/O errors and a null body (through
                // !!) end in the catch block.
                if (response.isSuccessful) {
                    val doc = response.body()!!.document
                    val document = Documents()
                    document.uuid = doc.guid
                    document.title = doc.title
                    document.desc = doc.description
                    // The extension is taken from the server's filename, so "report.pdf" gives
                    // "pdf" and a name with no dot gives "".
                    document.ext = File(doc.filename).extension
                    document.size = doc.filename_size
                    // Every uploaded record gets the fixed owner value "P".
                    document.owner = "P"
                    document.milis = doc.created
                    document.url = doc.url

                    // The local row uses the server's guid, so it matches the remote copy.
                    documentsRepostiory.insertDocument(document)

                    // The dialog is dismissed on all three outcomes: success, error response and
                    // exception.
                    dialog.dismiss()
                    Toast.makeText(
                        context, context.getString(R.string.kdocument_upload_success, description),
                        Toast.LENGTH_LONG
                    ).show()

                    if(close) {
                       (  context as ShareActivity).finish()
                    }

                    DebugLog.log("Document sent succesfully")

                } else {
                    DebugLog.log("Error Document not sent")
                    dialog.dismiss()
                    Toast.makeText(
                        context, context.getString(R.string.kdocument_upload_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                DebugLog.log("Error Document not sent" + e.localizedMessage)
                dialog.dismiss()
                Toast.makeText(
                    context, context.getString(R.string.kdocument_upload_error),
                    Toast.LENGTH_LONG
                ).show()

            }
        }



    }

    /**
     * Fire-and-forget: the caller gets no result or error from this method.
     */
    fun getRemoteDocument() {
        viewModelScope.launch {
            documentsRepostiory.getDocuments()
        }
    }

    fun delete(uuid: String)  {
        viewModelScope.launch {
            try {
                // Signs username, endpoint tag "docs/delete" and the uuid with the api key, in
                // that order.
                val sign = Utils.sha1(user.username + "docs/delete" + uuid + user.apikey)
                val params = DocumentParams(user.username, uuid, sign)

                val jsonParams = params.serializeToMap()

                val response = mRepository.sdApi.deleteDocument(jsonParams)
                // The local row is removed only on success, and a failed response is ignored
                // without a log.
                if (response.isSuccessful) {
                    DebugLog.log("document deleted!!! :D ")
                    mRepository.deleteDocument(uuid)



                }
            } catch (e: Exception) {
                DebugLog.log("Delete error Documents " + e.localizedMessage)
            }
        }
    }

}
