// Stand-in for File-Loader (com.github.krishnaprasad:FileLoader; not served by any registry).
// FileLoader.with(context).load(url).fromDirectory(dir, type).asFile(listener) downloads the URL with
// HttpURLConnection on a background thread into <app files dir>/<dir>/<last URL path segment>
// (type 1 = internal storage, the one the app uses), then calls the listener on the main thread:
// onLoad with the File, or onError with the failure (HTTP error status, I/O error, unsupported
// directory type).
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoader {
    private static final int TIMEOUT_MS = 30000;

    private final Context context;
    private String uri;
    private String directoryName = "";
    private int directoryType = 1;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String uri) {
        this.uri = uri;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, directoryName, directoryType);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(request);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoad(request, new FileResponse<>(file));
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(request, e);
                        }
                    });
                }
            }
        }, "FileLoader").start();
    }

    private File download(FileLoadRequest request) throws IOException {
        if (TextUtils.isEmpty(request.getUri())) {
            throw new IllegalArgumentException("No URL to load");
        }
        File directory = new File(baseDirectory(request.getDirectoryType()), request.getDirectoryName());
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create the directory " + directory);
        }
        String fileName = Uri.parse(request.getUri()).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || fileName.equals(".") || fileName.equals("..") || fileName.contains("/")) {
            fileName = Integer.toHexString(request.getUri().hashCode());
        }
        File target = new File(directory, fileName);
        File partial = new File(directory, fileName + ".part");

        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + request.getUri());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        boolean replaced = (!target.exists() || target.delete()) && partial.renameTo(target);
        if (!replaced) {
            partial.delete();
            throw new IOException("Cannot write " + target);
        }
        return target;
    }

    private File baseDirectory(int directoryType) throws IOException {
        // This stub handles only directory type 1 (the app's internal files directory) and sends
        // any other type to onError, while the library also offers other storage locations such as
        // the cache and external directories.
        if (directoryType == 1) {
            return context.getFilesDir();
        }
        throw new IOException("Unsupported directory type " + directoryType);
    }
}
