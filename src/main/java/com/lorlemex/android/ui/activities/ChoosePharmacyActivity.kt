/*
 * Shows a pharmacy choice screen for a product name received under PRODUCT_ARG and displays that
 * name in the header text. Tapping the first pharmacy image opens a confirmation dialog. Accepting
 * it starts WebViewActivity with a search URL built from a shortened product name.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import com.lorlemex.android.R
import com.lorlemex.android.databinding.ActivityChoosePharmacyBinding
import java.net.URLEncoder

class ChoosePharmacyActivity : GAnalyticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityChoosePharmacyBinding =
            ActivityChoosePharmacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.select_pharmacy), binding.toolbar)
        // The value is null when the extra is absent; the click handlers' !! then throws on tap.
        val producto = intent.getStringExtra(PRODUCT_ARG)
        binding.searchProductTextView.text = getString(R.string.buy_product_at, producto)

        val urlFarmaciasEspecializadas =
            "https://www.farmaciasespecializadas.com/searchresults?Rdm=891&searchType=simple&type=search&Ntt="
        binding.fesaImageview.setOnClickListener {
            showAlertGoOutApplication(urlFarmaciasEspecializadas, producto!!)
        }
        binding.farmalistoImageView.setOnClickListener {
            showAlertGoFarmalisto(urlFarmaciasEspecializadas, producto!!)
        }
    }

    private fun showAlertGoOutApplication(cartUrl: String, product: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.alert_go_pharmacy)
            .setPositiveButton(R.string.accept) { _, _ ->
                val intent = Intent(this, WebViewActivity::class.java)
                // The full, uncut product name goes under toolbar_arg, and the search URL goes
                // under web_arg.
                intent.putExtra("toolbar_arg", product)
                // Search term: the product name before any parenthesis or digit
                val regex = product.toString().split("(").toTypedArray()
                intent.putExtra(
                    "web_arg",
                    cartUrl + URLEncoder.encode(
                        regex[0].split("\\d".toRegex()).toTypedArray()[0].trim(),
                        "utf-8"
                    )
                )
                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        builder.show()
    }

    private fun showAlertGoFarmalisto(farmaListo: String, s: String) {

    }
}
