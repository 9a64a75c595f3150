/*
 * Shows the current data version and lets the user force a data sync, with a loading overlay until
 * a result string comes back. The binding lives in a nullable field. It is set in onCreateView and
 * cleared in onDestroyView. The sync callback checks that field, so a result arriving after the
 * view is gone changes nothing. Services are injected in onCreate, so they are ready by the time
 * onViewCreated uses them.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.databinding.DevModeDataFragmentBinding
import com.codetroopers.festrooperAndroid.db.core.UpdateDataService
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.service.PreferencesService

import javax.inject.Inject

/**
 * Fragment to interact with the Android Data, mostly force an update of the data.
 */
class DevModeDataFragment : Fragment() {
    private var _binding: DevModeDataFragmentBinding? = null

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var preferencesService: PreferencesService

    @Inject
    internal lateinit var updateDataService: UpdateDataService

    /**
     * Non-null accessor that throws outside the window between onCreateView and onDestroyView.
     * Only use it while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls all three injected services.
        Application.injector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DevModeDataFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context
        colorService.applyAccentColorOnButton(context, binding.devModeDataForceUpdateButton)

        binding.devModeDataForceUpdateButton.setOnClickListener { view ->
            setLoading(true)
            // The result can arrive after the user has left the screen, so the callback cannot
            // assume the view still exists.
            updateDataService.forceSyncData(object : UpdateDataService.OnDataUpdated {
                override fun onUpdateResult(result: String) {
                    // A null binding means onDestroyView already ran, so the result is dropped
                    // instead of touching released views.
                    if (_binding == null) return
                    setLoading(false)
                    // Re-reads the stored version id so the label shows any value saved by the
                    // sync.
                    displayDataVersion()
                    binding.devModeDataUpdateResult.text = result
                    binding.devModeDataUpdateResult.visibility = View.VISIBLE
                }
            })
        }

        // Loading

        colorService.applyColorOnProgressBar(binding.devModeDataApiLoading)

        // Data

        displayDataVersion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the null check in the sync callback depends on this reset.
        _binding = null
    }

    private fun displayDataVersion() {
        val context = context
        // Without a context (fragment detached), each number falls back to 0. With edition 3, api
        // 2 and version id 17, the label reads "3-2-17".
        val apiNumberInt = context?.resources?.getInteger(R.integer.version_api) ?: 0
        val editionNumberInt = context?.resources?.getInteger(R.integer.version_edition) ?: 0
        val versionId = preferencesService.dataCurrentVersionId
        val versionFull = "$editionNumberInt-$apiNumberInt-$versionId"
        binding.devModeDataApiVersionValue.text = versionFull
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.devModeDataApiLoading.visibility = View.VISIBLE
            binding.devModeDataApiLoadingBackground.visibility = View.VISIBLE
            // Hides the previous result so it is not shown during a new sync. It becomes visible
            // again only in the callback.
            binding.devModeDataUpdateResult.visibility = View.GONE
        } else {
            binding.devModeDataApiLoading.visibility = View.GONE
            binding.devModeDataApiLoadingBackground.visibility = View.GONE
        }
    }

}
