// Stand-in for the Baidu Mobads SDK native error codes (com.baidu.mobad.feeds.NativeErrorCode).
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    CONFIG_ERROR
}
