/*
 * Lists gallery items in a RecyclerView, using a parcelable list that newInstance parses from a
 * JSON array into the fragment arguments. When the view is created, an optional item id in the
 * arguments is matched against that list, and a match opens GalleryDetailActivity for that item.
 * The activity title is taken from the arguments each time the fragment resumes.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.db.service.DatabaseService
import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO
import com.codetroopers.festrooperAndroid.ui.adapters.GalleryAdapter
import com.codetroopers.festrooperAndroid.util.loadGalleryItemsFromJson
import javax.inject.Inject

class GalleryListFragment : androidx.fragment.app.Fragment() {
    @Inject
    lateinit var colorService: ColorService
    @Inject
    lateinit var databaseService: DatabaseService

    /**
     * This is assigned only when the list is non-empty, because onCreateView returns early before
     * that otherwise.
     */
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        Application.injector().inject(this)

        val rootLayout = inflater.inflate(R.layout.gallery_fragment, container, false)
        val galleryItems: ArrayList<GalleryItemDTO>? = arguments?.getParcelableArrayList("gallery_item_list")
        // A missing or empty list gives no view at all, so the fragment shows nothing.
        if (galleryItems.isNullOrEmpty()) return null

        recyclerView = rootLayout.findViewById(R.id.gallery_recycler_view)

        val context = context
        // The context may be null at this point, and it is passed to the adapter as is; only the
        // auto-open below is guarded against null.
        val galleryAdapter = GalleryAdapter(context, galleryItems, colorService.colorControlHighlight)
        recyclerView.adapter = galleryAdapter

        val fragmentArguments = arguments
        if (context != null && fragmentArguments != null) {
            val galleryItemId = fragmentArguments.getString("gallery_item")
            if (galleryItemId != null) {
                fragmentArguments.remove("gallery_item")
                // Items are matched by their string id. An id that matches no item opens nothing,
                // but it has already been removed, so it is not tried again.
                val galleryItem = galleryItems.firstOrNull { galleryItem -> galleryItem.id == galleryItemId}

                if (galleryItem != null) {
                    // The id argument is cleared once read, so recreating
                    // the view does not open the detail screen again.
                    context.startActivity(GalleryDetailActivity.getStartIntent(context, galleryItem))
                }
            }
        }

        return rootLayout
    }

    override fun onResume() {
        super.onResume()

        // The title is set again on every resume, and it becomes null if there are no arguments.
        activity?.title = arguments?.getString("fragment_title")
    }

    companion object {

        @JvmStatic
        fun newInstance(title: String, payload: String, itemId: String?): Fragment {
            val galleryListFragment = GalleryListFragment()
            galleryListFragment.arguments = buildBundle(title, payload, itemId)
            return galleryListFragment
        }

        /**
         * These keys must match the ones read in onCreateView and onResume. A null galleryItemId
         * is stored as null, so getString returns null and no detail screen opens.
         */
        private fun buildBundle(title: String, galleryItemJsonArray: String, galleryItemId: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("fragment_title", title)
            bundle.putParcelableArrayList("gallery_item_list", loadGalleryItemsFromJson(galleryItemJsonArray))
            bundle.putString("gallery_item", galleryItemId)

            return bundle
        }
    }
}
