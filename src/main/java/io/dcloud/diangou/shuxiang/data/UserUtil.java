/*
 * Declares an empty class with no fields or methods in this package.
 */
package io.dcloud.diangou.shuxiang.data;

public class UserUtil {
}
