/*
 * Shows one gallery item as a PDF. The item comes from the "gallery_item" intent extra, and its
 * file is downloaded from the API's files path using the item's shortImageName. The downloaded
 * file is then handed to the PDF view. A loading message and a progress bar stay on screen until
 * the first page is rendered. If the download fails, the bar is hidden and the message switches to
 * a failure text. The companion builds start intents from either a JSON payload or a parsed DTO,
 * and both store the item under the same extra key that onCreate reads.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.gallery

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.google.gson.Gson
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class GalleryDetailActivity : BasePlayerActivity() {

    @Inject
    lateinit var colorService: ColorService

    private lateinit var pdfView: PDFView
    private lateinit var loadingTextView: TextView
    private lateinit var progressIndicator: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because colorService is lateinit and reading
        // it earlier throws UninitializedPropertyAccessException.
        Application.injector().inject(this)

        colorService.applyPrimaryColorOnActivity(this)

        pdfView = this.findViewById(R.id.gallery_detail_activity_pdfView)
        loadingTextView = findViewById(R.id.gallery_detail_loading_message)
        progressIndicator = findViewById(R.id.gallery_detail_progress_indicator)
        progressIndicator.indeterminateTintList = ColorStateList.valueOf(colorService.colorAccent)

        loadingTextView.visibility = View.VISIBLE
        val galleryItem = intent.getParcelableExtra<GalleryItemDTO>("gallery_item")
        // If the extra is missing, galleryItem is null and the title falls back to an empty
        // string.
        title = galleryItem?.title ?: ""

        // The download runs through FileLoader, and its outcome arrives through one of the two
        // callbacks below: success goes to loadFromFile, failure goes to the error branch.
        FileLoader.with(this@GalleryDetailActivity)
            .load("${getString(R.string.api_url)}/files/${galleryItem?.shortImageName}")
            .fromDirectory("Download", 1)
            .asFile(object : FileRequestListener<File?> {
                override fun onLoad(
                    request: FileLoadRequest, response: FileResponse<File?>
                ) {
                    // The response body is nullable and is passed unchanged to the PDF view.
                    loadFromFile(response.body)
                }

                override fun onError(
                    request: FileLoadRequest, t: Throwable
                ) {
                    // On failure the loading text stays visible but now shows the failure message,
                    // while only the progress bar is hidden.
                    Timber.e(t, "Failed to load pdf item=[%s]", galleryItem)
                    loadingTextView.setText(R.string.gallery_load_failed)
                    progressIndicator.visibility = View.GONE
                }
            })

    }

    private fun loadFromFile(file: File?) {
        pdfView.fromFile(file)
            .onLoad(OnLoadCompleteListener {
                // Loading the document keeps both indicators visible, so the spinner covers the
                // gap between parsing and the first rendered page.
                loadingTextView.visibility = View.VISIBLE
                progressIndicator.visibility = View.VISIBLE
            })
            .onRender(object : OnRenderListener {
                override fun onInitiallyRendered(nbPages: Int, pageWidth: Float, pageHeight: Float) {
                    // Both indicators are hidden only here, once the first render has finished.
                    loadingTextView.visibility = View.GONE
                    progressIndicator.visibility = View.GONE
                }
            }).load()
    }

    /**
     * The base class gets this activity's layout from here, and the three view ids looked up in
     * onCreate must exist in it.
     */
    override fun getLayoutResource(): Int {
        return R.layout.gallery_detail_activity
    }

    companion object {

        /**
         * The payload must be the JSON of a single GalleryItemDTO, which Gson parses before it is
         * stored under the "gallery_item" key that onCreate reads.
         */
        @JvmStatic
        fun getStartIntent(context: Context, payload: String): Intent {
            val intent = Intent(context, GalleryDetailActivity::class.java)
            val gson = Gson()
            val galleryItem = gson.fromJson(payload, GalleryItemDTO::class.java)
            intent.putExtra("gallery_item", galleryItem)
            return intent
        }

        /**
         * Use this overload when the DTO is already parsed, as GalleryListFragment does when it
         * opens a preselected item.
         */
        @JvmStatic
        fun getStartIntent(context: Context, galleryItem: GalleryItemDTO): Intent {
            val intent = Intent(context, GalleryDetailActivity::class.java)
            intent.putExtra("gallery_item", galleryItem)
            return intent
        }
    }
}
