// Stand-in for okhttputils (CacheMode), written from this app's callers.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    /** Always go to the network. */
    NO_CACHE,
    /** Store each good response under the cache key and answer from it when the network fails. */
    REQUEST_FAILED_READ_CACHE
}
