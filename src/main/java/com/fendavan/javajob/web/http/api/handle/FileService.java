/*
 * Uploads files as a multipart body to an address chosen per call, with UPLOAD_FILE_URL built from
 * BaseUrl.
 */
package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.BaseUrl;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FileService {
    String UPLOAD_FILE_URL= BaseUrl.getBaseUrl()+"zgbd_hw/business/FileUpload.action";
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Body MultipartBody body);
}
