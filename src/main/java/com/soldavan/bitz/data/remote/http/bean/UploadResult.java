package com.soldavan.bitz.data.remote.http.bean;

/**
 * Reply to a video upload: file_url is where the server stored the file.
 */
public class UploadResult {

    public String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
