package com.codetroopers.festrooperAndroid.ui.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.Artist
import com.codetroopers.festrooperAndroid.db.entities.Genre
import com.codetroopers.festrooperAndroid.db.service.ArtistService
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

import java.util.Locale

import javax.inject.Inject

class ExhibitorsAdapter(
        data: List<Artist> = emptyList()
)
    : RecyclerView.Adapter<ExhibitorsAdapter.ExhibitorsViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    init {
        Application.injector().inject(this)
    }

    @Inject internal lateinit var artistService: ArtistService
    @Inject internal lateinit var colorService: ColorService
    @Inject internal lateinit var transformedImageService: TransformedImageService

    private var exhibitors: List<Artist> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorsViewHolder {
        val metrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exhibitor_item, parent, false)
        return ExhibitorsViewHolder(view)
    }

    override fun getItemCount() = exhibitors.size

    override fun onBindViewHolder(holder: ExhibitorsViewHolder, position: Int) {
        val artist = exhibitors[position]
        val context = holder.itemView.context
        UIUtils.setRippleBackgroundDrawable(context, holder.itemView, colorService.colorControlHighlight)
        val image = artist.image
        UIUtils.setZoomedDraweeViewImage(context, image, holder.imageView, transformedImageService.getBannerTransformation(artist.image), "square")
        holder.titleTextView.text = artist.name
        holder.locationTextView.visibility = View.GONE
        holder.locationImageView.visibility = View.GONE
        artist.locationsJoined?.let {
            holder.locationTextView.text = it.replace("\$\$", " | ")
            holder.locationTextView.visibility = View.VISIBLE
            colorService.applyAccentColorOnImageView(holder.locationImageView)
            holder.locationImageView.visibility = View.VISIBLE
        }
        holder.tagRecyclerView.setHasFixedSize(true)
        val tagLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.tagRecyclerView.layoutManager = tagLayoutManager
        val genres = getGenres(artist)
        val genreAdapter = GenreAdapter(context, genres, colorService.colorAccent)
        holder.tagRecyclerView.adapter = genreAdapter
        holder.itemView.setOnClickListener {
            ArtistDetailActivity.start(holder.itemView.context, artist.id)
        }
    }

    private fun getGenres(artist: Artist): List<Genre> {
        return artistService.getGenresByArtistId(artist.id)
    }

    fun updateDataSet(newData: List<Artist>) {
        this.exhibitors = newData
        notifyDataSetChanged()
    }

    class ExhibitorsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: SimpleDraweeView = view.findViewById(R.id.exhibitor_item_imageview)
        val titleTextView: TextView = view.findViewById(R.id.exhibitor_item_title)
        val locationTextView: TextView = view.findViewById(R.id.exhibitor_item_location)
        val locationImageView: ImageView = view.findViewById(R.id.exhibitor_item_location_imageView)
        val tagRecyclerView: RecyclerView = view.findViewById(R.id.exhibitor_item_tag_recyclerview)
    }

    override fun getSectionName(position: Int): String {
        return exhibitors[position].name.first().uppercase(Locale.getDefault())
    }
}
