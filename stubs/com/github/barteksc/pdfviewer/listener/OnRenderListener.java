// Stand-in for barteksc AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer; not served by
// any registry): told once the first page is rendered, with the page count and the rendered page size.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
