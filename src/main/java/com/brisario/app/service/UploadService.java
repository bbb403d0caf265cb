/*
 * Bound service that compresses and uploads product videos for clients that bind through the
 * IUploadService AIDL interface. Clients register an ICallback, then pass one or more products.
 * Items whose picType is "2" are copied to a cache file, compressed into STORAGE_DIR, and posted
 * as a multipart upload. Each stage reports an Upload state code to every registered callback
 * through callBack. The callback list and preferences helper are created in onCreate, and the
 * binder methods depend on both.
 */
package com.brisario.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.brisario.app.ICallback;
import com.brisario.app.IUploadService;
import com.brisario.app.http.ServiceApi;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.selnero.rxretrofit.http.FileRequestBody;
import com.selnero.rxretrofit.http.RetrofitCallBack;
import com.selnero.rxretrofit.utils.RetrofitUtils;
import com.socks.library.KLog;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 视频压缩上传服务
 *
 */
public class UploadService extends Service {

    /**
     * Working directory for cached copies and compressed outputs; onCreate creates it if absent
     * before any compression writes into it.
     */
    public final static String STORAGE_DIR = Environment.getExternalStorageDirectory() + "/BrisaRio/tmp/";

    /**
     * Holds the callbacks of bound clients; it is only created in onCreate, so binder calls rely
     * on onCreate having already run.
     */
    private RemoteCallbackList<ICallback> mCallBacks;
    /**
     * Read on every upload to supply the token given to Retrofit.
     */
    private SharePreferencesHelper sHelper;

    private final IUploadService.Stub mBinder = new IUploadService.Stub() {
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void upload(ProductVideoPicBean product) throws RemoteException {
            // TextUtils.equals returns false for a null picType, so only items whose type is
            // exactly "2" are compressed and uploaded; all others are ignored without any
            // callback.
            if (TextUtils.equals("2", product.getPicType())) {
                compressVideo(product);

            }
        }

        @Override
        public void uploadList(List<ProductVideoPicBean> products) throws RemoteException {
            // Each product goes through upload in list order. Callbacks carry a null product
            // except on completion, so clients cannot tell which item an intermediate state
            // belongs to.
            for (ProductVideoPicBean product : products) {
                upload(product);
            }
        }

        @Override
        public void registerCallback(ICallback cb) throws RemoteException {
            mCallBacks.register(cb);
        }

        @Override
        public void unregisterCallback(ICallback cb) throws RemoteException {
            mCallBacks.unregister(cb);
        }
    };

