/*
 * Static helpers for app startup, upload parts, image loading, JSON parsing and price-unit labels.
 * initApp reads the server address, appends an app/ path and configures the networking layer, so
 * it must run before requests are made. The getMultipart overloads turn a file path or picked
 * media into OkHttp multipart parts, either directly or by compressing images on the RxJava io
 * scheduler and reporting through onCallback or onMultiPartsCallback on that background thread.
 * getGson lazily builds one shared Gson with default adapters for Integer and String.
 */
package com.brisario.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.AppUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.app.RxRetrofitApp;
import com.selnero.rxretrofit.utils.IntegerDefaultAdapter;
import com.selnero.rxretrofit.utils.StringDefaultAdapter;
import com.mob.MobSDK;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class XUtils {
  /**
   * Filled by the first getGson call and null until then.
   */
  public static Gson gson;

  /**
   * 返回当前的进程名
   */
  @Nullable
  public static String getProcessName(Context context) {
    // Returns null when the service is missing, the process list is empty, or no entry has this
    // process's pid.
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) return null;
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
    if (runningAppProcesses == null || runningAppProcesses.isEmpty()) return null;
    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
      if (processInfo.pid == android.os.Process.myPid()) return processInfo.processName;
    }
    return null;
  }

  public static void initApp(Application application) {
    Utils.init(application);
    String appServer = XUtils.getAppServer();
    String value = (appServer.endsWith("/") ? appServer : appServer + "/") + "app/";
    RxRetrofitApp.init(application, value, false);
    MobSDK.init(application);
    AppUtils.init(application, "YOUR_APP_ID", false, null);
  }

  public static String getPerPrice(int type) {
    String sign = "元/";
    String value = "斤";
    // Any type other than 2 falls through default into case 1, so getPerPrice(0) gives 元/斤 and
    // getPerPrice(2) gives 元/件.
    switch (type) {
      default:
      case 1:
        value = "斤";
        break;
      case 2:
        value = "件";
        break;

    }
    return sign + value;
  }

  /**
   * 判断 Activity 是否处于前台
   */
  public static boolean isForeground(Activity activity) {
    String className = activity.getClass().getName();
    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    // Only the top task is fetched, and the activity counts as foreground when its class name
    // equals that task's top activity.
    List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
    if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
      return className.equals(runningTaskInfos.get(0).topActivity.getClassName());
    }
    return false;
  }

  public static MultipartBody.Part getMultipart(String path) {
    return getMultipart(path, "file");
  }

  public static MultipartBody.Part getMultipart(String path, String name) {
    MultipartBody.Part filePart = null;
    // Any exception while building the part is printed, and null is returned in its place.
    try {
      File file = new File(path);
      RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
      long total = requestBody.contentLength();
      // The name is URL-encoded as UTF-8 before shortening, so subFileName measures the encoded
      // length.
      filePart = MultipartBody.Part.createFormData(name, subFileName(URLEncoder.encode(file.getName(), "utf-8")), requestBody);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return filePart;
  }

  public static String subFileName(String fileName) {
    // Only names longer than 20 characters that contain a dot are shortened, and null, empty or
    // shorter names come back unchanged.
    if (!TextUtils.isEmpty(fileName)
        && fileName.length() > 20
        && fileName.contains(".")) {
      StringBuilder builder = new StringBuilder();
      String[] strings = fileName.split("\\.");
      // Keeps the first 11 characters before the first dot plus the text after the last dot, so
      // abcdefghijklmnopqrstu.jpg becomes abcdefghijk.jpg; stems of 13 characters or fewer stay
      // whole.
      if (strings[0] != null && strings[0].length() > 13) {
        return builder.append(strings[0].substring(0, 11)).append(".").
            append(fileName.substring(fileName.lastIndexOf('.') + 1)).toString();
      }
    }
    return fileName;
  }

  public static void getMultipart(String path, @NonNull onCallback callback) {
    Schedulers.io().scheduleDirect(() -> {
      // Runs on the io scheduler, and the bytes BitmapUtils returns for the 1024 * 100 argument,
      // not the file itself, become the part body.
      ByteArrayOutputStream bm = BitmapUtils.compressImage(path, 1024 * 100);
      byte[] byteArrayInput = bm.toByteArray();
      RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayInput);
      File file = new File(path);
      try {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
            subFileName(URLEncoder.encode(file.getName(), "utf-8")), requestBody);
        // Called on the io thread, and skipped when encoding the name throws.
        callback.onSuccess(part);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    });
  }

  public static String getPath(LocalMedia l) {
    String path;
    // Uses the compressed path whenever compression happened, the crop path only when cropped but
    // not compressed, and otherwise the original path.
    if (l.isCut() && !l.isCompressed()) {
      // 裁剪过
      path = l.getCutPath();
    } else if (l.isCompressed() ||
        (l.isCut() && l.isCompressed())) {
      // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
      path = l.getCompressPath();
    } else {
      // 原图
      path = l.getPath();
    }
    if (isContent(path)) {
      try {
        return PathUtils.getPath(App.getContext(), Uri.parse(path));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return path;
  }

  public static boolean isContent(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return path.startsWith("content://");
  }

  /**
   * A null list returns with no callback, and each item is resolved, compressed and added under
   * the part name files.
   */
  public static void getMultipart(List<LocalMedia> selectList, onMultiPartsCallback parts) {
    if (selectList == null) {
      return;
    }
    Schedulers.io().scheduleDirect(() -> {
      ArrayList<MultipartBody.Part> list = new ArrayList<>();
      for (LocalMedia media : selectList) {
        String path = getPath(media);
        ByteArrayOutputStream bm = BitmapUtils.compressImage(path, 1024 * 100);
        byte[] byteArrayInput = bm.toByteArray();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayInput);
        File file = new File(path);
        try {
          MultipartBody.Part part = MultipartBody.Part.createFormData("files",
              subFileName(URLEncoder.encode(file.getName(), "utf-8")), requestBody);
          list.add(part);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
      // The callback fires only when at least one part was built, so an empty list or all-failing
      // names produce no call.
      if (list.size() > 0)
        parts.onSuccess(list);
    });
  }

  /**
   * Returns a new builder with the same Integer and String adapters as getGson, so callers can add
   * settings before create().
   */
  public static GsonBuilder getGsonBuild() {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
    builder.registerTypeAdapter(String.class, new StringDefaultAdapter());
    return builder;
  }

  public static Gson getGson() {
    if (gson == null) {
      GsonBuilder builder = new GsonBuilder();
      builder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
      builder.registerTypeAdapter(String.class, new StringDefaultAdapter());
      gson = builder.create();
    }
    return gson;
  }

  public static void loadUrl(Context context, String url, ImageView view) {
    if (!TextUtils.isEmpty(url)) {
      // URLs containing http or com.brisario load through Glide with the small loading and error
      // images, and all others use ImageLoad with the big ones. An empty or null URL leaves the
      // view untouched.
      if (isDirectLoad(url)) {
        Glide.with(context).
            load(url).apply(RequestOptions.placeholderOf(R.drawable.img_loading).
            error(R.drawable.img_err)).into(view);
      } else
        ImageLoad.errorLoading(context, url, R.drawable.img_loading_big, R.drawable.img_err_big, view);
    }
  }

  public static boolean isDirectLoad(String url) {
    return url.contains("http") || url.contains("com.brisario");
  }

  public static String getAppServer() {
    // The app.server system property overrides the built-in default address.
    return System.getProperty("app.server", "http://www.app-server.example/");
  }

  public static String getPrice(int type) {
    String value;
    // Codes 1 to 7 map to a unit label, and any other code gives 斤 with a leading space.
    switch (type) {
      case 1:
        value = "斤";
        break;
      case 2:
        value = "箱";
        break;
      case 3:
        value = "袋";
        break;
      case 4:
        value = "车";
        break;
      case 5:
        value = "吨";
        break;
      case 6:
        value = "其它";
        break;
      case 7:
        value = "件";
        break;
      default:
        value = " 斤";
        break;
    }
    return value;
  }

  public static String getPriceUnit(int type) {
    String value = "斤";
    // Works like getPerPrice without the 元/ prefix: 2 gives 件 and every other code gives 斤.
    switch (type) {
      default:
      case 1:
        value = "斤";
        break;
      case 2:
        value = "件";
        break;

    }
    return value;
  }
}
