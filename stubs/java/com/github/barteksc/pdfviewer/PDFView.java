// Stand-in for AndroidPdfViewer 2.x (not served here): only the members this app calls. It does not
// render page contents: it reads the document off the main thread, counts its page objects, lays the
// pages out one view-length each (fitted to the view, times the zoom), scrolls them by drag and
// tells the listeners about the load and each scroll, as the library does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM_START = Pattern.compile("(?<!end)stream\\r?\\n");

    private final Paint paint = new Paint();
    private OnPageScrollListener onPageScrollListener;
    private boolean swipeEnabled;
    private boolean swipeHorizontal;
    private int pageCount;
    private float zoom = 1f;
    private float offset;
    private float lastTouch;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    /** Pages are fitted to the view's width. */
    public float getOptimalPageWidth() {
        return getWidth();
    }

    public void zoomTo(float zoom) {
        this.zoom = zoom;
    }

    public void loadPages() {
        // This only asks for a redraw, unlike the library, whose loadPages also queues the visible
        // page parts for Pdfium to render.
        invalidate();
    }

    private float viewLength() {
        return swipeHorizontal ? getWidth() : getHeight();
    }

    private void moveTo(float newOffset) {
        float pageLength = viewLength() * zoom;
        float scrollRange = Math.max(0, pageCount * pageLength - viewLength());
        offset = Math.max(0, Math.min(newOffset, scrollRange));
        invalidate();
        if (onPageScrollListener != null) {
            int page = Math.min(pageCount - 1, (int) ((offset + viewLength() / 2) / pageLength));
            onPageScrollListener.onPageScrolled(page, scrollRange == 0 ? 0 : offset / scrollRange);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return false;
        }
        float position = swipeHorizontal ? event.getX() : event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moveTo(offset + lastTouch - position);
        }
        lastTouch = position;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        float pageLength = viewLength() * zoom;
        paint.setTextSize(32);
        for (int i = 0; i < pageCount; i++) {
            float start = i * pageLength - offset + 4, end = start + pageLength - 8;
            paint.setColor(Color.WHITE);
            if (swipeHorizontal) {
                canvas.drawRect(start, 0, end, getHeight(), paint);
            } else {
                canvas.drawRect(0, start, getWidth(), end, paint);
            }
            paint.setColor(Color.GRAY);
            canvas.drawText((i + 1) + " / " + pageCount, swipeHorizontal ? start + 16 : 16, swipeHorizontal ? 48 : start + 48, paint);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    // Counts the page objects, also those packed in compressed object streams.
    private static int countPages(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int count = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        matcher = STREAM_START.matcher(text);
        while (matcher.find()) {
            int end = text.indexOf("endstream", matcher.end());
            if (end < 0) {
                break;
            }
            try {
                count += countPages(readAll(new InflaterInputStream(new ByteArrayInputStream(data, matcher.end(), end - matcher.end()))));
            } catch (IOException notDeflated) {
                // Not a Flate stream (an image, for instance): it holds no page objects.
            }
        }
        return count;
    }

    private interface DocumentSource {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final DocumentSource source;
        private OnPageScrollListener onPageScrollListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScrollListener = onPageScrollListener;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Double-tap zoom is not modelled by this stand-in. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            pageCount = 0;
            PDFView.this.onPageScrollListener = onPageScrollListener;
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            new Thread(() -> {
                int pages = 0;
                try (InputStream in = source.open()) {
                    pages = countPages(readAll(in));
                } catch (Exception e) {
                    Log.e("PDFView", "load pdf error", e);
                }
                int loadedPages = pages;
                post(() -> loadComplete(loadedPages));
            }).start();
        }

        private void loadComplete(int pages) {
            if (pages == 0) {
                Log.e("PDFView", "load pdf error: no pages found");
                return;
            }
            pageCount = pages;
            moveTo(defaultPage * viewLength() * zoom);
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
        }
    }
}
