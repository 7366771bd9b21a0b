/*
 * Lists, adds, deletes and updates addresses through signed requests. Each call returns a new
 * MutableLiveData straight away and fills it from the callback. The list call posts the parsed
 * AddressList, while each of the three write calls posts only the "msg" string of its JSON reply,
 * read with fastjson. Errors go to the inherited ApiCallback handling and leave the LiveData
 * unset.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.AddressData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class AddressViewModel extends BaseViewModel {

  public AddressViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Takes no parameters and unwraps AddressData to its AddressList before posting.
   */
  public MutableLiveData<AddressData.AddressList> fetchAddressList() {
    final MutableLiveData<AddressData.AddressList> result = new MutableLiveData<>();

    addDisposable(RequestFactory.createSignedRequest("address/list").execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        AddressData addressData = gson.fromJson(s, AddressData.class);
        result.setValue(addressData.getData());
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }

  /**
   * Every argument is put into the request as given. isDefault is sent as its decimal text, so 1
   * becomes "1".
   */
  public MutableLiveData<String> addAddress(String mobile, String consignee, String regionPath,
      String streetDetail, String postalCode, int isDefault) {
    final MutableLiveData<String> result = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    params.put("mobile", mobile);
    params.put("consignee", consignee);
    params.put("regionPath", regionPath);
    params.put("streetDetail", streetDetail);
    params.put("postalCode", postalCode);
    params.put("isDefault", String.valueOf(isDefault));

    addDisposable(RequestFactory.createSignedRequestWithParams("address/add", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String response) {
        super.onSuccess(response);
        JSONObject json = JSON.parseObject(response);
        // Callers see only the text under "msg"; no other field of the reply is read.
        String msg = json.getString("msg");
        result.setValue(msg);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  public MutableLiveData<String> deleteAddresses(int[] ids) {
    final MutableLiveData<String> result = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // A single id is sent as is; otherwise the ids are joined with commas. So {4, 9, 12} becomes
    // "4,9,12", and an empty array sends an empty string.
    if (ids.length == 1) {
      params.put("ids", String.valueOf(ids[0]));
    } else {
      // Several ids are sent as a comma-separated list
      StringBuilder joined = new StringBuilder();
      for (int i = 0; i < ids.length; i++) {
        // A comma is written only before each id after the first, so the list has neither a
        // leading nor a trailing comma.
        if (i > 0) {
          joined.append(',');
        }
        joined.append(ids[i]);
      }
      params.put("ids", joined.toString());
    }

    addDisposable(RequestFactory.createSignedRequestWithParams("address/delete", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        JSONObject json = JSON.parseObject(s);
        String msg = json.getString("msg");
        result.setValue(msg);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * The id arrives as a string and is sent unchanged, unlike the int ids that deleteAddresses
   * converts.
   */
  public MutableLiveData<String> updateAddress(String id, String mobile, String consignee, String regionPath,
      String streetDetail, String postalCode, int isDefault) {
    final MutableLiveData<String> result = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    params.put("id", id);
    params.put("mobile", mobile);
    params.put("consignee", consignee);
    // When StringUtils2.isEmpty reports regionPath as empty, the key is left out of the request.
    // Every other field is always put into the map.
    if (!StringUtils2.isEmpty(regionPath)) {
      params.put("regionPath", regionPath);
    }
    params.put("streetDetail", streetDetail);
    params.put("postalCode", postalCode);
    params.put("isDefault", String.valueOf(isDefault));

    addDisposable(RequestFactory.createSignedRequestWithParams("address/update", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String response) {
        super.onSuccess(response);
        JSONObject json = JSON.parseObject(response);
        String msg = json.getString("msg");
        result.setValue(msg);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }
}
