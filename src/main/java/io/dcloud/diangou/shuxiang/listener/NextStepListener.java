/*
 * Single callback, doNext, that hands a long number to the implementer.
 */
package io.dcloud.diangou.shuxiang.listener;

public interface NextStepListener {

    void doNext(long number);

}