    /**
     * Synchronized because beginBroadcast cannot be called again until finishBroadcast has run.
     * Compressor and network callbacks may otherwise broadcast at the same moment. The param holds
     * a compression percent, an uploaded byte count, or 100 on completion.
     */
    private synchronized void callBack(int state, float param, ProductVideoPicBean product) {
        final int N = mCallBacks.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                try {
                    ICallback item = mCallBacks.getBroadcastItem(i);
                    if (item != null) {
                        item.onProgress(state, param, product);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Must pair with every beginBroadcast, even when the loop throws; otherwise the next
            // broadcast fails.
            mCallBacks.finishBroadcast();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.createOrExistsDir(STORAGE_DIR);
        mCallBacks = new RemoteCallbackList<>();
        sHelper = new SharePreferencesHelper();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent is not used.
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private void compressVideo(final ProductVideoPicBean product) {
        String fileName = FileUtils.getFileName(product.getUrl());
        // Example: for a url ending in "a.mp4", output is STORAGE_DIR + "/a.mp4" and the cache
        // copy is STORAGE_DIR + "/cache.a.mp4".
        final String storagePath = STORAGE_DIR + "/" + fileName;//压缩后存储地址
        final String cachePath = STORAGE_DIR + "/cache." + fileName;//缓存路径
        KLog.d("upload ==> path" + product.getUrl());
        KLog.d("upload ==> size:" + FileUtils.getSize(product.getUrl()));
        //先将原文件复制到缓存路径，再以缓存文件为源进行压缩
        FileUtils.copy(product.getUrl(), cachePath);
        // Removes any earlier output with the same name before the compressor writes to it.
        FileUtils.delete(storagePath);
        VideoCompress.compressVideoMedium(cachePath, storagePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                callBack(Upload.COMPRESS_START, 0, null);
            }

            @Override
            public void onSuccess() {
                KLog.d("upload ==> onSuccess");
                KLog.d("upload ==> size:" + FileUtils.getSize(storagePath));
                // Only the cache copy is removed here; the compressed file is kept for upload and
                // deleted in uploadFile's handlers.
                FileUtils.delete(cachePath);
                callBack(Upload.COMPRESS_SUCCESS, 0, null);
                uploadFile(product, storagePath);
            }

            @Override
            public void onFail() {
                KLog.d("upload ==> onFail");
                // On failure both working files are removed, and no upload is attempted.
                FileUtils.delete(cachePath);
                FileUtils.delete(storagePath);
                callBack(Upload.COMPRESS_FAIL, 0, null);
            }

            @Override
            public void onProgress(float percent) {
                callBack(Upload.COMPRESS_PROGRESS, percent, null);
            }
        });
    }


    private void uploadFile(final ProductVideoPicBean product, final String filePath) {
        callBack(Upload.UPLOAD_START, 0, null);
        RetrofitCallBack<ResponseBody> callBack = new RetrofitCallBack<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                KLog.d("upload ==> onResponse");
                FileUtils.delete(filePath);
                String picUrl = getResultUrl(response);
                if (TextUtils.isEmpty(picUrl)) {
                    callBack(Upload.UPLOAD_FAIL, 0, null);
                } else {
                    product.setServerUrl(picUrl);
                    callBack(Upload.UPLOAD_COMPLETED, 100, product);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                KLog.d("upload ==> onFailure");
                FileUtils.delete(filePath);
                callBack(Upload.UPLOAD_FAIL, 0, null);
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                KLog.d(String.format("upload ==> total = %s\t progress = %s", total, progress));
                // The long byte count is widened to the float param, unlike the 0–100 percent sent
                // during compression.
                callBack(Upload.UPLOAD_LOADING, progress, null);
            }
        };
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();

        // The key embeds closing and opening quotes, so that when it is written inside name="…"
        // the part header also carries a filename. For a.mp4 it reads name="file";
        // filename="a.mp4".
        String fileKey = "file" + "\"; filename=\"" + FileUtils.getFileName(filePath);
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        params.put(fileKey, new FileRequestBody<>(fileRequest, callBack));

        // The total is taken from the content length of all parts and set before the request is
        // enqueued.
        callBack.setTotal(RetrofitUtils.getContentLength(params));
        RetrofitUtils.getRetrofit(60, sHelper.getToken())
                .create(ServiceApi.class)
                .uploadFile(params)
                .enqueue(callBack);
    }

    /**
     * Expects a body such as {"data":{"imgUrls":"…"}}. A missing body, another shape, or a read or
     * parse error yields "", which onResponse reports as UPLOAD_FAIL. Retrofit gives a null body
     * for non-2xx responses, so those fail the same way.
     */
    private String getResultUrl(Response<ResponseBody> response) {
        String url = "";
        try {
            if (response.body() == null) {
                return url;
            }
            // string() consumes the body, so it is read only once here.
            String jsonString = response.body().string();
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(jsonString);
            if (element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();

                JsonElement dataObj = obj.get("data");
                if (dataObj != null && dataObj.isJsonObject()) {
                    JsonElement urlElement = dataObj.getAsJsonObject().get("imgUrls");
                    if (urlElement != null && urlElement.isJsonPrimitive()) {
                        url = urlElement.getAsString();
                    }
                }
            }

        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return url;
    }

}
