/*
 * Receives the non-empty list of parts built from picked media, off the main thread.
 */
package com.brisario.app.utils;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public interface onMultiPartsCallback {
  void onSuccess(ArrayList<MultipartBody.Part> parts);
}
