/*
 * Retrofit interface for uploading several images in one multipart POST. Each map key names a part
 * and its value is that part's body.
 */
package com.brisario.app.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ServiceApi {
    /**
     * 同时上传 多张图片
     */
@Multipart
@POST("producBatch/addImgInfo")
Call<ResponseBody> uploadFile(@PartMap Map<String, RequestBody> params);

}
