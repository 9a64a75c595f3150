// Stand-in for barteksc AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer; not served by
// any registry). A View that renders the first page of a PDF file with the platform PdfRenderer, off
// the main thread, and draws it scaled to its width. On the main thread it then calls the load
// listener (page count) and the render listener (page count and rendered page size). When the file
// is missing or cannot be rendered, the failure is logged and no listener is called (the caller keeps
// its loading state).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public class PDFView extends View {
    /** Upper bound of the rendered bitmap's larger side, in pixels. */
    private static final int MAX_BITMAP_SIDE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix drawMatrix = new Matrix();
    private Bitmap pageBitmap;
    private int pageCount;
    /** Bumped by each load, so the result of an older one is dropped. */
    private int loadGeneration;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * The number of pages of the loaded document (0 before a load completes).
     */
    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null || getWidth() == 0) {
            return;
        }
        float scale = (float) getWidth() / pageBitmap.getWidth();
        drawMatrix.setScale(scale, scale);
        canvas.drawBitmap(pageBitmap, drawMatrix, bitmapPaint);
    }

    private void load(final Configurator configurator) {
        final int generation = ++loadGeneration;
        final int targetWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        Thread renderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final RenderedPage page;
                try {
                    page = renderFirstPage(configurator.file, targetWidth);
                } catch (IOException | RuntimeException | LinkageError e) {
                    Timber.e(e, "Unable to render the PDF %s", configurator.file);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration) {
                            page.bitmap.recycle();
                            return;
                        }
                        showPage(page, configurator);
                    }
                });
            }
        }, "PDFView-render");
        renderThread.start();
    }

    private void showPage(RenderedPage page, Configurator configurator) {
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
        pageBitmap = page.bitmap;
        pageCount = page.pageCount;
        invalidate();
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(page.pageCount);
        }
        if (configurator.onRenderListener != null) {
            configurator.onRenderListener.onInitiallyRendered(page.pageCount, page.bitmap.getWidth(), page.bitmap.getHeight());
        }
    }

    private static RenderedPage renderFirstPage(File file, int targetWidth) throws IOException {
        if (file == null) {
            throw new FileNotFoundException("No PDF file");
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            PdfRenderer renderer = new PdfRenderer(descriptor);
            try {
                int pageCount = renderer.getPageCount();
                if (pageCount == 0) {
                    throw new IOException("The PDF " + file + " has no page");
                }
                PdfRenderer.Page page = renderer.openPage(0);
                try {
                    // Page sizes are in points (1/72 inch): scale the page to the target width,
                    // within the bitmap size bound.
                    float scale = (float) targetWidth / page.getWidth();
                    scale = Math.min(scale, (float) MAX_BITMAP_SIDE / Math.max(page.getWidth(), page.getHeight()));
                    int width = Math.max(1, Math.round(page.getWidth() * scale));
                    int height = Math.max(1, Math.round(page.getHeight() * scale));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // PdfRenderer leaves the page background transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    return new RenderedPage(bitmap, pageCount);
                } finally {
                    page.close();
                }
            } finally {
                renderer.close();
            }
        } finally {
            descriptor.close();
        }
    }

    private static final class RenderedPage {
        final Bitmap bitmap;
        final int pageCount;

        RenderedPage(Bitmap bitmap, int pageCount) {
            this.bitmap = bitmap;
            this.pageCount = pageCount;
        }
    }

    /**
     * Collects the listeners of one load; load() starts it.
     */
    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnRenderListener onRenderListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
