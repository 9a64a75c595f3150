// Stand-in for File-Loader (com.github.krishnaprasad:FileLoader; not served by any registry): told, on
// the main thread, when a load completes or fails.
package com.krishna.fileloader.listener;

import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

public interface FileRequestListener<T> {
    void onLoad(FileLoadRequest request, FileResponse<T> response);

    void onError(FileLoadRequest request, Throwable t);
}
