// Stand-in for File-Loader (com.github.krishnaprasad:FileLoader; not served by any registry): the
// loaded content (here, the downloaded File).
package com.krishna.fileloader.pojo;

public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
