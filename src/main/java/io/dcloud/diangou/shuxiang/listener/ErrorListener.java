/*
 * Single callback through which an exception is handed to the implementer.
 */
package io.dcloud.diangou.shuxiang.listener;

public interface ErrorListener {

    void onError(Exception ex);

}
