/*
 * Shows the family profiles in a RecyclerView whose adapter reads straight from FamilyProfileVM.
 * The VM is obtained in onCreate, and a new adapter is made in every onCreateView. refresh lets
 * the owner redraw the rows after the VM changes.
 */
package com.pelmebex.android.auth.familyprofiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentFamilyProfileBinding

/**
 * The list of the user's family profiles, held in the activity's FamilyProfileVM.
 */
class FamilyProfileFragment : Fragment() {

    lateinit var binding: FragmentFamilyProfileBinding
    private lateinit var familyProfileVM: FamilyProfileVM
    private lateinit var familyProfileAdapter: FamilyProfileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the VM with the activity; onCreate runs
        // before onCreateView, which needs it.
        familyProfileVM = ViewModelProvider(requireActivity()).get(FamilyProfileVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_family_profile, container, false)
        familyProfileAdapter = FamilyProfileAdapter(familyProfileVM)
        binding.apply {
            btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            rvChildProfiles.layoutManager = LinearLayoutManager(root.context)
            rvChildProfiles.adapter = familyProfileAdapter
        }
        return binding.root
    }

    /**
     * Shows the profiles the VM now holds, after the form created, edited or deleted one.
     */
    fun refresh() {
        // refresh can be called before onCreateView has made the adapter; the check stops a
        // lateinit access from throwing then.
        if (this::familyProfileAdapter.isInitialized) {
            // A full rebind, since one change can alter both the count and which trailing row is
            // none, add or locked.
            familyProfileAdapter.notifyDataSetChanged()
        }
    }
}
