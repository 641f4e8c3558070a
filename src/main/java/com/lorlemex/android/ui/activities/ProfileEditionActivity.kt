/*
 * Hosts ProfileEditionFragment in frame_content under a toolbar, with an activity-scoped
 * ProfileEditionViewModel. When the back stack is empty, back presses go to the fragment.
 * Otherwise a back press pops the stack. The uCrop crop result comes back here and is passed on to
 * the fragment's saveProfilePicture.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.lorlemex.android.R
import com.lorlemex.android.ui.fragments.ProfileEditionFragment
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileEditionActivity :  Hilt_ProfileEditionActivity() {

    val viewModel: ProfileEditionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_edition)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar)

        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start to avoid duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_content, ProfileEditionFragment())
                .commit()
        }
    }

    private fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar ?: return
        actionBar.title = getString(R.string.profile)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }

    override fun onBackPressed() {
        val fragmentsCount = supportFragmentManager.backStackEntryCount
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_content)
        // The fragment decides what back does on the root screen. The cast assumes frame_content
        // holds ProfileEditionFragment.
        if (fragmentsCount == 0) {
            (fragment as ProfileEditionFragment).onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful uCrop request is handled, and all other results are ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A null output URI means nothing is saved.
            UCrop.getOutput(data!!)?.let { uri ->
                (supportFragmentManager.findFragmentById(R.id.frame_content) as ProfileEditionFragment).saveProfilePicture(
                    uri
                )
            }
        }
    }
}
