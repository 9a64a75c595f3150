/*
 * Shows artists as cards in a RecyclerView, each with a banner image and a name, and opens the
 * artist detail screen by id when a card is tapped. Card width depends on the list size. With more
 * than one guest, each card takes 80% of the screen width. With a single guest, it fills the
 * parent. The image service is injected in the constructor, so it is ready before the first bind.
 */
package com.codetroopers.festrooperAndroid.ui.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.Artist
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

import javax.inject.Inject

class GuestsAdapter(private val guests: List<Artist>) : RecyclerView.Adapter<GuestsAdapter.GuestViewHolder>() {

    /**
     * This is set by the injector in init and is read in onBindViewHolder to build each banner
     * transformation.
     */
    @Inject
    internal lateinit var transformedImageService: TransformedImageService

    init {
        Application.injector().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val displayMetrics = DisplayMetrics()
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        val windowmanager = (parent.context as Activity).windowManager
        windowmanager.defaultDisplay.getMetrics(displayMetrics)
        val card = LayoutInflater.from(parent.context).inflate(R.layout.guest_item, parent, false) as CardView
        // itemCount is guests.size, which is fixed for this adapter. For example, 3 guests on a
        // 1080 px wide display give 1080 * 8 / 10 = 864 px per card. Multiplying before dividing
        // keeps integer math exact here.
        if (itemCount > 1) {
            card.layoutParams.width = displayMetrics.widthPixels * 8 / 10
        } else {
            card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return GuestViewHolder(card)
    }

    override fun getItemCount() = guests.size

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val context = holder.card.context
        val image = guests[position].image
        // This relies on the guest_item layout order: child 0 must be the SimpleDraweeView and
        // child 2 the TextView. Reordering the layout breaks these casts.
        val view = holder.card.getChildAt(0) as SimpleDraweeView
        UIUtils.setZoomedDraweeViewImage(context, image, view,
                transformedImageService.getBannerTransformation(guests[position].image), "banner")
        (holder.card.getChildAt(2) as TextView).text = guests[position].name
        // The click reads guests[position] using the position captured at bind time.
        holder.card.setOnClickListener {
            ArtistDetailActivity.start(holder.card.context, guests[position].id)
        }

    }

    /**
     * The holder keeps only the card, and its children are found by index on each bind.
     */
    class GuestViewHolder(val card: CardView) : RecyclerView.ViewHolder(card)
}
