/*
 * Loads after-sales orders as one flat list of rows and deletes a refund by id. fetchRefundList
 * hands the raw body to parseAfterSalesList, which reads data.list with fastjson and maps it to
 * AfterSalesData. For each order it emits a header, one row per product and a footer, and every
 * row carries the order id. deleteRefund posts only the "msg" text of its reply.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.data.AfterSalesData;
import io.dcloud.diangou.shuxiang.data.AfterSalesInfo;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundViewModel extends BaseViewModel {

  public RefundViewModel(@NonNull Application application) {
    super(application);
  }

  // Flattens each after-sales order into a header row (1), product rows (2) and a footer row (3)
  private List<AfterSalesInfo> parseAfterSalesList(String s) {
    List<AfterSalesInfo> result = new ArrayList<>();
    JSONObject jsonObject = JSON.parseObject(s);
    JSONArray arrays = jsonObject.getJSONObject("data").getJSONArray("list");
    // A missing or empty list gives null rather than an empty list, so fetchRefundList posts null
    // in that case.
    if (arrays == null || arrays.size() == 0) {
      return null;
    }

    List<AfterSalesData> data = arrays.toJavaList(AfterSalesData.class);
    // For example, two orders, the first with two products and the second with none, yield six
    // rows: header, item, item, footer, header, footer.
    for (int i = 0; i < data.size(); i++) {
      // The header row also keeps the order's store and type.
      AfterSalesInfo storeInfo =
          new AfterSalesInfo(AfterSalesInfo.AFTER_SALES_HEADER, data.get(i).getId(),
              data.get(i).getStore(), data.get(i).getType());
      result.add(storeInfo);

      List<CommodityBean> productList = data.get(i).getProducts();
      // An order with a null or empty product list still gets its header and footer rows.
      if (productList != null && productList.size() > 0) {
        for (int j = 0; j < productList.size(); j++) {
          result.add(new AfterSalesInfo(AfterSalesInfo.AFTER_SALES_ITEM,
              data.get(i).getId(), data.get(i).getProducts().get(j)));
        }
      }

      // The footer carries status and amount. Its type constant is passed last, whereas the header
      // and item constructors take it first.
      result.add(new AfterSalesInfo(data.get(i).getId(), data.get(i).getStatus(),
          data.get(i).getAmount(), AfterSalesInfo.AFTER_SALES_FOOT));
    }
    return result;
  }

  public MutableLiveData<List<AfterSalesInfo>> fetchRefundList() {
    final MutableLiveData<List<AfterSalesInfo>> result = new MutableLiveData<>();

    addDisposable(RequestFactory.createSignedRequest("refund/list").execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        // The parsed rows, or null, are posted as they are.
        List<AfterSalesInfo> list = parseAfterSalesList(s);
        result.setValue(list);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }

  /**
   * refundId is sent as its decimal text, and on success the LiveData gets the reply's "msg"
   * string.
   */
  public MutableLiveData<String> deleteRefund(long refundId) {
    final MutableLiveData<String> result = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    params.put("refundId", String.valueOf(refundId));

    addDisposable(RequestFactory.createSignedRequestWithParams("refund/delete", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        JSONObject jsonObject = JSON.parseObject(s);
        String msg = jsonObject.getString("msg");
        result.setValue(msg);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }
}
