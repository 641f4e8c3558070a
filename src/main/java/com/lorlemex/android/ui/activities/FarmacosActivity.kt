/*
 * Shows the user's medications in a searchable list. Each value from the view model's config
 * LiveData runs setupRecycler, which builds a fresh PillsAdapter and fills it in one of two ways.
 * The plain way sorts the stored medications by name. The entregandoSalud way first waits for a
 * remote product list, then merges it with a filtered copy of the stored medications. Both ways
 * hand the finished list to the adapter, filter it with an empty query and hide the loading view,
 * and the search box then filters that same adapter.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.interfaces.BaseFarmacosActivity
import com.lorlemex.android.model.response.OrigisItems
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.databinding.ActivityFarmacosBinding
import org.json.JSONException
import com.lorlemex.android.ui.adapters.PillsAdapter

class FarmacosActivity : BaseFarmacosActivity() {

    lateinit var mFarmacosAdapterSearch : PillsAdapter

    /**
     * Chooses the list source in setupRecycler and in loadRemoteConfig's inner observer; while
     * false, only stored medications are listed.
     */
    private var entregandoSalud :Boolean = false

    fun isEntregandoSalud(): Boolean {
        return entregandoSalud
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFarmacosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.my_medications), binding.toolbar)
        // The list is built only after config emits, so until then the loading view stays up and
        // mFarmacosAdapterSearch is unset; reading it earlier throws
        // UninitializedPropertyAccessException.
        mSearchFarmacosViewModel.config.observe(this, object : Observer<Config> {
            override fun onChanged(config: Config) {
                setupRecycler(binding, true)
            }
        })

    }

    private fun setupRecycler(binding: ActivityFarmacosBinding, isMainActivity: Boolean) {
        val llm = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, llm.orientation)
        binding.searchFarmacosRecyclerview.addItemDecoration(dividerItemDecoration)
        binding.searchFarmacosRecyclerview.layoutManager = llm

        mFarmacosAdapterSearch = PillsAdapter(this, true, isMainActivity)
        binding.searchFarmacosRecyclerview.adapter = mFarmacosAdapterSearch

        if (isEntregandoSalud()) {
            loadRemoteConfig(binding)
        }else{
            mSearchFarmacosViewModel.getMedications().observe(this,
                object : Observer<List<Medicacion>> {
                    override fun onChanged(medicacions: List<Medicacion>) {
                        val medicacions1 = medicacions.sortedBy { it.name }
                        mFarmacosAdapterSearch.setMedicaciones(medicacions1)
                        mFarmacosAdapterSearch.filter("")
                        mFarmacosAdapterSearch.notifyDataSetChanged()
                        binding.loading.visibility = View.GONE
                    }
                })
        }

        // Both callbacks return true to tell SearchView the query was handled, so submitting does
        // not trigger its default search action.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextChange(newText: String): Boolean {
                mFarmacosAdapterSearch.filter(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                mFarmacosAdapterSearch.filter(query)
                return true
            }
        })
    }

    private fun loadRemoteConfig(binding : ActivityFarmacosBinding) {
        val farmacosView = this
        DebugLog.log("----getRemoteConfig--------------------------------------")
        mSearchFarmacosViewModel.getRemoteConfig().observe(farmacosView , object : Observer<OrigisItems> {
            override fun onChanged(items: OrigisItems) {
                DebugLog.log("---- farmacosRemoteConfig: $items")
                try {
                    val sortList = items.products!!.sortedByDescending { it.name }

                    val observer =  object : Observer<List<Medicacion>> {
                        override fun onChanged(medicacions: List<Medicacion>) {
                            val medicacion2 = ArrayList<Medicacion>()
                            if (isEntregandoSalud()) {
                                medicacion2.addAll(medicacions)
                                // Walks the original list while removing from the copy, so the
                                // loop never changes the collection it iterates. A stored
                                // medication is dropped when its name contains any of the four
                                // words, ignoring case, and a null name makes !! throw.
                                for (medicacion1 in medicacions) {
                                    if (medicacion1.name!!.contains(other = "TOUJEO", ignoreCase = true)) {
                                        medicacion2.remove(medicacion1)
                                    }
                                    if (medicacion1.name!!.contains(other = "SOLIQUA", ignoreCase = true)) {
                                        medicacion2.remove(medicacion1)
                                    }
                                    if (medicacion1.name!!.contains(other = "APROVASC", ignoreCase = true)) {
                                        medicacion2.remove(medicacion1)
                                    }
                                    if (medicacion1.name!!.contains(other = "COAPROVEL", ignoreCase = true)) {
                                        medicacion2.remove(medicacion1)
                                    }
                                }
                                // Re-sorts what remains by name and refills medicacion2 in that
                                // order, so these entries follow the remote products added below.
                                val farmacosList = medicacion2.sortedBy { it.name }
                                medicacion2.clear()
                                medicacion2.addAll(farmacosList)

                                // Each product is inserted at index 0, so the descending sort from
                                // above comes out ascending at the head of the list. For products
                                // sorted as Beta, Alpha, the list becomes Alpha, Beta, then the
                                // stored medications.
                                for (idx in sortList?.indices!!) {
                                    val element =  sortList[idx]
                                    val ite =  Medicacion()
                                    ite.name = element.name
                                    ite.code = 0
                                    ite.favorite = 0
                                    ite.type = 1
                                    // Packs the product into manufacturer as one pipe-separated
                                    // string: discount times 100, reference, price, img, name and
                                    // id, in that order. Any code that splits this string must use
                                    // the same order, and a field that itself contains a pipe
                                    // shifts every later field.
                                    ite.manufacturer = (element.discount * 100)
                                            .toString() + "|" +
                                            element.reference + "|" + element.price +
                                            "|" + element.img + "|" + element.name + "|" +
                                            element.id
                                    ite.reminder = 0
                                    medicacion2.add(0, ite)
                                }
                            } else {
                                val farmacosList = medicacions.sortedBy { it.name }
                                medicacion2.addAll(farmacosList)
                            }
                            binding.loading.visibility = View.GONE
                            // toList gives the adapter its own copy, so later changes to
                            // medicacion2 do not reach it.
                            mFarmacosAdapterSearch.setMedicaciones(medicacion2.toList())
                            mFarmacosAdapterSearch.filter("")
                            mFarmacosAdapterSearch.notifyDataSetChanged()
                        }
                    }
                    mSearchFarmacosViewModel.getMedications().observe(farmacosView , observer)

                } catch (exception:  JSONException ) {
                    DebugLog.log(exception.localizedMessage)
                }

            }
        } )

    }


}
