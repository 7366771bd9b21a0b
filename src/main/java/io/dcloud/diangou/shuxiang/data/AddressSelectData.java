/*
 * Declares an empty class with no fields, methods or constructors.
 */
package io.dcloud.diangou.shuxiang.data;

public class AddressSelectData {
}
