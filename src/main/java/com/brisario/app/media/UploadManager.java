/*
 * Uploads product pictures and videos through UploadService, bound over AIDL, and hands a list to
 * a listener once every file in it has a server URL. Each file is first looked up in a greenDAO
 * history by local path and MD5, and a match reuses the stored server URL instead of uploading.
 * Requests made before the service is bound wait in pendingUploads until onServiceConnected sends
 * them. Completion reports come back through iCallback, which counts finished files in
 * hasServerUrlList against uploadData, the latest list passed to upload().
 */
package com.brisario.app.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.FileUtils;
import com.brisario.app.ICallback;
import com.brisario.app.IUploadService;
import com.brisario.app.base.App;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.dao.DaoHelper;
import com.brisario.app.model.dao.FileUploadHistoryDao;
import com.brisario.app.model.dao.entity.FileUploadHistory;
import com.brisario.app.service.Upload;
import com.brisario.app.service.UploadService;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 上传管理器
 * 要只有一个实例!
 */
public class UploadManager implements LifecycleObserver {

    //回调监听
    private ResultListener listener;
    private ProductVideoPicBean mVideoBean;
    /**
     * Files of the current list that already have a server URL, taken from history or from a
     * completed report; its size is compared with the size of uploadData to decide when the list
     * is done.
     */
    private ArrayList<ProductVideoPicBean> hasServerUrlList = new ArrayList<>(5);
    public ResultListener getListener() {
        return listener;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * IPC 引用
     */
    private IUploadService uploadService;
    /**
     * 服务连接前待上传的文件
     */
    private final ArrayList<ProductVideoPicBean> pendingUploads = new ArrayList<>(5);
    /**
     * 最近一次 upload(list) 的列表, 全部拿到服务器路径后交给监听
     */
    private ArrayList<ProductVideoPicBean> uploadData;
    /**
     * Progress from the service is logged here, and a completed upload is kept in the history.
     * Once every file of the latest list has its server URL, that list reaches the listener.
     */
    private final ICallback.Stub iCallback = new ICallback.Stub() {
        @Override
        public void onProgress(int code, float progress, ProductVideoPicBean bean) throws RemoteException {
            KLog.d("==> "+code+"\t==>"+progress);
            if (code == Upload.UPLOAD_COMPLETED && bean != null) {
                // The MD5 stored here belongs to the file as it is at this moment, so if the local
                // file changes later, the history check fails and the file is uploaded again.
                DaoHelper.saveUploadFile(bean.getUrl(), bean.getServerUrl(), FileUtils.getFileMD5ToString(bean.getUrl()));
                ArrayList<ProductVideoPicBean> data = uploadData;
                ResultListener resultListener = listener;
                if (data != null && data.contains(bean)) {
                    hasServerUrlList.add(bean);
                    // Example: three files with one found in history start the count at one; two
                    // completed reports bring it to three, equal to data.size(), and onResult gets
                    // the whole list on the main thread. Matching uses contains, so it depends on
                    // how ProductVideoPicBean defines equals.
                    if (resultListener != null && hasServerUrlList.size() == data.size()) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> resultListener.onResult(data));
                    }
                }
            }
        }

    };

    /**
     * 使用单例 , 全局只应该存在一个实例
     */
    private UploadManager() {
        mContext=App.getContext();
    }

    public static UploadManager getInstance() {
        // The holder class is initialized on the first call, and Java runs class initialization
        // once under a lock, so every caller gets the same instance.
        return InstanceHolder.instance;
    }

    private volatile boolean isCnn = false;
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isCnn = true;
            uploadService = IUploadService.Stub.asInterface(service);
            try {
                if (uploadService != null) {
                    // The callback is registered before the queued files are sent. The queue is
                    // cleared only after uploadList returns, so a RemoteException leaves those
                    // files queued.
                    uploadService.registerCallback(iCallback);
                    if (!pendingUploads.isEmpty()) {
                        uploadService.uploadList(new ArrayList<>(pendingUploads));
                        pendingUploads.clear();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isCnn = false;
        }
    };

    /**
     * 绑定上传服务
     */
    private Context mContext;
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        // BIND_AUTO_CREATE creates the service if needed. This runs on ON_CREATE of any lifecycle
        // this observer is added to, and also from upload() whenever no service is bound yet.
        Intent service = new Intent(mContext, UploadService.class);
        mContext.bindService(service, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 上传文件
     */
    public void upload(ArrayList<ProductVideoPicBean> data) {

        // checkLocalHistory resets hasServerUrlList to the files found in history, and uploadData
        // then becomes this same list, so the callback counts against the matching list.
        ArrayList<ProductVideoPicBean> toUploads = checkLocalHistory(data);
        uploadData = data;
        ResultListener resultListener = listener;
        // With nothing left to upload, the listener gets the list straight away on the main
        // thread, just as it would after the last completed report.
        if (toUploads.size() == 0 && resultListener != null){//数据已经存在服务器可直接使用
            AndroidSchedulers.mainThread().scheduleDirect(() -> resultListener.onResult(data));
        }else if (uploadService != null) {
            try {
                uploadService.uploadList(toUploads);
            } catch (RemoteException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        } else {
            pendingUploads.addAll(toUploads);
            init();
        }
    }

    /**
     * Single-file form: it uploads only when checkLocalHistory returns true, ignores a null bean,
     * and leaves uploadData and hasServerUrlList untouched.
     */
    public void upload(ProductVideoPicBean data) {
        try {
            if (data != null && checkLocalHistory(data)) {
                if (uploadService != null) {
                    uploadService.upload(data);
                } else {
                    pendingUploads.add(data);
                    init();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查要上传的文件在历史记录是否存在
     * 如果存在且MD5一致则记下服务器的路径并返回false, 否则返回true
     */
    public boolean checkLocalHistory(ProductVideoPicBean bean) {
        // Only the first history row for the path counts. A row whose MD5 equals the file's
        // current MD5 gives its server URL to the bean and returns false; a different MD5 or no
        // row at all returns true.
        QueryBuilder<FileUploadHistory> queryBuilder = DaoHelper.getUploadFileQuery();
        queryBuilder.where(FileUploadHistoryDao.Properties.LocalPath.eq(bean.getUrl()));
        List<FileUploadHistory> list = queryBuilder.list();
        if (list.size() > 0) {
            String localmd5 = FileUtils.getFileMD5ToString(bean.getUrl());
            String md5 = list.get(0).getMd5();
            if(!TextUtils.equals(localmd5,md5)){
                return true;
            }
            bean.setServerUrl(list.get(0).getUrl());
            return false;
        } else {
            return true;
        }
    }
    /**
     * 检查要上传的文件在历史记录是否存在
     * 如果存在了则记下服务器历史记录的路径, 返回还需要上传的
     */
    public ArrayList<ProductVideoPicBean> checkLocalHistory(ArrayList<ProductVideoPicBean> beans) {
        // Cleared first so that files from an earlier list don't count toward this one. Returns
        // the files still to upload in input order, and the rest get their server URL set.
        hasServerUrlList.clear();//先清空一下
        ArrayList<ProductVideoPicBean> serverBeans = new ArrayList<>(5);//需要上传的
        for(ProductVideoPicBean bean:beans){
            QueryBuilder<FileUploadHistory> queryBuilder = DaoHelper.getUploadFileQuery();
            queryBuilder.where(FileUploadHistoryDao.Properties.LocalPath.eq(bean.getUrl()));
            List<FileUploadHistory> list = queryBuilder.list();
            // Here a matching local path must also have a matching MD5.
            if (list.size() > 0 && TextUtils.equals(FileUtils.getFileMD5ToString(bean.getUrl()), list.get(0).getMd5())) {
                bean.setServerUrl(list.get(0).getUrl());
                hasServerUrlList.add(bean);
            } else {
                serverBeans.add(bean);
            }
        }

        return serverBeans;
    }

    /**
     * Not tied to a lifecycle event, so the service is unbound only when a caller invokes this.
     */
    public void onDestroy(){
        if(mContext!=null){
            mContext.unbindService(conn);
        }
    }

    private static class InstanceHolder {
        private static final UploadManager instance = new UploadManager();
    }

    public interface ResultListener {
        void onResult(ArrayList<ProductVideoPicBean> data);
    }
}
