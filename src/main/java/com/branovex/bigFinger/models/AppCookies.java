/*
 * Empty holder type; MyApplication keeps a single instance for the whole app.
 */
package com.branovex.bigFinger.models;

public class AppCookies {
}
