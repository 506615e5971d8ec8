/*
 * Contract for requests that gather named string fields and files for a multipart upload.
 */
package com.library.http;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest {

    public Map<String, String> getStringUploads();

    public Map<String, File> getFileUploads() ;

    public void addFileUpload(String param, File file);

    public void addStringUpload(String param, String content);

}
