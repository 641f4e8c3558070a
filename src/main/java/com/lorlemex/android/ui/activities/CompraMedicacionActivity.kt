/*
 * Asks whether to buy the products passed in the CONTENT extra and, after a confirmation dialog,
 * opens WebViewActivity on a pharmacy search for the product name. The no button closes the
 * screen, and accepting the dialog launches the web view and then finishes this activity.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import com.lorlemex.android.R
import com.lorlemex.android.databinding.ActivityCompraMedicacionBinding
import java.net.URLEncoder

class CompraMedicacionActivity : GAnalyticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCompraMedicacionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is absent; the message is then formatted with null, and the yes
        // button does nothing.
        val products = intent.extras?.getString("CONTENT")

        binding.alertTextView.text = getString(R.string.purchase_medication, products)

        binding.yesButton.setOnClickListener {
            products?.let {
                showPharmacyDialog("https://www.shop.example/searchresults?Rdm=891&searchType=simple&type=search&Ntt=", it)
            }
        }

        binding.noButton.setOnClickListener {
            finish()
        }
    }

    fun showPharmacyDialog(pharmaCartUrl: String, productName: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.alert_go_pharmacy)
            .setPositiveButton(R.string.accept) { dialog, _ ->
                val searchStr = productName.split("(")[0]
                // The text is cut at the first "(" before the digit split below, so "Aspirina
                // 500mg (20 comp)" becomes "Aspirina 500mg " and then "Aspirina".
                val i = Intent(this, WebViewActivity::class.java)
                // The toolbar shows the full product text; only the URL uses the shortened term.
                i.putExtra("toolbar_arg", productName)
                // Search term is the product text before the first digit
                i.putExtra("web_arg", pharmaCartUrl + URLEncoder.encode("\\d".toRegex().split(searchStr, 0)[0].trim(), "utf-8"))
                startActivity(i)
                // Finishing after the launch means back from the web view skips this prompt.
                finish()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                // User cancelled the dialog
                dialog.dismiss()
            }
        builder.show()
    }
}
