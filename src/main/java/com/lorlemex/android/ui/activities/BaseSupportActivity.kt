/*
 * Support screen that inflates activity_support and binds the toolbar and two click handlers
 * through ButterKnife. It then sets the feedback title and loads the stored configuration. One
 * button opens SupportActivity2, the other opens a support web page in a browser.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.Config
import java.util.Locale

open class BaseSupportActivity : GAnalyticsActivity() {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    /**
     * Null until onCreate reads it from the application's repository DAO.
     */
    var mConfig: Config? = null

    @OnClick(R.id.inform_bug)
    fun informBug() {
        startActivity(Intent(this, SupportActivity2::class.java))
    }

    @OnClick(R.id.visitWebButton)
    fun visitWeb() {
        // A device language of Spanish ("es") or Catalan ("ca") picks the Spanish page; every
        // other language gets the English one.
        val mUrl: String =
            if (Locale.getDefault().language == "es" || Locale.getDefault().language == "ca")
                "https://www.helpdesk.example/es/support"
            else
                "https://www.helpdesk.example/en/support"
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
        startActivity(webIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        // Must follow setContentView so the bound views exist; the lateinit mToolbar is used on
        // the next call.
        ButterKnife.bind(this)

        // Title
        setTitle(getString(R.string.feedback_page_title), mToolbar)

        // Load configuration
        mConfig = (applicationContext as LorleMexApplication).mRepository.mConfigDao.getConfiguration()
    }
}
