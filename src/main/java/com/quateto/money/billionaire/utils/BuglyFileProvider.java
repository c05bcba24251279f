/*
 * A FileProvider subclass that adds no behaviour of its own, giving the app a distinct provider
 * class.
 */
package com.quateto.money.billionaire.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
