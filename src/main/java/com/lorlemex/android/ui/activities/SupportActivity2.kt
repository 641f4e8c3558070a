/*
 * A support contact screen where the user picks a request type, enters a title and description,
 * attaches up to five images or videos from the system document picker, and submits. onCreate
 * wires the views and both buttons. The attach button launches the picker through resultLauncher,
 * whose callback adds the chosen URI to adapterAttachment. The send button runs checkAllFields,
 * builds SupportRequestParams from device metadata and the form, and passes it with the attachment
 * list to SupportViewModel.sendSupport. The LiveData it returns decides whether the form, the
 * progress bar or the success group is shown.
 */
package com.lorlemex.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.R
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.databinding.ActivitySupport2Binding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.requestparams.SuportComment
import com.lorlemex.android.model.requestparams.SuportMetadata
import com.lorlemex.android.model.requestparams.SupportRequestParams
import com.lorlemex.android.ui.adapters.AttachmentAdapter
import com.lorlemex.android.ui.viewmodel.SupportViewModel

class SupportActivity2: GAnalyticsActivity() {

    lateinit var binding: ActivitySupport2Binding
    lateinit var adapterAttachment: AttachmentAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var titleEditText: EditText
    lateinit var descriptionEditText: EditText
    lateinit var typeSpinner: Spinner

    val viewModel: SupportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupport2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.opt_contact_us), binding.toolbar)
        findViews()
        // The order of these entries matters: position 2 (the inquiry entry) is the case
        // checkAllFields treats specially, and the selected position is passed to
        // viewModel.getTags, so reordering the array changes both.
        val items = arrayOf(getString(R.string.kreport_bug), getString(R.string.ksuggestion), getString(R.string.kinquiry))
        val myAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        typeSpinner.adapter = myAdapter


        adapterAttachment = AttachmentAdapter(arrayListOf())
        recyclerView.adapter = adapterAttachment
        binding.attachmentButton.setOnClickListener {
            // The limit is checked against the adapter's own list, and the same "5" is the format
            // argument of the message, so the two must change together.
            if (adapterAttachment.items.size == 5){
                Toast.makeText(applicationContext, getString(R.string.ksupport_max_x_attachments, "5"), Toast.LENGTH_LONG).show()
            } else {
                openSomeActivityForResult()
            }
        }
        binding.sendButton.setOnClickListener {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            if (checkAllFields()){
                // Takes the first locale of the current configuration; the !! throws if that list
                // is empty. displayCountry is the readable country name and country the country
                // code, for example "Spain" and "ES".
                val currentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)!!
                val metadata = SuportMetadata(
                    UtilsNew.getAppVersion(applicationContext),
                    Build.MODEL,
                    currentLocale.displayCountry,
                    currentLocale.country
                )
                val comment = SuportComment(
                    viewModel.getTags(typeSpinner.selectedItemPosition),
                    titleEditText.text.toString(),
                    descriptionEditText.text.toString()
                )
                val requestParams = SupportRequestParams(metadata = metadata, comment = comment)
                // Each tap that passes validation starts a new send and adds a new observer to the
                // LiveData it returns, tied to this activity's lifecycle.
                val liveData = viewModel.sendSupport(requestParams, adapterAttachment.items)
                liveData.observe(this) {
                    when (it.status){
                        // The form group was hidden by LOADING and stays hidden here, so only the
                        // success group remains visible.
                        NetworkState.FINISH ->{
                            binding.sendokGroup.visibility = View.VISIBLE
                            binding.progressBar9.visibility = View.GONE
                        }
                        NetworkState.LOADING ->{
                            binding.progressBar9.visibility = View.VISIBLE
                            binding.screenGroup.visibility = View.GONE
                        }
                        NetworkState.ERROR ->{
                            // Showing the form again keeps the entered text and attachments, so
                            // the user can send once more.
                            binding.progressBar9.visibility = View.GONE
                            binding.screenGroup.visibility = View.VISIBLE
                            Toast.makeText(this, getString(R.string.error_error), Toast.LENGTH_LONG)
                                .show()
                        }
                        else -> {}
                    }
                }

            }
        }
    }
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires. A cancelled pick or a result without a URI leaves
     * the attachments unchanged.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                // Add the picked file to the attachments
                if (uri != null){
                    adapterAttachment.updateAttachemnts(uri)
                }
            }
        }

    fun openSomeActivityForResult() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*","video/*"));
        resultLauncher.launch(intent)
    }

    private fun findViews(){
        titleEditText = binding.titleEditText
        descriptionEditText = binding.descriptionEditText
        typeSpinner = binding.spinner2
        recyclerView = binding.recyclerView
    }

    /**
     * Checks the description, then the title, then the attachment rule, and stops at the first
     * failure, so only one problem is reported per tap. Errors on both fields are cleared only
     * once both are non-empty. Example: with the inquiry type (position 2) selected and no
     * attachments, a toast appears and false is returned. The other two types can be sent without
     * attachments.
     */
    private fun checkAllFields(): Boolean {
        if (descriptionEditText.text.isNullOrEmpty()) {
            descriptionEditText.error =
                getString(com.lorlemex.android.R.string.mandatoryfield)
            return false;
        }
        if (titleEditText.text.isNullOrEmpty()) {
            titleEditText.error =
                getString(com.lorlemex.android.R.string.mandatoryfield)
            return false;
        }
        descriptionEditText.error = null
        titleEditText.error = null
        if (typeSpinner.selectedItemPosition == 2 && adapterAttachment.items.size == 0){
            Toast.makeText(applicationContext, getString(R.string.ksupport_atleast_one_attachment), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }
}
