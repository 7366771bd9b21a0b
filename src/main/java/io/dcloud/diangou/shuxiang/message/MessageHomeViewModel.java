package io.dcloud.diangou.shuxiang.message;

import android.app.Application;

import androidx.annotation.g0;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;

/**
 * Adds no members of its own; everything it offers comes from BaseViewModel.
 */
public class MessageHomeViewModel extends BaseViewModel {
  public MessageHomeViewModel(@g0 Application application) {
    super(application);
  }
}
