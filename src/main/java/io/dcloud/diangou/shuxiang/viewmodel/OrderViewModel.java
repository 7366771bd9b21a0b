/*
 * Runs the order screens. It lists orders, either all of them or by status and keyword with
 * paging, and loads one order's detail. It also performs order actions (pay, refund, delete,
 * remind, revoke, confirm), fetches logistics, uploads images and submits comments. Each network
 * method builds a parameter map, sends a request and posts the parsed result into a fresh
 * LiveData. parseOrders flattens list responses into head, item and foot rows per order.
 * buildOrderDetails flattens one OrderBean into typed detail rows in the same way, without a
 * request. Paging comes from PagingViewModel's page and pageSize, which are read each time
 * listOrdersByStatus runs.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CommentsSubmitBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.ImageUrlData;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.bean.NormalBean;
import io.dcloud.diangou.shuxiang.data.LogisticData;
import io.dcloud.diangou.shuxiang.data.OrderData;
import io.dcloud.diangou.shuxiang.data.OrderDetailsData;
import io.dcloud.diangou.shuxiang.data.OrderDetailsInfo;
import io.dcloud.diangou.shuxiang.data.OrderInfo;
import io.dcloud.diangou.shuxiang.data.OrderTest;
import io.dcloud.diangou.shuxiang.data.PlaceResultData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderViewModel extends PagingViewModel {


  public OrderViewModel(@NonNull Application application) {
    super(application);
  }


  /**
   * 订单详情
   */
  public MutableLiveData<OrderData.OrderBean> getOrderDetail(long id) {
    MutableLiveData<OrderData.OrderBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    // The order id is sent as its decimal string under "orderId". confirmOrder is the only action
    // that uses a different key.
    params.put("orderId", String.valueOf(id));
    addDisposable(RequestFactory.createSignedRequestWithParams("order/detail", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // Gson maps the response into OrderDetailsData and only its inner OrderBean is posted.
        // That bean is what buildOrderDetails expects as input.
        OrderDetailsData data = gson.fromJson(response, OrderDetailsData.class);
        liveData.setValue(data.getData());
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }




  /**
   * 订单付款
   */
  public MutableLiveData<PlaceResultData.PlaceResultBean> payOrder(long orderId) {
    MutableLiveData<PlaceResultData.PlaceResultBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("payment/pay", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        PlaceResultData data = gson.fromJson(response, PlaceResultData.class);
        // Code 0 means success and posts the pay result. Any other code shows the server's msg as
        // a short toast and posts nothing, so observers only see successful pay results.
        if (data.getCode() == 0) {
          liveData.setValue(data.getData());
        } else {
          ToastUtils.showShort(data.getMsg());
        }

      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 退款
   */
  public MutableLiveData<NormalBean> refundOrder(long orderId) {
    MutableLiveData<NormalBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/refund", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // Parsed with the GsonUtils shared Gson rather than the inherited gson. The whole
        // NormalBean is posted without a success check, so the observer must judge the outcome
        // itself.
        NormalBean info = GsonUtils.getGson().fromJson(response, NormalBean.class);
        liveData.setValue(info);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  public MutableLiveData<List<OrderInfo>> listOrders() {
    MutableLiveData<List<OrderInfo>> liveData = new MutableLiveData<>();
    // This request sends no status, keyword or paging parameters.
    addDisposable(RequestFactory.createSignedRequest("order/list")
        .execute(new ApiCallback<String>() {
          @Override
          public void onSuccess(String t) {
            super.onSuccess(t);
            // parseOrders turns the response into display rows, or returns null when the response
            // carries no data object.
            liveData.setValue(parseOrders(t));
          }

          @Override
          public void onError(ApiException exception) {
            super.onError(exception);
          }
        }));
    return liveData;
  }


  /**
   * This is the progress listener passed to addFileParams by every uploadImages call in this
   * class.
   */
  final UIProgressResponseCallBack uploadProgressCallback = new UIProgressResponseCallBack() {
    @Override
    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

    }
  };

  /**
   * 上传评价图片
   */
  public MutableLiveData<ArrayList<String>> uploadImages(List<File> files) {
    MutableLiveData<ArrayList<String>> liveData = new MutableLiveData<>();

    // Uses the unsigned createRequest against the batch upload URL, with all files under the
    // single multipart key "files".
    addDisposable(RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
            .addFileParams("files", files, uploadProgressCallback).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        ImageUrlData data = gson.fromJson(response, ImageUrlData.class);
        // Here an empty URL list is still posted. Only a missing response, data object or url list
        // suppresses the value, unlike the upload in CommentViewModel, which also drops empty
        // lists.
        if (data != null && data.getData() != null && data.getData().getUrl() != null) {
          liveData.setValue(data.getData().getUrl());
        }
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }



  /**
   * 提交评价
   * @param deliveryScore 配送评分(int)
   * @param serviceScore  服务评分(int)
   * @param comments      评论 comment 列表(list)
   */
  public MutableLiveData<String> submitComment(long orderId, int deliveryScore, int serviceScore, List<CommentsSubmitBean> comments) {
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));
    params.put("deliveryScore", String.valueOf(deliveryScore));
    params.put("serviceScore", String.valueOf(serviceScore));
    // The comment list is serialized to one JSON array string with gson and sent as a single form
    // field. An empty list is sent as "[]".
    params.put("comments", gson.toJson(comments));
    addDisposable(RequestFactory.createSignedRequestWithParams("comment/submit", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);

        JSONObject jsonObject = JSON.parseObject(response);
        // Only the "msg" text reaches the observer, and the response code is not checked here.
        String s = jsonObject.getString("msg");

        liveData.setValue(s);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));

    return liveData;
  }



  /**
   * 订单列表
   * @param status 订单状态
   * @param keyword 搜索关键词
   */
  public MutableLiveData<List<OrderInfo>> listOrdersByStatus(int status, String keyword) {
    MutableLiveData<List<OrderInfo>> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    // status goes as its decimal string and keyword goes unchanged.
    params.put("status", String.valueOf(status));
    params.put("keyword", keyword);
    // current and size are read from PagingViewModel's page and pageSize at call time. The caller
    // must set or advance page before calling to get the first or the next page.
    params.put("current", String.valueOf(page));
    params.put("size", String.valueOf(pageSize));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/list", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // The same parseOrders flattening as listOrders, so a response without data posts null
        // here too.
        liveData.setValue(parseOrders(response));
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 删除订单
   */
  public MutableLiveData<NormalBean> deleteOrder(long orderId) {
    MutableLiveData<NormalBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/delete", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // The same NormalBean flow as refundOrder, differing only in the path.
        NormalBean info = GsonUtils.getGson().fromJson(response, NormalBean.class);
        liveData.setValue(info);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 提醒发货
   */
  public MutableLiveData<NormalBean> remindOrder(long orderId) {
    MutableLiveData<NormalBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/remind", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // The same NormalBean flow as refundOrder, posted to the remind path.
        NormalBean info = GsonUtils.getGson().fromJson(response, NormalBean.class);
        liveData.setValue(info);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 撤销订单
   */
  public MutableLiveData<NormalBean> revokeOrder(long orderId) {
    MutableLiveData<NormalBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/revocation", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // The same NormalBean flow as refundOrder, posted to the revocation path.
        NormalBean info = GsonUtils.getGson().fromJson(response, NormalBean.class);
        liveData.setValue(info);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 确认收货
   */
  public MutableLiveData<NormalBean> confirmOrder(long id) {
    MutableLiveData<NormalBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    // This action sends the order under "id", not the "orderId" key the other order actions use.
    params.put("id", String.valueOf(id));

    addDisposable(RequestFactory.createSignedRequestWithParams("order/confirm", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        NormalBean info = GsonUtils.getGson().fromJson(response, NormalBean.class);
        liveData.setValue(info);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 获取物流信息
   */
  public MutableLiveData<LogisticBean> getLogistics(long orderId){
    MutableLiveData<LogisticBean> liveData = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("orderId", String.valueOf(orderId));

    addDisposable(RequestFactory.createSignedRequestWithParams("delivery/traces", params).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // Uses fastjson rather than gson for this response.
        JSONObject jsonObject = JSON.parseObject(response);

        // Only the "data" object is bound to LogisticBean, and msg and code are dropped. A
        // response with no data key posts null.
        LogisticBean logisticBean = jsonObject.getObject("data", LogisticBean.class);
        liveData.setValue(logisticBean);
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

  /**
   * 物流轨迹的示例数据
   */
  private String mockTraceJson = "{\n" +
          "  \"msg\": \"success\",\n" +
          "  \"code\": 0,\n" +
          "  \"data\": {\n" +
          "    \"deliveryName\": \"中通快递\",\n" +
          "    \"deliveryNo\": \"75374508470316\",\n" +
          "    \"traceData\": [\n    " +
          "    {\n        " +
          "\"traceDate\": \"06-25\",\n        " +
          "\"traceTime\": \"08:05\",\n        " +
          "\"traceDescr\": \"正在派件..(派件人:王明,电话:13800000000)[深圳 市]\",\n        " +
          "\"remark\": \"\"\n        " +
          "},\n        " +
          "{\n        " +
          "\"traceDate\": \"06-25\",\n        " +
          "\"traceTime\": \"04:01\",\n        " +
          "\"traceDescr\": \"快件在 深圳集散中心 ,准备送往下一站 深圳 [深圳市]\",\n        " +
          "\"remark\": \"\"\n        " +
          "},\n        " +
          "{\n        " +
          "\"traceDate\": \"06-25\",\n        " +
          "\"traceTime\": \"01:41\",\n        " +
          "\"traceDescr\": \"快件在 深圳集散中心 [深圳市]\",\n        " +
          "\"remark\": \"\"\n        " +
          "},\n        " +
          "{\n        " +
          "\"traceDate\": \"06-24\",\n        " +
          "\"traceTime\": \"20:18\",\n        " +
          "\"traceDescr\": \"已收件[深圳市]\",\n        " +
          "\"remark\": \"\"\n        " +
          "},\n        " +
          "{\n        " +
          "\"traceDate\": \"06-24\",\n        " +
          "\"traceTime\": \"20:55\",\n        " +
          "\"traceDescr\": \"快件在 深圳 ,准备送往下一站 深圳集散中心 [深圳市]\",\n        " +
          "\"remark\": \"\"\n        " +
          "},\n        " +
          "{\n        " +
          "\"traceDate\": \"06-23\",\n        " +
          "\"traceTime\": \"20:55\",\n        " +
          "\"traceDescr\": \"卖家已发货\",\n        " +
          "\"remark\": \"\"\n        " +
          "}\n    " +
          "]\n  " +
          "}\n" +
          "}";

  private List<OrderInfo> parseOrders(String response) {
    // Builds a flat row list for a multi-type list. Each order gives one HEAD_TYPE row (status
    // text and store), one ITEM_TYPE row per product, then one FOOT_TYPE row (overall summary and
    // buttons). Every row carries the order id, so any row can lead back to its order. For
    // example, orders with 2 and 1 products give 4 + 3 = 7 rows.
    List<OrderInfo> infoList = new ArrayList<>();
    OrderTest orderTest = gson.fromJson(response, OrderTest.class);
    OrderData data = orderTest.getData();

    // A response without a data object returns null. Data with a null or empty order list returns
    // an empty list instead.
    if (data == null) return null;
    if (data.getOrders() != null && data.getOrders().size() > 0) {
      for (int i = 0; i < data.getOrders().size(); i++) {
        OrderData.OrderBean orderBean = data.getOrders().get(i);
        infoList.add(new OrderInfo(OrderInfo.HEAD_TYPE,orderBean.getId(), orderBean.getStatusText(),orderBean.getStore()));
        // Each order needs a non-null product list here. An order with zero products still gets
        // its head and foot rows.
        for (int j = 0; j < orderBean.getProducts().size(); j++) {
          infoList.add(new OrderInfo(OrderInfo.ITEM_TYPE,orderBean.getId(), orderBean.getProducts().get(j)));
        }
        infoList.add(new OrderInfo(OrderInfo.FOOT_TYPE,orderBean.getId(),orderBean.getOverall(),orderBean.getButtons()));
      }
    }

    return infoList;
  }

  private LogisticBean parseLogistic(String response) {
    LogisticData logisticData = gson.fromJson(response, LogisticData.class);
    return logisticData.getData();
  }




  /**
   * 构建订单详情列表
   */
  public MutableLiveData<List<OrderDetailsInfo>> buildOrderDetails(OrderData.OrderBean bean) {
    // Builds the rows without a request and calls setValue before returning, so the returned
    // LiveData already holds the list. bean must be non-null. The rows come in this order:
    // logistics, address and store (each only when present), one commodity row per product, then
    // the amount row and the order-info row.
    MutableLiveData<List<OrderDetailsInfo>> liveData = new MutableLiveData<>();
    List<OrderDetailsInfo> infoList = new ArrayList<>();
    if (bean.getDelivery() != null) {
      infoList.add(new OrderDetailsInfo(OrderDetailsInfo.LOGISTIC_TYPE, bean.getDelivery()));
    }

    if (bean.getAddress() != null) {
      infoList.add(new OrderDetailsInfo(OrderDetailsInfo.ADDRESS_TYPE, bean.getAddress()));
    }

    if (bean.getStore() != null) {
      infoList.add(new OrderDetailsInfo(OrderDetailsInfo.STORE_TYPE, bean.getStore()));
    }

    if (bean.getProducts() != null && bean.getProducts().size() > 0) {
      int size = bean.getProducts().size();
      for (int i = 0; i < size; i++) {
        CommodityBean commodityBean = bean.getProducts().get(i);
        // Every commodity row gets the same order-level button list, so each product row can show
        // the order's actions.
        OrderDetailsInfo orderDetailsInfo = new OrderDetailsInfo(OrderDetailsInfo.COMMODITY_TYPE, commodityBean, bean.getButtons());
        infoList.add(orderDetailsInfo);
      }
    }

    // The amount row is always added, whatever the fees are. It collects product, delivery,
    // discount, total and pay fees, the remark and getDianCoinFee.
    OrderDetailsInfo amountInfo = new OrderDetailsInfo(OrderDetailsInfo.AMOUNT_INFO_TYPE, bean.getProductFee(), bean.getDeliveryFee(), bean.getDiscountFee(),
            bean.getTotalFee(), bean.getPayFee(), bean.getRemark(),bean.getDianCoinFee());
    infoList.add(amountInfo);

    // The order-info row is also always added. It holds the trade number, pay way and every stage
    // time from creation to close, passed through unchanged, including unset ones.
    OrderDetailsInfo orderInfo = new OrderDetailsInfo(OrderDetailsInfo.ORDER_INFO_TYPE, bean.getTradeNo(),
            bean.getPayWay(), bean.getCreateTime(), bean.getPayTime(), bean.getDeliveryTime(),
            bean.getConfirmTime(), bean.getCompleteTime(),bean.getCloseTime());
    infoList.add(orderInfo);
    liveData.setValue(infoList);
    return liveData;
  }

}
