/*
 * Lists teams and opens a chat for the team that is tapped. Once the view model's config first
 * emits, the screen starts observing the team list. Each emission hides the progress bar and shows
 * either the empty-state layout or the list group. A non-empty list is copied into mEquipos and
 * handed to the adapter, and setData then wires taps so the tapped team's id goes to createStream,
 * whose result either starts NewChatActivity or shows an error toast.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.R
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.databinding.ActivityTeams2Binding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.adapters.TeamsAdapter
import com.lorlemex.android.ui.viewmodel.TeamsViewModel

open class TeamsActivity : GAnalyticsActivity() {

    open val mTeamsViewModel: TeamsViewModel by viewModels()

    lateinit var mEquipos: List<Equipos>
    lateinit var mTeamsRecyclerView: RecyclerView
    lateinit var mTeamAdapter: TeamsAdapter
    lateinit var binding: ActivityTeams2Binding

    lateinit var noHayEquipos: LinearLayout

    lateinit var hayEquipos: Group

    lateinit var progressBar: ProgressBar

    /**
     * Set on the first config emission so that later emissions do not attach another observer to
     * the team list.
     */
    private var equiposObserved = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeams2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        mTeamsRecyclerView = binding.recyclerTeams
        noHayEquipos = binding.noHayEquipos
        hayEquipos = binding.hayEquipos
        progressBar = binding.progressBar8

        val manager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, manager.orientation)
        mTeamsRecyclerView.addItemDecoration(dividerItemDecoration)
        mTeamsRecyclerView.layoutManager = manager
        mTeamAdapter = TeamsAdapter(this)
        mTeamsRecyclerView.adapter = mTeamAdapter

        val toolbar = binding.toolbar
        setToolbar(toolbar)
        // The !! throws if config is null, and only the first value emitted here has any effect
        // because of the equiposObserved check.
        mTeamsViewModel.config!!.observe(this) {
            if (equiposObserved) return@observe
            equiposObserved = true
            mTeamsViewModel.equipos.observe(this) { equipos ->
                if (equipos.isNullOrEmpty()) {
                    // No hay equipos
                    progressBar.visibility = View.GONE
                    hayEquipos.visibility = View.GONE
                    noHayEquipos.visibility = View.VISIBLE

                } else {
                    // Hay equipos
                    progressBar.visibility = View.GONE
                    hayEquipos.visibility = View.VISIBLE
                    noHayEquipos.visibility = View.GONE
                    // Click positions index into mEquipos, so it must hold the same items in the
                    // same order as the list given to the adapter.
                    mEquipos = equipos.toMutableList()
                    mTeamAdapter.updateEquipos(mEquipos)
                    setData()
                }

            }
        }
    }

    private fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.k_chat_tittle)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * Runs on every non-empty emission. Tapping row 2 sends mEquipos[2].id to createStream and
     * observes the result, acting only on FINISH and ERROR.
     */
    fun setData() {
        mTeamAdapter.setOnItemClickListener { _, position ->
            mTeamsViewModel.createStream(
                mEquipos[position].id
            ).observe(this) { response ->
                when (response.status) {
                    NetworkState.FINISH -> {
                        val intent = Intent(this, NewChatActivity::class.java)
                        // The extra is null when the response carries no data.
                        intent.putExtra("equipo_id_key", response.data?.equipo_id)
                        startActivity(intent)
                    }

                    NetworkState.ERROR -> {
                        Toast.makeText(applicationContext, R.string.error_error, Toast.LENGTH_SHORT)
                            .show()
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * Ignores its view argument and closes the screen.
     */
    fun goBack(v: View?) {
        finish()
    }
}
