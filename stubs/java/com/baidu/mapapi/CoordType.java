// Stand-in for CoordType of the Baidu map SDK, which Maven does not serve.
package com.baidu.mapapi;

/** Coordinate systems: Baidu's BD09 latitude/longitude, and GCJ-02. */
public enum CoordType {
    BD09LL, GCJ02
}
