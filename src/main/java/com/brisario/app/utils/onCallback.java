/*
 * Receives the one part built by XUtils.getMultipart, on an io thread.
 */
package com.brisario.app.utils;

import okhttp3.MultipartBody;

public interface onCallback {
  void onSuccess(MultipartBody.Part part);
}
