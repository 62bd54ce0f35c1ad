package app.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ClaimPointAdapter
import app.databinding2.ClaimListBinding
import com.dallarel.android.R
import org.koin.android.ext.android.inject

/** The claim tab of PoinkuActivity: what the points can be claimed for, from ClaimPointViewModel. */
class ClaimPointFragment : Fragment() {

    private lateinit var binding: ClaimListBinding
    private val viewModel: ClaimPointViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_claim_point, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ClaimPointAdapter()
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.adapter = adapter
        viewModel.pointsLiveData.observe(viewLifecycleOwner, Observer { adapter.setPoints(it) })
        viewModel.loadClaimPoints()
    }
}
