/*
 * Declares an empty class with no fields or methods.
 */
package io.dcloud.diangou.shuxiang.dialog;

public class DialogPlaceholder {
}
