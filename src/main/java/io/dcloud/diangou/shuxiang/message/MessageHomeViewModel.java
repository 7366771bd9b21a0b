/*
 * Adds no requests or state of its own; it only passes the Application on to BaseViewModel.
 */
package io.dcloud.diangou.shuxiang.message;

import android.app.Application;

import androidx.annotation.NonNull;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;

public class MessageHomeViewModel extends BaseViewModel {
  public MessageHomeViewModel(@NonNull Application application) {
    super(application);
  }
}
