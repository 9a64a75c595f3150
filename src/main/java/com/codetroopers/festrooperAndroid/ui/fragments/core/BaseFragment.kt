package com.codetroopers.festrooperAndroid.ui.fragments.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * Base fragment: inflates [layout] and binds the ButterKnife views of the subclass on it, so they
 * are ready when the subclass's onCreateView gets the view back from super, and in onViewCreated.
 * The bindings are released in onDestroyView.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Layout resource of the fragment's view (Java subclasses implement getLayout()).
     */
    abstract val layout: Int

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layout, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bound views belong to the destroyed view; a new view gets new bindings.
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Shows the title in the host activity's toolbar.
     */
    open fun setTitle(title: String?) {
        activity?.title = title
    }
}
