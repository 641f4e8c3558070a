/*
 * Shows the insulin products available for one Mallya pen type and gives buttons to close the
 * screen or open TreatmentActivity. onCreate reads the pen type from the "mallya_type" intent
 * extra and uses it to set the title. It then fetches Firebase Remote Config, and on success
 * parses the "mallya_insulines" JSON object. From that object it takes the array for the pen type
 * and hands it to showInsulines, which adds one TextView per entry to insulinesList.
 */
package com.lorlemex.android.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlemex.android.R
import com.lorlemex.android.databinding.ActivityInsulinesMallyaBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InsulinesMallyaActivity : GAnalyticsActivity() {

  lateinit var binding: ActivityInsulinesMallyaBinding

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityInsulinesMallyaBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)

    val type = intent.getStringExtra("mallya_type")
    // An unknown or missing type matches no branch, so the title keeps whatever the layout
    // defines.
    when (type) {
      "MALLYA-KWI" -> {
        binding.title.text = getString(R.string.availabe_insulines_msg, "Mallya KwikPen")
      }
      "MALLYA-FLEXPEN" -> {
        binding.title.text = getString(R.string.availabe_insulines_msg, "Mallya Flex-pen")
      }
      "MALLYA-SLST" -> {
        binding.title.text = getString(R.string.availabe_insulines_msg, "Mallya SoloStar")
      }
    }

    binding.closeButton.setOnClickListener { closeActivity() }
    binding.treatmentButton.setOnClickListener { openTreatment() }

    // This listener is bound to the activity, so the Tasks API removes it when the activity stops.
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this) {
      if (it.isSuccessful) {
        val values: String = FirebaseRemoteConfig.getInstance().getString("mallya_insulines")
        try {
          // This maps the intent value to a JSON key. Any other value, including null, falls back
          // to "Kwikpen", even though the title was left unset.
          val type2 = when(type) {
            "MALLYA-KWI" -> {
              "Kwikpen"
            }
            "MALLYA-FLEXPEN" -> {
              "Flexpen"
            }
            "MALLYA-SLST" -> {
              "Solostar"
            }
            else -> {
              "Kwikpen"
            }
          }
          // This throws JSONException if the config string is not a JSON object or lacks the key.
          val insulines = JSONObject(values).get(type2)
          showInsulines(insulines as JSONArray)
        } catch (e: JSONException) {
          // A parse failure is only logged, and the list stays empty.
          e.printStackTrace()
        }
      }
    }
  }

  private fun closeActivity() {
    finish()
  }

  private fun openTreatment() {
    val intent = Intent(this, TreatmentActivity::class.java)
    startActivity(intent)
  }

  @SuppressLint("SetTextI18n")
  fun showInsulines(insulines: JSONArray) {
    val size = insulines.length()
    // Rows are appended without clearing insulinesList, and each gets a 24-pixel top margin.
    for (i in 0 until size) {
      val text = TextView(this)
      text.text = insulines.getString(i)
      text.textSize = 18f
      val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.setMargins(0, 24, 0, 0)
      text.layoutParams = params
      binding.insulinesList.addView(text)
    }
  }
}
