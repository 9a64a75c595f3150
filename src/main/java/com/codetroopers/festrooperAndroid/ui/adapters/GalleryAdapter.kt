/*
 * Shows a fixed list of gallery items in a RecyclerView, each row with a thumbnail, a title and a
 * ripple highlight, and opens the gallery detail screen for an item when its row is tapped. Rows
 * are inflated once per holder in onCreateViewHolder, and onBindViewHolder refills them for each
 * position.
 */
package com.codetroopers.festrooperAndroid.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The context is nullable and is used only to launch the detail screen; binding takes its context
 * from the holder's views instead.
 */
class GalleryAdapter
    (private val context: Context?, private val galleryItems: List<GalleryItemDTO>,
     private val colorControlHighlight: Int) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_fragment_list_item, parent, false)

        return GalleryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return galleryItems.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val galleryItem = galleryItems[position]
        UIUtils.setRippleForegroundDrawable(holder.itemView.context, holder.itemView, colorControlHighlight)
        UIUtils.setZoomedDraweeViewImage(holder.view.context, galleryItem.thumbnailImage,
                holder.imageView, R.drawable.poster)
        holder.title.text = galleryItem.title
        // The listener is replaced on every bind and captures the item itself, so a recycled row
        // always opens the item it currently shows.
        holder.container.setOnClickListener {
            // With a null context the tap does nothing.
            context?.let {
                it.startActivity(GalleryDetailActivity.getStartIntent(it, galleryItem))
            }
        }
    }

    // Child views are looked up once per holder, so binding does no findViewById calls.
    class GalleryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var container: View = view.findViewById(R.id.gallery_item_view)
        var imageView: SimpleDraweeView = view.findViewById(R.id.gallery_item_image)
        var title: TextView =  view.findViewById(R.id.gallery_item_text)

    }
}
