// Stand-in for the Baidu map SDK (com.baidu.mapapi): something placed on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
